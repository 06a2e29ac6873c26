/*
 * Click listener for the password-reminder screen that asks the fragment to resend only when the
 * send button is clicked and the fragment is still valid; other views are ignored.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.ViewIds;
import android.view.View;


class PasswordForgetClickListener implements View.OnClickListener {
    final PasswordForgetFragment fragment;

    PasswordForgetClickListener(PasswordForgetFragment forgetFragment) {
        this.fragment = forgetFragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.fragment.isInvalidityFragment()) {
            if (view.getId() == ViewIds.send_btn) {
                this.fragment.requestResend();
            }
        }
    }
}
