/*
 * Tests the settings screen's three boxes, which are stored in the CONFIG_SETTINGS preferences,
 * and the post screen that follows them. The first test turns all three over and posts. The report
 * must start from My rail without a confirm dialog and carry the id of a tweet sent with it. The
 * second test keeps the tweet box off until Twitter is linked through the dialog the box opens,
 * then returns to the same settings screen. The third checks the post screen's defaults: a
 * location settings dialog, then a confirmation before posting.
 */
package com.sysazo.ui.fragment.contents.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.property.AppConfig;
import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.SettingsFunctionActivity;
import com.sysazo.ui.base.BaseActivity;
import com.sysazo.ui.dialog.AlertInitialCheckDialogFragment;
import com.sysazo.ui.dialog.LocationSettingDialogFragment;
import com.sysazo.ui.dialog.TwitterUnregisteredDialogFragment;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;

/** The three settings boxes, saved in CONFIG_SETTINGS and read by the post screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachBoxIsSavedAndThePostScreenFollowsThem() throws Exception {
        BackendServer server = TestBackend.start();
        ReportListFunctionActivity home = HomeScreen.start();
        // One My rail entry, so a post starting from My rail has a rail to use.
        registerMyRail("00000002", "中央線快速", "東京");
        // The nanoTime modulo 100000 keeps names distinct between runs; a nanoTime ending in 12345
        // gives "rider12345".
        String screenName = "rider" + (System.nanoTime() % 100000);
        // Twitter is linked before the settings screen opens, so the tweet box can be turned on.
        logInToTwitter(server, screenName);

        SettingsFunctionActivity settings = openSettings(home).get();
        // Each click flips its box once: post confirmation turns off, the tweet and My rail
        // defaults turn on.
        settings.findViewById(ViewIds.settings_post_confirm).performClick();
        settings.findViewById(ViewIds.settings_post_twitter).performClick();
        settings.findViewById(ViewIds.settings_is_default_report_post_type_my_rail).performClick();
        SharedPreferences saved = app.getSharedPreferences("CONFIG_SETTINGS", Context.MODE_PRIVATE);
        // POST_CONFIRM is read with a default of true, so false here can only come from the click.
        assertFalse(saved.getBoolean("POST_CONFIRM", true));
        assertTrue(saved.getBoolean("TW_POST", false));
        assertTrue(saved.getBoolean("IS_DEFAULT_REPORT_POST_TYPE_MY_RAIL", false));
        settings.onBackPressed();

        // the post screen starts from My rail, posts without asking and tweets first
        int reports = server.store().reports().size();
        home.findViewById(ViewIds.contetnts_tab_page_report_list_footer_image).performClick();
        AppDriver.run(300);
        home.findViewById(ViewIds.post_crowdreport_btn).performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, for the report to reach the server.
        for (int i = 0; i < 100 && server.store().reports().size() == reports; i++) {
            AppDriver.run(50);
        }
        Store.Report report = server.store().reports().get(0);
        assertEquals("中央線快速", report.railname);
        assertEquals("TR", report.accuracyMode);
        List<Store.Status> statuses = server.store().statuses();
        Store.Status tweet = statuses.get(statuses.size() - 1);
        assertEquals(screenName, tweet.screenName);
        assertTrue(tweet.text.contains("中央線快速"));
        // The report holds the id of the tweet, so the tweet had been sent by the time the report
        // was stored.
        assertEquals(String.valueOf(tweet.id), report.twStatus);
    }

    @Test
    public void tweetBoxStaysOffUntilTwitterIsLinkedFromItsDialogAndTheSameScreenComesBack() throws Exception {
        BackendServer server = TestBackend.start();
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        ActivityController<SettingsFunctionActivity> screen = openSettings(home);
        SettingsFunctionActivity settings = screen.get();
        CheckBox tweet = (CheckBox) settings.findViewById(ViewIds.settings_post_twitter_confirm_cb);
        // Disabled while no Twitter account is linked.
        assertFalse(tweet.isEnabled());

        settings.findViewById(ViewIds.settings_post_twitter).performClick();
        AppDriver.run(100);
        // Tapping the box row while unlinked opens the unregistered dialog and leaves both the box
        // and the saved setting off.
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(TwitterUnregisteredDialogFragment.class.getName()));
        assertFalse(tweet.isChecked());
        assertFalse(PrefConfigHelper.isTwPost(app));

        // 連携する opens the account screen; linked there, the same settings screen comes back
        dialog(settings, TwitterUnregisteredDialogFragment.class.getName()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AccountFunctionActivity.class.getName(),
                AppDriver.nextStarted(settings, 5000).getComponent().getClassName());
        // The settings screen is paused and stopped, linked meanwhile, then restarted and resumed,
        // as when returning from the account screen.
        screen.pause().stop();
        logInToTwitter(server, "linked" + (System.nanoTime() % 100000));
        screen.restart().resume();
        // After the restart the box is enabled, and the same row now checks it and saves the
        // setting.
        assertTrue(tweet.isEnabled());
        settings.findViewById(ViewIds.settings_post_twitter).performClick();
        assertTrue(tweet.isChecked());
        assertTrue(PrefConfigHelper.isTwPost(app));
    }

    @Test
    public void withTheDefaultsThePostScreenAsksForLocationSettingsAndConfirmsBeforePosting() {
        TestBackend.start();
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        home.findViewById(ViewIds.contetnts_tab_page_report_list_footer_image).performClick();
        AppDriver.run(300);

        // no location to be had
        AlertDialog location = dialog(home, LocationSettingDialogFragment.class.getName());
        location.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(50);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        home.findViewById(ViewIds.post_crowdreport_btn).performClick();
        AppDriver.run(100);
        // Posting confirmation is on by default, so the post button first shows the initial check
        // dialog.
        assertTrue(dialog(home, AlertInitialCheckDialogFragment.class.getName()).isShowing());
    }

    private ActivityController<SettingsFunctionActivity> openSettings(ReportListFunctionActivity home) {
        home.findViewById(ViewIds.button_settings).performClick();
        return AppDriver.follow(home, SettingsFunctionActivity.class, 5000);
    }

    /**
     * Fails with the tag as its message if no dialog fragment has that tag, and returns its
     * AlertDialog.
     */
    private static AlertDialog dialog(BaseActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * Saves a single train as the My rail list in preferences.
     */
    private void registerMyRail(String code, String name, String direction) {
        MyTrainValueList rails = new MyTrainValueList();
        rails.setTrain(Collections.singletonList(HomeScreen.train(code, name, direction)));
        PrefConfigHelper.setMyRail(app, rails);
    }

    /** Signs in on the Twitter stand-in as the given name and keeps the token as the app does. */
    private void logInToTwitter(BackendServer server, String screenName) throws Exception {
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(AppConfig.getTwitterConsumerKey(), AppConfig.getTwitterConsumerSecret());
        // The request token's authorization URL, with screen_name added, signs in as that name.
        RequestToken request = twitter.getOAuthRequestToken("http://callback.example/");
        HttpURLConnection approve = (HttpURLConnection) new URL(
                request.getAuthorizationURL() + "&screen_name=" + screenName).openConnection();
        // Redirects are not followed, so the verifier can be read from the Location header. It is
        // exchanged for the access token, which is saved as the app saves its own.
        approve.setInstanceFollowRedirects(false);
        String verifier = Uri.parse(approve.getHeaderField("Location")).getQueryParameter("oauth_verifier");
        TwitterUtils.saveAccessToken(app, twitter.getOAuthAccessToken(request, verifier));
    }
}
