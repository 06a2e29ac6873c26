/*
 * Tab pager page that builds no tab views and follows page changes through a
 * ScrollableTabPageListener bound to this fragment.
 */
package com.sysazo.ui.base.page;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

/**
 * スクロールタブ利用ページの基底クラス
 *
 */
public abstract class ContentsScrollableTabPagerFragment extends TabPagerFragment {

    @Override
    void setupTabs(LayoutInflater inflater, Bundle savedInstanceState, View view, ViewPager viewPager, PageItemAdapter adapter) {
        // Do nothing.
    }

    @Override
    ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ScrollableTabPageListener(this);
    }

}
