/*
 * Receives the asynchronous OAuth results for LoginActivity and writes them back into its fields.
 * A request token is kept and its authorization URL opened in a browser. An access token is saved
 * to preferences, installed on the activity's AsyncTwitter, and its screen name is passed to
 * handleAuthResult.
 */
package com.sysazo.twitter;

import android.content.Intent;
import android.net.Uri;

import app.rail.DebugLog;

import twitter4j.TwitterAdapter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

class LoginTwitterListener extends TwitterAdapter {

    final LoginActivity loginActivity;

    LoginTwitterListener(final LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void gotOAuthRequestToken(final RequestToken token) {
        DebugLog.debug(loginActivity.getBaseContext(), loginActivity.getTag(), "gotOAuthRequestToken");
        // Stored before the browser opens, because onNewIntent needs this token to exchange the
        // returned verifier.
        loginActivity.requestToken = token;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(token.getAuthorizationURL()));
        loginActivity.startActivity(intent);
    }

    @Override
    public void gotOAuthAccessToken(final twitter4j.auth.AccessToken token) {
        DebugLog.debug(loginActivity.getBaseContext(), loginActivity.getTag(), "gotOAuthAccessToken");
        TwitterUtils.saveAccessToken(loginActivity.getBaseContext(), token);
        // Only the token and secret are installed on the client; the screen name was already saved
        // from the original token above.
        loginActivity.twitter.setOAuthAccessToken(new AccessToken(token.getToken(), token.getTokenSecret()));
        loginActivity.handleAuthResult(token.getScreenName());
    }
}
