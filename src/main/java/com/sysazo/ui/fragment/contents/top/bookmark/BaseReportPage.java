/*
 * Base for one tab page of a report list. It holds the report type, the loaded and failed flags
 * and the pull-to-refresh layout that subclasses share. createView fixes the build order: the
 * subclass inflates its layout, the swipe layout is wired to the parent pager, then the subclass
 * binds its views. startRefreshing, stopRefreshing and updateStatus drive the spinner from
 * outside. The parent must be a ReportListTabPagerFragment, because it is cast to one to receive
 * refresh gestures.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.PageItem;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.IMyValue;
import com.sysazo.value.ReportType;

import app.resource.ViewIds;
import app.rail.ActionBarHelper;
import app.rail.DebugLog;

import java.util.List;

public abstract class BaseReportPage extends PageItem {

    /**
     * Fixed at construction; it also gives the page its title through its name resource.
     */
    private final ReportType reportType;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Read by subclasses when they build or refresh their adapters; set by the constructor and
     * updateStatus, and subclasses may also set loaded directly.
     */
    protected boolean loaded;
    protected boolean failed;

    /**
     * コンストラクタ
     */
    public BaseReportPage(BasePageFragment parent, ReportType reportType,
                          boolean loaded, boolean failed) {
        super(parent, parent.getString(reportType.getNameResId()));
        this.reportType = reportType;
        this.loaded = loaded;
        this.failed = failed;
    }

    /**
     * SwipeRefreshLayout を初期化します
     */
    private void initSwipeRefreshLayout(final View rootView) {
        // Every layout returned by inflateContentView must contain a SwipeRefreshLayout with this
        // id.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_layout);
        // The parent pager receives the pull-to-refresh callback, so a parent of any other type
        // fails here with a ClassCastException.
        mSwipeRefreshLayout.setOnRefreshListener(((ReportListTabPagerFragment) getParent()));
        ActionBarHelper.setRefreshColors(mSwipeRefreshLayout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onItemShown() {
        final Activity activity = getParent().getActivity();
        final String tag = getClass().getSimpleName();
        DebugLog.debug(activity, tag, "onAttached()");
    }

    /**
     * 表示される駅情報のタイプ
     */
    public ReportType getReportType() {
        return reportType;
    }

    /**
     * Null until createView has run; ReportListPage reads it in onContentViewCreated, which works
     * because the layout is set up just before that call.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * Turns the pull gesture back on after startRefreshing disabled it; does nothing before the
     * view exists.
     */
    protected void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void startRefreshing() {
        if (mSwipeRefreshLayout != null) {
            // The gesture stays disabled while a refresh runs, so pulling cannot start a second
            // refresh.
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createView(final LayoutInflater inflater) {
        final Activity activity = getParent().getActivity();
        final String tag = getClass().getSimpleName();
        DebugLog.debug(activity, tag, "onCreateView()");
        final View rootView = inflateContentView(inflater);
        // Must run before onContentViewCreated so that subclasses can fetch the swipe layout
        // there.
        initSwipeRefreshLayout(rootView);
        onContentViewCreated(rootView);
        return rootView;
    }

    /**
     * コンテンツのレイアウトを取得します
     */
    protected abstract View inflateContentView(final LayoutInflater inflater);

    /**
     * Values を設定します
     */
    public void setValues(List<? extends IMyValue> values) {
        // 子クラスでOverride
    }

    /**
     * 編集モードを更新します
     */
    public void updateModes(boolean reportEditable, boolean selectable) {
        // 子クラスでOverride
    }

    /**
     * コンテンツのビューが生成された際に呼び出されます
     */
    protected abstract void onContentViewCreated(View view);

    /**
     * Called when a load finishes: it records the outcome and stops the spinner whatever the
     * result.
     */
    public void updateStatus(boolean isLoaded, boolean isError) {
        loaded = isLoaded;
        failed = isError;
        stopRefreshing();
    }

    /**
     * データが更新された際に呼び出されます
     */
    public abstract void onDataUpdated(Object data);

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShowDialogFragment(BaseDialogFragment fragment, int requestCode) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismissDialogFragment(BaseDialogFragment fragment, int requestCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancelDialogFragment(BaseDialogFragment fragment, int requestCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClickDialogFragment(BaseDialogFragment fragment, int requestCode, int which) {
    }
}
