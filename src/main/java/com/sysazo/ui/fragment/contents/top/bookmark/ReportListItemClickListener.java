/*
 * Opens a report's detail page when a row of a ReportListPage is tapped. Taps are ignored before
 * the list view exists, while the parent fragment reports itself invalid, or on a position with no
 * item, and openReportDetail also ignores items that are not ReportValue.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.view.View;
import android.widget.AdapterView;

import com.sysazo.ui.base.page.BasePageFragment;

class ReportListItemClickListener implements AdapterView.OnItemClickListener {

    final ReportListPage page;

    ReportListItemClickListener(ReportListPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (page.listView == null) {
            return;
        }
        final BasePageFragment parentFragment = page.getParent();

        if (parentFragment.isInvalidityFragment()) {
            return;
        }

        // クリックしたreportValue
        final Object item = page.listView.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        // レポート詳細
        page.openReportDetail(item);
    }
}
