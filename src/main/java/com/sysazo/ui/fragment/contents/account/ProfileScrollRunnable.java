/*
 * Runnable that restores the profile page's saved vertical scroll by scrolling the root view to x
 * 0 and the stored scrollY.
 */
package com.sysazo.ui.fragment.contents.account;

class ProfileScrollRunnable implements Runnable {

    final ProfileFragment fragment;

    ProfileScrollRunnable(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rootView.scrollTo(0, fragment.getProfileArguments().scrollY);
    }
}
