/*
 * Reacts to a choice in the station spinner. A position inside the station list stores that
 * station in the post and as the default station. It then refills the rail spinner with that
 * station's rails in Area mode. A position at or past the end of the list clears the rails and
 * rebuilds the rail spinner from My Rail instead.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.DebugLog;

import com.sysazo.value.Station;

import java.util.List;

class MyRailStationListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;
    final List stations;

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "StationListener onItemSelected()");
        // Unless the state's keepRailList flag is set, the rail adapter is emptied on every
        // selection, before either branch runs.
        if (!fragment.getState().keepRailList) {
            fragment.railAdapter.clear();
        }

        Station station;
        // The fragment converts the spinner into an index into stations, and the raw position
        // argument is not used. For example, with 3 stations an index of 3 or more is an entry
        // after them.
        int index = fragment.getRealPositionFromHead(parent);
        if (stations.size() <= index) {
            DebugLog.logWithClassName(fragment.getBaseActivity(), "StationSpinner [MyRail]");
            fragment.clearRail();
            fragment.setupRailSpinnerForMyRail(true, null);
        } else {
            station = (Station) stations.get(index);

            fragment.getState().post.setStationcode(station.stationCode);
            fragment.getState().post.setStationname(station.stationName);
            fragment.getState().defaultStation = station;

            fragment.clearRail();
            // The station spinner is switched off before the rails are fetched and stays off here;
            // EnableOnDismissListener is one place that turns it back on.
            fragment.stationSpinner.setEnabled(false);

            List arrayAdapter = fragment.fetchRailsFromStation(station);
            fragment.setupRailSpinner(arrayAdapter, PostCongestionFragment.Mode.Area);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    MyRailStationListener(PostCongestionFragment fragment, List list) {
        this.fragment = fragment;
        stations = list;
    }
}
