/*
 * Closes the image listener's dialog when its delayed post runs, skipping the call if the fragment
 * no longer has a dialog by then.
 */
package com.sysazo.ui.dialog;

class PassAppliDismissRunnable implements Runnable {
    final PassAppliClickListener clickListener;

    PassAppliDismissRunnable(PassAppliClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        if (clickListener.dialogFragment.getDialog() != null) {
            clickListener.dialogFragment.getDialog().dismiss();
        }
    }
}
