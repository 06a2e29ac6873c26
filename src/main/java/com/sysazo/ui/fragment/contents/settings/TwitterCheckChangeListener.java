/*
 * Forwards Twitter check box state changes to the fragment's shared save method, which stores the
 * Twitter posting preference when the id is the Twitter box id.
 */
package com.sysazo.ui.fragment.contents.settings;

import android.widget.CompoundButton;

class TwitterCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment settingsFragment;

    TwitterCheckChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int resId = buttonView.getId();
        settingsFragment.applySettingValue(resId, isChecked);
    }
}
