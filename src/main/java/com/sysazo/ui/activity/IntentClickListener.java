/*
 * Handles the error panel's positive button: it launches the check result's intent if there is
 * one, then finishes SmartpassActivity, or goes to the splash screen when finishAfter is set.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.view.View;

class IntentClickListener implements View.OnClickListener {
    final ShowErrorRunnable showErrorRunnable;

    IntentClickListener(ShowErrorRunnable showErrorRunnable) {
        this.showErrorRunnable = showErrorRunnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = showErrorRunnable.intent;
        // A null intent skips the launch but still leaves the screen.
        if (intent != null) {
            showErrorRunnable.authCallback.activity.startActivity(intent);
        }
        showErrorRunnable.authCallback.activity.finishOrGoSplash(showErrorRunnable.finishAfter);
    }
}
