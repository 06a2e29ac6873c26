/*
 * Hosts the home screen's three report tabs (national timeline, rail and station) and feeds them
 * from one ReportListState kept in the fragment arguments. A search for all reports, with every
 * bookmark as a parameter, runs through a ServiceAuthRequest whose TabPagerSearchCallback writes
 * its results into that state. A LocationFinder lookup fills the state with nearby bookmarks.
 * After each change, notifyEventToTabPages pushes the matching part of the state to every page.
 * Swipe refresh, returns from some child pages and the refresh-timeline preference restart the
 * search, and the last response is stored as JSON so tabs built later start from it.
 */
package com.sysazo.ui.fragment.contents.top;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.MenuIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.location.LocationFinder;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.rail.DrawerMenu;
import app.rail.JsonUtil;
import app.common.collect.CollectionUtil;
import lib.permission.PermissionChecker;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.ContentsTabHostPagerFragment;
import com.sysazo.ui.base.page.PageItem;
import com.sysazo.ui.base.page.PageItemAdapter;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.WebviewDialogFragment;
import com.sysazo.ui.fragment.contents.OfficialTrainInfoFragment;
import com.sysazo.ui.fragment.contents.RailStationSearchFragment;
import com.sysazo.ui.fragment.contents.top.bookmark.ReportExpandableListPage;
import com.sysazo.ui.fragment.contents.top.bookmark.ReportListPage;
import com.sysazo.ui.fragment.contents.top.bookmark.BaseReportPage;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.IMyValue;
import com.sysazo.value.OfficialOperationInfoValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValueBookmarkListMap;
import com.sysazo.value.ReportValueList;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class ReportListTabPagerFragment extends ContentsTabHostPagerFragment
        implements SwipeRefreshLayout.OnRefreshListener, LocationFinder.ResultCallback, DialogFragmentCallback {

    /**
     * Kinds of change pushed to the tab pages; notifyEventToTabPages maps each one to a single
     * page method.
     */
    enum TabNotifyEvent {
        RefreshStart,
        RefreshComplete,
        NewReportValue,
        NewNearbyList,
        NewLocation
    }

    // 戻ってきたときに再検索する要求コード
    private static final int[] refreshRequestCodes = new int[]{1, 2, 1, 3, 6};

    /**
     * Created on the first search and reused afterwards, keeping the same callback for its whole
     * lifetime.
     */
    private ServiceAuthRequest searchTask;
    /**
     * Created lazily on the first location request and stopped in onStop.
     */
    private LocationFinder locationProvider;

    /**
     * Cached reference to the state stored in the arguments; read it only through getState.
     */
    private ReportListTabPagerFragment.ReportListState state;

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which updateRailInfoIcon checks.
     */
    private MenuItem railInfoMenuItem;

    public static ReportListTabPagerFragment newInstance() {
        ReportListTabPagerFragment fragment = new ReportListTabPagerFragment();
        fragment.setArguments(createArguments());
        return fragment;
    }

    /**
     * Linear scan of refreshRequestCodes: 6 (the RailStationSearchFragment started from the menu)
     * returns true, while 5 and 4 return false.
     */
    private boolean isRefreshRequestCode(int requestCode) {
        for (int refreshRequestCode : refreshRequestCodes) {
            if (requestCode == refreshRequestCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * パラメータ保持クラス。
     * Fragment の引数に保存され、検索や位置取得のステータスを保持する。
     */
    final static class ReportListState implements Serializable {
        /**
         * Last parsed search result. createItems fills it from the saved preference when it is
         * empty, and each successful response replaces it.
         */
        ReportValueList reportValueList;
        /**
         * Bookmarks found in range of the last location fix; getBookmarkList splits them into
         * trains and stations.
         */
        private BookmarkValue bookmarkValue;
        /**
         * Becomes true once any location outcome has been recorded, found or not; onResume asks
         * for a location only while this is false.
         */
        private boolean locationRequested = false;
        private boolean locationFound = false;

        /**
         * Set by every search outcome except a start; searchSucceeded is true only after a
         * response arrives.
         */
        boolean searchCompleted = false;
        boolean searchSucceeded = false;

        /**
         * Private, so instances come from createArguments.
         */
        private ReportListState() {}
    }

    /**
     * Reads the state lazily from the arguments and keeps it in the field, so writes made through
     * getState act on the object held by the arguments Bundle.
     */
    final ReportListTabPagerFragment.ReportListState getState() {
        if (state == null) {
            state = (ReportListTabPagerFragment.ReportListState) getArguments()
                    .getSerializable("ReportListTabPagerFragment.BUNDLE_KEY_VALUE");
        }
        return state;
    }

    /**
     * Sends one event to every page in the adapter and does nothing when there is no adapter or no
     * page. Items are cast to BaseReportPage, so every page built in createItems must extend it.
     * Each case's continue moves to the next page, while the default case would end the loop for
     * all remaining pages.
     */
    @SuppressWarnings("unchecked")
    void notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent event) {
        DebugLog.debug(getBaseActivity(), getPageName(), "notifyEventToTabPages() type:" + event.name());
        PageItemAdapter adapter = getAdapter();
        if (adapter != null) {
            List<PageItem> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                for (BaseReportPage page : (List<BaseReportPage>) (List) items) {
                    switch (event) {
                        case RefreshStart:
                            page.startRefreshing();
                            continue;
                        case RefreshComplete:
                            page.updateStatus(getState().searchCompleted, getState().searchSucceeded);
                            continue;
                        case NewReportValue:
                            page.onDataUpdated(getReportListForType(page.getReportType()));
                            updateRailInfoIcon();
                            continue;
                        case NewNearbyList:
                            page.setValues(getBookmarkList(page.getReportType()));
                            continue;
                        case NewLocation:
                            page.updateModes(getState().locationRequested, getState().locationFound);
                            continue;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * Nearby bookmarks for the tabs that use them: trains for RAIL and stations for STATION.
     * NATIONAL, any other type, or a null bookmarkValue gives null.
     */
    private List<? extends IMyValue> getBookmarkList(ReportType type) {
        BookmarkValue bookmark = getState().bookmarkValue;
        switch (type) {
            case RAIL:
                return bookmark != null ? bookmark.getTrains() : null;
            case STATION:
                return bookmark != null ? bookmark.getStations() : null;
            default:
                return null;
        }
    }

    /**
     * Returns the data each page type expects, typed as Object because it differs by type: the
     * national timeline list for NATIONAL, and the rail or station map from the bookmark grouping
     * for RAIL and STATION. When no result is held yet, an empty ReportValueList is queried
     * instead of null.
     */
    private Object getReportListForType(ReportType type) {
        ReportValueList reportValueList = getState().reportValueList;
        if (reportValueList == null) {
            reportValueList = new ReportValueList();
        }
        switch (type) {
            case NATIONAL:
                return reportValueList.getNationalTimeLineList();
            case RAIL: {
                ReportValueBookmarkListMap map = reportValueList.getReportValueBookmarkListMap(getBaseActivity());
                return map != null ? map.getRailListMap() : null;
            }
            case STATION: {
                ReportValueBookmarkListMap map = reportValueList.getReportValueBookmarkListMap(getBaseActivity());
                return map != null ? map.getStationListMap() : null;
            }
            default:
                return null;
        }
    }

    /**
     * Restores the JSON last stored by saveReportList; an empty preference gives null without
     * parsing.
     */
    private ReportValueList loadSavedReports() {
        String report = PrefConfigHelper.getReportList(getBaseActivity());
        if (StringUtils.isEmpty(report)) {
            return null;
        }
        return (ReportValueList) JsonUtil.fromJson(report, ReportValueList.class);
    }

    /**
     * Creates a fresh state under the fixed key that getState reads; newInstance uses it for every
     * new fragment.
     */
    static Bundle createArguments() {
        final Bundle args = new Bundle();
        final ReportListTabPagerFragment.ReportListState state = new ReportListTabPagerFragment.ReportListState();
        args.putSerializable("ReportListTabPagerFragment.BUNDLE_KEY_VALUE", state);
        return args;
    }

    /**
     * The update flag is cleared only after a dialog is shown, so an empty file name leaves the
     * flag set for the next resume.
     */
    private void showWebviewIfNeeded() {
        if (!PrefConfigHelper.isNewsDialogFileUpdate(getBaseActivity())) {
            return;
        }
        final String newsFileName = PrefConfigHelper.getNewsDialogFile(getBaseActivity());
        if (!TextUtils.isEmpty(newsFileName)) {
            final WebviewDialogFragment fragment = WebviewDialogFragment.newInstance(newsFileName);
            getBaseActivity().showDialogFragment(fragment, 0);
            PrefConfigHelper.setNewsDialogFileUpdate(getBaseActivity(), false);
        }
    }

    /**
     * Picks the alert icon only when the bookmark-grouped rail map is non-empty and the official
     * operation list has entries. Otherwise, or when there is no result, it sets the plain icon.
     * It returns early until the menu item exists.
     */
    private void updateRailInfoIcon() {
        if (railInfoMenuItem == null) {
            return;
        }
        final ReportValueList reportValueList = getState().reportValueList;
        int resId = DrawableIds.ic_rail_info;
        if (reportValueList != null) {
            final ReportValueBookmarkListMap map = reportValueList.getReportValueBookmarkListMap(getBaseActivity());
            if (map != null && map.getRailListMap() != null && !map.getRailListMap().isEmpty()) {
                final List<OfficialOperationInfoValue> operationList = reportValueList.getRailOperationList();
                if (operationList != null && !operationList.isEmpty()) {
                    resId = DrawableIds.ic_rail_info_alert;
                }
            }
        }
        railInfoMenuItem.setIcon(resId);
    }

    /**
     * An interrupted lookup leaves the location flags unchanged.
     */
    @Override
    public void onInterrupted() {}

    /**
     * Failures that arrive while the fragment is not resumed are dropped, which leaves
     * locationRequested false so the next onResume asks again.
     */
    @Override
    public void onUnavailable() {
        if (isResumed()) {
            setLocationNotFound();
        }
    }

    @Override
    public void onFailure() {
        if (isResumed()) {
            setLocationNotFound();
        }
    }

    /**
     * Records that the lookup finished without a fix, and the pages receive this through
     * updateModes.
     */
    private void setLocationNotFound() {
        getState().locationFound = false;
        getState().locationRequested = true;
        notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.NewLocation);
    }

    /**
     * Only fine location is checked; without that permission the lookup is handled as unavailable.
     */
    private void requestLocationPermission() {
        if (locationProvider == null) {
            locationProvider = new LocationFinder(getBaseActivity());
        }
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (PermissionChecker.hasPermissions(getContext(), permissions)) {
            locationProvider.requestLocation(this);
        } else {
            onUnavailable();
        }
    }

    private AuthListener createSearchCallback() {
        return new TabPagerSearchCallback(this);
    }

    /**
     * A request that is still running is cancelled first, and then the same task starts again with
     * the current bookmarks. A null URL skips the request, and a malformed URL is only logged, so
     * no request starts.
     */
    private void startSearch() {
        if (searchTask == null) {
            searchTask = createTask(true);
            searchTask.setAuthListener(createSearchCallback());
        } else if (searchTask.isRunning()) {
            searchTask.cancelRequest();
        }
        final BookmarkValue bookmarks = BookmarkFactory.getAllBookmarks(getBaseActivity());
        try {
            final URL apiUrl = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.SearchAllReport);
            final Map<String, String> params = UrlBuilder.bookmarkStationParams(bookmarks);
            if (apiUrl != null) {
                searchTask.startRequest(getBaseActivity(), apiUrl, params);
            }
        } catch (MalformedURLException e) {
            DebugLog.error(getBaseActivity(), getPageName(), e.getMessage());
        }
    }

    /**
     * GPS and network fixes take the same path into searchNearby, and fixes that arrive while the
     * fragment is not resumed are ignored.
     */
    @Override
    public void onGpsLocation(int latitude, int longitude) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onGpsLocationChanged()" + latitude + ":" + longitude);
        if (isResumed()) {
            searchNearby(latitude, longitude);
        }
    }

    @Override
    public void onNetworkLocation(int latitude, int longitude) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onNetworkLocationChanged()" + latitude + ":" + longitude);
        if (isResumed()) {
            searchNearby(latitude, longitude);
        }
    }

    /**
     * Stores the fix and the bookmarks in range of it, then sends NewNearbyList before
     * NewLocation, so pages hold the nearby lists before their modes change.
     */
    private void searchNearby(int latitude, int longitude) {
        getState().locationFound = true;
        getState().locationRequested = true;
        getState().bookmarkValue = BookmarkFactory.getBookmarkInRange(getBaseActivity(), latitude, longitude);
        notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.NewNearbyList);
        notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.NewLocation);
    }

    /**
     * Builds the tabs in the order national, rail, station, using one snapshot of the state flags.
     * When no result is held yet, the JSON saved by the last successful search is parsed first, so
     * the tabs can show it before a new search finishes.
     */
    @Override
    protected List<PageItem> createItems() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreateTabPages()");

        if (getState().reportValueList == null) {
            getState().reportValueList = loadSavedReports();
        }
        List<PageItem> pageList = CollectionUtil.newArrayList();
        final boolean isSearchCompleted = getState().searchCompleted;
        final boolean isSearchSucceeded = getState().searchSucceeded;
        final boolean isLocationRequested = getState().locationRequested;
        final boolean isLocationFound = getState().locationFound;

        pageList.add(new ReportListPage(
                this, ReportType.NATIONAL, getReportListForType(ReportType.NATIONAL),
                isSearchCompleted, isSearchSucceeded));

        pageList.add(new ReportExpandableListPage(
                this,
                ReportType.RAIL,
                getReportListForType(ReportType.RAIL),
                getBookmarkList(ReportType.RAIL),
                isSearchCompleted,
                isSearchSucceeded,
                isLocationRequested,
                isLocationFound));

        pageList.add(new ReportExpandableListPage(
                this,
                ReportType.STATION,
                getReportListForType(ReportType.STATION),
                getBookmarkList(ReportType.STATION),
                isSearchCompleted,
                isSearchSucceeded,
                isLocationRequested,
                isLocationFound));

        return pageList;
    }

    /**
     * Reopens the tab stored last in preferences, using the tab's title string as the tag.
     */
    @Override
    protected void onTabsReady() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreatedTabPager()");
        ReportType type = PrefConfigHelper.getLastTimelineTab(getBaseActivity());
        setCurrentTabByTag(getBaseActivity().getString(type.getNameResId()));
    }

    /**
     * Starts the same search as a refresh, but without requesting a location.
     */
    @Override
    public void onStartSearch() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onStartSearch()");
        startSearch();
    }

    /**
     * タブページャのレイアウトを生成する
     */
    @Override
    protected View createTabView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreateTabPager()");
        final View view = inflater.inflate(LayoutIds.fragment_report_list, container, false);
        setActionBarTitle(getString(DrawerMenu.DrawerMenuItem.HOME.getTextResId()));
        super.setupFooterView(view);
        return view;
    }

    /**
     * Blocks navigation once the fragment is flagged invalid.
     */
    @Override
    public void startPageForResult(BasePageFragment pageFragment, int requestCode) {
        if (isInvalidityFragment()) {
            return;
        }
        super.startPageForResult(pageFragment, requestCode);
    }

    /**
     * Stops location updates and passes the search task to removeTask; the field keeps the task,
     * so the next startSearch reuses it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (locationProvider != null) {
            locationProvider.stop();
        }
        removeTask(searchTask);
    }

    /**
     * The dialog type's index serves as both the callback request code and the show request code,
     * and the dialog callbacks below ignore it.
     */
    public void showAlertDialog(String title, String message, DialogType dialogType) {
        final BaseDialogFragment dialog = AlertDialogFragment.newOkDialog(title, message, StringIds.common_ok);
        dialog.setCallbackFragment(this, dialogType.getIndex());
        showDialogFragment(dialog, dialogType.getIndex());
    }

    @Override
    protected void onCurrentItemChanged(PageItem currentPage) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onTabPageChanged():" + currentPage.getTitle());
    }

    /**
     * Calls super first, then decides whether the returning page calls for a new search or a
     * rebuild of the bookmark grouping.
     */
    @Override
    protected void onResultReceived(Object result, int resultCode, int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult()");
        super.onResultReceived(result, resultCode, requestCode);
        // In Java && binds tighter than ||, so the refresh-timeline preference alone starts a
        // search whatever the codes are; otherwise a code from refreshRequestCodes also needs
        // resultCode 0. For example, requestCode 6 with resultCode 0 searches, and requestCode 4
        // with resultCode 0 and the preference off does nothing.
        if (PrefConfigHelper.isRefreshTimeline(getBaseActivity()) || isRefreshRequestCode(requestCode)
                && resultCode == 0) {
            startSearch();
            // Clears the preference after each search this branch starts, including searches
            // triggered only by the request code.
            PrefConfigHelper.setRefreshTimeline(getBaseActivity(), false);
        } else if (requestCode == 5
                && resultCode == 0) {
            // ブックマーク設定から戻ったときはブックマーク別のリストを作り直す
            if (getState().reportValueList != null) {
                // Regrouping picks up changed bookmarks without a network call; when no result is
                // held, there is nothing to regroup.
                getState().reportValueList.resetReportValueBookmarkListMap(getBaseActivity());
                notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.NewReportValue);
            }
        }
    }

    /**
     * Dialog events are received but ignored.
     */
    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {

    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int requestCode, int which) {

    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {

    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {

    }

    /**
     * Swipe refresh repeats the search and always asks for a new location, even after one was
     * found.
     */
    @Override
    public void onRefresh() {
        startSearch();
        requestLocationPermission();
    }

    /**
     * Called by TabPagerSearchCallback with the raw response body, which loadSavedReports reads
     * back later.
     */
    final void saveReportList(String reportJson) {
        PrefConfigHelper.setReportList(getBaseActivity(), reportJson);
    }

    @Override
    protected String getPageName() {
        return ReportListTabPagerFragment.class.getName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The menu may be created after results arrive, so the icon is recomputed here as well as on
     * each NewReportValue event.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_timeline, menu);
        railInfoMenuItem = menu.findItem(ViewIds.menu_rail_info);
        updateRailInfoIcon();
    }

    /**
     * Request codes are 6 for RailStationSearchFragment (in refreshRequestCodes), 5 for bookmark
     * settings (regroups results) and 4 for rail info (no refresh by code). The super call runs
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuItemId = item.getItemId();
        if (menuItemId == ViewIds.menu_search) {
            startPageForResult(
                    RailStationSearchFragment.newInstance(ReportType.NATIONAL),
                    6);
        } else if (menuItemId == ViewIds.menu_bookmark_settings) {
            startPageForResult(BookmarkSettingsTabPagerFragment.newInstance(),
                    5);
        } else if (menuItemId == ViewIds.menu_rail_info) {
            startPageForResult(OfficialTrainInfoFragment.newInstance(), 4);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for a location only until an outcome has been recorded, so revisiting the screen does
     * not repeat the lookup. The news dialog is skipped when the SmartPass check is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getState().locationRequested) {
            requestLocationPermission();
        }
        if (!SmartPassChecker.isSmartPass(getActivity())) {
            showWebviewIfNeeded();
        }
    }

}
