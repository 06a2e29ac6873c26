/*
 * Focuses the fragment's search view and raises the soft keyboard for its search text.
 */
package com.sysazo.ui.fragment.contents;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final RailStationSearchFragment fragment;

    ShowKeyboardRunnable(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returns early if the fragment is detached, the search view is not built, or no input
        // service is available.
        if (fragment.getActivity() == null) {
            return;
        }
        InputMethodManager im =
                (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (fragment.searchView == null) {
            return;
        }
        fragment.searchView.requestFocus();
        if (im == null) {
            return;
        }
        // Any open keyboard on that window is hidden first, and then an implicit show is
        // requested.
        im.hideSoftInputFromWindow(fragment.searchText.getWindowToken(), 0);
        im.showSoftInput(fragment.searchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
