/*
 * Forwards a tap on any list item to the dialog fragment as clickDialogFragment(10); the tapped
 * position, row id and view are ignored.
 */
package com.sysazo.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class IntroductionItemClickListener implements AdapterView.OnItemClickListener {
    final IntroductionDialogFragment dialogFragment;

    IntroductionItemClickListener(IntroductionDialogFragment fragment) {
        dialogFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dialogFragment.clickDialogFragment(10);
    }
}
