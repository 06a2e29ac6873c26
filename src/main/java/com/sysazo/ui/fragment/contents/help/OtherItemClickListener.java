/*
 * Turns a tap on an other-information row into the next page. Terms, privacy, transaction and
 * trademark open WebViewFragment on a URL from UrlBuilder. The about row opens AboutAppFragment.
 * The chosen page is started from the owning fragment.
 */
package com.sysazo.ui.fragment.contents.help;

import android.view.View;

import app.resource.ViewIds;
import app.api.UrlBuilder;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

class OtherItemClickListener implements View.OnClickListener {
    private final OtherInformationFragment otherInformationFragment;

    OtherItemClickListener(OtherInformationFragment otherInformationFragment) {
        this.otherInformationFragment = otherInformationFragment;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the owning fragment reports itself invalid.
        if (otherInformationFragment.isInvalidityFragment()) {
            return;
        }

        BasePageFragment nextFragment = null;
        int id = v.getId();
        if (id == ViewIds.other_terms) {
            final UrlBuilder.WebPage page;
            // Terms and privacy each choose their *_SMARTPASS page when
            // SmartPassChecker.isSmartPass is true for the activity, and the standard page
            // otherwise. The check runs again on every tap.
            if (SmartPassChecker.isSmartPass(otherInformationFragment.getActivity())) {
                page = UrlBuilder.WebPage.TERMS_SMARTPASS;
            } else {
                page = UrlBuilder.WebPage.TERMS;
            }
            nextFragment = WebViewFragment.newInstance(UrlBuilder.getPageUrl(page), null);
        } else if (id == ViewIds.other_privacy) {
            final UrlBuilder.WebPage page;
            if (SmartPassChecker.isSmartPass(otherInformationFragment.getActivity())) {
                page = UrlBuilder.WebPage.PRIVACY_SMARTPASS;
            } else {
                page = UrlBuilder.WebPage.PRIVACY;
            }
            nextFragment = WebViewFragment.newInstance(UrlBuilder.getPageUrl(page), null);
        } else if (id == ViewIds.other_transaction) {
            nextFragment = WebViewFragment.newInstance(UrlBuilder.getPageUrl(UrlBuilder.WebPage.TRANSACTION), null);
        } else if (id == ViewIds.other_trademark) {
            nextFragment = WebViewFragment.newInstance(UrlBuilder.getPageUrl(UrlBuilder.WebPage.TRADEMARK), null);
        } else if (id == ViewIds.other_about_app) {
            nextFragment = AboutAppFragment.newInstance();
        }

        // An unmatched view ID leaves nextFragment null, so nothing starts.
        if (nextFragment != null) {
            otherInformationFragment.startPage(nextFragment, false);
        }
    }
}
