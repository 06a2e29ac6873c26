package com.sysazo.property;

import android.net.Uri;
import android.text.TextUtils;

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

    /**
     * @return whether the URL is on one of the backend's servers (same scheme, host and port)
     */
    public static boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        for (String server : new String[] {getServerUrl(), getApiBaseUrl(), getTouchUrl(), getCrowdReportUrl()}) {
            Uri base = Uri.parse(server);
            if (TextUtils.equals(base.getScheme(), uri.getScheme()) && TextUtils.equals(base.getHost(), uri.getHost())
                    && base.getPort() == uri.getPort()) {
                return true;
            }
        }
        return false;
    }
}
