/*
 * Extends the quick-return behaviour with an optional SwipeRefreshLayout. After the header and
 * footer are updated, the layout is enabled only while the list sits at its very top, so a
 * downward pull elsewhere scrolls the list instead of starting a refresh.
 */
package com.sysazo.ui.widget.quickreturn;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

/**
 * フッター/ヘッダーの出し入れに加えて、リストが先頭にあるときだけ
 * SwipeRefreshLayoutを有効にするスクロールリスナ.
 */
public class QuickReturnSwipeRefreshListViewOnScrollListener extends QuickReturnListViewOnScrollListener {

    /**
     * Null until set; while it is null, onScroll only moves the header and footer.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * コンストラクタ
     *
     * @param quickReturnType 動かすビューの種類
     * @param headerView ヘッダーのビュー
     * @param headerTranslation ヘッダーを動かす最大距離（px）
     * @param footerView フッターのビュー
     * @param footerTranslation フッターを動かす最大距離（px）
     */
    public QuickReturnSwipeRefreshListViewOnScrollListener(QuickReturnType quickReturnType, View headerView,
            int headerTranslation, View footerView, int footerTranslation) {
        super(quickReturnType, headerView, headerTranslation, footerView, footerTranslation);
    }

    /**
     * スクロール位置に合わせて有効/無効を切り替えるSwipeRefreshLayoutを設定する.
     *
     * @param swipeRefreshLayout 対象のレイアウト。nullの場合は切り替えない
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The base update runs first, so the header and footer still move when no layout is set.
        super.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
        if (swipeRefreshLayout == null) {
            return;
        }
        int top = 0;
        if (listView != null && listView.getChildCount() != 0) {
            // With a null or empty list, top stays 0, so a firstVisibleItem of 0 keeps the layout
            // enabled. A first row whose top is above 0 also counts as being at the top.
            top = listView.getChildAt(0).getTop();
        }
        // リストを先頭までスクロールしたときだけ、SwipeRefreshLayoutを有効にする
        swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && top >= 0);
    }
}
