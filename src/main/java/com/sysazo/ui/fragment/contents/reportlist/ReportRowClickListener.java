/*
 * Passes a tap on a report row on to the enclosing ExpandableListView as an item click. The flat
 * position is position + 1, which skips group 0's header, so report 2 is sent as position 3.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.rail.DebugLog;

class ReportRowClickListener implements View.OnClickListener {
    final ReportSummaryAdapter adapter;
    final int position;
    final ViewGroup parent;
    ReportRowClickListener(ReportSummaryAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        DebugLog.debug(adapter.mContext, ReportRowClickListener.class.getSimpleName(), "onClick()");
        (((ExpandableListView) this.parent)).performItemClick(view, position + 1, view.getId());
    }
}
