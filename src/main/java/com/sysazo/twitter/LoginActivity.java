/*
 * Runs the Twitter OAuth login. On a fresh start it builds an AsyncTwitter that either installs a
 * stored access token or requests a request token. LoginTwitterListener stores that request token
 * in requestToken and opens its authorization page in a browser. The browser returns through
 * onNewIntent with an oauth_verifier, which is exchanged for an access token. The listener then
 * saves it and calls handleAuthResult, which closes the activity. The request token survives
 * recreation through the saved-state bundle.
 */
package com.sysazo.twitter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import app.rail.DebugLog;

import java.io.Serializable;

import twitter4j.AsyncTwitter;
import twitter4j.TwitterListener;
import twitter4j.auth.RequestToken;

public class LoginActivity extends FragmentActivity {

    AsyncTwitter twitter;
    RequestToken requestToken;
    /**
     * Carries the request token across recreation; it is written out under
     * "ACTIVITY_INSTANCE_BUNDLE_KEY" in onSaveInstanceState.
     */
    Bundle stateBundle = new Bundle();

    private final TwitterListener twitterListener = new LoginTwitterListener(this);

    protected String getTag() {
        return LoginActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Bundle next = savedInstanceState.getBundle("ACTIVITY_INSTANCE_BUNDLE_KEY");
            if (next != null) {
                stateBundle = next;
                Serializable serializable = stateBundle.getSerializable("request_token");
                if (serializable != null) {
                    // A restored token means a login is already in progress, so the branch below
                    // avoids starting a new one.
                    requestToken = (RequestToken)serializable;
                }
            }
        }

        setContentView(LayoutIds.activity_twitter_main);

        View progressView = findViewById(ViewIds.loading_progress_layout);
        progressView.setVisibility(View.VISIBLE);

        if (twitter == null) {
            // With a pending request token, only the listener is attached.
            // createAsyncTwitterWithListener could start a fresh request-token round trip and
            // replace the token the browser is about to verify.
            if (requestToken != null) {
                twitter = TwitterUtils.createAsyncTwitter();
                twitter.addListener(this.twitterListener);
            } else {
                twitter = TwitterUtils.createAsyncTwitterWithListener(this.getBaseContext(), this.twitterListener);
            }
        }

        String screenName = TwitterUtils.loadScreenName(this.getBaseContext());
        // A stored screen name means login already completed, so the activity closes at once.
        if (!TextUtils.isEmpty(screenName)) {
            handleAuthResult(screenName);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.debug(this, getTag(), "onNewIntent");
        Uri uri = intent.getData();

        String oauthVerifier = uri != null ? uri.getQueryParameter("oauth_verifier") : null;
        // Both the verifier from the callback URI and a pending request token are required; any
        // other intent is ignored.
        if (oauthVerifier != null && requestToken != null) {
            twitter.getOAuthAccessTokenAsync(requestToken, oauthVerifier);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateBundle.putSerializable("request_token", requestToken);
        outState.putBundle("ACTIVITY_INSTANCE_BUNDLE_KEY", stateBundle);
    }

    final void handleAuthResult(String screenName) {
        DebugLog.debug(this, getTag(), "execAuthResult:" + screenName);
        // Each completed login resets the stored sync flag to false before the activity finishes.
        TwitterUtils.setServerSyncFinished(this.getBaseContext(), false);
        this.finish();
    }
}
