package com.sysazo.ui.base.page;

import android.support.v4.view.ViewPager;

/**
 * Pager listener for the tab strip fragment that forwards mapped scroll states and selects the
 * adapter item at each newly selected position.
 */
class TabStripPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ContentsTabStripPagerFragment fragment;

    TabStripPageListener(ContentsTabStripPagerFragment fragment) {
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
