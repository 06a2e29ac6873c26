/*
 * Holds one process-wide BillingCallback and forwards results to it. With no callback registered,
 * notifications are dropped.
 */
package app.billing;

public class BillingNotifier {
    private static BillingCallback callback;

    public static synchronized void setCallback(BillingCallback callback) {
        BillingNotifier.callback = callback;
    }

    /**
     * Clears whatever callback is registered; the argument is not compared with it.
     */
    public static synchronized void clearCallback(BillingCallback self) {
        callback = null;
    }

    static void notifySuccess(final BillingResult result, final String data) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        final BillingCallback callback = BillingNotifier.callback;
        if (callback != null) {
            callback.onBillingSuccess(result, data);
        }
    }

    static void notifyFailure(final BillingResult result, final String data) {
        final BillingCallback callback = BillingNotifier.callback;
        if (callback != null) {
            callback.onBillingFailure(result, data);
        }
    }
}
