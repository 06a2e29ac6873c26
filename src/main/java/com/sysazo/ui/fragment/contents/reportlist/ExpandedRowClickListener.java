/*
 * Forwards a tap on a history row to the owning ExpandableListView as an item click, with the
 * adapter, child index and list fixed when the row is built.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.rail.DebugLog;

class ExpandedRowClickListener implements View.OnClickListener {
    final TrainStationExpandableAdapter adapter;

    final int position;

    final ViewGroup parent;

    ExpandedRowClickListener(TrainStationExpandableAdapter adapter, int position, ViewGroup parent) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    /**
     * History is group 0, whose header takes flat position 0, so child n is sent as flat position
     * n + 1; parent must be the ExpandableListView.
     */
    @Override
    public void onClick(View view) {
        DebugLog.debug(adapter.mContext , ExpandedRowClickListener.class.getSimpleName() , "onClick()");

        ((ExpandableListView) parent)
                .performItemClick(view, position + 1, view.getId());
    }
}
