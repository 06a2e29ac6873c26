/*
 * Click handler for a suggestion button in the post form. It appends the button's text and a space
 * to the memo field. It closes the picker for every category except "other", then logs the added
 * text as the analytics label.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.StringIds;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;


class SupportTextClickListener implements View.OnClickListener {
    final PostCongestionFragment fragment;
    final Button supportButton;
    final String category;
    final LinearLayout pickerLayout;
    final LinearLayout inputLayout;
    final ImageView toggleIcon;

    @Override
    public void onClick(View v) {
        String text = supportButton.getText().toString();
        // Text is appended, not replaced, so taps on two buttons reading "A" and "B" leave the
        // memo ending in "A B ".
        fragment.memoEdit.append(text);
        fragment.memoEdit.append(" ");

        // その他カテゴリ以外はピッカーを閉じて入力欄を表示する
        if (!"other".equals(category)) {
            // Runs only when category is not "other", and a null category counts as not "other".
            // With "other" the picker, input area and icon keep their current state.
            pickerLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.GONE);
        }

        fragment.trackEventWithLabel(StringIds.ga_category_post_congestion, StringIds.ga_action_post_congestion_support_text, text);
    }

    SupportTextClickListener(PostCongestionFragment fragment, Button supportButton, String category, LinearLayout pickerLayout, LinearLayout inputLayout, ImageView toggleIcon) {
        this.fragment = fragment;
        this.supportButton = supportButton;
        this.category = category;
        this.pickerLayout = pickerLayout;
        this.inputLayout = inputLayout;
        this.toggleIcon = toggleIcon;
    }
}
