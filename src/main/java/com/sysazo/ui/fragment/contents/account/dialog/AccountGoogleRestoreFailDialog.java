/*
 * Error dialog for a failed Google restore, with a title, a message and one negative button
 * labelled with the common cancel text. newInstance sets these resources on a builder and casts
 * what create returns; the cast holds because the nested Factory builds this class.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import app.resource.StringIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

public class AccountGoogleRestoreFailDialog extends BaseDialogFragment {

    static public AccountGoogleRestoreFailDialog newInstance() {
        final DialogFragmentBuilder builder = new Factory();
        builder.setTitleResId(StringIds.dialog_account_google_restore_fail_title);
        builder.setMessageResId(StringIds.dialog_account_google_restore_fail_message);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        return (AccountGoogleRestoreFailDialog) builder.create();
    }

    @Override
    public String getDialogFragmentTag() {
        return AccountGoogleRestoreFailDialog.class.getName();
    }

    static private class Factory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AccountGoogleRestoreFailDialog();
        }
    }
}
