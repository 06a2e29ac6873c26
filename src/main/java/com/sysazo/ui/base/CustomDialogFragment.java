/*
 * Base class for dialog fragments that supply their own layout. It builds a plain untitled Dialog
 * with the fragment's theme and sends the dialog's show event through a CustomDialogShowListener
 * bound to this fragment.
 */
package com.sysazo.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

/**
 * <p/>
 * 独自のレイアウトを表示するDialogFragmentのベースクラス.<br/>
 * ダイアログの中身はサブクラスのonCreateViewで生成する。DialogParamsは使用しない。
 */
public abstract class CustomDialogFragment extends BaseDialogFragment {

    /**
     * タイトルなしのダイアログを生成し、表示イベントを{@link #onShow(android.content.DialogInterface)}へ通知する。
     *
     * @param savedInstanceState 保存された状態
     * @return ダイアログ
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        // The Android framework requires requestWindowFeature to be called before any content is
        // set on the dialog, so the no-title flag must be applied here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnShowListener(new CustomDialogShowListener(this));
        return dialog;
    }
}
