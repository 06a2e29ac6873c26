package com.sysazo.ui.base.page;

import android.widget.AbsListView;

/**
 * Scroll listener that enables pull-to-refresh only while the list sits at its top, judged by the
 * top edge of its first child.
 */
class SearchListScrollListener implements AbsListView.OnScrollListener {
    final BasePageSearchFragment fragment;
    final AbsListView listView;

    SearchListScrollListener(BasePageSearchFragment fragment, AbsListView v) {
        this.fragment = fragment;
        listView = v;
    }

    @Override
    public void onScroll(AbsListView v, int f, int vc, int t) {
        BasePageSearchFragment fragment = (BasePageSearchFragment) this.fragment;
        int top = 0;
        // An empty list leaves top at 0, which counts as being at the top; a first row scrolled up
        // to a top of -12 disables refresh.
        if (listView != null && listView.getChildCount() != 0) {
            top = listView.getChildAt(0).getTop();
        }
        // リストを先頭までスクロールしたときだけ、SwipeRefreshLayoutを有効にする
        fragment.mSwipeRefreshLayout.setEnabled(top >= 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
