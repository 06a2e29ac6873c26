/*
 * Collapses the category picker that CategoryClickListener opens. It hides the scrollable
 * candidate area, shows the compact candidate view and hides the expand icon, and leaves the three
 * category lists as they are.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.ImageView;

class HideImageClickListener implements View.OnClickListener {
    final PostCongestionFragment fragment;
    final ImageView expandIcon;

    @Override
    public void onClick(View v) {
        fragment.candidatesCategoryScroll.setVisibility(View.GONE);
        fragment.candidatesCategory.setVisibility(View.VISIBLE);
        expandIcon.setVisibility(View.GONE);
    }

    HideImageClickListener(PostCongestionFragment fragment, ImageView expandIcon) {
        this.fragment = fragment;
        this.expandIcon = expandIcon;
    }
}
