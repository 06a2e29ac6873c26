/*
 * Group click listener that always returns false, so the expandable list keeps its default
 * behaviour of expanding and collapsing a group when it is tapped.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ReportExpandableListPage page;

    GroupClickListener(ReportExpandableListPage page) {
        super();
        this.page = page;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {

        return false;
    }
}
