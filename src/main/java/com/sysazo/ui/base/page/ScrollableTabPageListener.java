package com.sysazo.ui.base.page;

import android.support.v4.view.ViewPager;

/**
 * Pager listener for the scrollable tab fragment. It converts raw scroll-state ints through
 * ScrollState.get and, on a page change, selects the adapter item at the new position.
 */
class ScrollableTabPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ContentsScrollableTabPagerFragment fragment;

    ScrollableTabPageListener(ContentsScrollableTabPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.onScrollStateChanged(TabPagerFragment.ScrollState.get(state));
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectItem(fragment.mAdapter.getItem(position));
    }
}
