/*
 * Settings screen. When isActivityInstanceLaunched is true it re-enters through
 * navigateTo(SETTINGS); otherwise it starts SettingsFragment as the first page. Each onResume
 * records SETTINGS as the last menu position.
 */
package com.sysazo.ui.activity;

import android.os.Bundle;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu.DrawerMenuItem;

import com.sysazo.ui.fragment.contents.settings.SettingsFragment;

/**
 * 設定機能Activity.
 */
public class SettingsFunctionActivity extends BaseCrowdReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 再起動時はプロセス復旧時のActivity復旧の処理でFragmentを復旧するので、ここでは処理しない
        if (isActivityInstanceLaunched()) {
            // Goes through navigateWith, which starts the SETTINGS activity with CLEAR_TOP and may
            // finish this instance.
            navigateTo(DrawerMenuItem.SETTINGS);
        } else {
            startPage(SettingsFragment.newInstance(), true);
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
        PrefConfigHelper.setLastMenuPosition(this, DrawerMenuItem.SETTINGS);
    }

    @Override
    public void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
    }
}
