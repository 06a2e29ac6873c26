/*
 * Receives billing outcomes, each with a result code and the helper's response data.
 */
package app.billing;

public abstract class BillingCallback {
    protected abstract void onBillingSuccess(BillingResult result, String responseData);

    protected abstract void onBillingFailure(BillingResult result, String responseData);
}
