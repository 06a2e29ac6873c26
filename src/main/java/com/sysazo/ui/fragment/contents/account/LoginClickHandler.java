/*
 * Routes clicks on the login screen by view id: the login button calls the fragment's doLogin, two
 * links open the account-creation and password-reset pages without waiting for a result, and the
 * Twitter button starts LoginActivity from the fragment's activity. No click does anything while
 * the fragment reports itself invalid.
 */
package com.sysazo.ui.fragment.contents.account;

import android.content.Intent;
import android.view.View;

import app.resource.ViewIds;
import com.sysazo.twitter.LoginActivity;

class LoginClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // This check runs before the view id is read, so every button is ignored while the
        // fragment is invalid.
        if (fragment.isInvalidityFragment()) {
            return;
        }
        final int id = view.getId();
        if (id == ViewIds.login_btn) {
            fragment.doLogin();
        } else if (id == ViewIds.make_account_link) {
            final UserCreateFragment page = UserCreateFragment.newInstance();
            fragment.startPage(page, false);
        } else if (id == ViewIds.about_forget_password_link) {
            final PasswordForgetFragment page = PasswordForgetFragment.newInstance();
            fragment.startPage(page, false);
        } else if (id == ViewIds.tw_login_btn) {
            // Twitterログイン画面に遷移
            Intent intent = new Intent(fragment.getBaseActivity(), LoginActivity.class);
            fragment.getBaseActivity().startActivity(intent);
        }
    }

    LoginClickHandler(LoginFragment f) {
        fragment = f;
    }

    final LoginFragment fragment;
}
