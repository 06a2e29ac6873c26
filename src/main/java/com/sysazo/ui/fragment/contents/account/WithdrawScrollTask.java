/*
 * Scrolls the fragment's root view to the fragment's scrollY, which is read at run time rather
 * than when the task is built.
 */
package com.sysazo.ui.fragment.contents.account;

/**
 * スクロールを呼び出すタスク.
 */
class WithdrawScrollTask implements Runnable {

    final WithdrawFragment fragment;

    WithdrawScrollTask(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rootView.scrollTo(0, fragment.scrollY);
    }

}
