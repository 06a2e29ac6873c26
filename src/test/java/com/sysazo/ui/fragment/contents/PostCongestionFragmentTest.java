/*
 * Robolectric tests that drive the crowd-report post screen from the home screen to the backend
 * and read back what arrived. Each test sets preferences first (login, the confirmation dialog,
 * tweet-on-post, My Rail), starts home at a fixed place through UserSteps, opens the post screen
 * from the footer and taps Post through tapPost. Results are checked in three places: the alert or
 * toast the app shows, the page the activity returns to, and the Store.Report or Store.Status
 * records the server holds. Memos and screen names carry a nanoTime suffix so this run's record
 * can be told apart from others in the store.
 */
package com.sysazo.ui.fragment.contents;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.SHINJUKU;
import static com.sysazo.app.HomeScreen.alertMessage;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.pref.PrefConfigHelper;
import app.rail.DateUtil;
import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.twitter.LoginActivity;
import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;

/** Posting a crowd report from the timeline footer, and the rules the post rests on. */
@RunWith(RobolectricTestRunner.class)
public class PostCongestionFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started as a field initializer, so the backend is up before any test body runs; JUnit builds
     * a new test instance for each test method.
     */
    private final BackendServer server = TestBackend.start();

    /**
     * Scans every report the server holds for an exact memo match and returns the first one, or
     * null, so callers assert non-null rather than rely on list order.
     */
    private Store.Report storedReport(String memo) {
        for (Store.Report report : server.store().reports()) {
            if (memo.equals(report.memo)) {
                return report;
            }
        }
        return null;
    }

    private void tapPost(ReportListFunctionActivity home) {
        // Clicks Post, then lets the app run so that the confirmation dialog, the validation alert
        // or the send has begun before the caller looks.
        home.findViewById(ViewIds.post_crowdreport_btn).performClick();
        AppDriver.run(300);
    }

    @Test
    public void aValidPostReachesTheServerAndShowsOnTheTimeline() {
        PrefConfigHelper.setLoggedIn(app, true); // the memo is open to logged-in users
        // The nanoTime value mod 1000000 gives a suffix of at most six digits, enough to pick this
        // run's report out of the store.
        String memo = "j7 " + System.nanoTime() % 1000000;
        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        PostCongestionFragment post = UserSteps.openPostScreen(home, SHINJUKU);

        // Nearby stations from the location, and the rails of the chosen one.
        assertEquals("新宿\n代々木\n" + app.getString(StringIds.select_station_from_myrail) + "\n",
                UserSteps.entries(post.stationSpinner));
        // Choosing the second nearby station loads its rails; the test expects the first rail,
        // with its direction in brackets, to be selected.
        UserSteps.pick(post.stationSpinner, "代々木");
        assertEquals("山手線［内回り方面］", post.railSpinner.getSelectedItem().toString());
        // Status tag 1, level tag 4 and the middle switch are what reach the server as operating
        // status 1, congestion 4 and position middle, as the record check below shows.
        home.findViewById(ViewIds.status_layout).findViewWithTag("TAG_STATUS_LAYOUT1").performClick();
        home.findViewById(ViewIds.level_layout).findViewWithTag("TAG_LEVEL_LAYOUT4").performClick();
        home.findViewById(ViewIds.switch_middle).performClick();
        home.findViewById(ViewIds.category_state_btn).performClick();
        // The phrase button's text is put before the memo, so the stored memo is the phrase, a
        // space, then the typed text.
        UserSteps.tapText(home.findViewById(ViewIds.candidates_state), "座れる");
        post.memoEdit.append(memo);

        // The confirmation preference is left at its default here, so a confirm alert comes first
        // and nothing is sent until its positive button is pressed.
        tapPost(home);
        assertEquals(app.getString(StringIds.dialog_confirm_post_message), alertMessage());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> page(home) instanceof ReportListTabPagerFragment, 10000));

        assertEquals(app.getString(StringIds.common_send_complete_message), ShadowToast.getTextOfLatestToast());
        Store.Report sent = storedReport("座れる " + memo);
        assertNotNull(sent);
        // The fields are joined into one string so a mismatch shows them all; the rail name and
        // the direction arrive apart, without the brackets of the spinner label.
        assertEquals("代々木/山手線/内回り/1/4/middle", sent.stationname + "/" + sent.railname + "/" + sent.direction
                + "/" + sent.operatingStatus + "/" + sent.congestionStatus + "/" + sent.ridingPosition);
        // The post is remembered in preferences; the thirty-minute test relies on this to
        // preselect the last station.
        assertEquals("代々木", PrefConfigHelper.getLastPostData(app).getStationname());
        assertTrue(waitFor(() -> UserSteps.shownReport(home, "座れる " + memo) != null, 10000));
    }

    @Test
    public void withTweetOnPostTheTweetGoesFirstAndTheReportCarriesIt() throws IOException {
        String screenName = "tw" + System.nanoTime() % 1000000;
        loginToTwitter(screenName);
        // Tweet-on-post is on and confirmation is off, so tapPost sends straight away.
        PrefConfigHelper.setTwPost(app, true);
        PrefConfigHelper.setPostConfirm(app, false);
        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        UserSteps.openPostScreen(home, SHINJUKU);

        tapPost(home);
        assertTrue(waitFor(() -> page(home) instanceof ReportListTabPagerFragment, 10000));

        Store.Status tweet = null;
        // Keeps the last status from this screen name rather than the first.
        for (Store.Status status : server.store().statuses()) {
            if (screenName.equals(status.screenName)) {
                tweet = status;
            }
        }
        assertNotNull(tweet);
        // The tweet text is the failure message, so a failing run shows what was tweeted.
        assertTrue(tweet.text, tweet.text.contains("新宿") && tweet.text.contains("山手線"));
        Store.Report sent = null;
        for (Store.Report report : server.store().reports()) {
            if (screenName.equals(report.twUserId)) {
                sent = report;
            }
        }
        assertNotNull(sent);
        // The report stores the tweet's id as a string, which it can only have if the tweet was
        // posted before the report.
        assertEquals(String.valueOf(tweet.id), sent.twStatus);
    }

    /** Logs in to Twitter through the app's login activity and the server's Twitter stand-in. */
    private void loginToTwitter(String screenName) throws IOException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The login activity opens the authorization URL as a browser intent; the test fetches
        // that URL itself with the screen name appended.
        Intent browser = AppDriver.nextStarted(login.get(), 10000);
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getData() + "&screen_name=" + screenName)
                .openConnection();
        // Redirects are not followed, so the callback URI stays readable in the Location header
        // instead of being fetched.
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        // Delivering the callback as a VIEW intent to the running login activity is what completes
        // the login.
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));
        assertTrue(waitFor(() -> TwitterUtils.isLoggedIn(app), 10000));
    }

    @Test
    public void validationGathersEveryErrorIntoOneAlert() {
        PrefConfigHelper.setLoggedIn(app, true); // the memo is open to logged-in users
        PrefConfigHelper.setPostConfirm(app, false);
        ReportListFunctionActivity home = UserSteps.startHome(null);
        PostCongestionFragment post = UserSteps.openPostScreen(home, null);
        // Passing "%s" as the argument keeps a placeholder in the message, so String.format can
        // fill in each field name below.
        String noSelection = app.getString(StringIds.error_no_select_message, "%s");
        String ngWord = app.getString(StringIds.error_ng_word_message);

        // Before the location arrives: no station, no rail, and a mail address in the memo.
        post.memoEdit.setText("連絡は taro@example.com まで");
        // With no location yet, one alert gathers every error on separate lines: rail, then
        // station, then the NG word.
        tapPost(home);
        assertEquals(String.format(noSelection, app.getString(StringIds.common_rail_name)) + "\n"
                + String.format(noSelection, app.getString(StringIds.common_station_name)) + "\n" + ngWord,
                alertMessage());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);

        // Fixing the location lets the screen select the nearest station, so only the memo error
        // remains.
        HomeScreen.fixAt(SHINJUKU);
        AppDriver.run(500);
        assertEquals("新宿", post.getState().post.getStationname());
        // The half-width katakana memo alone is enough to raise the NG-word message.
        post.memoEdit.setText("ﾊﾞｶ");
        tapPost(home);
        assertEquals(ngWord, alertMessage());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);

        // Status and level beyond their lists (only a stale value can hold them).
        post.memoEdit.setText("");
        // Status "6" and level "-1" lie outside the lists, so they are set on the post state
        // directly; each yields its own no-selection line.
        post.getState().post.setOperationStatus("6");
        post.getState().post.setCongestionStatus("-1");
        tapPost(home);
        assertEquals(String.format(noSelection, app.getString(StringIds.operation_status)) + "\n"
                + String.format(noSelection, app.getString(StringIds.congestion_level)), alertMessage());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);

        // A memo longer than 32 characters is cut to 32 as it is typed.
        post.memoEdit.setText("0123456789abcdefghijあいうえおかきくけこさしすせそ");
        // 35 characters are typed and 32 remain; the counter shows the current length, not what is
        // left.
        assertEquals(32, post.memoEdit.length());
        assertEquals("32", post.memoCounter.getText().toString());
    }

    @Test
    public void theSamePostIsRefusedForThirtyMinutes() {
        PrefConfigHelper.setPostConfirm(app, false);
        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        PostCongestionFragment post = UserSteps.openPostScreen(home, SHINJUKU);
        UserSteps.pick(post.stationSpinner, "代々木");
        tapPost(home);
        assertTrue(waitFor(() -> page(home) instanceof ReportListTabPagerFragment, 10000));
        // The count after the first post, so the final check proves exactly one more report was
        // stored.
        int stored = server.store().reports().size();

        // The last post is preselected; sent again at once it is refused.
        post = UserSteps.openPostScreen(home, SHINJUKU);
        assertEquals("代々木", post.stationSpinner.getSelectedItem().toString());
        tapPost(home);
        assertEquals(app.getString(StringIds.error_same_value_in_time), alertMessage());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);

        // 31 minutes after the last post the same post goes through.
        post.getState().history.setRegistertime(DateUtil.format(new Date(System.currentTimeMillis() - 31 * 60 * 1000)));
        tapPost(home);
        assertTrue(waitFor(() -> page(home) instanceof ReportListTabPagerFragment, 10000));
        assertEquals(stored + 1, server.store().reports().size());
    }

    @Test
    public void aBeltLineFromMyRailTakesTheDirectionsOfTheChosenStation() {
        MyTrainValue yamanote = new MyTrainValue();
        yamanote.setRailCode("00000001");
        yamanote.setRailName("山手線");
        yamanote.setDestStationName("");
        // My Rail holds one rail with an empty destination station, the case where the screen
        // offers the rail in both belt directions.
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(Collections.singletonList(yamanote)));
        PrefConfigHelper.setPostConfirm(app, false);
        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        PostCongestionFragment post = UserSteps.openPostScreen(home, SHINJUKU);

        // From the area list to My Rail: the belt line is offered in its two directions.
        UserSteps.pick(post.stationSpinner, app.getString(StringIds.select_station_from_myrail));
        UserSteps.pickInOpenDialog("山手線［外回り方面］");
        // Its stations follow, the one the user was at still chosen, and the direction is that station's.
        assertEquals("新宿", post.stationSpinner.getSelectedItem().toString());
        assertEquals("外回り（池袋・上野方面）", post.getState().post.getDirection());

        UserSteps.pick(post.stationSpinner, "渋谷");
        // The direction text depends on the station, so choosing another station changes it.
        assertEquals("外回り（新宿・池袋方面）", post.getState().post.getDirection());
        tapPost(home);
        // Reads element 0, so it expects this post to be the first report in the store.
        assertTrue(waitFor(() -> !server.store().reports().isEmpty()
                && "外回り（新宿・池袋方面）".equals(server.store().reports().get(0).direction), 10000));
        assertEquals("渋谷/TR", server.store().reports().get(0).stationname + "/" + server.store().reports().get(0).accuracyMode);
    }
}
