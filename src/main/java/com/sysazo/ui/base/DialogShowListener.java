/*
 * Passes the AlertDialog's show event to BaseDialogFragment.onShow, which then notifies the
 * dialog's target fragment and its activity.
 */
package com.sysazo.ui.base;

import android.content.DialogInterface;

/**
* ダイアログの表示を{@link BaseDialogFragment#onShow(DialogInterface)}
* へ通知するためのリスナ
*/
class DialogShowListener implements DialogInterface.OnShowListener {

    /** ダイアログフラグメント. */
    final BaseDialogFragment dialogFragment;

    DialogShowListener(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialogFragment.onShow(dialogInterface);
    }
}
