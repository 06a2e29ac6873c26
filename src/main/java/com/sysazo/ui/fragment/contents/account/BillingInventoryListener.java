/*
 * Billing helper callback for the member-state screen that reports how an inventory query ended,
 * only through debug and error logs.
 */
package com.sysazo.ui.fragment.contents.account;

import app.util.Logger;
import app.billing.BaseBillingHelper;
import billing.model.BillingResult;
import billing.model.PurchaseInventory;

class BillingInventoryListener implements BaseBillingHelper.ResultListener {
    final MemberStateViewFragment fragment;

    BillingInventoryListener(MemberStateViewFragment msvf) {
        this.fragment = msvf;
    }

    @Override
    public void onInventoryQueried(BillingResult result, PurchaseInventory inventory) {
        Logger.logDebug("CrowdreportBilling", "Query inventory finished.");
        // Once the fragment has no billing helper, the callback stops after its first log line.
        if (this.fragment.billingHelper == null) {
            return;
        }
        // Failures are logged with the full result and end the callback; a success only adds debug
        // lines.
        if (result.isFailure()) {
            Logger.logError("CrowdreportBilling", "Failed to query inventory: " + result);
            return;
        }
        Logger.logDebug("CrowdreportBilling", "Query inventory was successful.");
        Logger.logDebug("CrowdreportBilling", "Initial inventory query finished.");
    }
}
