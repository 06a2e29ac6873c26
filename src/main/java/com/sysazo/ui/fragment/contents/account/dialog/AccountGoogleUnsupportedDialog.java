/*
 * Dialog reporting an unsupported version for the Google account features, with a title and a
 * message. newInstance sets these on a builder and casts what create returns; the cast holds
 * because the nested Factory builds this class.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import app.resource.StringIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

public class AccountGoogleUnsupportedDialog extends BaseDialogFragment {

    static public AccountGoogleUnsupportedDialog newInstance() {
        final DialogFragmentBuilder builder = new Factory();
        builder.setTitleResId(StringIds.dialog_account_google_common_unsupported_version_title);
        builder.setMessageResId(StringIds.dialog_account_google_common_unsupported_version_message);
        // The only button sits in the positive slot but carries the common cancel label.
        builder.setPositiveButtonResId(StringIds.common_cancel);
        return (AccountGoogleUnsupportedDialog) builder.create();
    }

    @Override
    public String getDialogFragmentTag() {
        return AccountGoogleUnsupportedDialog.class.getName();
    }

    static private class Factory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AccountGoogleUnsupportedDialog();
        }
    }
}
