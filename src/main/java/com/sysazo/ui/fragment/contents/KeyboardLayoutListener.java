/*
 * Watches global layout passes to detect the on-screen keyboard and switches the post-congestion
 * screen between its typing and non-typing layouts. On each pass it compares the probe view's
 * height with its root view's height and stores the result in the fragment's state. Only when that
 * result changes does it swap view visibility, post a scroll runnable to the fragment's scroll
 * view and record an analytics event.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import app.resource.StringIds;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PostCongestionFragment fragment;
    final View rootProbeView;
    final View keyboardVisibleView;
    final Button keyboardHiddenButton;

    KeyboardLayoutListener(PostCongestionFragment fragment,
                           View rootProbeView,
                           View keyboardVisibleView,
                           Button keyboardHiddenButton) {
        this.fragment = fragment;
        this.rootProbeView = rootProbeView;
        this.keyboardVisibleView = keyboardVisibleView;
        this.keyboardHiddenButton = keyboardHiddenButton;
    }

    @Override
    public void onGlobalLayout() {
        // ルートビューとの高さの差が大きければキーボードが出ていると判断する
        int screenHeight = rootProbeView.getRootView().getHeight();
        // This is the height taken by something other than the probe view. For example, a root of
        // 1920 px and a probe of 1100 px give 820, which is above the 250 threshold, so the
        // keyboard counts as shown.
        int heightDiff = screenHeight - rootProbeView.getHeight();
        boolean keyboardVisible = heightDiff > 250;

        // Acting only on a change keeps repeated layout passes from re-posting scrolls and
        // re-sending events.
        if (fragment.getState().keyboardVisible != keyboardVisible) {
            fragment.getState().keyboardVisible = keyboardVisible;
            if (keyboardVisible) {
                // キーボードが出ているとき
                keyboardVisibleView.setVisibility(View.VISIBLE);
                fragment.candidateLayout.setVisibility(View.VISIBLE);
                keyboardHiddenButton.setVisibility(View.GONE);
                fragment.scrollView.post(new ScrollDownRunnable(this));

                fragment.trackEvent(StringIds.ga_category_post_congestion,
                        StringIds.ga_action_post_congestion_keyboard,
                        StringIds.ga_label_congestion_keyboard_gone);
            } else {
                // キーボードが消えているとき
                keyboardVisibleView.setVisibility(View.GONE);
                fragment.candidateLayout.setVisibility(View.GONE);
                keyboardHiddenButton.setVisibility(View.VISIBLE);
                fragment.scrollView.post(new ScrollUpRunnable(this));
                fragment.trackEvent(StringIds.ga_category_post_congestion,
                        StringIds.ga_action_post_congestion_keyboard,
                        StringIds.ga_label_congestion_keyboard_visible);
            }
        }
    }
}
