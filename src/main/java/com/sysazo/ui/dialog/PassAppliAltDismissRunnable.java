/*
 * Dismisses the dialog of the trial listener's fragment when run after
 * PassAppliTrialClickListener's 500 ms delay.
 */
package com.sysazo.ui.dialog;

class PassAppliAltDismissRunnable implements Runnable {
    final PassAppliTrialClickListener clickListener;

    PassAppliAltDismissRunnable(PassAppliTrialClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.dialogFragment.getDialog().dismiss();
    }
}
