/*
 * Handles the buttons of the congestion post form. The two post buttons either show a confirm
 * dialog or submit at once, depending on the post-confirm preference. They then log an analytics
 * event whose label shows which button was used. The guideline link saves the form into state and
 * opens the guideline web page for a result.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.StringIds;
import app.resource.ViewIds;
import android.view.View;

import app.api.UrlBuilder;
import app.pref.PrefConfigHelper;

import com.sysazo.ui.dialog.AlertInitialCheckDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

class PostButtonClickListener implements View.OnClickListener {
    final PostCongestionFragment fragment;

    @Override
    public void onClick(View v) {
        // Clicks that arrive after the fragment is no longer valid are dropped before the id is
        // checked.
        if (fragment.isInvalidityFragment()) {
            return;
        }

        int id = v.getId();
        if (id == ViewIds.post_crowdreport_btn
                || id == ViewIds.post_crowdreport_candidate_layout_btn) {

            // 投稿設定の確認を行う
            if (PrefConfigHelper.isPostConfirm(fragment.getBaseActivity())) {
                // 設定がONになっている場合は確認ダイアログを出す
                AlertInitialCheckDialogFragment dlg = AlertInitialCheckDialogFragment
                        .newMessageDialog(fragment.getString(StringIds.dialog_confirm_post_title),
                                fragment.getString(StringIds.dialog_confirm_post_message),
                                StringIds.dialog_confirm_post_ok,
                                StringIds.common_cancel);
                // Only the dialog is shown here and nothing is submitted; the dialog is identified
                // by the IS_SHOW_CONFIRM_POST index.
                fragment.showDialogFragment(dlg, DialogType.IS_SHOW_CONFIRM_POST.getIndex());
            } else {
                // 投稿処理を行う
                fragment.submitPost();
            }

            // The candidate-layout button gets the keyboard-visible label and the main post button
            // the keyboard-gone label. The event is logged whether the dialog was shown or the
            // post was sent.
            final int label = id == ViewIds.post_crowdreport_candidate_layout_btn ? StringIds.ga_label_congestion_keyboard_visible
                    : StringIds.ga_label_congestion_keyboard_gone;
            fragment.trackEvent(StringIds.ga_category_post_congestion, StringIds.ga_action_post_congestion_post_btn, label);
        } else if (id == ViewIds.post_congestion_guideline_link) {

            // フォームの状態を保存する
            fragment.collectFormValues();
            // Form values are collected first, then post is stored as savedPostData. This stores
            // the same object, not a copy, so later changes to post also appear there.
            fragment.getState().savedPostData = fragment.getState().post;

            final String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.POST_GUIDELINE);
            // Opened for a result with request code 0, and the event is logged with label 0.
            fragment.startPageForResult(WebViewFragment.newInstance(url, null), 0);

            fragment.trackEvent(StringIds.ga_category_post_congestion, StringIds.ga_action_post_congestion_guideline_link, 0);
        }
    }

    PostButtonClickListener(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }
}
