/*
 * Shows an induction web page in the parent's WebView setup with billing enabled. It differs from
 * the parent only in choosing the page URL from the page type in its arguments; the parent's
 * onViewCreated then loads mUrl.
 */
package com.sysazo.ui.fragment.contents.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysazo.ui.widget.CustomWebView;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;

import app.api.InductionPage;
import app.api.UrlBuilder;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public class MemberInducementFragment extends MemberStateViewFragment {

    @Deprecated
    public MemberInducementFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_webview, container, false);

        // Arguments must be set before view creation, or getArguments() returns null here. The key
        // is a literal string that the creator has to match exactly.
        InductionPage indPage = (InductionPage) getArguments().get("MemberInducementFragment.KEY_PAGE_TYPE");
        mUrl = UrlBuilder.getInductionUrl(indPage);

        webView = (CustomWebView) view.findViewById(ViewIds.contents_webview);
        webView.setWebViewClient(webViewClient);

        loadingStateSwitcher = new LoadingLayoutSwitcher(view, webView);

        initBilling();

        return view;
    }
}
