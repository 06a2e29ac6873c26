/*
 * Asks the user to log in and, on the positive button, opens the account screen named by the
 * ACCOUNT drawer menu item. The dialog text comes from fixed string ids, and the launch intent is
 * passed to DrawerMenu before the screen starts.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.DialogInterface;
import android.content.Intent;

import app.rail.DrawerMenu;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 * ログイン誘導のダイアログ.
 */
public class LoginInducementDialogFragment extends AlertDialogFragment {

    @Override
    public String getDialogFragmentTag() {
        return LoginInducementDialogFragment.class.getName();
    }

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new LoginInducementDialogFragment();
        }
    }

    public static LoginInducementDialogFragment newInstance() {
        Builder builder = new Builder();
        builder.setTitleResId(StringIds.dialog_no_login_title);
        builder.setMessageResId(StringIds.dialog_no_login_message);
        builder.setPositiveButtonResId(StringIds.dialog_no_login_btn);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        return (LoginInducementDialogFragment) builder.create();
    }

    @Override
    public void clickDialogFragment(int whichButton) {
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;

        Intent intent = new Intent(getBaseActivity(), DrawerMenu.DrawerMenuItem.ACCOUNT.getActivityClass());
        // CLEAR_TOP brings an existing account activity in the task to the front by finishing the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Runs before startActivity so that whatever it sets on the intent is in place at launch.
        DrawerMenu.passThroughIntent(getBaseActivity(), intent);
        startActivity(intent);
    }
}
