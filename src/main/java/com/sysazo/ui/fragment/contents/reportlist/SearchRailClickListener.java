/*
 * Opens the search page from the empty report card through the adapter's tab fragment. It calls
 * startPageForResult with a page built for ReportType.NATIONAL and request code 6.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.view.View;

import com.sysazo.ui.fragment.contents.RailStationSearchFragment;
import com.sysazo.value.ReportType;

class SearchRailClickListener implements View.OnClickListener {
    final ReportSummaryAdapter adapter;
    SearchRailClickListener(ReportSummaryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.tabFragment.startPageForResult(RailStationSearchFragment.newInstance(ReportType.NATIONAL), 6);
    }
}
