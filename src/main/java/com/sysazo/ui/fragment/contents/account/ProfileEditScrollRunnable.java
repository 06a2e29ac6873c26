/*
 * Scrolls the fragment's root view back to the saved vertical offset scrollY, with the horizontal
 * offset at zero.
 */
package com.sysazo.ui.fragment.contents.account;

class ProfileEditScrollRunnable implements Runnable {
    final ProfileEditFragment fragment;

    ProfileEditScrollRunnable(ProfileEditFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        this.fragment.rootView.scrollTo(0, this.fragment.scrollY);
    }
}
