/*
 * Tells the user that a service has ended, taking the title and message from an ApiError. Its
 * single button finishes the host activity.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.DialogInterface;

import app.api.ApiError;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 * サービス終了通知のダイアログ.
 */
public class ServiceEndedDialogFragment extends BaseDialogFragment {

    @Override
    public String getDialogFragmentTag() {
        return ServiceEndedDialogFragment.class.getSimpleName();
    }

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new ServiceEndedDialogFragment();
        }
    }

    /**
     * 終了情報のタイトルとメッセージでダイアログを生成する.<br>
     */
    public static ServiceEndedDialogFragment newInstanceFromInfo(ApiError info) {
        Builder builder = new Builder();
        builder.setMessage(info.getMessage());
        builder.setTitle(info.getTitle());
        builder.setPositiveButtonResId(StringIds.service_ended_dialog_button_positive);
        // Only a positive button is set, so the user has a single choice.
        return (ServiceEndedDialogFragment) builder.create(false);
    }

    @Override
    public void clickDialogFragment(int whichButton) {
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;
        // Finishing the activity closes the whole screen that showed the dialog, not only the
        // dialog.
        getActivity().finish();
    }
}
