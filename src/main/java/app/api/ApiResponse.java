/*
 * Carries one server reply: a value, which ResponseParser sets to the body String or the raw
 * bytes, and an ApiError left null when the reply had none. setValue and replaceValue both swap
 * the value, while the error stays fixed.
 */
package app.api;

public class ApiResponse {
    final ApiError error;
    Object mValue;

    public ApiResponse(Object value, ApiError error) {
        mValue = value;
        this.error = error;
    }

    public Object getValue() {
        return mValue;
    }

    public boolean isBinary() {
        return mValue != null && mValue instanceof byte[];
    }

    public boolean isEmpty() {
        return mValue == null;
    }

    public boolean isError() {
        return error != null;
    }

    public void replaceValue(Object newValue) {
        mValue = newValue;
    }

    public ApiError getError() {
        return error;
    }

    /**
     * Null both when the value is empty and when it is bytes.
     */
    public String getString() {
        return isString() ? (String) mValue : null;
    }

    public boolean isString() {
        return mValue != null && mValue instanceof String;
    }

    public void setValue(Object value) {
        mValue = value;
    }
}
