/*
 * Does nothing on click. Attaching it makes the footer view take its own taps, so they never reach
 * the list.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;

class OfficialFooterClickListener implements View.OnClickListener {
    final OfficialTrainInfoAdapter adapter;
    OfficialFooterClickListener(OfficialTrainInfoAdapter adapter) {
        this.adapter = adapter;
    }
    // Click event is not allowed.
    @Override
    public void onClick(View view) {
    }
}
