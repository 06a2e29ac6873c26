/*
 * Keeps Twitter OAuth state in the private "twitter_oauth" preferences (token, secret, screen name
 * and a server-sync flag). It also builds twitter4j clients configured with the app's consumer key
 * and secret. createAsyncTwitterWithListener starts the login flow when no token is stored, while
 * createTwitter returns null in that case. isLoggedIn decides by the screen name alone. Every
 * write uses commit, so values are on disk when the method returns.
 */
package com.sysazo.twitter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysazo.property.AppConfig;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.TwitterListener;
import twitter4j.auth.AccessToken;

public class TwitterUtils {

    /**
     * Read once when the class loads and shared by every client built here.
     */
    private static final String consumerKey = AppConfig.getTwitterConsumerKey();
    private static final String consumerSecret = AppConfig.getTwitterConsumerSecret();

    public static boolean isServerSyncFinished(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never written or was removed by clearAccessToken.
        return pref.getBoolean("finish_server_sync", false);
    }

    public static AccessToken loadAccessToken(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        String token = pref.getString("oauth_token", null);
        String tokenSecret = pref.getString("oauth_token_secret", null);
        // Both parts are required; a token without its secret yields null, the same as being
        // logged out.
        if (token != null && tokenSecret != null) {
            return new AccessToken(token, tokenSecret);
        }
        return null;
    }

    public static String loadScreenName(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        return pref.getString("screen_name", null);
    }

    public static void clearAccessToken(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("oauth_token");
        editor.remove("oauth_token_secret");
        // Removing the screen name as well makes isLoggedIn and LoginActivity treat the user as
        // logged out afterwards.
        editor.remove("screen_name");
        editor.remove("finish_server_sync");
        editor.commit();
    }

    public static AsyncTwitter createAsyncTwitter() {
        AsyncTwitter twitter = new AsyncTwitterFactory().getInstance();
        twitter.setOAuthConsumer(consumerKey, consumerSecret);
        return twitter;
    }

    public static AsyncTwitter createAsyncTwitterWithListener(final Context context, final TwitterListener listener) {
        AsyncTwitter twitter = createAsyncTwitter();
        // The listener is added before the request-token call so the asynchronous
        // gotOAuthRequestToken reaches it.
        twitter.addListener(listener);
        AccessToken token = loadAccessToken(context);
        if (token == null) {
            // No stored token, so the OAuth flow starts here and the listener receives the request
            // token.
            twitter.getOAuthRequestTokenAsync("http://callback.example/");
        } else {
            twitter.setOAuthAccessToken(token);
        }
        return twitter;
    }

    public static void saveAccessToken(final Context context, final AccessToken token) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("oauth_token", token.getToken());
        editor.putString("oauth_token_secret", token.getTokenSecret());
        // The screen name stored here is what isLoggedIn and LoginActivity check to decide that
        // login is done.
        editor.putString("screen_name", token.getScreenName());
        editor.commit();
    }

    public static void setServerSyncFinished(final Context context, final boolean isFinished) {
        SharedPreferences pref = context.getSharedPreferences("twitter_oauth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("finish_server_sync", isFinished);
        editor.commit();
    }

    public static Twitter createTwitter(final Context context) {
        AccessToken token = loadAccessToken(context);
        if (token == null) {
            // Null means no stored token; callers must check before use.
            return null;
        }

        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(consumerKey, consumerSecret);
        twitter.setOAuthAccessToken(token);
        return twitter;
    }

    /**
     * ログイン状態を調べる.
     * @param context
     * @return ログイン状態の場合にtrue
     */
    public static boolean isLoggedIn(Context context) {
        final String screenName = TwitterUtils.loadScreenName(context);
        // Only the screen name is checked, not the token; a missing or empty name counts as logged
        // out.
        return !TextUtils.isEmpty(screenName);
    }
}
