package com.sysazo.ui.fragment.contents.help;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 意見/要望の入力欄を監視する。
 * The callers show no behaviour for it: the text is read and checked only when the send button
 * is tapped (OpinionSendClickListener), so each change passes without effect.
 */
class MessageTextWatcher implements TextWatcher {
    private final OpinionFragment opinionFragment;

    MessageTextWatcher(OpinionFragment opinionFragment) {
        this.opinionFragment = opinionFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
