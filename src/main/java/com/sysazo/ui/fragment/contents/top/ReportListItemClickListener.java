/*
 * Opens the detail page for a tapped report in a ReportListFragment's list and records the list's
 * first visible row in the fragment's report arguments.
 */
package com.sysazo.ui.fragment.contents.top;

import android.view.View;
import android.widget.AdapterView;

import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.fragment.contents.ReportDetailFragment;
import com.sysazo.value.ReportValue;

class ReportListItemClickListener implements AdapterView.OnItemClickListener {

    private final ReportListFragment fragment;

    ReportListItemClickListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long rowId) {
        // Taps are ignored when the list view is gone or the fragment is flagged invalid, and also
        // on rows that hold no item.
        if (fragment.reportListView == null || fragment.isInvalidityFragment()) {
            return;
        }
        final ReportValue value = (ReportValue) fragment.reportListView.getItemAtPosition(position);
        if (value == null) {
            return;
        }
        final BasePageFragment newFragment = ReportDetailFragment.newInstance(value);
        // Request code 3 tags the detail page's result for the fragment; the scroll position is
        // stored after the page is started.
        fragment.startPageForResult(newFragment, 3);

        // リストの最初の位置を保存する
        fragment.getReportArgs().scrollPosition = fragment.reportListView.getFirstVisiblePosition();
    }
}
