/*
 * Robolectric test of the rail and station search page opened from the home menu. With the device
 * fixed at a place, the page first lists nearby stations; searchAndOpen types a query, taps the
 * first result, checks that the report list opens under that name, and returns to search. The
 * search fragment is obtained once and reused across calls, and an empty query then shows the
 * search history.
 */
package com.sysazo.ui.fragment.contents;

import static com.sysazo.app.HomeScreen.SHINJUKU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.fragment.contents.top.ReportListFragment;
import com.sysazo.value.TrainStationValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching rails and stations from the timeline menu. */
@RunWith(RobolectricTestRunner.class)
public class RailStationSearchFragmentTest {

    /** Types the query and taps the first result; returns the name tapped. */
    private String searchAndOpen(ReportListFunctionActivity home, RailStationSearchFragment search, String query) {
        // The false argument leaves the query unsubmitted; results are expected to follow the text
        // as typed.
        search.searchView.setQuery(query, false);
        AppDriver.run(100);
        // The name is read before the click so it can be compared with the action bar title of the
        // report list that opens.
        String name = ((TrainStationValue) search.stationListView.getItemAtPosition(0)).getName();
        search.stationListView.performItemClick(null, 0, 0);
        AppDriver.run(500);
        assertTrue(PageFragmentHelper.getCurrentFragment(home) instanceof ReportListFragment);
        assertEquals(name, home.getActionBar().getTitle().toString());
        // Back returns to the same search fragment, which the next call reuses.
        home.onBackPressed();
        AppDriver.run(300);
        return name;
    }

    @Test
    public void aKanaSearchFindsAStationAndOpensItsReportList() {
        TestBackend.start();
        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        HomeScreen.fixAt(SHINJUKU);
        shadowOf(home).clickMenuItem(ViewIds.menu_search);
        AppDriver.run(500);
        RailStationSearchFragment search = (RailStationSearchFragment) PageFragmentHelper.getCurrentFragment(home);
        // Nearby stations are listed before any query is typed.
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("  新宿\n  代々木\n"));

        assertEquals("渋谷", searchAndOpen(home, search, "しぶや"));

        // The history keeps the last three, newest first.
        searchAndOpen(home, search, "しんじゅく");
        searchAndOpen(home, search, "いけぶくろ");
        searchAndOpen(home, search, "上野");
        // Clearing the query shows the history; only the last three are listed, so the first
        // search does not appear.
        search.searchView.setQuery("", false);
        AppDriver.run(100);
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("  上野\n  池袋\n  新宿\n"));
    }
}
