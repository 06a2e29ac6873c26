package com.sysazo.app;

import backend.BackendServer;

import com.sysazo.property.ServerConfig;

import java.io.IOException;

/**
 * The backend stand-in (stubs/server), started in-process on a free port the first time a test
 * asks for it; the app's server setting and twitter4j's URLs are pointed at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String base = server.baseUrl();
            System.setProperty(ServerConfig.SERVER_URL_PROPERTY, base);
            System.setProperty("twitter4j.oauth.requestTokenURL", base + "twitter/oauth/request_token");
            System.setProperty("twitter4j.oauth.authorizationURL", base + "twitter/oauth/authorize");
            System.setProperty("twitter4j.oauth.authenticationURL", base + "twitter/oauth/authenticate");
            System.setProperty("twitter4j.oauth.accessTokenURL", base + "twitter/oauth/access_token");
            System.setProperty("twitter4j.restBaseURL", base + "twitter/1.1/");
        }
        server.setForceUpdate(false);
        server.setServiceEnded(false);
        return server;
    }
}
