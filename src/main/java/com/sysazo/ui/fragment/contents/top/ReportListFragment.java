/*
 * A paged screen that lists train or station reports for one target, refreshes them with a swipe
 * or on first display, and adds or removes that target as a bookmark from the options menu. The
 * factory methods pack the report type, a starting report list and a needs-fetch flag into one
 * serializable ReportArguments in the fragment arguments. getReportArgs unpacks it once, and the
 * other methods read and change that same object. A fetch goes through requestReportLoad and ends
 * in onLoadFinished, which clears the flag so updateViewVisibility moves from the progress layout
 * to the list or the empty layout. A bookmark state recorded when the menu is prepared is compared
 * with the store on back or home to decide whether to report a result to the target page.
 */
package com.sysazo.ui.fragment.contents.top;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.UrlBuilder;
import app.api.UrlBuilder.ApiEndpoint;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.report.ReportStore;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.MenuIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.reportlist.ReportListAdapter;
import com.sysazo.ui.widget.MyRailRegisterTutorial;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.IMyValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;
import com.sysazo.value.TrainStationValue;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class ReportListFragment extends BasePageSearchFragment implements
        SwipeRefreshLayout.OnRefreshListener, DialogFragmentCallback {

    /**
     * Bundle key shared by createArguments and getReportArgs; both must use the same string or the
     * cast lookup returns null.
     */
    private static final String BUNDLE_KEY_VALUE = "BookmarkReportListFragment.BUNDLE_KEY_VALUE";

    /**
     * Set in setupListView during onCreateView, so it is null before the view exists; setupAdapter
     * and restoreScrollPosition check for that.
     */
    ListView reportListView;

    /**
     * Bookmark store for the current report type, created once in onCreate; onCreateView needs it
     * for the title, so it must exist before the view is built.
     */
    ReportStore favoriteStore;

    ReportListAdapter mAdapter;

    /**
     * Cached ReportArguments from the arguments bundle; needsFetch, bookmarked and scrollPosition
     * are changed on this object in place.
     */
    private ReportListFragment.ReportArguments reportArgs;

    /**
     * These three layouts are found in onCreateView and switched by updateViewVisibility together
     * with the list.
     */
    private RelativeLayout loadingProgressLayout;
    private RelativeLayout loadingErrorLayout;
    private RelativeLayout noReportLayout;

    /**
     * Created on the first requestReportLoad and reused for every later refresh, so the listener
     * is attached only once.
     */
    private ServiceAuthRequest reportLoader;

    /**
     * Packs a null type, null reports and needsFetch false.
     */
    public static ReportListFragment newInstance() {
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(createArguments(null, null, false));
        return fragment;
    }

    /**
     * Starts from locally built reports and sets needsFetch, so startLoading asks the server for
     * real data. For RAIL myValue must be a MyTrainValue, otherwise a MyStationValue, or the cast
     * fails.
     */
    public static ReportListFragment newInstanceFromMyValue(ReportType reportType, IMyValue myValue) {
        ReportListFragment fragment = new ReportListFragment();
        List<ReportValue> reports = findReportsForMyValue(reportType, myValue);
        fragment.setArguments(createArguments(reportType, reports, true));
        return fragment;
    }

    /**
     * Same as newInstanceFromMyValue but takes a TrainStationValue, so no cast is needed.
     */
    public static ReportListFragment newInstanceFromStation(ReportType reportType, TrainStationValue stationValue) {
        ReportListFragment fragment = new ReportListFragment();
        List<ReportValue> reports = findReportsForStation(reportType, stationValue);
        fragment.setArguments(createArguments(reportType, reports, true));
        return fragment;
    }

    /**
     * Uses the given reports as final data: needsFetch is false, so startLoading makes no request.
     */
    public static ReportListFragment newInstanceFromReports(ReportType reportType, List<ReportValue> reportValues) {
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(createArguments(reportType, reportValues, false));
        return fragment;
    }

    static Bundle createArguments(ReportType reportType, List<ReportValue> reportValues, boolean needsFetch) {
        ReportListFragment.ReportArguments reportArguments = new ReportListFragment.ReportArguments();
        reportArguments.reportType = reportType;
        reportArguments.reports = reportValues;
        reportArguments.needsFetch = needsFetch;

        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_VALUE, reportArguments);
        return args;
    }

    /**
     * Reads the arguments only on first call; later calls return the cached object so changes to
     * its fields persist across calls.
     */
    final ReportListFragment.ReportArguments getReportArgs() {
        if (reportArgs == null) {
            reportArgs = (ReportListFragment.ReportArguments) getArguments().getSerializable(BUNDLE_KEY_VALUE);
        }
        return reportArgs;
    }

    /**
     * RAIL builds train reports from code, name and direction; every other type builds placeholder
     * station reports from the station name alone.
     */
    private static List<ReportValue> findReportsForMyValue(ReportType reportType, IMyValue myValue) {
        final List<ReportValue> reports;
        if (reportType == ReportType.RAIL) {
            MyTrainValue trainValue = (MyTrainValue) myValue;
            String railCode = trainValue.getCode();
            String railName = trainValue.getName();
            String direction = trainValue.getDirection();
            reports = BookmarkFactory.createTrainReports(railCode, railName, direction);
        } else {
            MyStationValue stationValue = (MyStationValue) myValue;
            reports = BookmarkFactory.createDummyStationReports(stationValue.getName());
        }
        return reports;
    }

    private static List<ReportValue> findReportsForStation(ReportType reportType, TrainStationValue stationValue) {
        final List<ReportValue> reports;
        if (reportType == ReportType.RAIL) {
            String railCode = stationValue.getCode();
            String railName = stationValue.getName();
            String direction = stationValue.getDirection();
            reports = BookmarkFactory.createTrainReports(railCode, railName, direction);
        } else {
            reports = BookmarkFactory.createDummyStationReports(stationValue.getName());
        }
        return reports;
    }

    @Override
    protected String getPageName() {
        return ReportListFragment.class.getName();
    }

    /**
     * If the bookmark was toggled since the menu was last prepared, sends result 0 to the target,
     * pops this page itself and returns STACK_SAVE; otherwise the base class decides.
     */
    @Override
    public BasePageFragment.BackStackPolicy getBackStackPolicy() {
        if (isBookmarkChanged()) {
            returnResultToTarget(null, 0);
            popPage();
            return BasePageFragment.BackStackPolicy.STACK_SAVE;
        }

        return super.getBackStackPolicy();
    }

    /**
     * Push messages are ignored on this page.
     */
    @Override
    protected void onPushMessage(ServiceAuthRequest loader) {
    }

    @Override
    protected void onResultReceived(Object result, int resultCode, int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult()");
        super.onResultReceived(result, resultCode, requestCode);
        switch (requestCode) {
            // Only requestCode 3 with resultCode 0 is handled: reload the reports, tell the
            // target, and flag the timeline for a full refresh.
            case 3:
                switch (resultCode) {
                    case 0:
                        requestReportLoad();

                        // タイムライン上書き更新
                        returnResultToTarget(null, 0);
                        PrefConfigHelper.setRefreshTimeline(getBaseActivity(), true);

                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only the factories that set needsFetch trigger a request here; supplied reports are shown as
     * they are.
     */
    @Override
    protected void startLoading() {
        if (getReportArgs().needsFetch) {
            requestReportLoad();
        }
    }

    /**
     * The spinner is shown after the request starts; onLoadFinished hides it.
     */
    @Override
    public void onRefresh() {
        requestReportLoad();
        super.showRefreshing();
    }

    /**
     * Results of reportLoader are delivered to a RailCongestionSearchCallback bound to this
     * fragment.
     */
    private AuthListener createLoaderCallbacks() {
        return new RailCongestionSearchCallback(this);
    }

    /**
     * The first report is the key: it becomes a bookmark value whose parameters are sent to the
     * station report endpoint, so reports must hold at least one entry. A null URL sends nothing,
     * and a MalformedURLException is only logged; in both cases needsFetch is left unchanged.
     */
    private void requestReportLoad() {
        if (reportLoader == null) {
            reportLoader = createTask(true);
            reportLoader.setAuthListener(createLoaderCallbacks());
        }

        ReportValue reportValue = getReportArgs().reports.get(0);
        BookmarkValue bookmarkValue = BookmarkFactory.createBookmark(getBaseActivity(), getReportArgs().reportType, reportValue);
        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.SearchRailStationReport);
            Map<String, String> params = UrlBuilder.bookmarkStationParams(bookmarkValue);
            if (url != null) {
                reportLoader.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            DebugLog.error(getBaseActivity(), getPageName(), e.getMessage());
        }
    }

    /**
     * needsFetch is cleared before updateViewVisibility because that method reads it: with true it
     * would keep the progress layout visible.
     */
    final void onLoadFinished() {
        getReportArgs().needsFetch = false;
        super.hideRefreshing();
        if (mAdapter != null) {
            mAdapter.setLoaded(true);
        }
        updateViewVisibility();
    }

    /**
     * Rebuilds the report list from the first report's own fields, the same way
     * findReportsForMyValue and findReportsForStation do: rail code, name and direction for RAIL,
     * station name otherwise.
     */
    final List<ReportValue> findCurrentReports() {
        ReportValue reportValue = getReportArgs().reports.get(0);
        final List<ReportValue> reports;
        if (getReportArgs().reportType == ReportType.RAIL) {
            String railCode = reportValue.getRailcode();
            String railName = reportValue.getRailname();
            String direction = reportValue.getDirection();
            reports = BookmarkFactory.createTrainReports(railCode, railName, direction);
        } else {
            reports = BookmarkFactory.createDummyStationReports(reportValue.getStationname());
        }
        return reports;
    }


    /**
     * scrollPosition is 0 unless changed on the arguments object, so by default the list returns
     * to its top.
     */
    public void restoreScrollPosition() {
        if (reportListView != null) {
            reportListView.setSelection(getReportArgs().scrollPosition);
        }
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return new ReportListItemClickListener(this);
    }

    /**
     * Returns without an adapter when detached. The loaded flag is !needsFetch, so lists passed in
     * directly start loaded, while fetched ones start unloaded until onLoadFinished sets it.
     */
    protected void setupAdapter() {
        DebugLog.debug(getActivity(), ReportListFragment.class.getSimpleName(), "setAdapter()");

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mAdapter = new ReportListAdapter(
                activity, getReportArgs().reportType, getReportArgs().reports, !getReportArgs().needsFetch);
        if (reportListView != null) {
            reportListView.setAdapter(mAdapter);
        }
    }

    /**
     * Shows exactly one of the list, progress or no-report views; the error layout is always
     * hidden here. Example: needsFetch false with reports holding one dummy entry shows the
     * no-report layout; null reports fall to the last branch and show the list. The views must
     * already exist, which onResume guarantees.
     */
    final void updateViewVisibility() {
        if (getReportArgs().needsFetch) {
            reportListView.setVisibility(View.GONE);
            loadingProgressLayout.setVisibility(View.VISIBLE);
            loadingErrorLayout.setVisibility(View.GONE);
            noReportLayout.setVisibility(View.GONE);
        } else if (getReportArgs().reports != null
                && (getReportArgs().reports.isEmpty()
                || getReportArgs().reports.get(0).isDummy())) {
            reportListView.setVisibility(View.GONE);
            loadingProgressLayout.setVisibility(View.GONE);
            loadingErrorLayout.setVisibility(View.GONE);
            noReportLayout.setVisibility(View.VISIBLE);
        } else {
            reportListView.setVisibility(View.VISIBLE);
            loadingProgressLayout.setVisibility(View.GONE);
            loadingErrorLayout.setVisibility(View.GONE);
            noReportLayout.setVisibility(View.GONE);
        }
    }

    //-------------------------------------------------------------------------
    // Fragment methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, where favoriteStore is first used for the title.
        initFavoriteStore();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_bookmark, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Records the current bookmark state each time the menu is prepared; this recorded value
        // is the baseline isBookmarkChanged compares against, and toggling below does not update
        // it.
        MenuItem item = menu.findItem(ViewIds.menu_bookmark);
        if (item.getItemId() == ViewIds.menu_bookmark) {
            getReportArgs().bookmarked = isBookmarked();

            if (getReportArgs().bookmarked) {
                item.setIcon(DrawableIds.ic_ab_favorite_on);
                item.setChecked(true);
            } else {
                item.setIcon(DrawableIds.ic_ab_favorite_off);
                item.setChecked(false);
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // The result goes back only when the bookmark changed, but the page is popped in either
        // case.
        if (itemId == android.R.id.home) {
            if (isBookmarkChanged()) {
                returnResultToTarget(null, 0);
            }
            popPage();
            return true;
        } else if (itemId == ViewIds.menu_bookmark) {
            Resources res = getResources();
            String message;
            int iconId;
            ReportValue rv = getReportArgs().reports.get(0);
            // The item's checked state, not the store, chooses between removing and adding.
            if (item.isChecked()) {
                favoriteStore.removeReport(rv);
                iconId = DrawableIds.ic_ab_favorite_off;
                message = res.getString(
                        StringIds.common_delete_value_from, favoriteStore.getStationLabel(rv));

                updateBookmarkItem(item, iconId, message);

            } else {
                // At the limit an OK dialog names the type and the maximum size; nothing is stored
                // and the item is not toggled, so the next tap tries to add again.
                if (favoriteStore.hasReachedLimit()) {
                    final BaseDialogFragment alertDialog = AlertDialogFragment.newOkDialog(res.getString(
                            StringIds.error_registration_title),
                            res.getString(StringIds.error_max_myvalue_registration_message,
                                    res.getString(getReportArgs().reportType.getNameResId()), favoriteStore.getMaxSize()), StringIds.common_ok);
                    alertDialog.setCallbackFragment(this, DialogType.BOOKMARK_REGISTRATION_LIMIT.getIndex());
                    showDialogFragment(alertDialog, DialogType.BOOKMARK_REGISTRATION_LIMIT.getIndex());
                } else {
                    favoriteStore.putReport(rv);
                    iconId = DrawableIds.ic_ab_favorite_on;
                    message = res.getString(
                            StringIds.common_add_value_to, favoriteStore.getStationLabel(rv));

                    updateBookmarkItem(item, iconId, message);
                }
            }
        }
        // Only home returns true directly; the bookmark toggle still passes through to the base
        // class.
        return super.onOptionsItemSelected(item);
    }

    private void updateBookmarkItem(MenuItem item, int iconId, String message) {
        // The store is saved before the item is flipped, so the checked state shown matches what
        // was written.
        favoriteStore.saveAll();
        Toast.makeText(getBaseActivity(), message,
                Toast.LENGTH_SHORT).show();
        // Flipping checked makes the next tap take the opposite branch in onOptionsItemSelected.
        item.setChecked(!item.isChecked());
        item.setIcon(iconId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Title is the store's label for the first report, so reports must be non-empty and
        // favoriteStore already created.
        setActionBarTitle(favoriteStore.getStationLabel(getReportArgs().reports.get(0)));

        View view = inflater.inflate(LayoutIds.widget_swipe_refresh_report_list_layout, container, false);

        // The list must exist before bindRefresh and setupAdapter use it; the layout fields are
        // looked up afterwards, and onResume calls updateViewVisibility once they are all set.
        setupListView(view);
        super.bindRefresh(view, this, this.reportListView);

        setupAdapter();

        loadingProgressLayout = (RelativeLayout) view.findViewById(ViewIds.loading_progress_layout);
        loadingErrorLayout = (RelativeLayout) view.findViewById(ViewIds.loading_error_layout);
        noReportLayout = (RelativeLayout) view.findViewById(ViewIds.loading_none_report_layout);
        Button tweetNoDataButton = (Button) view.findViewById(ViewIds.go_relative_tweet_none_report_btn);
        // The empty-state button gets the same text, icon and click handler as the list footer.
        setupTweetButton(tweetNoDataButton);

        showTutorialIfNeeded();

        return view;
    }

    public void showTutorialIfNeeded() {
        if (getActivity() == null) {
            return;
        }
        // The flag is set right after showing, so the tutorial appears only while the preference
        // is still unset.
        if (!PrefConfigHelper.isTutorialShown(getActivity())) {
            showDialogFragment(MyRailRegisterTutorial.newInstance(), DialogType.TUTORIAL_SHORTCUT.getIndex());
            PrefConfigHelper.setTutorialShown(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViewVisibility();
        // Visibility is refreshed before the scroll position is restored, after any load that
        // finished while paused.
        restoreScrollPosition();
    }

    private void setupListView(View view) {
        // Called only for its side effect of caching the arguments.
        getReportArgs();

        reportListView = (ListView) view.findViewById(ViewIds.contents_report_listview);

        // The tweet footer is inflated without a parent and added before any adapter is set.
        View twitterButtonView = getBaseActivity().getLayoutInflater().inflate(
                LayoutIds.widget_relative_tweet, null);
        Button tweetButton = (Button) twitterButtonView.findViewById(ViewIds.go_relative_tweet_btn);
        setupTweetButton(tweetButton);
        reportListView.addFooterView(twitterButtonView);

        reportListView.setOnItemClickListener(createItemClickListener());

        // On a first creation mAdapter is still null here, since setupAdapter runs later; on a
        // rebuilt view the existing adapter is reattached.
        if (mAdapter != null) {
            reportListView.setAdapter(mAdapter);
        }
    }

    private void setupTweetButton(Button tweetButton) {
        // The ImageSpan covers characters 0 to 1, replacing the first character of the message
        // with the icon, so the string needs at least one character.
        CharSequence tweetButtonText = getResources().getText(StringIds.go_relative_tweet_message);
        Spannable spannable = new SpannableString(tweetButtonText);
        ImageSpan imageSpan = new ImageSpan(getBaseActivity(), DrawableIds.selector_ic_tw_based_blue, ImageSpan.ALIGN_BOTTOM);
        spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tweetButton.setText(spannable);
        tweetButton.setOnClickListener(new TwitterSearchClickListener(this));
    }

    /**
     * Serializable holder stored in the arguments bundle; this fragment and its callbacks share
     * the one instance returned by getReportArgs.
     */
    static final class ReportArguments implements Serializable {
        ReportType reportType;
        List<ReportValue> reports;
        boolean needsFetch = false;
        int scrollPosition = 0;
        /**
         * Bookmark state as last seen by onPrepareOptionsMenu, not the current store state.
         */
        private boolean bookmarked = false;

        private ReportArguments() {
        }
    }

    /**
     * The only dialog shown here, the limit alert and the tutorial, need no reaction, so every
     * dialog callback is empty.
     */
    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int targetCode) {
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int targetCode, int which) {
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int targetCode) {
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int targetCode) {
    }

    private void initFavoriteStore() {
        if (favoriteStore == null) {
            // The store is keyed by report type; it is created only once per fragment instance.
            favoriteStore = new ReportStore(getBaseActivity(), getReportArgs().reportType);
        }
    }

    private boolean isBookmarked() {
        // A null store counts as not bookmarked; otherwise membership of the first report decides.
        return favoriteStore != null && favoriteStore.containsReport(getReportArgs().reports.get(0));
    }

    private boolean isBookmarkChanged() {
        // Example: recorded false, the user adds the bookmark, the store now contains the report,
        // so this returns true and back or home sends a result.
        return getReportArgs().bookmarked != isBookmarked();
    }
}
