/*
 * Checked exception that carries a billing.model.BillingResult. Each constructor funnels into the
 * last one, which takes the exception message from the result.
 */
package app.billing;

import billing.model.BillingResult;

public class BillingException extends Exception {
    BillingResult result;

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    public BillingException(BillingResult result) {
        this(result, null);
    }

    public BillingException(BillingResult result, Exception cause) {
        super(result.getMessage(), cause);
        this.result = result;
    }

    /**
     * Callers use this to read the failure code carried by the exception.
     */
    public BillingResult getResult() {
        return result;
    }
}
