/*
 * Maps the framework's button index from a dialog click to the matching BaseDialogFragment button
 * constant and passes it to clickDialogFragment, which notifies the dialog's listeners.
 */
package com.sysazo.ui.base;

import android.content.DialogInterface;

/**
 * ダイアログのボタンのクリックリスナ
 */
class DialogButtonClickListener implements DialogInterface.OnClickListener {

    /** ダイアログフラグメント. */
    final BaseDialogFragment dialogFragment;

    DialogButtonClickListener(BaseDialogFragment baseDialogFragment) {
        dialogFragment = baseDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 押されたボタンをダイアログフラグメントへ通知する
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialogFragment.clickDialogFragment(BaseDialogFragment.BUTTON_NEGATIVE);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                dialogFragment.clickDialogFragment(BaseDialogFragment.BUTTON_NEUTRAL);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialogFragment.clickDialogFragment(BaseDialogFragment.BUTTON_POSITIVE);
                break;
            // Clicks with any other index, such as list item positions, are not reported.
            default:
                break;
        }
    }
}
