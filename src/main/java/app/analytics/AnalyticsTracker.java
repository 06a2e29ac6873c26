package app.analytics;

import android.content.Context;

import app.rail.DebugLog;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTracker {
    /**
     * Resource ids of zero or below stand for "no text" and give an empty string instead of a
     * lookup.
     */
    private static String getStringOrEmpty(Context context,int i) {
        if (i<=0) {
            return "";
        }
        return context.getString(i);
    }

    public static void trackEventByResIds(
        Context context, Tracker tracker, int i, int i2, int i3
    ) {
        trackEvent(
            context,
            tracker,
            getStringOrEmpty(context,i),
            getStringOrEmpty(context,i2),
            getStringOrEmpty(context,i3)
        );
    }

    public static void trackEventByResIdAndLabel(
        Context context, Tracker tracker, int resId, int resId2, String str
    ) {
        trackEvent(
            context,
            tracker,
            getStringOrEmpty(context,resId),
            getStringOrEmpty(context,resId2),
            str
        );
    }

    public static void trackPage(Context context,Tracker tracker,String str) {
        tracker.setScreenName(str);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        DebugLog.logWithClassName(context,"pageTrack():" + str);
    }

    public static void trackEvent(
        Context context, Tracker tracker,
        String str, String str2, String str3
    ) {
        // Any failure while building or sending is swallowed, so tracking never throws to the
        // caller. The log line is written only after a send that did not throw.
        try {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(str);
            builder.setAction(str2);
            builder.setLabel(str3);
            tracker.send(builder.build());
            // For example, category "A", action "B" and an empty label log "eventTrack():A-B-".
            DebugLog.logWithClassName(context,"eventTrack():" + (str + '-' + str2 + '-' + str3));
        } catch (Exception e) {
        }
    }
}
