package com.sysazo.property;

import android.content.Context;

/**
 * App constants: the Twitter consumer pair (placeholders; the Twitter stand-in accepts any) and the
 * store page of this app.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static String getTwitterConsumerKey() {
        return "crowdreport-consumer-key";
    }

    public static String getTwitterConsumerSecret() {
        return "crowdreport-consumer-secret";
    }

    public static String getMarketUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}
