/*
 * Outcome codes that the billing helper and its listeners hand to BillingCallback.
 */
package app.billing;

public enum BillingResult {
    BILLING_RESULT_OK,
    BILLING_RESULT_ERROR,
    BILLING_NO_ORDER
}
