/*
 * Forwards a tap on a nearby row to the ExpandableListView as an item click, converting the child
 * index into a flat list position through the adapter.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.rail.DebugLog;

class StationRowClickListener implements View.OnClickListener {

    final TrainStationExpandableAdapter adapter;

    final int position;

    final ViewGroup parent;

    StationRowClickListener(TrainStationExpandableAdapter adapter, int position, ViewGroup parent) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        DebugLog.debug(adapter.mContext , StationRowClickListener.class.getSimpleName() , "onClick()");

        // With five history entries toFlatPosition gives 2 + 3 + childIndex, so nearby child 0
        // becomes flat position 5.
        int flatPosition = adapter.toFlatPosition(position);

        ((ExpandableListView) parent)
                .performItemClick(view, flatPosition, view.getId());
    }

}
