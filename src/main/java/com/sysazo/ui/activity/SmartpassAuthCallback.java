/*
 * Receives SmartPassChecker outcomes for SmartpassActivity. An error with text is copied out of
 * the result and posted to the UI thread as a ShowErrorRunnable. An error without text leaves at
 * once through finishOrGoSplash. Success stores today's date, which skips the daily check until
 * the date changes, then goes to the splash screen and records an analytics event.
 */
package com.sysazo.ui.activity;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.license.SmartPassChecker;
import app.pref.PrefConfigHelper;
import app.rail.DateUtil;
import app.util.Logger;

import com.sysazo.app.CrowdReportApplication;

class SmartpassAuthCallback implements SmartPassChecker.CheckListener {
    final SmartpassActivity activity;

    SmartpassAuthCallback(SmartpassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(SmartPassChecker.CheckResult result, boolean finishAfter) {
        Logger.logDebug("au", "authenticateSmartpass onErrorWithDialog");

        String title = result.getTitle();
        String message = result.getMessage();
        String positiveText = result.getPositiveButton();
        String negativeText = result.getNegativeButton();
        Intent intent = result.getIntent();

        // エラーを表示させる
        activity.runOnUiThread(new ShowErrorRunnable(this, title, message, positiveText, intent, finishAfter, negativeText));
    }

    @Override
    public void onNoMessage(boolean finishAfter) {
        Logger.logDebug("au", "authenticateSmartpass onErrorWithoutDialog");

        activity.finishOrGoSplash(finishAfter);
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onSuccess() {
        Context context = activity.getApplicationContext();

        // Must use the same yyyyMMdd pattern as needsAuthentication, which compares the two
        // strings exactly.
        PrefConfigHelper.setAuthSuccessDate(context, DateUtil.formatNow(DateUtil.DateTimePattern.DATETIME_yyyyMMdd));
        Logger.logDebug("au", "authenticateSmartpass onSuccess");

        activity.finishOrGoSplash(true);

        // --- ANALYTICS用設定 ---
        // 通常認証完了
        AnalyticsTracker.trackEvent(context
                , ((CrowdReportApplication) context).getTracker()
                , "\u30b9\u30de\u30d1\u30b9\u8a8d\u8a3c"
                , "\u901a\u5e38\u8a8d\u8a3c\u5b8c\u4e86"
                , null);
    }
}
