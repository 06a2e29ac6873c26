/*
 * Runnable that removes the dialog tagged "ProgressDialogFragment" through the support fragment
 * manager of the observer's fragment's activity; that activity must still be attached when it
 * runs.
 */
package com.sysazo.ui.fragment.contents.account;

import com.sysazo.ui.base.BaseDialogFragment;

class MemberStateProgressRemover implements Runnable {
    final MemberStateViewFragment.PurchaseObserver observer;

    MemberStateProgressRemover(MemberStateViewFragment.PurchaseObserver purchaseObserver) {
        this.observer = purchaseObserver;
    }

    @Override
    public void run() {
        BaseDialogFragment.removeDialogFragment(this.observer.fragment.getBaseActivity().getSupportFragmentManager(), "ProgressDialogFragment");
    }
}
