/*
 * Holds the login-state handling shared by the account screens, plus OK-only alert dialogs built
 * from an error-content entry or from plain strings. Saving a login profile and logging out both
 * write the login preferences first and then go through one private step that sends a local
 * broadcast and restarts the account screen. The dialog callbacks do nothing here, so subclasses
 * override only the ones they need.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import android.content.Intent;
import android.text.TextUtils;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu;

import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.value.ProfileValue;

/**
 * アカウント設定のベースとなるクラス.
 */
public abstract class BaseAccountFragment extends BasePageSearchFragment implements DialogFragmentCallback {

    @Override
    protected String getPageName() {
        return getClass().getName();
    }

    protected void showResultDialog(ErrorDialogContent errorDialogContent, DialogType type) {
        // Resolves the entry's title and message resource ids to strings in this fragment's
        // context before building the dialog.
        showAlertDialog(getString(errorDialogContent.getTitleRes()), getString(errorDialogContent.getMessageRes()), type);
    }

    protected void showAlertDialog(String title, String message, DialogType type) {
        // The dialog type's index is used both as the callback request code and as the show
        // request code, so a callback can tell which dialog type fired by checking requestCode.
        BaseDialogFragment alertDialog = AlertDialogFragment.newOkDialog(title, message, StringIds.common_ok);
        alertDialog.setCallbackFragment(this, type.getIndex());
        showDialogFragment(alertDialog, type.getIndex());
    }

    protected void saveLoginProfile(ProfileValue profileValue) {
        // The Twitter-login flag is derived rather than passed in: a profile with a non-empty
        // Twitter user id sets it true, and an empty or null id sets it false.
        PrefConfigHelper.setProfile(getBaseActivity(), profileValue);
        PrefConfigHelper.setLoggedIn(getBaseActivity(), true);
        PrefConfigHelper.setTwitterLogin(getBaseActivity(), !TextUtils.isEmpty(profileValue.getTwUserId()));
        broadcastAndRestart("com.sysazo.local.crowdreport.lib.NO_LOGIN");
    }

    protected void logout() {
        // A freshly constructed profile replaces the stored one, and the encrypted id and expiry
        // are reset to empty strings, so no earlier account data stays in preferences after the
        // restart below.
        ProfileValue profileValue = new ProfileValue();
        PrefConfigHelper.setProfile(getBaseActivity(), profileValue);
        PrefConfigHelper.setLoggedIn(getBaseActivity(), false);
        PrefConfigHelper.setTwitterLogin(getBaseActivity(), false);
        TwitterUtils.clearAccessToken(getBaseActivity());
        PrefConfigHelper.setEncryptSysazoId(getBaseActivity(), "");
        PrefConfigHelper.setEncryptExpire(getBaseActivity(), "");
        PrefConfigHelper.setTwPost(getBaseActivity(), false);
        broadcastAndRestart("com.sysazo.local.crowdreport.lib.LOGIN");
    }

    private void broadcastAndRestart(String action) {
        // The broadcast goes out before the restart intent is built and started, so receivers hear
        // about the change before the account screen is relaunched.
        Intent intent = new Intent();
        intent.setAction(action);
        getBaseActivity().sendBroadcast(intent);
        // ログイン状態が変化したあとに、初期画面からやり直す。
        Intent restartIntent = new Intent(getBaseActivity(), DrawerMenu.DrawerMenuItem.ACCOUNT.getActivityClass());
        // NEW_TASK together with CLEAR_TOP lets this start the account activity from the
        // fragment's context and drops any activities above an existing instance of it.
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DrawerMenu.passThroughIntent(getBaseActivity(), restartIntent);
        startActivity(restartIntent);
    }

    /**
     * Empty default so subclasses need not implement every dialog callback; a subclass that shows
     * dialogs overrides only the events it reacts to.
     */
    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int requestCode, int which) {
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {
    }

}
