/*
 * Fills in and shows the SmartpassActivity error panel with a check result's title, message and
 * buttons. SmartpassAuthCallback posts it to the UI thread because it changes views. A button is
 * labelled, shown and wired only when its label is non-empty. The positive button opens the stored
 * intent and then leaves; the negative button only leaves. Both leave through finishOrGoSplash
 * with finishAfter.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShowErrorRunnable implements Runnable {
    final SmartpassAuthCallback authCallback;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * May be null; in that case the positive button only leaves the screen.
     */
    final Intent intent;
    final boolean finishAfter;

    /**
     * The argument order differs from the field order: negativeText comes last, after finishAfter.
     */
    ShowErrorRunnable(SmartpassAuthCallback authCallback, String title, String message, String positiveText, Intent intent, boolean finishAfter, String negativeText) {
        this.authCallback = authCallback;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.intent = intent;
        this.finishAfter = finishAfter;
        this.negativeText = negativeText;
    }

    @Override
    public void run() {
        // エラー表示
        authCallback.activity.authErrorLayout.setVisibility(View.VISIBLE);

        authCallback.activity.authErrorTitle.setText(title);
        authCallback.activity.authErrorTitle.setVisibility(View.VISIBLE);
        authCallback.activity.authErrorMessage.setText(message);
        authCallback.activity.authErrorMessage.setVisibility(View.VISIBLE);
        // A null or empty label leaves that button untouched, keeping whatever visibility it
        // already had; for example, a result with only a positive label sets up just that one
        // button.
        if (!TextUtils.isEmpty(positiveText)) {
            authCallback.activity.authErrorPositiveButton.setText(positiveText);
            authCallback.activity.authErrorPositiveButton.setVisibility(View.VISIBLE);
            authCallback.activity.authErrorPositiveButton.setOnClickListener(new IntentClickListener(this));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            authCallback.activity.authErrorNegativeButton.setText(negativeText);
            authCallback.activity.authErrorNegativeButton.setVisibility(View.VISIBLE);
            authCallback.activity.authErrorNegativeButton.setOnClickListener(new FinishClickListener(this));
        }
    }
}
