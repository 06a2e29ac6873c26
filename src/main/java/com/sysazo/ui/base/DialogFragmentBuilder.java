/*
 * Collects dialog settings in a DialogParams object through chained setters. On create, it stores
 * that object in a new dialog fragment's arguments under ARGUMENTS_KEY, where
 * BaseDialogFragment.onCreateDialog reads it back. Subclasses choose the fragment type through
 * createDialogFragment.
 */
package com.sysazo.ui.base;

import android.os.Bundle;

/**
 * <p/>
 * ダイアログ生成クラスのベースクラス.
 */
public abstract class DialogFragmentBuilder {

    /** Bundleへ設定するためのキー. */
    protected static String ARGUMENTS_KEY = "BUNDLE_DIALOG_FRAGMENT_PARAM";

    /** ダイアログフラグメントの情報を保持する. */
    protected final DialogParams params = new DialogParams();

    protected abstract BaseDialogFragment createDialogFragment();

    public BaseDialogFragment create() {
        BaseDialogFragment dialog = createDialogFragment();
        // create() always makes the fragment cancelable, while create(false) turns fragment-level
        // cancelling off. Both are independent of params.cancelable, which onCreateDialog applies
        // to the AlertDialog.
        dialog.setCancelable(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS_KEY, params);
        dialog.setArguments(bundle);

        return dialog;
    }

    public BaseDialogFragment create(boolean cancelableDialog) {
        BaseDialogFragment dialog = createDialogFragment();
        dialog.setCancelable(cancelableDialog);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS_KEY, params);
        dialog.setArguments(bundle);

        return dialog;
    }

    public DialogFragmentBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    public DialogFragmentBuilder setMessage(String message) {
        params.message = message;
        return this;
    }

    public DialogFragmentBuilder setMessageResId(int messageResId) {
        params.messageResId = messageResId;
        return this;
    }

    public DialogFragmentBuilder setNegativeButtonResId(int resId) {
        params.negativeButtonResId = resId;
        return this;
    }

    public DialogFragmentBuilder setPositiveButtonResId(int resId) {
        params.positiveButtonResId = resId;
        return this;
    }

    public DialogFragmentBuilder setTitleResId(int titleResId) {
        params.titleResId = titleResId;
        return this;
    }

    /**
     * This flag is applied to the AlertDialog in onCreateDialog, separately from the
     * fragment-level flag that create sets.
     */
    public DialogFragmentBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public DialogFragmentBuilder setCanceledOnTouchOutside(boolean cancelable) {
        params.canceledOnTouchOutside = cancelable;
        return this;
    }
}
