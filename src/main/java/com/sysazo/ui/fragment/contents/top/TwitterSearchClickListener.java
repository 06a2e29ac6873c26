/*
 * Opens a mobile Twitter search for the station label of the first report held by a
 * ReportListFragment, and hands the URL to an ACTION_VIEW intent.
 */
package com.sysazo.ui.fragment.contents.top;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Twitter の検索ページを開く.
 */
class TwitterSearchClickListener implements View.OnClickListener {

    private final ReportListFragment fragment;

    TwitterSearchClickListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Requires at least one report in the fragment's arguments. If UTF-8 encoding fails, the
        // keyword stays empty and the query is sent blank. URLEncoder turns spaces in a label into
        // plus signs.
        String keyword = "";
        try {
            keyword = URLEncoder.encode(fragment.favoriteStore.getStationLabel(fragment.getReportArgs().reports.get(0)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String originalUrl = "https://mobile.twitter.com/search?q=" + keyword;
        final Uri twitterUrl = Uri.parse(originalUrl);
        final Intent intent = new Intent(Intent.ACTION_VIEW, twitterUrl);
        fragment.getBaseActivity().startActivity(intent);
    }
}
