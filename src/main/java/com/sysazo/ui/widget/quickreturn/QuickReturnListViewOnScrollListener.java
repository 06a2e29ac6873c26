/*
 * Slides a header up and a footer down while a list scrolls down, and back again while it scrolls
 * up, each by no more than its own limit. onScroll works out an absolute scroll offset from
 * remembered row heights. It turns the change since the previous call into a delta and adds that
 * delta to a per-view running total, clamped between minus the limit and 0. The header's
 * translation is that total, and the footer's is its negation.
 */
package com.sysazo.ui.widget.quickreturn;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * リストのスクロールに合わせてヘッダー/フッターを隠し、戻すと再び表示するスクロールリスナ.
 * <p/>
 * 下へスクロールするとフッターは下へ（ヘッダーは上へ）最大で指定の距離だけずれて隠れ、
 * 上へスクロールすると同じだけ戻る。
 */
public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {

    /**
     * 動かすビューの種類
     */
    public enum QuickReturnType {
        HEADER,
        FOOTER,
        /**
         * BOTH moves both views; a null view is skipped whatever the type.
         */
        BOTH
    }

    private final QuickReturnType quickReturnType;
    private final View headerView;
    private final int headerTranslation;
    private final View footerView;
    /**
     * Maximum shifts in px; the header and footer totals are kept between minus these values and
     * 0.
     */
    private final int footerTranslation;

    /** 位置ごとの行の高さ。スクロール量の計算に使う */
    private final SparseIntArray itemHeights = new SparseIntArray();

    /**
     * Offset seen on the previous onScroll. It starts at 0, so the first call counts any offset as
     * movement away from the top.
     */
    private int prevScrollY = 0;
    /**
     * Running shifts kept across calls, so a change of scroll direction starts from where the view
     * already is.
     */
    private int headerDiffTotal = 0;
    private int footerDiffTotal = 0;

    /**
     * コンストラクタ
     *
     * @param quickReturnType 動かすビューの種類
     * @param headerView ヘッダーのビュー
     * @param headerTranslation ヘッダーを動かす最大距離（px）
     * @param footerView フッターのビュー
     * @param footerTranslation フッターを動かす最大距離（px）
     */
    public QuickReturnListViewOnScrollListener(QuickReturnType quickReturnType, View headerView, int headerTranslation,
            View footerView, int footerTranslation) {
        this.quickReturnType = quickReturnType;
        this.headerView = headerView;
        this.headerTranslation = headerTranslation;
        this.footerView = footerView;
        this.footerTranslation = footerTranslation;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int scrollY = getScrollY(listView);
        // Positive when the list moves back towards its top.
        int diff = prevScrollY - scrollY;
        prevScrollY = scrollY;
        if (diff == 0) {
            return;
        }

        if (headerView != null && (quickReturnType == QuickReturnType.HEADER || quickReturnType == QuickReturnType.BOTH)) {
            // Example with a limit of 100: a total of -30 and a diff of -50 give -80. A further
            // diff of -40 gives -120, which is clamped to -100. A diff of +30 then gives -70.
            headerDiffTotal = Math.max(Math.min(headerDiffTotal + diff, 0), -headerTranslation);
            headerView.setTranslationY(headerDiffTotal);
        }
        if (footerView != null && (quickReturnType == QuickReturnType.FOOTER || quickReturnType == QuickReturnType.BOTH)) {
            footerDiffTotal = Math.max(Math.min(footerDiffTotal + diff, 0), -footerTranslation);
            // The footer total is negative, so it is negated to move the footer downward, off the
            // bottom edge.
            footerView.setTranslationY(-footerDiffTotal);
        }
    }

    /**
     * リスト先頭からのスクロール量（px）. 見えている行の高さを覚えておき、その合計で求める。
     */
    private int getScrollY(AbsListView listView) {
        // An empty list reports 0, so the next diff equals the previous offset and brings the
        // views back toward 0.
        if (listView.getChildCount() == 0) {
            return 0;
        }
        View firstChild = listView.getChildAt(0);
        int firstPosition = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Heights are cached by adapter position. They stay cached after a row scrolls away
            // and are refreshed whenever the row is visible again.
            itemHeights.put(firstPosition + i, listView.getChildAt(i).getHeight());
        }
        int scrollY = -firstChild.getTop();
        // Example: first visible position 3 with top -20, rows 0 and 1 cached at 50 and 60, row 2
        // never seen, first child 40 tall. The offset is 20+50+60+40 = 170.
        for (int position = 0; position < firstPosition; position++) {
            // An unseen row counts with the height of the first visible one.
            scrollY += itemHeights.get(position, firstChild.getHeight());
        }
        return scrollY;
    }
}
