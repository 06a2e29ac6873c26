/*
 * Tab pager page that shows the adapter's page items as TabHost tabs. setupTabs finds the platform
 * tabhost view, adds one tab per item with the item's title as both tag and label, and installs a
 * TabHostChangeListener. createPageChangeListener supplies a TabHostPageListener for the pager.
 * setCurrentTabByTag selects tabs by that title tag.
 */
package com.sysazo.ui.base.page;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.sysazo.value.ReportType;
import app.util.StringUtils;

/**
 * タブホスト表示用のページ
 *
 */
public abstract class ContentsTabHostPagerFragment extends TabPagerFragment {

    /**
     * タブ表示の管理
     */
    TabHost tabHost;

    /**
     * タイプ名からタイプを取得
     *
     * @param reportName タイプ名
     * @return 一致するタイプ、無ければNATIONAL
     */
    final ReportType findReportType(String reportName) {
        // Compares the reportName with each type's localized name. A null or empty name, or no
        // match, gives NATIONAL.
        if (!StringUtils.isEmpty(reportName)) {
            for (ReportType reportType : ReportType.values()) {
                if (getBaseActivity().getString(reportType.getNameResId()).equals(reportName)) {
                    return reportType;
                }
            }
        }

        return ReportType.NATIONAL;
    }

    // ------------------------------------------
    // 以下プライベート
    // ------------------------------------------

    private void addTabs(LayoutInflater inflater, PageItemAdapter adapter) {

        for (PageItem item : adapter.getItems()) {
            // The title doubles as the tab tag, which setCurrentTabByTag looks up.
            TabHost.TabSpec spec = tabHost.newTabSpec(item.getTitle());
            View indicator = inflater.inflate(LayoutIds.tab_indicator, null);
            TextView title = (TextView)indicator.findViewById(android.R.id.title);
            title.setText(item.getTitle());
            spec.setIndicator(indicator);
            spec.setContent(new TabViewFactory(this));
            tabHost.addTab(spec);
        }

    }

    private TabHost.OnTabChangeListener createTabChangeListener() {
        return new TabHostChangeListener(this);
    }

    @Override
    void setupTabs(LayoutInflater inflater, Bundle savedInstanceState, View view, ViewPager viewPager, PageItemAdapter adapter) {
        // タブホストの準備

        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);

        // setup() must run before tabs are added when the TabHost is not inside a TabActivity.
        tabHost.setup();
        tabHost.getTabWidget().setDividerDrawable(DrawableIds.tab_separator);
        tabHost.getTabWidget().setDividerPadding(0);
        addTabs(inflater, adapter);
        tabHost.setOnTabChangedListener(this.createTabChangeListener());
    }

    @Override
    ViewPager.OnPageChangeListener createPageChangeListener() {
        return new TabHostPageListener(this);
    }

    @Override
    protected PageItemAdapter getAdapter() {
        return super.getAdapter();
    }

    protected void setCurrentTabByTag(String tag) {
        if (tabHost == null) {
            return;
        }
        String currentTabTag = tabHost.getCurrentTabTag();

        // TabHost fires no change event when the tag is already current, so the title is updated
        // directly in that case.
        if (!TextUtils.isEmpty(currentTabTag) && currentTabTag.equals(tag)) {
            super.updateTitle(tag);
        }

        tabHost.setCurrentTabByTag(tag);
    }

}
