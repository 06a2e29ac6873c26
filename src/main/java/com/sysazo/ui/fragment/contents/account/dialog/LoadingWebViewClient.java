/*
 * WebViewClient that moves the terms dialog's loading switcher out of the progress state once the
 * page load ends.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

class LoadingWebViewClient extends WebViewClient {

    final AccountGooglePurchaseTermDialog dialog;

    LoadingWebViewClient(AccountGooglePurchaseTermDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished can still fire after a failed load, so an error state set by
        // onReceivedError is kept rather than replaced with normal.
        if (dialog.loadingSwitcher.getState() != ViewLoadingStateSwitcher.LoadingState.ERROR) {
            dialog.loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        dialog.loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
    }
}
