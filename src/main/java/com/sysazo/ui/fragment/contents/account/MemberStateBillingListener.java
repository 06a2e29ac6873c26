/*
 * Billing setup callback for the member-state screen; it reads only the setup result and returns
 * at once when that result is not a success.
 */
package com.sysazo.ui.fragment.contents.account;

import app.billing.BaseBillingHelper;
import billing.model.BillingResult;

class MemberStateBillingListener implements BaseBillingHelper.SetupListener {
    final MemberStateViewFragment fragment;

    MemberStateBillingListener(MemberStateViewFragment msvf) {
        this.fragment = msvf;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            return;
        }
        if (this.fragment.billingHelper == null) {
        }
    }
}
