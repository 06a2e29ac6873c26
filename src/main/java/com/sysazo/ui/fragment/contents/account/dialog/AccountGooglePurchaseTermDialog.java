/*
 * Dialog that shows the billing terms page in a WebView, with agree and cancel buttons. onSetView
 * inflates a WebView layout and wraps it in a LoadingLayoutSwitcher set to the progress state. It
 * then attaches a LoadingWebViewClient, which moves the switcher to normal or error as the page
 * finishes or fails, and starts loading the terms URL. The WebView is destroyed in onDestroy.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.api.UrlBuilder;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

public class AccountGooglePurchaseTermDialog extends BaseDialogFragment {

    private WebView webView;
    /**
     * Package-private so LoadingWebViewClient can read and change its state.
     */
    LoadingLayoutSwitcher loadingSwitcher;

    static public AccountGooglePurchaseTermDialog newInstance() {
        final DialogFragmentBuilder builder = new Factory();
        builder.setTitleResId(StringIds.billing_terms_title);
        builder.setPositiveButtonResId(StringIds.billing_terms_agreement);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        return (AccountGooglePurchaseTermDialog) builder.create();
    }

    @Override
    public String getDialogFragmentTag() {
        return AccountGooglePurchaseTermDialog.class.getName();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before onSetView has inflated the view, and clearing the
        // field prevents a second destroy.
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    static private class Factory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AccountGooglePurchaseTermDialog();
        }
    }

    @Override
    protected void onSetView(AlertDialog.Builder builder) {

        final FrameLayout root = (FrameLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds.fragment_webview, null);
        webView = (WebView) root.findViewById(ViewIds.contents_webview);

        this.loadingSwitcher = new LoadingLayoutSwitcher(root, webView);
        this.loadingSwitcher.setErrorMessage(StringIds.dialog_account_google_purchase_terms_error_message);

        // In a FrameLayout, children added later are drawn above earlier ones, so this empty
        // full-size View sits over the root's existing content.
        root.addView(new View(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ((ViewGroup) loadingSwitcher.getView(ViewLoadingStateSwitcher.LoadingState.PROGRESS)).addView(new View(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final LoadingWebViewClient client = new LoadingWebViewClient(this);
        webView.setWebViewClient(client);
        // Passing true also clears the cached files on disk.
        webView.clearCache(true);
        // Progress is shown before loadUrl starts, so the client's later switch to normal or error
        // replaces it.
        loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.PROGRESS);

        final String pageUrl = UrlBuilder.getPageUrl(UrlBuilder.WebPage.GOOGLE_WALLET_TERMS).toString();
        if (Build.VERSION.SDK_INT <= 17) {
            webView.getSettings().setSavePassword(false);
        }
        webView.loadUrl(pageUrl);

        builder.setView(root);
    }
}
