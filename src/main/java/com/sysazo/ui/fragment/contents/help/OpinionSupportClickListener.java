/*
 * Forwards a tap on the support button to OpinionFragment.openFaqPage, which starts the FAQ web
 * page.
 */
package com.sysazo.ui.fragment.contents.help;

import android.view.View;

class OpinionSupportClickListener implements View.OnClickListener {
    private final OpinionFragment opinionFragment;

    OpinionSupportClickListener(OpinionFragment opinionFragment) {
        this.opinionFragment = opinionFragment;
    }

    @Override
    public void onClick(View v) {
        opinionFragment.openFaqPage();
    }
}
