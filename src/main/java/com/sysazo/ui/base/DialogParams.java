/*
 * Serializable settings for one dialog. A resource id of -1 means unset, and the matching text
 * field is then used instead; a button whose text is also empty is not added.
 */
package com.sysazo.ui.base;

import java.io.Serializable;

/**
 * <p/>
 * ダイアログフラグメントに渡すパラメータ.<br/>
 * なお、viewの設定などは継承先のDialogFragmentで
 * オーバーライドすることで対応する。
 */
class DialogParams implements Serializable {
    int iconResId = -1;

    int titleResId = -1;

    String title;

    int messageResId = -1;

    String message;

    int positiveButtonResId = -1;

    String positiveButtonText;

    int negativeButtonResId = -1;

    String negativeButtonText;

    int neutralButtonResId = -1;

    String neutralButtonText;

    boolean cancelable = true;

    boolean canceledOnTouchOutside = false;

}
