/*
 * Builds the search screen's expandable history and nearby list in a plain activity, with four
 * history entries and two nearby ones. It expands both groups and records the group and child the
 * list's child-click listener receives. Rows created by the adapter are then clicked directly.
 * Each must report its own group and child, including the third history row while the history
 * holds more entries than the group shows.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.sysazo.value.TrainStationValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen's history/nearby list: a row tap reaches the list as that row's own child. */
@RunWith(RobolectricTestRunner.class)
public class TrainStationExpandableAdapterTest {

    @Test
    public void rowTapsReachTheirOwnChildWhenTheHistoryIsLongerThanShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableListView list = new ExpandableListView(activity);
        // The list is in the activity's content so its rows can be clicked.
        activity.setContentView(list);
        // four saved entries, of which the history group shows three
        List<TrainStationValue> history = new ArrayList<>(Arrays.asList(
                station("東京"), station("有楽町"), station("新橋"), station("品川")));
        List<TrainStationValue> nearby = new ArrayList<>(Arrays.asList(station("新宿"), station("代々木")));
        TrainStationExpandableAdapter adapter = new TrainStationExpandableAdapter(activity, history, nearby, true, true);
        list.setAdapter(adapter);
        list.expandGroup(0);
        list.expandGroup(1);
        // Holds the group and child of the latest click; each assertion checks the click just
        // made.
        final int[] clicked = new int[2];
        // Returning true marks the click handled.
        list.setOnChildClickListener((parent, view, group, child, id) -> {
            clicked[0] = group;
            clicked[1] = child;
            return true;
        });

        // Rows are built with no view to reuse, so each click goes through a fresh row of the
        // adapter.
        adapter.getChildView(1, 0, false, null, list).performClick();
        assertArrayEquals(new int[] {1, 0}, clicked);
        adapter.getChildView(1, 1, true, null, list).performClick();
        assertArrayEquals(new int[] {1, 1}, clicked);
        // Group 0 child 2 is the third and last history row shown, while a fourth entry exists.
        adapter.getChildView(0, 2, true, null, list).performClick();
        assertArrayEquals(new int[] {0, 2}, clicked);
    }

    private static TrainStationValue station(String name) {
        TrainStationValue value = new TrainStationValue();
        value.setName(name);
        value.setTrain(false);
        return value;
    }
}
