/*
 * Covers the home timeline with reports posted to the test backend before launch. The first show
 * searches and lists both reports. Bookmarked rail and station rows on the My rail and My station
 * tabs carry a report mark, pull to refresh picks up a later post, and a row and the footer lead
 * to the detail and post pages. A second test seeds four My stations, fixes the location at
 * Shinjuku and uses "+" on nearby stations to reach the limit of five, after which "+" only shows
 * the limit dialog. Each test starts its own backend and activity.
 */
package com.sysazo.ui.fragment.contents.top;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.SHINJUKU;
import static com.sysazo.app.HomeScreen.alertMessage;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.app.HomeScreen.row;
import static com.sysazo.app.HomeScreen.shownText;
import static com.sysazo.app.HomeScreen.shownWith;
import static com.sysazo.app.HomeScreen.station;
import static com.sysazo.app.HomeScreen.train;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.fragment.contents.PostCongestionFragment;
import com.sysazo.ui.fragment.contents.ReportDetailFragment;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home timeline, its three tabs, the nearby rails and stations, refresh and where rows lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReportListTabPagerFragmentTest {

    @Test
    public void postedReportsShowInTheirTabsAndLeadToDetailAndPost() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // One rail and one station are bookmarked. The station 品川 matches the second report's
        // station, so its row gets a report.
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(Arrays.asList(train("00000002", "中央線快速", "東京"))));
        PrefConfigHelper.setMyStation(app, new MyStationValueList(Arrays.asList(station("1000004", "品川"))));
        // Unique memos tie each assertion to a report posted in this run.
        String railMemo = "j3-rail-" + System.nanoTime();
        String stationMemo = "j3-station-" + System.nanoTime();
        HomeScreen.post(app, "00000002", "中央線快速", "東京", "1000008", "新宿", railMemo);
        // This report is on 山手線, which is not a My rail, so it can reach the My station tab only
        // through 品川.
        HomeScreen.post(app, "00000001", "山手線", "内回り", "1000004", "品川", stationMemo);

        ReportListFunctionActivity home = HomeScreen.start();
        View screen = home.getWindow().getDecorView();
        // the first show searches: National lists both reports
        assertTrue(waitFor(() -> shownText(screen, railMemo) != null && shownText(screen, stationMemo) != null, 5000));

        // My rail / My station: the bookmark's row carries its report (not the "no report" mark)
        HomeScreen.showTab(home, 1);
        ExpandableListView rails = shownWith(screen, ExpandableListView.class, "付近の路線を追加");
        // A visible report_icon_layout marks a row that has a report, as opposed to the "no
        // report" mark.
        assertEquals(View.VISIBLE, row(rails, "中央線快速").findViewById(ViewIds.report_icon_layout).getVisibility());
        HomeScreen.showTab(home, 2);
        ExpandableListView stations = shownWith(screen, ExpandableListView.class, "付近の駅を追加");
        assertEquals(View.VISIBLE, row(stations, "品川").findViewById(ViewIds.report_icon_layout).getVisibility());
        // Only bookmarked stations get rows here, and the first report's 新宿 is not bookmarked.
        assertNull(shownText(stations, "新宿")); // a station that is not bookmarked gets no row

        // pull to refresh searches again
        String laterMemo = "j3-later-" + System.nanoTime();
        // Posted after the first search, so it can appear only after a new search.
        HomeScreen.post(app, "00000002", "中央線快速", "高尾", "1000008", "新宿", laterMemo);
        // Returns to the national tab, then calls onRefresh on the timeline fragment as the pull
        // gesture would, which searches again.
        HomeScreen.showTab(home, 0);
        ((ReportListTabPagerFragment) page(home)).onRefresh();
        assertTrue(waitFor(() -> shownText(screen, laterMemo) != null, 5000));

        // a row opens the report's detail
        ListView national = shownWith(screen, ListView.class, laterMemo);
        View reportRow = row(national, laterMemo);
        // performItemClick goes through the list's item click listener with the row's position, as
        // a tap on the row would.
        national.performItemClick(reportRow, national.getPositionForView(reportRow), 0);
        AppDriver.run(300);
        assertTrue(page(home) instanceof ReportDetailFragment);
        // The detail page shows the memo of the report that was tapped.
        assertNotNull(shownText(screen, laterMemo));
        home.onBackPressed();
        AppDriver.run(300);

        // the footer opens the post screen
        assertTrue(page(home) instanceof ReportListTabPagerFragment);
        // Back from the detail has returned to the timeline, where this footer image opens the
        // post page.
        home.findViewById(ViewIds.contetnts_tab_page_report_list_footer_image).performClick();
        AppDriver.run(300);
        assertTrue(page(home) instanceof PostCongestionFragment);
    }

    @Test
    public void plusAddsANearbyStationUpToTheLimit() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Four stations, one below the limit of five that the dialog later states.
        List<MyStationValue> four = new ArrayList<>(Arrays.asList(station("1000001", "東京"),
                station("1000002", "有楽町"), station("1000003", "新橋"), station("1000010", "池袋")));
        PrefConfigHelper.setMyStation(app, new MyStationValueList(four));

        ReportListFunctionActivity home = HomeScreen.start();
        View screen = home.getWindow().getDecorView();
        HomeScreen.fixAt(SHINJUKU);
        AppDriver.run(100);
        HomeScreen.showTab(home, 2);
        // the nearby stations come from the location and the master DB
        ExpandableListView stations = shownWith(screen, ExpandableListView.class, "付近の駅を追加");
        // 代々木 appearing means the nearby list has loaded. waitFor polls for up to 5000 ms because
        // that list is filled after the location fix.
        assertTrue(waitFor(() -> shownText(stations, "代々木") != null, 5000));

        // "+" on 新宿: it becomes the fifth My station and moves up among the bookmarks
        row(stations, "新宿").findViewById(ViewIds.add_nearby_value_icon).performClick();
        AppDriver.run(300);
        // The toast confirms the registration by name, and preferences now hold five stations.
        assertEquals("新宿を登録しました", ShadowToast.getTextOfLatestToast());
        assertEquals(5, PrefConfigHelper.getMyStation(app).getStation().size());
        // The 新宿 row now carries the report icon layout that bookmarked rows have.
        assertNotNull(row(stations, "新宿").findViewById(ViewIds.report_icon_layout));

        // "+" past the limit only shows the limit dialog
        row(stations, "代々木").findViewById(ViewIds.add_nearby_value_icon).performClick();
        AppDriver.run(300);
        // At five the "+" raises only the limit alert, and preferences keep five stations.
        assertEquals("My駅は5件まで登録できます", alertMessage());
        assertEquals(5, PrefConfigHelper.getMyStation(app).getStation().size());
    }
}
