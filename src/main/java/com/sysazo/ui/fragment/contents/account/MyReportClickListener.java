/*
 * Click handler for the profile screen that opens a new report list page through the fragment's
 * startPage, passing false.
 */
package com.sysazo.ui.fragment.contents.account;

import android.view.View;

class MyReportClickListener implements View.OnClickListener {

    final ProfileFragment fragment;

    MyReportClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startPage(MyReportListFragment.newInstance(), false);
    }
}
