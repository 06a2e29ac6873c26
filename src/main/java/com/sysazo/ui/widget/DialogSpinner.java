/*
 * A Spinner whose click opens an AlertDialog listing the adapter's items instead of the normal
 * dropdown. Picking an item sets the selection and closes the dialog, and the last dialog built is
 * kept so that dismiss and isShowing act on it. The title and dismiss listener must be set before
 * the click to take effect.
 */
package com.sysazo.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * ダイアログ型スピナー.
 */
public class DialogSpinner extends Spinner {

    private AlertDialog mDialog;
    private String mTitle;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public DialogSpinner(Context context) {
        super(context);
    }

    public DialogSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public boolean performClick() {
        // A new dialog is built on each click, so it reflects the current adapter, title and
        // listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        // The adapter must be an ArrayAdapter, or this cast throws.
        builder.setAdapter((ArrayAdapter<?>) getAdapter(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                setSelection(position);
                dialog.dismiss();
            }
        });
        mDialog = builder.create();
        if (mOnDismissListener != null) {
            mDialog.setOnDismissListener(mOnDismissListener);
        }
        mDialog.show();
        return true;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // Before the first click no dialog exists, so this reports false.
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }
}
