/*
 * Tab pager page that draws a full underline on its PagerTabStrip and follows page changes through
 * a TabStripPageListener bound to this fragment.
 */
package com.sysazo.ui.base.page;

import app.resource.ViewIds;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;


/**
 * タブストリップ表示用のページ
 *
 */
public abstract class ContentsTabStripPagerFragment extends TabPagerFragment {

    @Override
    void setupTabs(LayoutInflater inflater, Bundle savedInstanceState, View view, ViewPager viewPager, PageItemAdapter adapter) {
        // Precondition: the view must contain tab_pagertabstrip, otherwise the call below throws
        // NullPointerException.
        PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(ViewIds.tab_pagertabstrip);
        pagerTabStrip.setDrawFullUnderline(true);
    }

    @Override
    ViewPager.OnPageChangeListener createPageChangeListener() {
        return new TabStripPageListener(this);
    }

}
