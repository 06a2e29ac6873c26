/*
 * News screen. On a fresh instance it opens a web view on the information page URL, choosing the
 * SmartPass variant on SmartPass builds. When isActivityInstanceLaunched is true it goes back
 * through navigateTo(NEWS) instead. onResume records NEWS as the last menu position.
 */
package com.sysazo.ui.activity;

import android.os.Bundle;

import app.api.UrlBuilder;
import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu.DrawerMenuItem;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

/**
 * お知らせ機能Activity.
 */
public class NewsFunctionActivity extends BaseCrowdReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isActivityInstanceLaunched()) {
            navigateTo(DrawerMenuItem.NEWS);
        } else {
            // The page choice follows the same build check used for the drawer entries, so each
            // build sees its own notice page.
            final String url = UrlBuilder.getPageUrl(SmartPassChecker.isSmartPass(this)
                    ? UrlBuilder.WebPage.INFORMATION_SMARTPASS
                    : UrlBuilder.WebPage.INFORMATION);
            startPage(WebViewFragment.newInstance(url, null), true);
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
        PrefConfigHelper.setLastMenuPosition(this, DrawerMenuItem.NEWS);
    }

    @Override
    public void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
    }
}
