/*
 * Recolors every button in a radio group on each selection change: the checked button turns white
 * and every other button turns orange, with colors read from the given resources.
 */
package com.sysazo.ui.fragment.contents;

import android.content.res.Resources;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.resource.ColorResources;

class RadioColorChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PostCongestionFragment fragment;
    final Resources resources;
    RadioColorChangeListener(PostCongestionFragment fragment, Resources resources) {
        this.fragment = fragment;
        this.resources = resources;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child is cast to RadioButton, so the group must hold only radio buttons. For three
        // buttons with the second checked, only the second ends up white.
        for (int i = 0; i < group.getChildCount(); i++) {
            final RadioButton radioButton = (RadioButton) group.getChildAt(i);
            radioButton.setTextColor(resources.getColor(radioButton.getId() == checkedId
                    ? ColorResources.common_white
                    : ColorResources.common_orange));
        }
    }
}
