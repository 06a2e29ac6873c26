/*
 * Stand-in, not part of the first commit: the base of the in-app billing helper (the app's
 * subclass is app.billing.BillingHelper). Google Play billing cannot be had here and is not
 * rebuilt, so this class binds nothing and answers "not paid": setup reports OK, subscriptions
 * count as supported, a restore finds no order and a purchase fails and finds no order. It never
 * calls onPurchase/onRestore. Each answer is made in one protected method (answerSetup,
 * answerRestore, answerPurchase), the only places a subclass could answer otherwise.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.util.Logger;
import billing.model.BillingResult;
import billing.model.PurchaseInfo;
import billing.model.PurchaseInventory;

import java.util.List;

/**
 * 課金処理の基底クラス. 課金サービスには接続せず、常に未購入として応答する.
 */
public abstract class BaseBillingHelper {

    /** Response code for a successful call. */
    protected static final int RESPONSE_OK = 0;
    /** Response code used when there is no billing service to talk to. */
    protected static final int RESPONSE_BILLING_UNAVAILABLE = 3;

    /**
     * Receives the setup outcome.
     */
    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    /**
     * Receives the outcome of a purchase or restore started with startPurchase.
     */
    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, PurchaseInfo info);
    }

    /**
     * Receives the outcome of an inventory query.
     */
    public interface ResultListener {
        void onInventoryQueried(BillingResult result, PurchaseInventory inventory);
    }

    /** Set by dispose; nothing is delivered afterwards. */
    boolean destroyed = false;

    /** Item type of the running flow, handed on with every notification ("subs" for a restore). */
    protected String responseData;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLogging = false;

    public BaseBillingHelper(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    /** Called with the signed data of a purchase. */
    public abstract void onPurchase(String signedData, String signature);

    /** Called with the signed data of a restored purchase. */
    public abstract void onRestore(String signedData, String signature);

    /** Called when a purchase ends without an order. */
    public abstract void onPurchaseNoOrder();

    /** Called when a restore finds no order. */
    public abstract void onRestoreNoOrder();

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /**
     * Sets up billing and reports the outcome to the listener at once.
     */
    public void setBillingListener(SetupListener listener) {
        debug("setBillingListener");
        BillingResult result = answerSetup();
        if (listener != null) {
            listener.onSetupFinished(result);
        }
    }

    public boolean subscriptionsSupported() {
        return true;
    }

    /**
     * Restore: looks for the subscriptions already bought. The answer is posted to the main
     * thread.
     */
    public void startPurchase(final PurchaseListener listener) {
        debug("startPurchase(restore)");
        responseData = "subs";
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    answerRestore(listener);
                }
            }
        });
    }

    /**
     * Purchase of one item. The answer is posted to the main thread.
     */
    public void startPurchase(Activity activity, final String sku, final String itemType, int requestCode,
            final PurchaseListener listener, String extraData) {
        debug("startPurchase(" + sku + ", " + itemType + ", " + requestCode + ")");
        responseData = itemType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    answerPurchase(sku, itemType, listener);
                }
            }
        });
    }

    /**
     * No purchase screen is ever started, so no activity result belongs to this helper.
     */
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        debug("dispose");
        destroyed = true;
    }

    /**
     * Owned items and SKU details; there are none.
     */
    PurchaseInventory queryInventory(boolean forceRefresh, List skus) throws BillingException {
        return new PurchaseInventory();
    }

    /** Ends an inventory refresh; nothing is held. */
    void finishRefresh() {
    }

    /**
     * A short text for a response code.
     */
    public static String describeResponse(int code) {
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "User Canceled";
            case 2:
                return "Service Unavailable";
            case 3:
                return "Billing Unavailable";
            case 4:
                return "Item Unavailable";
            case 5:
                return "Developer Error";
            case 6:
                return "Error";
            case 7:
                return "Item Already Owned";
            case 8:
                return "Item Not Owned";
            default:
                return "Unknown Error (" + code + ")";
        }
    }

    /**
     * The setup outcome: OK.
     */
    protected BillingResult answerSetup() {
        return new BillingResult(RESPONSE_OK, "Setup successful.");
    }

    /**
     * The restore outcome: no order.
     */
    protected void answerRestore(PurchaseListener listener) {
        onRestoreNoOrder();
    }

    /**
     * The purchase outcome: a failed result to the listener, then no order.
     */
    protected void answerPurchase(String sku, String itemType, PurchaseListener listener) {
        if (listener != null) {
            listener.onPurchaseFinished(new BillingResult(RESPONSE_BILLING_UNAVAILABLE, "No billing service."), null);
        }
        onPurchaseNoOrder();
    }

    private void debug(String message) {
        if (debugLogging) {
            Logger.logDebug("CrowdreportBilling", message);
        }
    }
}
