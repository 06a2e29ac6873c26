/*
 * Scrolls a LoginFragment's root view back to its saved scrollY, with the horizontal offset fixed
 * at zero.
 */
package com.sysazo.ui.fragment.contents.account;

class ScrollRestoreTask implements Runnable {
    @Override
    public void run() {
        fragment.rootView.scrollTo(0, fragment.scrollY);
    }

    ScrollRestoreTask(LoginFragment f) {
        fragment = f;
    }

    final LoginFragment fragment;
}
