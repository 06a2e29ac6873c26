/*
 * Drives a Twitter login from the account screen to the profile. The login button starts
 * LoginActivity, which opens a browser intent for the authorisation page. The test acts as the
 * browser: it fetches that URL itself with a screen name and hands the redirect back to the
 * running LoginActivity as a new intent. LoginActivity must then finish after storing the token
 * and screen name. The restarted account screen must show the profile, and the server store and
 * preferences must agree on the user.
 */
package com.sysazo.twitter;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.fragment.contents.account.AccountScreens;
import com.sysazo.ui.fragment.contents.account.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

/** Login by Twitter: the OAuth flow against the server's Twitter stand-in, then twitterlogin. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void twitterLoginCompletesThroughTheStandIn() throws Exception {
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AccountFunctionActivity> account = AccountScreens.openFromDrawer();
        account.get().findViewById(ViewIds.tw_login_btn).performClick();
        Intent signIn = shadowOf(account.get()).getNextStartedActivity();
        // The account screen is stopped as it would be behind the login screen, so it can be
        // restarted later to show the result.
        account.pause().stop();

        ActivityController<LoginActivity> oauth = Robolectric.buildActivity(LoginActivity.class, signIn).setup();
        // Waits up to 10000 ms of driven time for LoginActivity to start the browser.
        Intent browser = AppDriver.nextStarted(oauth.get(), 10000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The user approves in the browser, which the stand-in's page sends on to the callback.
        HttpURLConnection approval = (HttpURLConnection) new URL(browser.getDataString()
                + "&screen_name=tw_rider").openConnection();
        // Redirects are not followed, so the Location header keeps the callback URI instead of
        // fetching it.
        approval.setInstanceFollowRedirects(false);
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(approval.getHeaderField("Location")));
        // The callback must resolve to LoginActivity through its intent filter, or a real browser
        // could not bring the user back to the app.
        assertEquals(LoginActivity.class.getName(),
                app.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        // newIntent delivers the callback to the running instance rather than creating a second
        // LoginActivity.
        oauth.newIntent(callback);
        assertTrue(waitFor(oauth.get()::isFinishing, 10000));
        assertEquals("tw_rider", TwitterUtils.loadScreenName(app));
        assertNotNull(TwitterUtils.loadAccessToken(app));

        oauth.pause().stop().destroy();
        account.restart().resume();
        AccountFunctionActivity profile = AccountScreens.restarted(account.get()).get();
        // Both the fragment type and the shown name are awaited, since the profile page may appear
        // before its name is filled in.
        assertTrue(waitFor(() -> page(profile) instanceof ProfileFragment
                && "tw_rider".contentEquals(((TextView) profile.findViewById(ViewIds.account_name_tv)).getText()),
                10000));
        assertNotNull(server.store().findByTwitterId("tw_rider"));
        assertTrue(PrefConfigHelper.isLoggedIn(profile));
        assertEquals("tw_rider", PrefConfigHelper.getProfile(profile).getTwUserId());
    }
}
