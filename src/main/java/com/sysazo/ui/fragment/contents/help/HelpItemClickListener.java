/*
 * Maps a tapped help row to its next page: FAQ opens the FAQ web page, opinion opens
 * OpinionFragment, and others opens OtherInformationFragment.
 */
package com.sysazo.ui.fragment.contents.help;

import android.view.View;

import app.resource.ViewIds;
import app.api.UrlBuilder;

import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

class HelpItemClickListener implements View.OnClickListener {
    private final HelpFragment helpFragment;

    HelpItemClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while the fragment reports itself invalid, so no page is started from
        // it.
        if (helpFragment.isInvalidityFragment()) {
            return;
        }

        BasePageFragment nextFragment = null;
        int id = v.getId();
        if (id == ViewIds.help_faq) {
            nextFragment = WebViewFragment.newInstance(UrlBuilder.getPageUrl(UrlBuilder.WebPage.FAQ), null);
        } else if (id == ViewIds.help_opinion) {
            nextFragment = OpinionFragment.newInstance();
        } else if (id == ViewIds.help_others) {
            nextFragment = OtherInformationFragment.newInstance();
        }
        // An ID outside the three rows leaves nextFragment null, and the tap does nothing.
        if (nextFragment != null) {
            helpFragment.startPage(nextFragment, false);
        }
    }
}
