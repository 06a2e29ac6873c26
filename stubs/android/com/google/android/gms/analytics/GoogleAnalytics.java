/*
 * Stand-in, not part of the first commit: a stand-in for Google Analytics, which is not served
 * from a public Maven repository. It sends nothing. It keeps the shape of the calls the app makes:
 * GoogleAnalytics.getInstance(Context).newTracker(String) gives a Tracker.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * One instance per process, as the library gives.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker for the given tracking id. It sends nothing.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
