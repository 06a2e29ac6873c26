/*
 * Builds the other-information menu the same way as the help menu: each OtherItem binds a layout
 * row to its label and to an OtherItemClickListener, which opens the chosen page. The scroll
 * position is kept across pause and resume through scrollY, contentView and OtherScrollRunnable.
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
 * その他情報一覧画面.
 */
public class OtherInformationFragment extends BasePageFragment {

    /**
     * Five rows, each pairing a row view ID with its label string ID. The click listener matches
     * on the same view IDs, so a new row needs a constant here and a branch there.
     */
    private enum OtherItem {
        TERMS(ViewIds.other_terms, StringIds.other_terms),
        PRIVACY(ViewIds.other_privacy, StringIds.other_privacy),
        TRANSACTION(ViewIds.other_transaction, StringIds.other_transaction),
        TRADEMARK(ViewIds.other_trademark, StringIds.other_trademark),
        ABOUT(ViewIds.other_about_app, StringIds.other_about_app),;
        int resId;
        int textResId;

        OtherItem(int resId, int textResId) {
            this.resId = resId;
            this.textResId = textResId;
        }
    }

    /**
     * Stored by onPause and read by OtherScrollRunnable; it stays 0 until the first pause.
     */
    int scrollY = 0;
    View contentView;

    /**
     * アイテムのクリックリスナー作成.
     *
     * @return クリックリスナー
     */
    private View.OnClickListener createItemClickListener() {
        return new OtherItemClickListener(this);
    }

    /**
     * アイテムのバインド.
     */
    private void bindItems(final View rootView) {
        for (OtherItem item : OtherItem.values()) {
            View view = rootView.findViewById(item.resId);
            TextView textView = (TextView) view.findViewById(ViewIds.text_divide_tv);
            textView.setText(item.textResId);
            // Each row gets a fresh listener, and every listener switches on the tapped view's ID.
            view.setOnClickListener(createItemClickListener());
        }
    }

    public static OtherInformationFragment newInstance() {
        OtherInformationFragment fragment = new OtherInformationFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return OtherInformationFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_other));
        contentView = inflater.inflate(LayoutIds.fragment_other_information, container, false);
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
            // Posted to the view's queue, so the scroll is applied on a later UI-thread pass
            // rather than inside onResume.
            contentView.post(new OtherScrollRunnable(this));
        }
    }
}
