/*
 * The four events a BaseDialogFragment reports to its target fragment and host activity, each
 * carrying the request code set when the dialog was shown.
 */
package com.sysazo.ui.base;

/**
 * <p/>
 * ダイアログフラグメントのコールバック.
 */
public interface DialogFragmentCallback {

    void onShowDialogFragment(BaseDialogFragment dialog, int requestCode);

    void onDismissDialogFragment(BaseDialogFragment dialog, int requestCode);

    void onClickDialogFragment(BaseDialogFragment dialog, int requestCode, int button);

    void onCancelDialogFragment(BaseDialogFragment dialog, int requestCode);
}
