/*
 * Scrolls OtherInformationFragment's contentView back to x 0 and the saved scrollY. It needs
 * contentView to be set when it runs, and onResume posts it only then.
 */
package com.sysazo.ui.fragment.contents.help;

class OtherScrollRunnable implements Runnable {
    private final OtherInformationFragment otherInformationFragment;

    OtherScrollRunnable(OtherInformationFragment otherInformationFragment) {
        this.otherInformationFragment = otherInformationFragment;
    }

    @Override
    public void run() {
        otherInformationFragment.contentView.scrollTo(0, otherInformationFragment.scrollY);
    }
}
