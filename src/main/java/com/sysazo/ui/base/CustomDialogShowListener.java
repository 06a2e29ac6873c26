/*
 * Forwards the dialog's show event to the CustomDialogFragment given in the constructor by calling
 * its onShow with the same DialogInterface.
 */
package com.sysazo.ui.base;

import android.content.DialogInterface;

/**
 * ダイアログの表示を{@link CustomDialogFragment}へ<br>
 * 通知するためのリスナ
 *
 */
class CustomDialogShowListener implements DialogInterface.OnShowListener {
  /** ダイアログフラグメント */
  final CustomDialogFragment dialogFragment;

  CustomDialogShowListener(CustomDialogFragment customDialogFragment) {
    dialogFragment = customDialogFragment;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    dialogFragment.onShow(dialog);
  }
}
