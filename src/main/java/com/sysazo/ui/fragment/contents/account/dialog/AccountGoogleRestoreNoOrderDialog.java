/*
 * Dialog telling the user that a Google restore found no order, with a title and a message.
 * newInstance sets these on a builder and casts what create returns; the cast holds because the
 * nested Factory builds this class.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import app.resource.StringIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

public class AccountGoogleRestoreNoOrderDialog extends BaseDialogFragment {

    static public AccountGoogleRestoreNoOrderDialog newInstance() {
        final DialogFragmentBuilder builder = new Factory();
        builder.setTitleResId(StringIds.dialog_account_google_restore_no_order_title);
        builder.setMessageResId(StringIds.dialog_account_google_restore_no_order_message);
        // The only button sits in the positive slot but carries the common cancel label.
        builder.setPositiveButtonResId(StringIds.common_cancel);
        return (AccountGoogleRestoreNoOrderDialog) builder.create();
    }

    @Override
    public String getDialogFragmentTag() {
        return AccountGoogleRestoreNoOrderDialog.class.getName();
    }

    static private class Factory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AccountGoogleRestoreNoOrderDialog();
        }
    }
}
