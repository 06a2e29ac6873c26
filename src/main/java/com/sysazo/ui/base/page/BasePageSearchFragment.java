/*
 * Base for list and search pages. It tracks ServiceAuthRequest tasks that subclasses register,
 * cancels them in onPause and hands the cancelled ones back to the subclass through
 * onPushMessage(ServiceAuthRequest) in onResume. It also wires a SwipeRefreshLayout, the footer
 * click targets and a footer quick-return scroll listener. Once the view exists it calls
 * startLoading unless auto-load was switched off. A task is paused and resumed only if
 * registerTask or createTask added it before onPause.
 */
package com.sysazo.ui.base.page;

import app.resource.Dimens;
import app.resource.ViewIds;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.ui.widget.quickreturn.QuickReturnListViewOnScrollListener;
import com.sysazo.ui.widget.quickreturn.QuickReturnSwipeRefreshListViewOnScrollListener;
import auth.request.AuthFailureListener;
import auth.request.NoChangeListener;
import auth.request.ServiceAuthRequest;
import app.rail.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 検索ページ共通動作定義クラス
 *
 */
public abstract class BasePageSearchFragment extends BasePageFragment {

    /**
     * Progress表示用スワイプレイアウト
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * FooterList動作定義
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * 実行中のタスクと一時停止中のタスク
     */
    List<ServiceAuthRequest> activeTasks;
    /**
     * Created together with activeTasks in registerTask, so it is non-null whenever activeTasks
     * is; onPause relies on this.
     */
    List<ServiceAuthRequest> pausedTasks;

    /**
     * 表示時に自動で読み込みを行うか
     */
    boolean autoLoadEnabled = true;

    /**
     *
     * @param quickReturnViewType 表示タイプ
     * @param footerView ビュー
     * @param footerTranslatePx ビューの高さ
     * @param footerViewLayout フッターレイアウト
     * @param footerViewLayoutHeight フッターレイアウト高さ
     */
    private void createScrollListener(final QuickReturnListViewOnScrollListener.QuickReturnType quickReturnViewType, View footerView, int footerTranslatePx,
            final View footerViewLayout, final int footerViewLayoutHeight) {
        // Only stored here; the listener is handed out through getScrollListener, not attached to
        // any list.
        scrollListener = new QuickReturnSwipeRefreshListViewOnScrollListener(quickReturnViewType, footerView, footerTranslatePx, footerViewLayout, footerViewLayoutHeight);
    }

    /**
     * フッター表示動作登録
     * 
     * @param view 含ルートビュー
     */
    private void setupFooter(View view) {
        TextView themeTextView = (TextView)view.findViewById(ViewIds.contetnts_tab_page_report_list_footer_text);
        // The footer text and image each get their own click listener bound to this page and the
        // clicked view.
        themeTextView.setOnClickListener(new InvalidityClickListener(this, themeTextView));

        ImageView imageView = (ImageView)view.findViewById(ViewIds.contetnts_tab_page_report_list_footer_image);
        imageView.setOnClickListener(new PostCongestionClickListener(this, imageView));
    }

    /**
     * FooterList動作定義取得
     * 
     * @return スクロールリスナー
     */
    public AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * 読み込み処理を開始する。
     */
    protected abstract void startLoading();

    /**
     * タスクの登録
     * 
     * @param noChange trueの場合、変更なし通知をActivityで受け取る
     * @param task 登録するタスク
     * @return 登録したタスク
     */
    protected ServiceAuthRequest registerTask(boolean noChange, ServiceAuthRequest task) {
        // Null returns null and registers nothing. The host must implement NoChangeListener and
        // AuthFailureListener, otherwise the casts throw ClassCastException. Registering the same
        // task twice adds it twice.
        if (task == null) {
            return null;
        }

        if (noChange) {
            task.setNoChangeListener((NoChangeListener)getPageListActivity());
        }

        task.setFailureListener((AuthFailureListener)getPageListActivity());

        if (activeTasks == null) {
            activeTasks = new ArrayList<ServiceAuthRequest>();
            pausedTasks = new ArrayList<ServiceAuthRequest>();
        }

        activeTasks.add(task);

        return task;
    }

    /**
     * 指定のビューに対してのリフレッシュを設定する。
     *
     * @param view 含リフレッシュビュー
     * @param listener リフレッシュリスナー
     */
    protected void bindRefresh(View view, SwipeRefreshLayout.OnRefreshListener listener) {
        bindRefresh(view, listener, null);
    }

