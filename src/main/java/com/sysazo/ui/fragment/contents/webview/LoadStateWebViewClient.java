/*
 * Adds loading-state handling to the custom-scheme WebViewClient for one WebViewFragment, driving
 * its loadingSwitcher and action bar title. A failed load sets ERROR, and page finish moves back
 * to NORMAL only when no error is showing. "newwindow:" links open a new WebViewFragment page
 * instead of navigating in place.
 */
package com.sysazo.ui.fragment.contents.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import app.util.Logger;

import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

/**
 * 読込み状態遷移が可能なWebViewClient
 */
class LoadStateWebViewClient extends SchemeWebViewClient {

    final WebViewFragment fragment;

    /**
     * コンストラクタ
     * @param fragment WebViewFragment
     */
    LoadStateWebViewClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("newwindow:")) {
            // 新しいWebView画面を開く
            try {
                WebViewFragment webviewFragment =
                        WebViewFragment.newInstance(url.substring(10), fragment.getArgs().mTitle);
                fragment.startPage(webviewFragment, false);
            } catch (Exception e) {
                Logger.warn("Warning: failed SCHEME_NEWWINDOW ..");
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView,
                                int errorCode,
                                String description,
                                String failingUrl) {
        // The error screen carries the reload button wired by WebViewFragment.
        fragment.loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // エラー表示中でなければ通常表示に戻す
        if (fragment.loadingSwitcher.getState() != ViewLoadingStateSwitcher.LoadingState.ERROR) {
            fragment.loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);
        }
        String title = webView.getTitle();
        // Uses the cached args, which getArgs filled in onCreateView; the page's own title is
        // shown only when no title was passed in.
        if (fragment.args.mTitle == null && !TextUtils.isEmpty(title)) {
            fragment.setActionBarTitle(title);
        }
    }

}
