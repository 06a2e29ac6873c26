package com.sysazo.ui.base.page;

import android.view.View;
import android.widget.TabHost;

/**
 * Tab content factory that gives every tab, whatever its tag, a blank View made on the fragment's
 * activity.
 */
class TabViewFactory implements TabHost.TabContentFactory {
    final ContentsTabHostPagerFragment fragment;

    TabViewFactory(ContentsTabHostPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(fragment.getActivity());
    }
}
