package app.billing;

import billing.model.BillingResponse;

public class BillingException extends Exception {
    BillingResponse result;

    public BillingException(int response, String message) {
        this(new BillingResponse(response, message));
    }

    public BillingException(int response, String message, Exception cause) {
        this(new BillingResponse(response, message), cause);
    }

    public BillingException(BillingResponse result) {
        this(result, null);
    }

    public BillingException(BillingResponse result, Exception cause) {
        // The exception message is taken from the response, so getMessage() and
        // getResult().getMessage() agree.
        super(result.getMessage(), cause);
        this.result = result;
    }

    public BillingResponse getResult() {
        return result;
    }
}
