/*
 * Shows a cancelable dialog with a progress bar and an optional message. newInstance stores the
 * message in a Serializable Args object in the arguments bundle. onSetView reads it back through
 * getArgs, picks the layout by style, and keeps references to the bar and message views in fields.
 */
package com.sysazo.ui.dialog;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

import java.io.Serializable;

public class ProgressDialogFragment extends BaseDialogFragment {

    /** プログレスバー. */
    private ProgressBar mProgressbar;
    /** メッセージ表示域. */
    private TextView mMessageView;

    /**
     * 引数.
     */
    private static final class Args implements Serializable {
        /**
         * A null message leaves the layout's own text in place.
         */
        String mMessage;
        /** 0: スピナー, 1: 横棒. */
        int mStyle = 0;
        /**
         * max and indeterminate are applied only when the style is 1.
         */
        int max = 0;
        boolean indeterminate = false;
    }

    private Args args;

    /**
     * Reads Args from the arguments once and caches it; the key must match the one used in
     * newInstance.
     */
    private Args getArgs() {
        if (args == null) {
            args = (Args) getArguments().getSerializable("ProgressDialogFragment.BUNDLE_KEY_VALUE");
        }
        return args;
    }

    /**
     * ビルダー.
     */
    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new ProgressDialogFragment();
        }
    }

    public static ProgressDialogFragment newInstance(String message) {
        Builder builder = new Builder();
        builder.setCancelable(true);
        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) builder.create();

        Args args = new Args();
        args.mMessage = message;
        // Written after create(), which must already have attached an arguments Bundle.
        dialogFragment.getArguments().putSerializable("ProgressDialogFragment.BUNDLE_KEY_VALUE", args);
        return dialogFragment;
    }

    @Override
    public String getDialogFragmentTag() {
        return "ProgressDialogFragment";
    }

    @Override
    protected void onSetView(AlertDialog.Builder builder) {
        // Style 1 inflates the horizontal layout and any other value the spinner. newInstance
        // leaves mStyle at 0, so it yields the spinner. Both layouts must contain the bar and
        // message ids looked up below.
        Args args = getArgs();

        // Layout取得
        View dialogView = LayoutInflater.from(getActivity()).inflate(
               args.mStyle == 1 ? LayoutIds.dialog_progress_horizontal_layout :  LayoutIds.dialog_progress_spinner_layout, null);
        mProgressbar = (ProgressBar) dialogView.findViewById(ViewIds.dialog_progress_bar);
        mMessageView = (TextView) dialogView.findViewById(ViewIds.dialog_progress_message);
        if (args.mMessage != null) {
            mMessageView.setText(args.mMessage);
        }
        // A spinner is left as its layout defines it; only the horizontal bar gets max and
        // indeterminate.
        if (args.mStyle == 1) {
            mProgressbar.setMax(args.max);
            mProgressbar.setIndeterminate(args.indeterminate);
        }
        builder.setView(dialogView);
    }
}
