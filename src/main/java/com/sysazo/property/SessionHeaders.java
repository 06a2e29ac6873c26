package com.sysazo.property;

import android.content.Context;

import app.pref.PrefConfigHelper;

import net.jalvovia.HttpRequest;
import net.jalvovia.ResponseHeaders;
import net.jalvovia.ResponseSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The session kept with the backend: the headers sent with every request (device id and session
 * token) and the values the backend returns in its response headers (session token, expiry,
 * membership, forced update). Header names are written as the JDK's HTTP server spells them
 * (only the first letter upper case), since the response map is looked up as it is received.
 */
public final class SessionHeaders {

    /** Device id, sent. */
    public static final String HEADER_DEVICE_ID = "X-device-id";
    /** Session token, sent and received. */
    public static final String HEADER_SESSION = "X-session";
    /** Session expiry, received. */
    public static final String HEADER_EXPIRE = "X-session-expire";
    /** Encrypted device id issued by the backend, received. */
    public static final String HEADER_ENCRYPT_DEVICE_ID = "X-encrypt-device-id";
    /** Membership of the session user, "1" for a paid member, received. */
    public static final String HEADER_MEMBER = "X-member";
    /** Present with "1" when this version must be updated, received. */
    public static final String HEADER_FORCE_UPDATE = "X-force-update";

    private static final int CONNECT_TIMEOUT_MILLIS = 15000;
    private static final int SO_TIMEOUT_MILLIS = 30000;

    private static final SessionHeaders INSTANCE = new SessionHeaders();

    private SessionListener listener;

    private SessionHeaders() {
    }

    public static SessionHeaders getInstance() {
        return INSTANCE;
    }

    /**
     * Gives this install its device id once.
     */
    public void onAppStart(Context context) {
        if (PrefConfigHelper.getUniqueId(context).isEmpty()) {
            PrefConfigHelper.setUniqueId(context, UUID.randomUUID().toString());
        }
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public static HttpRequest.RequestConfig createTimeouts() {
        return new HttpRequest.RequestConfig() {
            @Override
            public int getSoTimeout() {
                return SO_TIMEOUT_MILLIS;
            }

            @Override
            public int getConnectTimeout() {
                return CONNECT_TIMEOUT_MILLIS;
            }
        };
    }

    /**
     * @return the headers for a request; never null
     */
    public Map<String, String> buildHeaders(Context context) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(HEADER_DEVICE_ID, PrefConfigHelper.getUniqueId(context));
        String session = PrefConfigHelper.getEncryptSysazoId(context);
        if (!session.isEmpty()) {
            headers.put(HEADER_SESSION, session);
        }
        return headers;
    }

    /**
     * Stores the session values a response carries.
     */
    public void applyResponse(Context context, ResponseSource source) {
        ResponseHeaders headers = source.getHeaders();
        String session = headers.getHeader(HEADER_SESSION, null);
        if (session != null) {
            PrefConfigHelper.setEncryptSysazoId(context, session);
            PrefConfigHelper.setEncryptExpire(context, headers.getHeader(HEADER_EXPIRE, ""));
        }
        PrefConfigHelper.setEncryptUniqueId(context, headers.getHeader(HEADER_ENCRYPT_DEVICE_ID, null));
        String member = headers.getHeader(HEADER_MEMBER, null);
        if (member != null) {
            PrefConfigHelper.setLastMemberFlag(context, member);
            PrefConfigHelper.setPremiumUser(context, "1".equals(member));
        }
    }

    public boolean isForcedUpdate(ResponseHeaders headers) {
        return "1".equals(headers.getHeader(HEADER_FORCE_UPDATE, null));
    }

    /**
     * Listener of session changes.
     */
    public interface SessionListener {
    }
}
