/*
 * Passes a tap on a nearby row on to the enclosing ExpandableListView as an item click. The row's
 * index within the nearby group is turned into the list's flat position by the adapter's
 * childOffset.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.rail.DebugLog;

class NearbyRowClickListener implements View.OnClickListener {
    final ReportSummaryAdapter adapter;
    final int position;
    final ViewGroup parent;
    NearbyRowClickListener(ReportSummaryAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        // The parent must be the ExpandableListView this adapter is bound to, or the cast fails.
        // The tapped view's id is passed as the item id.
        DebugLog.debug(adapter.mContext, NearbyRowClickListener.class.getSimpleName(), "onClick()");
        ((ExpandableListView) this.parent).performItemClick(view, adapter.childOffset(position), view.getId());
    }
}
