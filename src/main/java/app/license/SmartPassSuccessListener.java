/*
 * Listener for background checks. On success it records today's date as yyyyMMdd, which
 * SmartPassUtils.shouldCheckToday compares against, and logs an analytics event; the failure and
 * start callbacks do nothing.
 */
package app.license;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.pref.PrefConfigHelper;
import app.rail.DateUtil;
import com.sysazo.app.CrowdReportApplication;

final class SmartPassSuccessListener implements SmartPassChecker.CheckListener {

    final Context context;

    SmartPassSuccessListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        final String today = DateUtil.formatNow(DateUtil.DateTimePattern.DATETIME_yyyyMMdd);

        PrefConfigHelper.setAuthSuccessDate(context, today);

        // The cast requires the context to be the CrowdReportApplication instance; otherwise a
        // ClassCastException is thrown.
        AnalyticsTracker.trackEvent(context,
            ((CrowdReportApplication) context).getTracker(),
            "スマパス認証", "バックグラウンド認証完了", null);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void showMessage(SmartPassChecker.CheckResult result, boolean isClosable) {
    }

    @Override
    public void onNoMessage(boolean isClosable) {
    }
}
