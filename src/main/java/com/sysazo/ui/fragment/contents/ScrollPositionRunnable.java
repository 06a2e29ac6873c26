/*
 * Places two labels by the current x positions of their icons. The status label gets the status
 * text at leftIndex, next to leftIcon, and the level label gets the level text at rightIndex, next
 * to rightIcon.
 */
package com.sysazo.ui.fragment.contents;

import android.widget.ImageView;

class ScrollPositionRunnable implements Runnable {
    final PostCongestionFragment fragment;
    final int leftIndex;
    final ImageView leftIcon;
    final int rightIndex;
    final ImageView rightIcon;

    @Override
    public void run() {

        // getX is read when run executes, not when the runnable is built. Each index must lie
        // within its text array, or the array lookup throws.
        fragment.scrollPositionChanged(fragment.statusText, fragment.statusTexts[leftIndex], leftIcon.getX());
        fragment.scrollPositionChanged(fragment.levelText, fragment.levelTexts[rightIndex], rightIcon.getX());
    }

    ScrollPositionRunnable(PostCongestionFragment fragment, int leftIndex, ImageView leftIcon, int rightIndex, ImageView rightIcon) {
        this.fragment = fragment;
        this.leftIndex = leftIndex;
        this.leftIcon = leftIcon;
        this.rightIndex = rightIndex;
        this.rightIcon = rightIcon;
    }
}
