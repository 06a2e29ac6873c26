/*
 * Sends Google Analytics screen views and events through a Tracker the caller supplies, and writes
 * a debug log line for each. The resource-id variants turn category, action and label ids into
 * strings, then pass them to trackEvent, which is the one place events are built and sent.
 */
package app.analytics;

import android.content.Context;

import app.rail.DebugLog;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTracker {
    /**
     * Non-positive ids mean no value: resId 0 returns "" without reading resources, so a caller
     * can pass 0 to leave out a label.
     */
    private static String getStringOrEmpty(Context context,int resId) {
        if (resId<=0) {
            return "";
        }
        return context.getString(resId);
    }

    public static void trackEventByResIds(
        Context context, Tracker tracker, int categoryResId, int actionResId, int labelResId
    ) {
        trackEvent(
            context,
            tracker,
            getStringOrEmpty(context,categoryResId),
            getStringOrEmpty(context,actionResId),
            getStringOrEmpty(context,labelResId)
        );
    }

    public static void trackEventByResIdAndLabel(
        Context context, Tracker tracker, int categoryResId, int actionResId, String label
    ) {
        trackEvent(
            context,
            tracker,
            getStringOrEmpty(context,categoryResId),
            getStringOrEmpty(context,actionResId),
            label
        );
    }

    /**
     * Nothing here is caught, so a failure in setScreenName or send reaches the caller.
     */
    public static void trackPage(Context context,Tracker tracker,String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        DebugLog.logWithClassName(context,"pageTrack():" + screenName);
    }

    public static void trackEvent(
        Context context, Tracker tracker,
        String category, String action, String label
    ) {
        try {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            builder.setLabel(label);
            tracker.send(builder.build());
            // With category "menu", action "tap" and label "help", this logs
            // "eventTrack():menu-tap-help".
            DebugLog.logWithClassName(context,"eventTrack():" + (category + '-' + action + '-' + label));
        } catch (Exception e) {
        }
    }
}
