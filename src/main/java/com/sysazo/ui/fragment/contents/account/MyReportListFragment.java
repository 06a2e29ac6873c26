/*
 * Displays a list of MY_REPORT reports with pull-to-refresh, and switches between a progress view,
 * the list and a no-report view. Its view state lives in a Serializable ReportState that
 * newInstance places in the fragment arguments and getState reads lazily, so the loading flag, the
 * reports and the scroll position all come from that one object. A load can start from
 * startLoading, from a pull refresh or from a matching result code, and each of these calls
 * requestReports. onLoadFinished clears the loading flag and redraws visibility, and it needs the
 * layout fields that onCreateView fills.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.rail.DebugLog;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.fragment.contents.reportlist.ReportListAdapter;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * My Report 一覧画面です。
 *
 */
public class MyReportListFragment extends BasePageSearchFragment
        implements SwipeRefreshLayout.OnRefreshListener, DialogFragmentCallback {

    /**
     * Created on the first load and reused by every later reload; its listener is attached only
     * when it is created.
     */
    private ServiceAuthRequest request;
    /**
     * Cached copy of the ReportState held in the arguments; it stays null until getState first
     * runs.
     */
    private MyReportListFragment.ReportState state;
    ListView reportListView;
    ReportListAdapter mAdapter;
    private RelativeLayout progressLayout;
    private RelativeLayout errorLayout;
    private RelativeLayout noReportLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater infr, ViewGroup root, Bundle savedInstanceState) {
        super.setActionBarTitle(getString(StringIds.actionbar_button_my_report_list));

        View view = infr.inflate(LayoutIds.widget_swipe_refresh_report_list_layout,
                root, false);
        // initListView has to run before bindRefresh and createAdapter, because both of them use
        // reportListView.
        initListView(view);
        super.bindRefresh(view, this, reportListView);
        createAdapter();

        progressLayout = (RelativeLayout) view.findViewById(ViewIds.loading_progress_layout);
        errorLayout = (RelativeLayout) view.findViewById(ViewIds.loading_error_layout);
        noReportLayout = (RelativeLayout) view.findViewById(ViewIds.loading_none_report_layout);
        Button relativeTweetListBtn = (Button) view.findViewById(ViewIds.go_relative_tweet_none_report_btn);
        // The button inside the shared no-report layout is hidden on this screen.
        relativeTweetListBtn.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed from the state on each resume, and then the list scrolls to the
        // saved position.
        updateVisibility();
        restoreScrollPosition();
    }

    @Override
    protected String getPageName() {
        return MyReportListFragment.class.getName();
    }

    @Override
    protected void startLoading() {
        requestReports();
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {
    }

    @Override
    protected void onResultReceived(Object object, int resultCode, int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult()");
        super.onResultReceived(object, resultCode, requestCode);
        // Only this exact pair of request code and result code triggers a reload; any other result
        // causes no reload here.
        if (requestCode == 3 && resultCode == 0) {
            requestReports();
        }
    }

    private AuthListener createRequestListener() {
        return new ReportListLoadListener(this);
    }

    final ReportState getState() {
        // Reads the state from the arguments under the key that createArguments writes, so the
        // fragment must be built through newInstance or given the same arguments.
        if (state == null) {
            state = (ReportState) getArguments().getSerializable("MyReportListFragment.BUNDLE_KEY_VALUE");
        }
        return state;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh goes through the same request path as the initial load.
        requestReports();
        super.showRefreshing();
    }

    private void requestReports() {
        if (request == null) {
            request = createTask(true);
            request.setAuthListener(createRequestListener());
        }
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.MyReport);
            Map<String, String> params = UrlBuilder.dateRangeParams();
            // A null URL sends nothing and leaves the loading flag as it is. A malformed URL is
            // only logged, so a screen that is still loading keeps showing progress.
            if (url != null) {
                request.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            DebugLog.error(getBaseActivity(), getPageName(), e.getMessage());
        }
    }

    final void onLoadFinished() {
        // Clears the loading flag before updateVisibility, so the list or the no-report view
        // replaces the progress view; the adapter is marked loaded only if it exists.
        getState().loading = false;
        super.hideRefreshing();
        if (mAdapter != null) {
            mAdapter.setLoaded(true);
        }
        updateVisibility();
    }

    public void restoreScrollPosition() {
        if (reportListView != null) {
            // Scrolls to the position kept in the state, which is 0 for a fresh instance.
            reportListView.setSelection(getState().selectedPosition);
        }
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return new ReportItemClickListener(this);
    }

    private void initListView(View view) {
        // Called only to cache the state from the arguments before any view work.
        getState();
        reportListView = (ListView) view.findViewById(ViewIds.contents_report_listview);
        reportListView.setOnItemClickListener(createItemClickListener());
        // On the first view creation mAdapter is still null, so createAdapter attaches the adapter
        // afterwards; on a later creation the old adapter is attached here and then replaced.
        if (mAdapter != null) {
            reportListView.setAdapter(mAdapter);
        }
    }

    protected void createAdapter() {
        DebugLog.debug(getActivity(), MyReportListFragment.class.getSimpleName(), "setAdapter()");
        FragmentActivity activity = getActivity();
        // Without an attached activity no adapter is built, and mAdapter keeps its previous value.
        if (activity == null) {
            return;
        }
        // The adapter shares the state's reports list and starts out loaded only when the state is
        // not loading.
        mAdapter = new ReportListAdapter(activity,
                ReportType.MY_REPORT, getState().reports, !getState().loading);
        if (reportListView != null) {
            reportListView.setAdapter(mAdapter);
        }
    }

    final void updateVisibility() {
        // There are three outcomes, and the error view is hidden in each of them. For example, a
        // fresh state (loading true, reports null) shows only progress. After onLoadFinished with
        // reports still null, the empty list is shown rather than the no-report view. A non-null
        // empty list shows only the no-report view.
        if (getState().loading) {
            reportListView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            if (getState().reports != null && getState().reports.isEmpty()) {
                reportListView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                noReportLayout.setVisibility(View.VISIBLE);
                return;
            }
            reportListView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(View.GONE);
        noReportLayout.setVisibility(View.GONE);
    }

    static Bundle createArguments() {
        // A new state starts out loading, with no reports and position 0, so the first display
        // shows the progress view.
        ReportState state = new ReportState();
        Bundle args = new Bundle();
        args.putSerializable("MyReportListFragment.BUNDLE_KEY_VALUE", state);
        return args;
    }

    public static MyReportListFragment newInstance() {
        MyReportListFragment fragment = new MyReportListFragment();
        fragment.setArguments(createArguments());
        return fragment;
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment dialog, int requestCode) {

    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialog, int requestCode) {

    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialog, int requestCode, int which) {

    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialog, int requestCode) {

    }

    /**
     * Serializable so that it can travel in the argument Bundle; its fields are package-private so
     * that other classes in this package can read and update them.
     */
    static final class ReportState implements Serializable {

        boolean loading;
        List<ReportValue> reports;
        int selectedPosition;

        private ReportState() {
            loading = true;
            selectedPosition = 0;
        }
    }
}
