/*
 * Routes clicks on the user-creation screen by view id. The confirm, modify and register buttons
 * call back into the owning fragment with the clicked id, and the terms and privacy links open the
 * matching web page in a web-view page. Clicks are ignored while the fragment reports itself as
 * invalid.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.ViewIds;
import android.view.View;

import app.api.UrlBuilder;

import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

/**
 * クリックリスナー.
 */
class UserCreateClickListener implements View.OnClickListener {

    final UserCreateFragment fragment;

    UserCreateClickListener(UserCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ページが無効な場合は処理しない
        if (fragment.isInvalidityFragment()) {
            return;
        }
        // The id is passed on to confirm, refreshView and register so the fragment can tell which
        // button started the action; ids not listed here do nothing.
        int id = v.getId();
        // 確認ボタン
        if (id == ViewIds.confirm_btn) {
            fragment.confirm(id);
        }
        // 利用規約へのリンク
        else if (id == ViewIds.terms_link) {
            String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.TERMS);
            fragment.startPage(WebViewFragment.newInstance(url, null), false);
        }
        // 個人情報に関するリンク
        else if (id == ViewIds.about_personal_info_link) {
            String url = UrlBuilder.getPageUrl(UrlBuilder.WebPage.PRIVACY);
            fragment.startPage(WebViewFragment.newInstance(url, null), false);
        }
        // 修正ボタン
        else if (id == ViewIds.modify_btn) {
            fragment.refreshView(id);
        }
        // 登録ボタン
        else if (id == ViewIds.register_btn) {
            fragment.register(id);
        }
    }

}
