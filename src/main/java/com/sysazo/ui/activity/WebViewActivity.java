/*
 * Shows one web page inside the app. The URL and title come from the launching Intent's extras and
 * are passed to a WebViewFragment, which becomes the activity's page.
 */
package com.sysazo.ui.activity;

import android.os.Bundle;

import com.sysazo.ui.base.page.BasePageListActivity;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

/**
 * アプリ内WebView表示Activity.
 * 起動Intentのエクストラで指定されたURLとタイトルのページを表示する。
 */
public class WebViewActivity extends BasePageListActivity {

    /** 表示するURLのエクストラキー. */
    static final String KEY_URL = "com.sysazo.local.crowdreport.KEY_URL";

    /** タイトルのエクストラキー. */
    static final String KEY_TITLE = "com.sysazo.local.crowdreport.KEY_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 再起動時はFragmentが復旧されるので、ここでは処理しない
        if (!isActivityInstanceLaunched()) {
            // If either extra is missing, getStringExtra returns null, and the fragment receives
            // that null.
            startPage(WebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL),
                    getIntent().getStringExtra(KEY_TITLE)), true);
        }
    }
}
