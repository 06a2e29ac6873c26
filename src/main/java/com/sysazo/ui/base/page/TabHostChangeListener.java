package com.sysazo.ui.base.page;

import android.widget.TabHost;
import android.widget.TextView;

import app.pref.PrefConfigHelper;
import app.resource.ColorResources;

/**
 * Tab host callback that recolors every tab title, moves the pager to the chosen tab, selects that
 * page's item and saves the tab as the last one opened.
 */
class TabHostChangeListener implements TabHost.OnTabChangeListener {
    final ContentsTabHostPagerFragment fragment;

    TabHostChangeListener(ContentsTabHostPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        int selectedTab = fragment.tabHost.getCurrentTab();
        int tabCount = fragment.tabHost.getTabWidget().getTabCount();
        for (int tab = 0; tab < tabCount; tab++) {
            TextView tv = (TextView) fragment.tabHost.getTabWidget().getChildTabViewAt(tab)
                    .findViewById(android.R.id.title);
            // Only the current tab gets the selected color; with three tabs and tab 1 chosen, tabs
            // 0 and 2 get the unselected color.
            int color = tab == selectedTab ? ColorResources.tab_selected_text
                    : ColorResources.tab_unselected_text;
            tv.setTextColor(fragment.getResources().getColor(color));
        }
        // Keeps the pager on the same index as the tab host.
        fragment.viewPager.setCurrentItem(selectedTab);
        fragment.viewPager.requestFocus();
        // Selection runs after the pager has moved, so selectItem gets the item for the tab just
        // chosen.
        fragment.selectItem(fragment.mAdapter.getItem(selectedTab));

        //最後に開いていたタブを保存する
        PrefConfigHelper.setLastTimelineTab(fragment.getBaseActivity(), fragment.findReportType(fragment.tabHost.getCurrentTabTag()));
    }
}
