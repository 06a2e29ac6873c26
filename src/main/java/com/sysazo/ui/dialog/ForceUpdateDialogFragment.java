/*
 * Prompts for a required app update with a store button and Cancel. newInstance fills the dialog
 * from fixed string ids. The positive click opens the market URL that AppConfig returns for the
 * current activity, and any other button only closes the dialog.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import com.sysazo.property.AppConfig;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 *
 * 強制アップデート用ダイアログ.
 *
 */
public class ForceUpdateDialogFragment extends BaseDialogFragment {

    @Override
    public String getDialogFragmentTag() {
        return "ForceUpdateDialogFragment";
    }

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected ForceUpdateDialogFragment createDialogFragment() {
            return new ForceUpdateDialogFragment();
        }
    }

    public static ForceUpdateDialogFragment newInstance() {
        Builder builder = new Builder();
        builder.setTitleResId(StringIds.dialog_force_version_up_title);
        builder.setMessageResId(StringIds.dialog_force_version_up_message);
        builder.setPositiveButtonResId(StringIds.dialog_force_version_up_btn_market);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        return (ForceUpdateDialogFragment) builder.create();
    }

    @Override
    public void clickDialogFragment(int whichButton) {
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;

        // The URL is looked up at click time from the current activity, so no arguments are stored
        // in the fragment.
        Uri uri = Uri.parse(AppConfig.getMarketUrl(getActivity()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the store app open in its own task rather than in this app's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on this device can open the market link; the dialog simply closes.
        }
    }

}
