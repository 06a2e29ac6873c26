/*
 * Item click listener for the user's report list that opens the detail page for the clicked
 * report.
 */
package com.sysazo.ui.fragment.contents.account;

import android.view.View;
import android.widget.AdapterView;

import com.sysazo.ui.fragment.contents.ReportDetailFragment;
import com.sysazo.value.ReportValue;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final MyReportListFragment fragment;

    ReportItemClickListener(MyReportListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.fragment.reportListView != null && !this.fragment.isInvalidityFragment()) {
            ReportValue reportValue = (ReportValue) this.fragment.reportListView.getItemAtPosition(position);
            if (reportValue != null) {
                // Opens the detail page with request code 3, then saves the list's first visible
                // row, not the clicked row, into selectedPosition in the fragment state.
                this.fragment.startPageForResult(ReportDetailFragment.newInstance(reportValue), 3);
                this.fragment.getState().selectedPosition = this.fragment.reportListView.getFirstVisiblePosition();
            }
        }
    }
}
