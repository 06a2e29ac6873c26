/*
 * Routes clicks on the withdrawal screen by view id: the withdrawal-notes link opens the FAQ page
 * and the personal-information link opens the privacy page in a web view, while the send button
 * calls the fragment's submit. Nothing happens while the fragment reports itself as invalid.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.ViewIds;
import android.view.View;

import app.api.UrlBuilder;

import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

/**
 * クリックリスナー.
 */
class WithdrawClickListener implements View.OnClickListener {

    final WithdrawFragment fragment;

    WithdrawClickListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ページが無効な場合は処理しない
        if (fragment.isInvalidityFragment()) {
            return;
        }
        // An id that matches none of the three branches below does nothing.
        int id = v.getId();
        // 退会時の注意点へのリンク
        if (id == ViewIds.about_withdraw_link) {
            String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.FAQ);
            fragment.startPage(WebViewFragment.newInstance(url, null), false);
        }
        // 個人情報に関するリンク
        else if (id == ViewIds.about_personal_info_link) {
            String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.PRIVACY);
            fragment.startPage(WebViewFragment.newInstance(url, null), false);
        }
        // 送信ボタン
        else if (id == ViewIds.send_btn) {
            fragment.submit();
        }
    }

}
