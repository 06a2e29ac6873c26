/*
 * Asks the user to turn on a location source and, on the positive button, opens the system
 * location settings screen. It extends AlertDialogFragment, but its own Builder supplies the
 * instance and fixed string ids fill the dialog.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 *
 * 位置情報取得手段をONにするためのDialog.
 *
 */
public class LocationSettingDialogFragment extends AlertDialogFragment {

    @Override
    public String getDialogFragmentTag() {
        return LocationSettingDialogFragment.class.getName();
    }

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new LocationSettingDialogFragment();
        }
    }

    public static LocationSettingDialogFragment newInstance() {
        Builder builder = new Builder();
        builder.setTitleResId(StringIds.location_setteing_dialog_title);
        builder.setMessageResId(StringIds.location_setteing_message);
        builder.setPositiveButtonResId(StringIds.location_setteing_btn);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        return (LocationSettingDialogFragment) builder.create();
    }

    @Override
    public void clickDialogFragment(int whichButton) {
        // Cancel and any other button just close the dialog.
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // CATEGORY_DEFAULT matches activities that declare the default category for this settings
        // action.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }
}
