/*
 * Runs the station search on every keystroke. The text is saved in the fragment state, the results
 * are refreshed, and the result list is shown only while the text is non-empty.
 */
package com.sysazo.ui.fragment.contents;

import android.widget.SearchView;

import app.util.StringUtils;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final RailStationSearchFragment fragment;

    SearchQueryListener(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is consumed and does nothing extra.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.getState().query = newText;
        fragment.refreshSearchResults(newText);
        if (StringUtils.isEmpty(newText)) {
            fragment.toggleListView(false);
        } else {
            fragment.toggleListView(true);
        }
        return true;
    }
}
