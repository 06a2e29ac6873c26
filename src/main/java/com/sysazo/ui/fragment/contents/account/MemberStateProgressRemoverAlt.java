/*
 * Runnable that removes the dialog tagged "ProgressDialogFragment" through the support fragment
 * manager of the observer's fragment's activity; it needs that activity to be attached when run.
 */
package com.sysazo.ui.fragment.contents.account;

import com.sysazo.ui.base.BaseDialogFragment;

class MemberStateProgressRemoverAlt implements Runnable {
    final MemberStateViewFragment.PurchaseObserver observer;

    MemberStateProgressRemoverAlt(MemberStateViewFragment.PurchaseObserver purchaseObserver) {
        this.observer = purchaseObserver;
    }

    @Override
    public void run() {
        BaseDialogFragment.removeDialogFragment(this.observer.fragment.getBaseActivity().getSupportFragmentManager(), "ProgressDialogFragment");
    }
}
