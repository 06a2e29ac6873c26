/*
 * Passes a tap on a child row on to the enclosing ExpandableListView as an item click, at the flat
 * position the list uses for that group and child.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.rail.DebugLog;

class OfficialChildClickListener implements View.OnClickListener {
    final OfficialTrainInfoAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final ViewGroup parent;
    OfficialChildClickListener(OfficialTrainInfoAdapter adapter, int groupPosition, int childPosition, ViewGroup parent) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        DebugLog.debug(adapter.mContext, OfficialChildClickListener.class.getSimpleName(), "onClick() group-child:" + this.groupPosition + "-" + childPosition);
        // Adds up the children of every earlier group. This matches the list's flat layout only
        // while those groups are expanded.
        int previousChild = 0;
        for (int i = 0; i < this.groupPosition; i++) {
            previousChild = previousChild + adapter.getChildrenCount(i);
        }
        // Adds one header for each earlier group, this group's own header, and the child's index.
        // For groups of 3 and 4 children, group 2 child 1 gives 7 + 2 + 1 + 1 = 11.
        previousChild = previousChild + this.groupPosition + childPosition + 1;
        int itemPosition = previousChild;
        ((ExpandableListView) this.parent).performItemClick(view, itemPosition, view.getId());
    }
}
