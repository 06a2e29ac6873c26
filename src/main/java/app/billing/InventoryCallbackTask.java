/*
 * Delivers the result and inventory of an inventory query to a ResultListener; the inventory is
 * null on failure. InventoryRefreshTask posts this task to a Handler, so the listener runs on that
 * handler's thread.
 */
package app.billing;

import billing.model.BillingResult;
import billing.model.PurchaseInventory;

class InventoryCallbackTask
implements Runnable {
    final InventoryRefreshTask refreshTask;
    private final BaseBillingHelper.ResultListener callback;
    private final BillingResult result;
    private final PurchaseInventory inventory;

    InventoryCallbackTask(InventoryRefreshTask refreshTask,BaseBillingHelper.ResultListener callback,BillingResult result,PurchaseInventory inventory) {
        super();
        this.refreshTask = refreshTask;
        this.callback = callback;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public void run() {
        this.callback.onInventoryQueried(this.result,this.inventory);
    }
}
