package com.sysazo.property;

import android.content.Context;

/**
 * The edition switch: the system property {@code crowdreport.smartpass} set to "true" makes this
 * install the SmartPass edition; the default is the normal edition.
 */
public final class SmartPassChecker {

    /** Setting that selects the SmartPass edition. */
    public static final String SMARTPASS_PROPERTY = "crowdreport.smartpass";

    private SmartPassChecker() {
    }

    public static boolean isSmartPass(Context context) {
        return Boolean.parseBoolean(System.getProperty(SMARTPASS_PROPERTY, "false"));
    }
}
