/*
 * Opens a station report when a child row in group 0 or group 1 of the station list is tapped.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.ExpandableListView;

import app.rail.DebugLog;
import com.sysazo.ui.fragment.contents.reportlist.TrainStationExpandableAdapter;
import com.sysazo.value.TrainStationValue;

class RailChildClickListener implements ExpandableListView.OnChildClickListener {

    final RailStationSearchFragment fragment;

    RailChildClickListener(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(
            ExpandableListView parent,
            View v,
            int groupPosition,
            int childPosition,
            long id) {
        DebugLog.debug(fragment.getBaseActivity(), RailChildClickListener.class.getSimpleName(), "onChildClick()");
        // A row whose id is android.R.id.empty is left unhandled, so the list applies its default
        // handling.
        if (v.getId() == android.R.id.empty) {
            return false;
        }
        // The cast assumes the list is backed by a TrainStationExpandableAdapter.
        TrainStationExpandableAdapter adapter =
                (TrainStationExpandableAdapter) parent.getExpandableListAdapter();
        // Both groups take the same path: the child is read from the adapter, and a null child is
        // consumed without opening anything. Clicks in any other group are also consumed and do
        // nothing.
        switch (groupPosition) {
            case 0: {
                TrainStationValue station =
                        (TrainStationValue) adapter.getChild(groupPosition, childPosition);
                if (station == null) {
                    return true;
                }
                fragment.openReport(station);
            }
            break;
            case 1: {
                TrainStationValue station =
                        (TrainStationValue) adapter.getChild(groupPosition, childPosition);
                if (station == null) {
                    return true;
                }
                fragment.openReport(station);
            }
            break;
        }

        return true;
    }
}
