/*
 * Handles taps on the operation-status and congestion-level options of the post-congestion screen.
 * The tapped view's tag names the kind and the code, and the code is saved on the post being
 * built. Its label is then looked up, and the fragment scrolls its label text and highlights the
 * chosen option.
 */
package com.sysazo.ui.fragment.contents;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class StatusTagClickListener implements View.OnClickListener {

    final PostCongestionFragment fragment;
    final String[] labels;

    final LinearLayout container;
    final TypedArray statusIcons;
    final TypedArray levelIcons;

    StatusTagClickListener(PostCongestionFragment fragment,
                           String[] labels,
                           LinearLayout container,
                           TypedArray statusIcons,
                           TypedArray levelIcons) {
        this.fragment = fragment;
        this.labels = labels;
        this.container = container;
        this.statusIcons = statusIcons;
        this.levelIcons = levelIcons;
    }

    @Override
    public void onClick(View v) {
        final String tag = (String) v.getTag();
        int selected;
        String currantText;
        TextView targetText;
        if (tag.startsWith("TAG_STATUS_LAYOUT")) {
            // For example, the tag "TAG_STATUS_LAYOUT3" leaves "3", which is stored and also
            // indexes labels, so the code must parse as an int within the labels array.
            String statusCode = tag.replaceAll("TAG_STATUS_LAYOUT", "");
            fragment.getState().post.setOperationStatus(statusCode);
            selected = Integer.parseInt(statusCode);
            currantText = labels[selected];
            targetText = fragment.statusText;
        } else {
            // Any tag without the status prefix is treated as a level tag, and both kinds share
            // the same labels array.
            String levelCode = tag.replaceAll("TAG_LEVEL_LAYOUT", "");
            fragment.getState().post.setCongestionStatus(levelCode);
            selected = Integer.parseInt(levelCode);
            currantText = labels[selected];
            targetText = fragment.levelText;
        }
        fragment.scrollPositionChanged(targetText, currantText, v.getX());
        fragment.highlightStatus(selected, container, statusIcons, levelIcons);
    }
}
