/*
 * Rail spinner listener that ignores index 0. Any later index clears the rails and rebuilds the
 * rail spinner from My Rail.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.DebugLog;

class RailSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;

    RailSpinnerListener(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "RailListSpinner onItemSelected()");
        int index = fragment.getRealPositionFromHead(parent);
        // Only index 0 is excluded. Index 1 or higher always triggers the rebuild, whatever that
        // entry holds, because no list is checked.
        if (index > 0) {
            DebugLog.logWithClassName(fragment.getBaseActivity(), "StationSpinner [MyRail]");
            fragment.clearRail();
            fragment.setupRailSpinnerForMyRail(true, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
