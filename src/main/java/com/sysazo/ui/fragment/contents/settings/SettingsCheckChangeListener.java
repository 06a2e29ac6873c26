/*
 * Passes each check box state change to the fragment, using the box's view id as the key that
 * chooses which preference is written; unknown ids change nothing.
 */
package com.sysazo.ui.fragment.contents.settings;

import android.widget.CompoundButton;

class SettingsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment settingsFragment;

    SettingsCheckChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int resId = buttonView.getId();
        settingsFragment.applySettingValue(resId, isChecked);
    }
}
