package com.sysazo.property;

/**
 * Base URLs of the backend. All four come from one setting, the system property
 * {@code crowdreport.server}, whose default is this machine.
 */
public final class ServerConfig {

    /** Setting that holds the backend's base URL. */
    public static final String SERVER_URL_PROPERTY = "crowdreport.server";

    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    private ServerConfig() {
    }

    /** API and most web pages. */
    public static String getServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
    }

    /** News pages. */
    public static String getApiBaseUrl() {
        return getServerUrl();
    }

    /** Terms, privacy, trademark and licence pages. */
    public static String getTouchUrl() {
        return getServerUrl();
    }

    /** The SmartPass edition's terms and privacy pages. */
    public static String getCrowdReportUrl() {
        return getServerUrl();
    }
}
