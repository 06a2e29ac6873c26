/*
 * Leaves group clicks unhandled by returning false, so the expandable list keeps its default
 * expand and collapse on tap.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.ExpandableListView;

class RailGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final RailStationSearchFragment fragment;

    RailGroupClickListener(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent,
                                View v,
                                int groupPosition,
                                long id) {
        return false;
    }
}
