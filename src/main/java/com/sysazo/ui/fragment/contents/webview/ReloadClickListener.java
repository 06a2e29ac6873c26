/*
 * Click listener for the error screen's reload button; it calls WebViewFragment.loadUrl(true),
 * which shows progress again and reloads the current page.
 */
package com.sysazo.ui.fragment.contents.webview;

import android.view.View;

/**
 * リロード ボタン クリックリスナ
 */
class ReloadClickListener implements View.OnClickListener {

    final WebViewFragment fragment;

    /**
     * コンストラクタ
     * @param fragment WebViewFragment
     */
    ReloadClickListener(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadUrl(true);
    }

}
