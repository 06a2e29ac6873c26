package com.sysazo.ui.fragment.contents.settings;

import android.view.View;
import android.widget.CheckBox;

/**
 * Row click handler that flips the given check box, which in turn fires the box's checked-change
 * listener so the new value is saved.
 */
class CheckBoxToggleListener implements View.OnClickListener {

    final SettingsFragment settingsFragment;
    final CheckBox checkBox;

    CheckBoxToggleListener(SettingsFragment settingsFragment, CheckBox checkBox) {
        this.settingsFragment = settingsFragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
