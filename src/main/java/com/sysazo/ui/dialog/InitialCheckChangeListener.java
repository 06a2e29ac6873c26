/*
 * Writes the post-confirmation preference whenever the dialog's checkbox changes, storing the
 * inverse of the check state: ticking the box saves false, unticking it saves true.
 */
package com.sysazo.ui.dialog;

import android.widget.CompoundButton;

import app.pref.PrefConfigHelper;

class InitialCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AlertInitialCheckDialogFragment dialogFragment;

    InitialCheckChangeListener(AlertInitialCheckDialogFragment fragment) {
        dialogFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PrefConfigHelper.setPostConfirm(dialogFragment.getBaseActivity(), !checked);
    }
}
