/*
 * Stand-in, not part of the first commit: a stand-in for the Google Analytics Tracker, which is
 * not served from a public Maven repository. It sends nothing: send drops the hit. It keeps the
 * screen name the way the library does, so a later hit would carry it.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Sets the screen name for later hits.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Drops the hit: nothing is sent.
     */
    public void send(Map<String, String> params) {
    }
}
