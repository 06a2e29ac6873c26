/*
 * Offers to open a URL, given by the caller, in an external app such as a store. newInstance
 * builds a two-button dialog from fixed string ids, then stores the URL in a Serializable Args
 * object inside the fragment's arguments bundle, and getArgs later reads it back once and caches
 * it. Only the positive button acts: it launches an ACTION_VIEW intent and, if no app can handle
 * it, shows a separate OK dialog instead.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

import java.io.Serializable;

/**
 * アプリインストール誘導のダイアログ.
 */
public class AppInstallInducementDialogFragment extends BaseDialogFragment {

    /**
     * Kept in the arguments bundle so the URL survives the fragment being recreated.
     */
    private static final class Args implements Serializable {
        String url;
    }

    private Args args;

    /**
     * Reads Args on first use and caches it; the key must match the one written in newInstance.
     */
    private Args getArgs() {
        if (args == null) {
            args = (Args) getArguments().getSerializable("AppInstallInducementDialogFragment.BUNDLE_KEY_VALUE");
        }
        return args;
    }

    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new AppInstallInducementDialogFragment();
        }
    }

    public static AppInstallInducementDialogFragment newInstance(String url) {
        Builder builder = new Builder();
        builder.setTitleResId(StringIds.dialog_app_install_inducement_title);
        builder.setMessageResId(StringIds.dialog_app_install_inducement_transfer_message);
        builder.setPositiveButtonResId(StringIds.dialog_app_install_inducement_btn_market);
        builder.setNegativeButtonResId(StringIds.common_cancel);
        AppInstallInducementDialogFragment dialogFragment = (AppInstallInducementDialogFragment) builder.create();

        Args args = new Args();
        args.url = url;
        // Written after create(), which must already have attached an arguments Bundle for
        // getArguments() to be non-null.
        dialogFragment.getArguments().putSerializable("AppInstallInducementDialogFragment.BUNDLE_KEY_VALUE", args);
        return dialogFragment;
    }

    @Override
    public String getDialogFragmentTag() {
        return "AppInstallInducementDialogFragment";
    }

    @Override
    public void clickDialogFragment(int whichButton) {
        if (whichButton != DialogInterface.BUTTON_POSITIVE) return;

        Args args = getArgs();

        // A null or empty URL makes the positive button only close the dialog.
        if (TextUtils.isEmpty(args.url)) {
            return;
        }
        Uri uri = Uri.parse(args.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the target app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //MarketがインストールされていないベンダーAndroid仕様。
            AlertDialogFragment.newOkDialog(getString(StringIds.connect_error_dialog_title),
                    getString(StringIds.dialog_no_market_message),
                    StringIds.common_close).show(getBaseActivity());
        }
    }
}
