/*
 * Click listener that starts the member-state check on the fragment for any click, without looking
 * at which view was clicked.
 */
package com.sysazo.ui.fragment.contents.account;

import android.view.View;

class MemberStateCheckClickListener implements View.OnClickListener {
    final MemberStateCheckFragment fragment;

    MemberStateCheckClickListener(MemberStateCheckFragment msff) {
        this.fragment = msff;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startStateCheck();
    }
}
