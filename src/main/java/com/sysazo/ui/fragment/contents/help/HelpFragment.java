/*
 * Builds the help menu by binding each HelpItem to a row of the layout; a tap goes to
 * HelpItemClickListener, which opens the next page. The vertical scroll is kept across pause and
 * resume: onPause stores contentView's offset in scrollY, and onResume posts HelpScrollRunnable,
 * which reads both package-private fields and scrolls back.
 */
package com.sysazo.ui.fragment.contents.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.ui.base.page.BasePageFragment;

/**
 * ヘルプ一覧画面.
 */
public class HelpFragment extends BasePageFragment {

    /**
     * Each constant pairs a row view ID with its label string ID. Every row must contain a
     * text_divide_tv child, or findViewById returns null and setText throws.
     */
    private enum HelpItem {
        FAQ(ViewIds.help_faq, StringIds.help_faq),
        OPINION(ViewIds.help_opinion, StringIds.help_opinion),
        ABOUT(ViewIds.help_others, StringIds.help_others),;
        int resId;
        int textResId;

        HelpItem(int resId, int textResId) {
            this.resId = resId;
            this.textResId = textResId;
        }
    }

    /**
     * Last saved vertical offset. It stays 0 until the first pause, so the first resume scrolls to
     * the top.
     */
    int scrollY = 0;
    View contentView;

    /**
     * アイテムのクリックリスナー作成.
     *
     * @return クリックリスナー
     */
    private View.OnClickListener createItemClickListener() {
        return new HelpItemClickListener(this);
    }

    /**
     * アイテムのバインド.
     */
    private void bindItems(final View rootView) {
        for (HelpItem item : HelpItem.values()) {
            View view = rootView.findViewById(item.resId);
            TextView textView = (TextView) view.findViewById(ViewIds.text_divide_tv);
            textView.setText(item.textResId);
            // Each row gets its own listener, and every listener points back at this fragment; the
            // listener tells rows apart by view ID.
            view.setOnClickListener(createItemClickListener());
        }
    }

    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return HelpFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_help));
        contentView = inflater.inflate(LayoutIds.fragment_help, container, false);
        bindItems(contentView);
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        scrollY = contentView.getScrollY();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 保存していたスクロールを復帰する
        if (contentView != null) {
            // Posted to the view's message queue, so the scroll runs on a later pass of the UI
            // thread rather than inside onResume.
            contentView.post(new HelpScrollRunnable(this));
        }
    }
}
