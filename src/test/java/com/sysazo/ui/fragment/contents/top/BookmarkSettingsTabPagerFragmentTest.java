/*
 * Drives the bookmark settings page end to end under Robolectric. It seeds three My rails and two
 * My stations into preferences and opens the settings page from the timeline menu. It then
 * reorders rails through the list's drop and removes a station through its confirm dialog. Finally
 * it checks that back writes the new lists to preferences and returns to a timeline that shows
 * them. All steps share one activity and one backend, so each depends on the state the previous
 * one left, and AppDriver.run lets queued work settle between an action and its assertion.
 */
package com.sysazo.ui.fragment.contents.top;

import static com.sysazo.app.HomeScreen.alert;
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

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.ExpandableListView;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.fragment.contents.top.bookmark.BookmarkListPage;
import com.sysazo.ui.widget.touchlist.TouchListView;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bookmark settings, opened from the timeline menu: reorder, remove with a confirm, saved on back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookmarkSettingsTabPagerFragmentTest {

    @Test
    public void aReorderAndARemovalAreSavedOnBackAndTheTimelineRebuilds() {
        // The backend is started before the activity launches, because the home screen and the
        // later nearby lists talk to it.
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The order matters: 中央線快速 is first and 山手線 second, so moving position 1 to 0 swaps them.
        // 山手線 has an empty direction, which reappears first in the direction check at the end.
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(new ArrayList<>(Arrays.asList(
                train("00000002", "中央線快速", "東京"), train("00000001", "山手線", ""),
                train("00000004", "東急東横線", "渋谷")))));
        PrefConfigHelper.setMyStation(app, new MyStationValueList(new ArrayList<>(Arrays.asList(
                station("1000008", "新宿"), station("1000005", "渋谷")))));

        // launch returns the controller rather than only the activity, because the station step
        // later cycles the activity through its lifecycle.
        ActivityController<ReportListFunctionActivity> controller = HomeScreen.launch();
        ReportListFunctionActivity home = controller.get();
        View screen = home.getWindow().getDecorView();
        HomeScreen.selectMenu(home, ViewIds.menu_bookmark_settings);
        assertTrue(page(home) instanceof BookmarkSettingsTabPagerFragment);

        // drag 山手線 to the top of My rail: moveItem is the drop a drag by the grabber ends in
        // (the drag's own animation waits for a clock that this host only moves between tasks)
        TouchListView rails = shownWith(screen, TouchListView.class, "山手線");
        // Moves the item at position 1 (山手線) to position 0, so the list reads 山手線, 中央線快速, 東急東横線.
        rails.moveItem(1, 0);
        AppDriver.run(100);
        assertEquals("山手線", name(rails, 0));
        // A rail with a direction is labelled as its name plus ［direction方面］, while the saved name
        // stays the bare name, as the saved-rail check below shows.
        assertEquals("中央線快速［東京方面］", name(rails, 1));

        // remove 新宿 from My station with its remove button, after the app was in the background
        HomeScreen.showTab(home, 1);
        // Pauses, stops and restarts the activity, so the removal is tried on a page that has been
        // in the background.
        controller.pause().stop().restart().start().resume();
        AppDriver.run(300);
        TouchListView stations = shownWith(screen, TouchListView.class, "新宿");
        // a removal cancelled in its confirm leaves the row shown
        HomeScreen.tap(row(stations, "渋谷").findViewById(ViewIds.frame_remove));
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.run(300);
        // A height above 1 means the row was not collapsed away, so cancelling in the confirm left
        // it in place.
        assertTrue(row(stations, "渋谷").getHeight() > 1);
        HomeScreen.tap(row(stations, "新宿").findViewById(ViewIds.frame_remove));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(300);
        // With 新宿 confirmed away, only 渋谷 remains, at position 0.
        assertEquals(1, stations.getCount());
        assertEquals("渋谷", name(stations, 0));

        // saved on back; the timeline shows the new bookmarks
        home.onBackPressed();
        AppDriver.run(500);
        assertTrue(page(home) instanceof ReportListTabPagerFragment);
        // Preferences are read only after back, which is when the settings page is expected to
        // have written them.
        List<MyTrainValue> savedRails = PrefConfigHelper.getMyRail(app).getTrain();
        // The saved order is the dragged one, compared by bare names rather than by the labels the
        // list shows.
        assertEquals(Arrays.asList("山手線", "中央線快速", "東急東横線"),
                Arrays.asList(savedRails.get(0).getName(), savedRails.get(1).getName(), savedRails.get(2).getName()));
        List<MyStationValue> savedStations = PrefConfigHelper.getMyStation(app).getStation();
        assertEquals(1, savedStations.size());
        assertEquals("渋谷", savedStations.get(0).getName());
        HomeScreen.showTab(home, 2);
        ExpandableListView myStations = shownWith(screen, ExpandableListView.class, "付近の駅を追加");
        assertNotNull(shownText(myStations, "渋谷"));
        assertNull(shownText(myStations, "新宿"));

        // My rail lists the user's order, and a "+" on a nearby rail keeps it
        HomeScreen.fixAt(HomeScreen.SHINJUKU);
        // With the location fixed at Shinjuku just above, the My rail tab lists nearby rails, each
        // with a "+".
        HomeScreen.showTab(home, 1);
        ExpandableListView myRails = shownWith(screen, ExpandableListView.class, "付近の路線を追加");
        // These position comparisons check that the My rail tab lists the bookmarks in the order
        // saved in settings.
        assertTrue(myRails.getPositionForView(row(myRails, "山手線")) < myRails.getPositionForView(row(myRails, "中央線快速")));
        assertTrue(myRails.getPositionForView(row(myRails, "中央線快速")) < myRails.getPositionForView(row(myRails, "東急東横線")));
        // Adding the 高尾 direction of 中央線快速 appends a fourth rail. The directions below show it
        // went to the end and that the first three kept their order, with 山手線's empty direction
        // first.
        row(myRails, "中央線快速［高尾方面］").findViewById(ViewIds.add_nearby_value_icon).performClick();
        AppDriver.run(300);
        savedRails = PrefConfigHelper.getMyRail(app).getTrain();
        assertEquals(Arrays.asList("", "東京", "渋谷", "高尾"), Arrays.asList(savedRails.get(0).getDirection(),
                savedRails.get(1).getDirection(), savedRails.get(2).getDirection(), savedRails.get(3).getDirection()));
    }

    /**
     * Reads the bookmark name from the adapter's item rather than from the row's text, so the
     * check does not depend on the label format.
     */
    private static String name(TouchListView list, int position) {
        return ((BookmarkListPage.ListItem) list.getItemAtPosition(position)).mName;
    }
}
