/*
 * Opens the report for a tapped station in the fragment's flat search list. The tap is skipped
 * when the list is gone, when the fragment reports itself invalid, or when the row holds no
 * station.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import com.sysazo.value.TrainStationValue;

class RailItemClickListener implements AdapterView.OnItemClickListener {

    final RailStationSearchFragment fragment;

    RailItemClickListener(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.stationListView == null) {
            return;
        }
        if (fragment.isInvalidityFragment()) {
            return;
        }
        TrainStationValue station = (TrainStationValue) fragment.stationListView.getItemAtPosition(position);
        if (station == null) {
            return;
        }
        fragment.openReport(station);
    }
}
