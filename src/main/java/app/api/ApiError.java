/*
 * Immutable, serializable holder for a server error's title, message and code; the constructor
 * takes them in title, message, code order.
 */
package app.api;

import java.io.Serializable;

public class ApiError implements Serializable {
    private final String mCode;
    private final String mMessage;
    private final String mTitle;

    public ApiError(String title, String message, String code) {
        mTitle = title;
        mMessage = message;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTitle() {
        return mTitle;
    }
}
