/*
 * Confirmation dialog asking whether to cancel the account check, with continue on the positive
 * button and end on the negative one. newInstance fills a builder, and its nested Factory supplies
 * the concrete instance that create returns.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

import app.resource.StringIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

public class AccountCheckCancelDialogFragment extends BaseDialogFragment {

    static public AccountCheckCancelDialogFragment newInstance() {
        final DialogFragmentBuilder builder = new Factory();
        builder.setMessageResId(StringIds.contents_account_check_cancel);
        builder.setPositiveButtonResId(StringIds.contents_account_check_cancel_action_continue);
        builder.setNegativeButtonResId(StringIds.contents_account_check_cancel_action_end);
        return (AccountCheckCancelDialogFragment) builder.create();
    }

      @Override
    public String getDialogFragmentTag() {
        // Uses the simple class name as the tag, where the sibling dialogs use the fully qualified
        // name.
        return AccountCheckCancelDialogFragment.class.getSimpleName();
    }

    static private class Factory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AccountCheckCancelDialogFragment();
        }
    }
}
