/*
 * Click listener for group header rows whose onClick does nothing, so a header tap is consumed by
 * the header view instead of reaching the list as a group click.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final TrainStationExpandableAdapter adapter;

    GroupClickListener(TrainStationExpandableAdapter adapter) {

        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Swallows the click on the group header.
    }
}
