/*
 * On click, builds the train info license URL with UrlBuilder and opens it in a new
 * WebViewFragment through the fragment's startPage.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

import app.api.UrlBuilder;

import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

class LicenseClickListener implements View.OnClickListener {
    final OfficialTrainInfoFragment fragment;

    LicenseClickListener(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.LICENSE_TRAININFO);
        fragment.startPage(WebViewFragment.newInstance(url, null), false);
    }
}
