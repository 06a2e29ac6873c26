/*
 * Runs an inventory query through BaseBillingHelper, then tells the helper that the refresh has
 * finished. Unless the helper was destroyed or no listener was given, it then posts an
 * InventoryCallbackTask to the handler, so the result reaches the listener on the handler's
 * thread.
 */
package app.billing;

import android.os.Handler;

import billing.model.BillingResult;
import billing.model.PurchaseInventory;

import java.util.List;

class InventoryRefreshTask
implements Runnable {
    final BaseBillingHelper billingHelper;
    private final boolean forceRefresh;
    private final List skus;
    private final BaseBillingHelper.ResultListener callback;
    private final Handler handler;

    InventoryRefreshTask(BaseBillingHelper billingHelper,boolean forceRefresh,List skus,BaseBillingHelper.ResultListener callback,Handler handler) {
        super();
        this.billingHelper = billingHelper;
        this.forceRefresh = forceRefresh;
        this.skus = skus;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        PurchaseInventory inventory = null;
        // Default success result of the billing.model type, with code 0. On failure it is replaced
        // by the exception's result, and inventory stays null.
        BillingResult result = new BillingResult(0,"Inventory refresh successful.");
        try {
            inventory = this.billingHelper.queryInventory(this.forceRefresh,this.skus);
        } catch(BillingException exception) {
            result = exception.getResult();
        }
        billingHelper.finishRefresh();
        if (!billingHelper.destroyed && this.callback != null) {
            this.handler.post(new InventoryCallbackTask(this, this.callback, result, inventory));
        }
    }
}
