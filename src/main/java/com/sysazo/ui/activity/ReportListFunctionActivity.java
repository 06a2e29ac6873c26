/*
 * Home screen that shows the report list tab pager. The pager is started only on a fresh instance
 * that is not already finishing, and a restored instance keeps its recovered fragments. onResume
 * records HOME as the last menu position.
 */
package com.sysazo.ui.activity;

import android.os.Bundle;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu.DrawerMenuItem;

import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;

/**
 * 報告一覧機能Activity.
 */
public class ReportListFunctionActivity extends BaseCrowdReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 再起動時はプロセス復旧時のActivity復旧の処理でFragmentを復旧するので、ここでは処理しない
        if (!isFinishing() && !isActivityInstanceLaunched()) {
            startPage(ReportListTabPagerFragment.newInstance(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        markCurrentPage();
    }

    /**
     * このページを選択状態にマーキング.
     */
    private void markCurrentPage() {
        // HOME is recorded rather than a list-specific entry, so the drawer treats this screen as
        // home.
        PrefConfigHelper.setLastMenuPosition(this, DrawerMenuItem.HOME);
    }

    @Override
    public void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
    }
}
