/*
 * Does nothing on click. Attaching it makes the empty-message text take its own taps instead of
 * passing them to the list.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;

class EmptyTextClickListener implements View.OnClickListener {
    final ReportSummaryAdapter adapter;
    EmptyTextClickListener(ReportSummaryAdapter adapter) {
        this.adapter = adapter;
    }
    // Click event is not allowed.
    @Override
    public void onClick(View view) {
    }
}
