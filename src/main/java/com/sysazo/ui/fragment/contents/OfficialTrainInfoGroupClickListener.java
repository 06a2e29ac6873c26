/*
 * Handles group taps in the official train-status expandable list.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 公式の列車運行状況画面で、グループのクリックリスナー.
 */
class OfficialTrainInfoGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final OfficialTrainInfoFragment fragment;

    OfficialTrainInfoGroupClickListener(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Returning false leaves the tap to the ExpandableListView's own group handling, which
        // expands or collapses the group.
        return false;
    }

}
