package com.sysazo.ui.base.page;

import android.support.v4.view.ViewPager;

/**
 * Pager listener for the tab host fragment that forwards scroll states. When a page is swiped in,
 * it moves the tab host to the same index instead of calling selectItem itself.
 */
class TabHostPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ContentsTabHostPagerFragment fragment;

    TabHostPageListener(ContentsTabHostPagerFragment f) {
        fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.onScrollStateChanged(TabPagerFragment.ScrollState.get(state));
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabHost.setCurrentTab(position);
    }
}
