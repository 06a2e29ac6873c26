/*
 * Click listener tied to the official train info fragment that does nothing when clicked; the
 * stored fragment is never read.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final OfficialTrainInfoFragment fragment;

    NoOpClickListener(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
