/*
 * Re-enables the fragment's station spinner when a dialog closes, undoing the setEnabled(false)
 * calls made in the station spinner listeners.
 */
package com.sysazo.ui.fragment.contents;

import android.content.DialogInterface;

class EnableOnDismissListener implements DialogInterface.OnDismissListener {
    final PostCongestionFragment fragment;

    EnableOnDismissListener(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.stationSpinner.setEnabled(true);
    }
}
