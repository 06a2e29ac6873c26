/*
 * Click handler for the Twitter settings row, built with the login state read when the row was
 * bound. When logged out it opens the unregistered dialog through the fragment; otherwise it flips
 * the check box, whose own listener saves the value.
 */
package com.sysazo.ui.fragment.contents.settings;

import android.view.View;
import android.widget.CheckBox;

import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.TwitterUnregisteredDialogFragment;

class TwitterConfirmClickListener implements View.OnClickListener {

    final SettingsFragment settingsFragment;
    final boolean twitterRegistered;
    final CheckBox checkBox;
    TwitterConfirmClickListener(SettingsFragment settingsFragment, boolean twitterRegistered, CheckBox checkBox) {
        this.settingsFragment = settingsFragment;
        this.twitterRegistered = twitterRegistered;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (!twitterRegistered) {
            TwitterUnregisteredDialogFragment dialog = TwitterUnregisteredDialogFragment.newInstance();
            settingsFragment.showDialogFragment(dialog, DialogType.INPUT_CHECK.getIndex());
        } else {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