    /**
     * 指定のビューに対してのリフレッシュを設定する。
     * 
     * @param view 含リフレッシュビュー
     * @param listener リフレッシュリスナー
     * @param scrollListener スクロールを監視するリストビュー
     */
    protected void bindRefresh(View view, SwipeRefreshLayout.OnRefreshListener listener, AbsListView scrollListener) {
        // Precondition: the view must contain swipe_refresh_layout.
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(ViewIds.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(listener);
        ActionBarHelper.setRefreshColors(mSwipeRefreshLayout);

        if (scrollListener != null) {
            // This parameter is the list view and shadows the field of the same name. The list
            // gets a SearchListScrollListener, not the footer listener returned by
            // getScrollListener.
            scrollListener.setOnScrollListener(new SearchListScrollListener(this, scrollListener));
        }
    }

    /**
     * 一時停止していたタスクを再実行する
     */
    protected abstract void onPushMessage(ServiceAuthRequest request);

    /**
     * 更新中のバーを表示する。
     */
    public void showRefreshing() {
        if (mSwipeRefreshLayout != null) {
            // Pull-to-refresh is disabled while the bar shows, so a second refresh cannot start
            // until hideRefreshing re-enables it.
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * タスクの削除
     * 
     * @param task 削除対象のタスク
     */
    protected void removeTask(ServiceAuthRequest task) {
        // Cancels the task if it is running and removes it from the active list; it is not removed
        // from pausedTasks.
        if (task != null) {
            // もし実行中だったら中断する。
            if (task.isRunning()) {
                task.cancelRequest();
            }

            if (activeTasks != null) {
                activeTasks.remove(task);
            }
        }
    }

    /**
     * 更新中のバーを隠す。
     */
    protected void hideRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * フッターの設定
     * 
     * @param view 含ルートビュー
     */
    protected void setupFooterView(View view) {
        // フッターを設定
        setupFooter(view);

        // フッターの範囲決定
        LinearLayout footerViewLayout = (LinearLayout)view.findViewById(ViewIds.contetnts_tab_page_report_list_footer_layout);
        // The footer height in pixels, used as the range the quick-return listener moves the
        // footer layout through.
        int footerViewHeightPx = getBaseActivity().getResources().getDimensionPixelSize(Dimens.footer_height);
        // A FOOTER-type listener with no footer view and zero translation, acting on the footer
        // layout and its height.
        createScrollListener(QuickReturnListViewOnScrollListener.QuickReturnType.FOOTER, null, 0, footerViewLayout, footerViewHeightPx);
    }

    //=================================
    // Override Methods.
    //=================================
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops both lists' contents without cancelling any request.
        if (activeTasks != null) {
            activeTasks.clear();
        }

        if (pausedTasks != null) {
            pausedTasks.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Nothing registered means nothing to pause.
        if ((activeTasks == null) || (activeTasks.size() <= 0)) {
            return;
        }

        // Each active task whose cancelRequest() returns true is copied to pausedTasks and also
        // stays in activeTasks. For example, if three tasks are active and two cancels return
        // true, two are paused.
        pausedTasks.clear();

        for (ServiceAuthRequest task : activeTasks) {
            if (task.cancelRequest()) {
                pausedTasks.add(task);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each paused task is handed once to onPushMessage and the list is emptied, so later
        // resumes do not repeat it.
        if ((pausedTasks == null) || (pausedTasks.size() <= 0)) {
            return;
        }

        for (ServiceAuthRequest task : pausedTasks) {
            onPushMessage(task);
        }

        pausedTasks.clear();
    }

    @Override
    // Viewが作成された場合
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // とりあえず、ロードが必要だったらやっとく。
        if (autoLoadEnabled) {
            // Loading is skipped while the activity is finishing; the fragment must still be
            // attached here.
            if (!getActivity().isFinishing()) {
                startLoading();
            }
        }
    }

    /**
     * Registers a new request, with the host as failure listener and, if noChange, as no-change
     * listener.
     */
    protected ServiceAuthRequest createTask(boolean noChange) {
        return registerTask(noChange, new ServiceAuthRequest());
    }

    //=================================
    // Accessor Methods
    //=================================

    /**
     * 自動ロードの設定
     * 
     * @param autoLoadEnabled 自動ロードを行うか
     */
    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        // Takes effect only if set before onViewCreated runs.
        this.autoLoadEnabled = autoLoadEnabled;
    }
}
