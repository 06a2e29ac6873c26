/*
 * When run, scrolls the fragment's scroll view, reached through the keyboard listener, all the way
 * to its bottom.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

class ScrollDownRunnable implements Runnable {
    final KeyboardLayoutListener keyboardListener;
    ScrollDownRunnable(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }
    @Override
    public void run() {
        keyboardListener.fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
