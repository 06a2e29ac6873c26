/*
 * Turns the fragment's rail spinner back on each time a dialog is dismissed, whatever closed the
 * dialog.
 */
package com.sysazo.ui.fragment.contents;

import android.content.DialogInterface;

class PostCongestionDismissListener implements DialogInterface.OnDismissListener {
    final PostCongestionFragment fragment;
    PostCongestionDismissListener(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.railSpinner.setEnabled(true);
    }
}
