/*
 * Purchase callback for the member-state screen that only logs the outcome. Nothing more is logged
 * after the first line once the fragment has no billing helper. A failure logs the result as an
 * error, and a success logs a debug line.
 */
package com.sysazo.ui.fragment.contents.account;

import app.util.Logger;
import app.billing.BaseBillingHelper;
import billing.model.BillingResult;
import billing.model.PurchaseInfo;

class PurchaseFinishedListener implements BaseBillingHelper.PurchaseListener {
    final MemberStateViewFragment fragment;

    PurchaseFinishedListener(MemberStateViewFragment msvf) {
        this.fragment = msvf;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseInfo info) {
        Logger.logDebug("CrowdreportBilling", "Purchase finished: " + result + ", purchase: " + info);
        if (this.fragment.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            Logger.logError("CrowdreportBilling", "Error purchasing: " + result);
            return;
        }
        Logger.logDebug("CrowdreportBilling", "Purchase successful.");
    }
}
