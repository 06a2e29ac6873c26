/*
 * Decides whether a background license check is due and runs one. shouldCheckToday skips the check
 * once the stored success date equals today, and also when automatic time is off. runCheck starts
 * an immediate check whose success listener writes that date.
 */
package app.license;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.pref.PrefConfigHelper;
import app.rail.DateUtil;
import com.sysazo.app.CrowdReportApplication;

public class SmartPassUtils {

    public static boolean shouldCheckToday(Context context, boolean defaultNoAutoTime, boolean dialogReturn) {

        final String lastCheck = PrefConfigHelper.getAuthSuccessDate(context);
        // No stored success date yet means a check is due, whatever the time setting.
        if(TextUtils.isEmpty(lastCheck)) {
            return true;
        }

        final String today = DateUtil.formatNow(DateUtil.DateTimePattern.DATETIME_yyyyMMdd);
        if(TextUtils.equals(lastCheck, today)) {
            return false;
        }

        // With automatic time off the check is skipped; when it is on, both remaining branches
        // return true.
        boolean autoTimeSettings = isAutoTimeEnabled(context);
        if (!autoTimeSettings) {
            return false;
        } else if (!defaultNoAutoTime) {
            return true;
        } else {
            return true;
        }
    }

    public static boolean shouldCheck(Context context) {
        return shouldCheckToday(context, false, false);
    }

    /**
     * Immediate mode runs startCheck on this thread. Exceptions, such as a missing Looper for the
     * handler, are logged as an event, and the context must be the application.
     */
    public static void runCheck(Context context) {
        try {
            final SmartPassChecker checker = new SmartPassChecker();
            checker.setListener(new SmartPassSuccessListener(context));
            checker.checkPeriodically(context, true);
        } catch (Exception e) {
            AnalyticsTracker.trackEvent(context,
                ((CrowdReportApplication) context).getTracker(),
                "スマパス認証", "例外発生", null);
        }
    }

    private static boolean isAutoTimeEnabled(Context context) {
        boolean on = false;
        try {
            // Before API 17 the setting is read from Settings.System, and later from
            // Settings.Global. A missing value or any exception counts as off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (Settings.System.getInt(context.getContentResolver(),
                        Settings.System.AUTO_TIME, 0) == 1) {
                    on = true;
                }
            } else {
                if (Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AUTO_TIME, 0) == 1) {
                    on = true;
                }
            }
        } catch (Exception e) {
        }
        return on;
    }
}
