/*
 * On click, opens the station search page for the NATIONAL report type, whatever the page's own
 * report type; the page is used only to reach its parent fragment.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.view.View;

import com.sysazo.ui.fragment.contents.RailStationSearchFragment;
import com.sysazo.value.ReportType;

class SearchClickListener implements View.OnClickListener {

    final BookmarkListPage page;

    SearchClickListener(BookmarkListPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.getParent().startPage(RailStationSearchFragment.newInstance(ReportType.NATIONAL),
                false);
    }
}
