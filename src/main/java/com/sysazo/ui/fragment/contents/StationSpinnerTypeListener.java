/*
 * Handles a choice in the station spinner. A real station is stored in the post and as the default
 * station. In MyStation mode the rail spinner is then cleared and refilled with that station's
 * rails. In MyRail mode it is rebuilt around the station only when RailnameUtil reports the post's
 * rail code as a beltline. A position past the station list asks for a location instead.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.DebugLog;
import app.rail.RailnameUtil;

import com.sysazo.value.Station;

import java.util.List;

class StationSpinnerTypeListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;
    final List stations;
    final PostCongestionFragment.Mode spinnerType;

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "StationListener onItemSelected()");
        Station station;
        int index = fragment.getRealPositionFromHead(parent);
        if (stations.size() <= index) {
            DebugLog.logWithClassName(fragment.getBaseActivity(), "StationSpinner [Area]");
            // The extra entry after the stations calls requestLocation(true) instead of rebuilding
            // a spinner.
            fragment.requestLocation(true);
        } else {
            station = (Station) stations.get(index);

            fragment.getState().post.setStationcode(station.stationCode);
            fragment.getState().post.setStationname(station.stationName);
            fragment.getState().defaultStation = station;

            if (spinnerType == PostCongestionFragment.Mode.MyStation) {

                fragment.clearRail();
                // Only MyStation mode switches the station spinner off; in MyRail mode it stays
                // enabled.
                fragment.stationSpinner.setEnabled(false);

                List arrayAdapter = fragment.fetchRailsFromStation(station);
                fragment.setupRailSpinner(arrayAdapter, spinnerType);
            } else if (spinnerType == PostCongestionFragment.Mode.MyRail) {
                // The check uses the rail code already in the post, not anything from the chosen
                // station.
                if (RailnameUtil.isBeltlineRailCode(fragment.getBaseActivity(), fragment.getState().post.getRailcode())) {
                    fragment.setupRailSpinnerForMyRail(false, station);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    StationSpinnerTypeListener(PostCongestionFragment fragment, List list, PostCongestionFragment.Mode mode) {
        this.fragment = fragment;
        stations = list;
        spinnerType = mode;
    }
}
