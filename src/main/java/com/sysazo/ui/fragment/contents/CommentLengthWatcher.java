/*
 * Caps the memo field at 32 characters and copies its current length into the fragment's counter
 * view, working as a text watcher on that field.
 */
package com.sysazo.ui.fragment.contents;

import android.text.Editable;
import android.text.TextWatcher;

class CommentLengthWatcher implements TextWatcher {
    final PostCongestionFragment fragment;
    CommentLengthWatcher(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.memoCounter != null) {
            fragment.memoCounter.setText(String.valueOf(s.length()));
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Truncate the memo to 32 characters
        if (32 - s.length() < 0) {
            fragment.memoEdit.setText(s.subSequence(0, 32));
            fragment.memoEdit.setSelection(32);
        }
    }
}
