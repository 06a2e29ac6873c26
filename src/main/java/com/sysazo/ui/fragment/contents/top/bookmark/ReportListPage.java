/*
 * Report page built on a plain list, showing a flat list of ReportValue entries. The constructor
 * and onDataUpdated set reportValues. refreshContent then picks which of four views is visible
 * (list, progress, error or empty) from loaded, failed and whether the data is empty, and pushes
 * the flag and the data into the ReportListAdapter. Tapping a row opens its detail page and stores
 * the first visible position in preferences, which scrollToSavedPosition reads back when the page
 * is shown again.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.fragment.contents.ReportDetailFragment;
import com.sysazo.ui.fragment.contents.reportlist.ReportListAdapter;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.ui.widget.quickreturn.QuickReturnSwipeRefreshListViewOnScrollListener;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import app.pref.PrefConfigHelper;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import java.util.List;

/**
 * ListViewを持つレポート一覧ページ.
 *
 */
public class ReportListPage extends BaseReportPage {

    /**
     * Package-visible so ReportListItemClickListener can check it and read items; null until
     * onContentViewCreated.
     */
    ListView listView;

    private RelativeLayout progressLayout;
    private RelativeLayout errorLayout;
    private RelativeLayout emptyLayout;

    private List<ReportValue> reportValues;

    private ReportListAdapter mAdapter;

    /**
     * コンストラクタ
     *
     * @param parent        親フラグメント
     * @param reportType    レポート表示のモード
     * @param results       表示するデータ
     * @param isLoaded      データ取得済みかどうか
     * @param isError       データ取得が失敗したかどうか
     */
    public ReportListPage(BasePageFragment parent,
                          ReportType reportType,
                          Object results,
                          boolean isLoaded,
                          boolean isError) {
        super(parent, reportType, isLoaded, isError);
        // results must be a List or null; anything else fails this cast.
        reportValues = (List<ReportValue>) results;
    }

    /**
     * リストのアイテムクリック処理検知インスタンスを取得します.
     */
    private AdapterView.OnItemClickListener createItemClickListener() {
        return new ReportListItemClickListener(this);
    }

    /**
     * Does nothing before the view exists. When data is present the list is shown whatever the
     * flags say; with null or empty data, the not-loaded state shows the progress layout, and once
     * loaded the failed flag picks between the other two layouts.
     */
    private void updateViewState() {
        if (listView == null) {
            return;
        }
        if (!loaded && (reportValues == null || reportValues.isEmpty())) {
            listView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            return;
        }
        if (loaded && !failed && (reportValues == null || reportValues.isEmpty())) {
            listView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            return;
        }
        if (loaded && failed && (reportValues == null || reportValues.isEmpty())) {
            listView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * レポートの詳細ページを開きます.
     */
    final void openReportDetail(final Object item) {
        if (!(item instanceof ReportValue)) {
            return;
        }
        final ReportValue reportValue = (ReportValue) item;
        ReportDetailFragment fragment = ReportDetailFragment.newInstance(reportValue);
        ((ReportListTabPagerFragment) getParent()).startPageForResult(fragment, 3);
        PrefConfigHelper.setListPositionNational(getParent().getBaseActivity(),
                listView.getFirstVisiblePosition());
    }

    private void refreshContent() {
        // The layouts are switched before the adapter gets the new flag and data.
        updateViewState();
        if (mAdapter != null) {
            mAdapter.setLoaded(loaded);
            mAdapter.setReportValues(reportValues);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onItemShown() {
        super.onItemShown();
        // Refreshing on show picks up data that arrived through onDataUpdated while the page had
        // no activity.
        refreshContent();
        scrollToSavedPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createView(final LayoutInflater inflater) {
        return super.createView(inflater);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.widget_swipe_refresh_report_list_layout, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onContentViewCreated(View rootView) {
        listView = (ListView) rootView.findViewById(ViewIds.contents_report_listview);
        listView.setOnItemClickListener(createItemClickListener());

        if (mAdapter == null) {
            mAdapter = new ReportListAdapter(getParent().getBaseActivity(), getReportType(), reportValues, loaded);
            listView.setAdapter(mAdapter);
        }

        // ListViewへSwipeRefreshLayoutの設定
        QuickReturnSwipeRefreshListViewOnScrollListener listener =
                (QuickReturnSwipeRefreshListViewOnScrollListener) ((ReportListTabPagerFragment) getParent()).getScrollListener();
        // The shared scroll listener must be the quick-return type; it is given this page's swipe
        // layout, which BaseReportPage.createView has already set up.
        listener.setSwipeRefreshLayout(getSwipeRefreshLayout());
        listView.setOnScrollListener(listener);

        progressLayout = (RelativeLayout) rootView.findViewById(ViewIds.loading_progress_layout);
        errorLayout = (RelativeLayout) rootView.findViewById(ViewIds.loading_error_layout);
        emptyLayout = (RelativeLayout) rootView.findViewById(ViewIds.loading_none_report_layout);
        // On this page, the button inside the empty-state layout is always hidden.
        rootView.findViewById(ViewIds.go_relative_tweet_none_report_btn).setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateStatus(boolean isLoaded, boolean isError) {
        super.updateStatus(isLoaded, isError);
        // The layouts are updated after the base stops the spinner; the adapter is not touched
        // here.
        updateViewState();
    }

    /**
     * スクロールリストの位置を変更します.
     */
    public void scrollToSavedPosition() {
        if (listView != null) {
            // Applied only when the index is at most the list size; for example 10 reports allow
            // indexes 0 to 10.
            final int index = PrefConfigHelper.takeListPositionNational(getParent().getBaseActivity());
            if (reportValues != null && reportValues.size() >= index) {
                listView.setSelection(index);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDataUpdated(Object results) {
        if (!(results instanceof List<?>)) {
            return;
        }
        // Any List is accepted and treated as ReportValue entries, and loaded becomes true even
        // when the list is empty.
        reportValues = (List<ReportValue>) results;
        loaded = true;

        final Activity activity = getParent().getActivity();
        // Without an activity the data is kept but the views are not refreshed; onItemShown
        // refreshes them later.
        if (activity == null) {
            return;
        }

        refreshContent();
    }
}
