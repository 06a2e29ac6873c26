/*
 * Handles the error panel's negative button: it finishes SmartpassActivity, or goes to the splash
 * screen when the error's finishAfter flag is set.
 */
package com.sysazo.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ShowErrorRunnable showErrorRunnable;

    FinishClickListener(ShowErrorRunnable showErrorRunnable) {
        this.showErrorRunnable = showErrorRunnable;
    }

    @Override
    public void onClick(View v) {
        showErrorRunnable.authCallback.activity.finishOrGoSplash(showErrorRunnable.finishAfter);
    }
}
