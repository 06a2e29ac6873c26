/*
 * When run, scrolls the fragment's scroll view, reached through the keyboard listener, all the way
 * to its top.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

class ScrollUpRunnable implements Runnable {
    final KeyboardLayoutListener keyboardListener;
    ScrollUpRunnable(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }
    @Override
    public void run() {
        keyboardListener.fragment.scrollView.fullScroll(View.FOCUS_UP);
    }
}
