/*
 * Click handler tied to a search fragment and a text view; on click it checks that the view is
 * present, then asks the fragment whether it is invalid and returns in that case.
 */
package com.sysazo.ui.base.page;

import android.view.View;
import android.widget.TextView;

class InvalidityClickListener implements View.OnClickListener {
    final BasePageSearchFragment fragment;
    final TextView textView;

    InvalidityClickListener(BasePageSearchFragment fragment, TextView t) {
        this.fragment = fragment;
        textView = t;
    }

    @Override
    public void onClick(View v) {
        if (textView == null) {
            // 何もしない
        } else if (fragment.isInvalidityFragment()) {
            return;
        }
    }
}
