package com.sysazo.property;

/**
 * Store product settings.
 */
public final class SysazoConfig {

    private SysazoConfig() {
    }

    /** The Play subscription SKU of the monthly membership. */
    public static String getSubscriptionId() {
        return "crowdreport_monthly";
    }
}
