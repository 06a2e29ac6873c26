/*
 * Restores HelpFragment's saved scroll by moving contentView to x 0 and the stored scrollY.
 */
package com.sysazo.ui.fragment.contents.help;

class HelpScrollRunnable implements Runnable {
    private final HelpFragment helpFragment;

    HelpScrollRunnable(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public void run() {
        helpFragment.contentView.scrollTo(0, helpFragment.scrollY);
    }
}
