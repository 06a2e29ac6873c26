/*
 * Follows one nearby rail from the timeline into its report list, with five My rails already
 * saved. A report posted to the test backend before launch must appear in that list. The first
 * visit shows the My rail tutorial, the tweet footer starts a browser search, and the star
 * bookmarks the rail as the sixth. A second nearby rail then hits the limit: its star only shows
 * the limit dialog and leaves six saved rails. The steps share one activity and one set of
 * preferences, so their order matters.
 */
package com.sysazo.ui.fragment.contents.top;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.SHINJUKU;
import static com.sysazo.app.HomeScreen.alertMessage;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.app.HomeScreen.row;
import static com.sysazo.app.HomeScreen.shownText;
import static com.sysazo.app.HomeScreen.shownWith;
import static com.sysazo.app.HomeScreen.train;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.widget.MyRailRegisterTutorial;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The report list of one rail, its star (bookmark, with the limit), the tweet link and the tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReportListFragmentTest {

    @Test
    public void nearbyRailListsItsReportsAndTheStarBookmarksItUpToTheLimit() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Five rails are seeded, with two lines listed in both directions. That leaves room for
        // exactly one more before the limit of six that the dialog later states.
        List<MyTrainValue> five = new ArrayList<>(Arrays.asList(train("00000001", "山手線", ""),
                train("00000003", "東京メトロ銀座線", "浅草"), train("00000003", "東京メトロ銀座線", "渋谷"),
                train("00000004", "東急東横線", "渋谷"), train("00000004", "東急東横線", "横浜")));
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(five));
        // nanoTime makes the memo unique, so finding it on screen proves this run's report came
        // back from the server.
        String memo = "j4-" + System.nanoTime();
        // Posts on 中央線快速 toward 東京 at 新宿, the rail that shows among the nearby rails once the
        // location is Shinjuku.
        HomeScreen.post(app, "00000002", "中央線快速", "東京", "1000008", "新宿", memo);

        ReportListFunctionActivity home = HomeScreen.start();
        View screen = home.getWindow().getDecorView();
        HomeScreen.fixAt(SHINJUKU);
        AppDriver.run(100);
        HomeScreen.showTab(home, 1);
        ExpandableListView rails = shownWith(screen, ExpandableListView.class, "付近の路線を追加");
        // Nearby rails arrive after the location fix, so waitFor polls for up to 5000 ms instead
        // of running a fixed time.
        assertTrue(waitFor(() -> shownText(rails, "中央線快速［東京方面］") != null, 5000));

        // a nearby row opens the rail's list, which the server fills (search/SearchReportByRailStation)
        row(rails, "中央線快速［東京方面］").performClick();
        // Both the page switch and the memo are awaited, since the list is filled by a server
        // search after the fragment appears.
        assertTrue(waitFor(() -> page(home) instanceof ReportListFragment && shownText(screen, memo) != null, 5000));
        assertEquals("中央線快速［東京方面］", home.getActionBar().getTitle());

        // the first run shows the tutorial once
        String tutorialTag = MyRailRegisterTutorial.class.getName();
        // The tutorial is looked up by its class name used as the fragment tag. It is dismissed
        // with its OK button before the footer and menu are used.
        MyRailRegisterTutorial tutorial =
                (MyRailRegisterTutorial) home.getSupportFragmentManager().findFragmentByTag(tutorialTag);
        assertNotNull(tutorial);
        tutorial.getDialog().findViewById(ViewIds.shortcut_tutorial_ok).performClick();
        AppDriver.run(100);

        // the tweet footer searches Twitter for the rail in the browser
        home.findViewById(ViewIds.go_relative_tweet_btn).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The query is the rail's shown label, URL-encoded as UTF-8, so the expected string is
        // built the same way.
        assertEquals("https://mobile.twitter.com/search?q=" + URLEncoder.encode("中央線快速［東京方面］", "UTF-8"),
                browser.getDataString());

        // the star adds the rail as the sixth My rail
        MenuItem star = HomeScreen.menuItem(home, ViewIds.menu_bookmark);
        assertFalse(star.isChecked());
        // Calls the activity's menu handler with the star item, as a tap on the action bar would.
        // The item's checked state then reflects the bookmark.
        home.onMenuItemSelected(0, star);
        assertTrue(star.isChecked());
        // In this case the bookmark map's key is the name and the direction joined by an
        // underscore.
        assertTrue(BookmarkFactory.getTrainMap(app).containsKey("中央線快速_東京"));
        assertEquals(6, PrefConfigHelper.getMyRail(app).getTrain().size());

        // back on the timeline, another nearby rail's star only shows the limit dialog
        home.onBackPressed();
        AppDriver.run(300);
        assertTrue(page(home) instanceof ReportListTabPagerFragment);
        ExpandableListView railsAgain = shownWith(screen, ExpandableListView.class, "付近の路線を追加");
        row(railsAgain, "中央線快速［高尾方面］").performClick();
        AppDriver.run(300);
        assertTrue(page(home) instanceof ReportListFragment);
        // The tutorial tag is now absent, which shows the tutorial appears only on the first rail
        // page.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tutorialTag));
        MenuItem starAgain = HomeScreen.menuItem(home, ViewIds.menu_bookmark);
        home.onMenuItemSelected(0, starAgain);
        AppDriver.run(100);
        // At six rails the star raises only the limit alert: it stays unchecked and preferences
        // keep six entries.
        assertEquals("My路線は6件まで登録できます", alertMessage());
        assertFalse(starAgain.isChecked());
        assertEquals(6, PrefConfigHelper.getMyRail(app).getTrain().size());
    }
}
