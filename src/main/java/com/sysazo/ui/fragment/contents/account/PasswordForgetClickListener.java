package com.sysazo.ui.fragment.contents.account;

import android.view.View;

import lib.core.resource.app.R;

class PasswordForgetClickListener implements View.OnClickListener {
    final PasswordForgetFragment fragment;

    PasswordForgetClickListener(PasswordForgetFragment forgetFragment) {
        this.fragment = forgetFragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the fragment is invalid. Only the send button requests a
        // resend, and other views do nothing.
        if (!this.fragment.isInvalidityFragment()) {
            if (view.getId() == R.ViewIds.send_btn) {
                this.fragment.requestResend();
            }
        }
    }
}
