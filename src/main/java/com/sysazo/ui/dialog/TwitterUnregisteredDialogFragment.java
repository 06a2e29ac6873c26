/*
 * Tells the user Twitter is not registered and, on the positive button, opens the account screen
 * from the ACCOUNT drawer menu item, with the same intent setup as the login dialog. Its own
 * Builder fills the text from fixed string ids.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.DialogInterface;
import android.content.Intent;

import app.rail.DrawerMenu;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 * Twitter未登録時のダイアログ.<br>
 */
public class TwitterUnregisteredDialogFragment extends AlertDialogFragment {

	@Override
	public String getDialogFragmentTag() {
		return TwitterUnregisteredDialogFragment.class.getName();
	}

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new TwitterUnregisteredDialogFragment();
        }
    }

	public static TwitterUnregisteredDialogFragment newInstance() {
		Builder builder = new Builder();
		builder.setTitleResId(StringIds.twitter_unregistered_dialog_title);
		builder.setMessageResId(StringIds.twitter_unregistered_dialog_message);
		builder.setPositiveButtonResId(StringIds.twitter_unregistered_btn);
		builder.setNegativeButtonResId(StringIds.common_cancel);
		return (TwitterUnregisteredDialogFragment) builder.create();
	}

	@Override
    public void clickDialogFragment(int whichButton) {
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;

        Intent intent = new Intent(getBaseActivity(), DrawerMenu.DrawerMenuItem.ACCOUNT.getActivityClass());
        // CLEAR_TOP brings an existing account activity to the front by finishing the activities
        // above it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Called before startActivity so that whatever it sets on the intent is in place when the
        // account screen starts.
        DrawerMenu.passThroughIntent(getBaseActivity(), intent);
        startActivity(intent);
    }
}
