/*
 * Runnable that begins a billing flow on the member-state fragment. It shows a progress dialog
 * that cannot be cancelled, worded for purchase or restore according to isPurchase, then starts
 * the purchase with the fragment's purchase listener.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ProgressDialogFragment;


class PurchaseStartRunnable implements Runnable {
    final MemberStateViewFragment fragment;
    final boolean isPurchase;

    PurchaseStartRunnable(MemberStateViewFragment msvf, boolean isPurchase) {
        this.fragment = msvf;
        this.isPurchase = isPurchase;
    }

    @Override
    public void run() {
        ProgressDialogFragment progressDialogFragment;
        if (this.isPurchase) {
            progressDialogFragment = ProgressDialogFragment.newInstance(this.fragment.getString(StringIds.dialog_account_google_purchase_progress_message));
        } else {
            progressDialogFragment = ProgressDialogFragment.newInstance(this.fragment.getString(StringIds.dialog_account_google_restore_progress_message));
        }
        progressDialogFragment.setCancelable(false);
        this.fragment.showDialog(progressDialogFragment, DialogType.PROGRESS.getIndex());
        // Both modes call the same startPurchase, and billingHelper must be non-null when this
        // runs.
        this.fragment.billingHelper.startPurchase(this.fragment.purchaseListener);
    }
}
