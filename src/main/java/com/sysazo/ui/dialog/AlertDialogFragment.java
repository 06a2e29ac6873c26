/*
 * Builds plain alert dialogs from a title, a message and button string ids. A private Builder
 * whose createDialogFragment supplies the instance makes create() return this type. newOkDialog
 * gives a single positive button and newTwoButtonDialog adds a negative one. newConfirmInstance
 * maps a DialogType to localized title and message strings, then delegates to newTwoButtonDialog
 * with OK and Cancel labels.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.Context;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 * 基本的なアラートダイアログ.
 */
public class AlertDialogFragment extends BaseDialogFragment {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDialogFragmentTag() {
        // Uses the runtime class, so a subclass that does not override this method still gets its
        // own tag.
        return getClass().getName();
    }

    /**
     * ビルダー.
     */
    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected AlertDialogFragment createDialogFragment() {
            return new AlertDialogFragment();
        }
    }

    public static AlertDialogFragment newOkDialog(String title, String message, int positiveButtonResId) {
        Builder builder = new Builder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButtonResId(positiveButtonResId);
        // The cast holds because this Builder's createDialogFragment always returns an
        // AlertDialogFragment.
        return (AlertDialogFragment) builder.create();
    }

    public static AlertDialogFragment newTwoButtonDialog(String title, String message, int positiveButtonResId, int negativeButtonResId) {
        Builder builder = new Builder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButtonResId(negativeButtonResId);
        builder.setPositiveButtonResId(positiveButtonResId);
        return (AlertDialogFragment) builder.create();
    }

    public static AlertDialogFragment newConfirmInstance(Context context, DialogType dialogType) {

        String title;
        String message;
        int positiveButtonTextRes = StringIds.common_ok;
        int negativeButtonTextRes  = StringIds.common_cancel;

        // Any DialogType other than the two report confirmations falls to default, which shows the
        // connection-error title with an empty message but still both buttons.
        switch (dialogType) {
            case CONFIRM_MARK_NG_REPORT:
                title = context.getString(StringIds.dialog_confirm_mark_ng_report_title);
                message = context.getString(StringIds.dialog_confirm_mark_ng_report_message);
                break;
            case CONFIRM_DELETE_REPORT:
                title = context.getString(StringIds.dialog_confirm_delete_report_title);
                message = context.getString(StringIds.dialog_confirm_delete_report_message);
                break;
            default:
                title = context.getString(StringIds.connect_error_dialog_title);
                message = "";
                break;
        }
        return newTwoButtonDialog(title, message, positiveButtonTextRes, negativeButtonTextRes);
    }
}
