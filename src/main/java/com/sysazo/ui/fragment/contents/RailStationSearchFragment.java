/*
 * Lets the user pick a rail line direction or a station and opens the report list for it. Two
 * lists share one area: a history list, which shows recent picks and nearby suggestions from a
 * location lookup, and a search-result list; toggleListView decides which one is visible, and
 * refreshSearchResults fills the search list. All screen data lives in one serializable
 * RailStationSearchArgs that getState reads lazily from the fragment arguments, so the adapters,
 * the location callbacks and the menu all work on the same object. onCreateView must build the
 * views and adapters before onResume, which pushes the history to the adapter and starts a
 * location request until a location result or failure marks the location as fetched. openReport
 * records the choice, saves the history to preferences and starts the report list with request
 * code 6, which onResultReceived handles.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.ColorResources;
import app.resource.LayoutIds;
import app.resource.MenuIds;
import app.resource.ViewIds;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;

import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.location.LocationFinder;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.common.collect.CollectionUtil;
import app.common.collect.HashMapFactory;
import lib.permission.PermissionChecker;
import com.sysazo.provider.entity.ExtendRailEntity;
import com.sysazo.provider.entity.ExtendStationEntity;
import com.sysazo.provider.entity.StationEntity;
import com.sysazo.provider.query.RailQueries;
import com.sysazo.provider.query.StationQueries;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.fragment.contents.reportlist.TrainStationAdapter;
import com.sysazo.ui.fragment.contents.reportlist.TrainStationExpandableAdapter;
import com.sysazo.ui.fragment.contents.top.ReportListFragment;
import com.sysazo.value.ReportType;
import com.sysazo.value.TrainStationValue;
import com.sysazo.value.TrainStationValueList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 列車・駅検索画面.
 */
public class RailStationSearchFragment extends BasePageSearchFragment
        implements LocationFinder.ResultCallback {

    /** 状態保持用Bundleキー. */
    private static final String BUNDLE_KEY_VALUE = "RailStationSearchFragment.BUNDLE_KEY_VALUE";

    /**
     * Shows the history and nearby groups; it must exist before toggleListView has any effect.
     */
    private ExpandableListView historyListView;

    /**
     * Built only once per fragment instance and reused when the view is recreated, so it keeps the
     * lists it was given until the setters replace them.
     */
    private TrainStationExpandableAdapter historyAdapter;

    /**
     * Shows search results; only one of this and historyListView is visible at a time.
     */
    ListView stationListView;

    private TrainStationAdapter stationSearchAdapter;

    /** 入力されている文字列を保持するためのView. */
    SearchView searchView;
    /**
     * Text field inside the SearchView, found by platform id in initSearchField; it stays null if
     * that lookup finds nothing.
     */
    EditText searchText;
    /**
     * A new finder is created on every requestLocation; onPause stops the current one.
     */
    private LocationFinder locationProvider;

    /** 本Fragmentの画面状態. */
    private RailStationSearchArgs state;

    private SearchView.OnQueryTextListener createQueryListener() {
        return new SearchQueryListener(this);
    }

    /**
     * The keyboard runnable is posted on the calling thread's Handler and runs 100 ms later, after
     * the current menu setup has returned.
     */
    private void requestSearchFocus() {
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 100);
    }

    /**
     * Station entries carry only a name and train=false; isSameStation compares them by name
     * alone.
     */
    private TrainStationValue createStationValue(String name) {
        TrainStationValue value = new TrainStationValue();
        value.setName(name);
        value.setTrain(false);
        return value;
    }

    /**
     * Search state is updated even when the adapter does not exist yet, so a later setupViews
     * builds the adapter from the fresh results.
     */
    final void refreshSearchResults(String query) {
        loadSearchResults(query);
        if (stationSearchAdapter != null) {
            stationSearchAdapter.setStationList(getState().searchResults);
        }
    }

    /**
     * Merges matching rails and stations into one map. Each rail adds up to two entries keyed by
     * makeRailKey, and each station is keyed by its plain name. A station is skipped if its name
     * is already a key, either from an earlier station or from a rail key. Example: a query that
     * matches one rail with both directions and two stations both named A gives 2 rail entries
     * plus 1 station entry.
     */
    private void loadSearchResults(String query) {
        Map<String, TrainStationValue> stations = HashMapFactory.newHashMap();
        for (ExtendRailEntity entity : RailQueries.findRailsByName(getBaseActivity(), query)) {
            addRailDirections(stations, entity);
        }
        for (StationEntity entity : StationQueries.findStationsBySearch(getBaseActivity(), query)) {
            String stationName = entity.getStationName();
            if (stations.containsKey(stationName)) {
                continue;
            }
            stations.put(stationName, createStationValue(entity.getStationName()));
        }
        // HashMap value order is unspecified, so the copy is sorted to give a stable list order.
        List<TrainStationValue> entries = CollectionUtil.copyToArrayList(stations.values());
        Collections.sort(entries, new StationNameComparator(this));
        getState().searchResults = entries;
    }

    /**
     * Only reportType is set; the other fields keep the defaults from the RailStationSearchArgs
     * constructor.
     */
    static Bundle createArguments(ReportType reportType) {
        RailStationSearchArgs args = new RailStationSearchArgs();
        args.reportType = reportType;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RailStationSearchFragment.BUNDLE_KEY_VALUE, args);
        return bundle;
    }

    /**
     * Reaches the SearchView's internal text field through the platform identifier and, when it is
     * found, sets white text and the search IME action; otherwise nothing is styled.
     */
    private void initSearchField(SearchView searchView) {
        searchText = (EditText) searchView
                .findViewById(searchView.getContext().getResources().getIdentifier(
                        "android:id/search_src_text", null, null));
        if (searchText != null) {
            searchText.setTextColor(getBaseActivity().getResources().getColor(
                    ColorResources.common_white));
            searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
    }

    @Override
    protected String getPageName() {
        return RailStationSearchFragment.class.getName();
    }

    /** 履歴リストにエントリを追加する. 重複していた場合は先頭に移動する. */
    private void addToHistory(TrainStationValue entry) {
        List<TrainStationValue> history = CollectionUtil.newArrayList();
        history.add(entry);
        for (TrainStationValue at : getState().historyList) {
            if (isSameStation(entry, at)) {
                // 同じならスキップ.
                continue;
            }
            history.add(at);
            // Caps the history at 3: the new entry plus at most two older distinct ones. Example:
            // with [B,C,D], adding C gives [C], then B makes [C,B], C is skipped, and D makes
            // [C,B,D] and stops; adding A instead gives [A,B,C].
            if (history.size() >= 3) {
                break;
            }
        }
        // The list is replaced, not changed in place; the adapter receives the new list through
        // setHistoryList in onResume.
        getState().historyList = history;
    }

    /**
     * Adds one entry for each non-empty direction, up first and then down. An existing key is
     * never overwritten, so the first rail seen for a name and direction is the one kept.
     */
    private void addRailDirections(Map<String, TrainStationValue> stations, ExtendRailEntity entity) {
        String code = entity.getRailCode();
        String name = entity.getRailName();
        String[] directions = new String[]{
                entity.getDirectionUp(),
                entity.getDirectionDown(),
        };
        for (String direction : directions) {
            if (StringUtils.isEmpty(direction)) {
                continue;
            }
            String key = BookmarkFactory.makeRailKey(getBaseActivity(), name, direction);
            if (stations.containsKey(key)) {
                continue;
            }
            stations.put(key, createRailValue(code, name, direction));
        }
    }

    /**
     * Reads the args once and caches them, so every later change goes to the cached object. It
     * requires arguments set through newInstance or createArguments; a fragment without arguments
     * throws NullPointerException here.
     */
    final RailStationSearchArgs getState() {
        if (state == null) {
            state = (RailStationSearchArgs) getArguments().
                    getSerializable(RailStationSearchFragment.BUNDLE_KEY_VALUE);
        }
        return state;
    }

    /** 新規インスタンスを作成する. */
    public static RailStationSearchFragment newInstance(ReportType type) {
        RailStationSearchFragment fragment = new RailStationSearchFragment();
        fragment.setArguments(createArguments(type));
        return fragment;
    }

    /**
     * History is updated before it is saved, so the saved list already holds the chosen entry.
     * Request code 6 is the value onResultReceived checks for.
     */
    void openReport(TrainStationValue target) {
        addToHistory(target);
        TrainStationValueList dest = new TrainStationValueList();
        dest.setValueList(getState().historyList);
        PrefConfigHelper.setInputHistoryRailStations(getBaseActivity(), dest);
        startPageForResult(ReportListFragment.newInstanceFromStation(toReportType(target), target),
                6);
    }

    /**
     * Two rail entries match when both name and direction are equal, and two station entries match
     * on name alone; a rail entry and a station entry never match. lhs name and direction must be
     * non-null or equals throws.
     */
    private boolean isSameStation(TrainStationValue lhs, TrainStationValue rhs) {
        if (lhs.isTrain() && rhs.isTrain()) {
            if (!lhs.getName().equals(rhs.getName())
                    || !lhs.getDirection().equals(rhs.getDirection())) {
                return false;
            }
            return true;
        } else if (!lhs.isTrain() && !rhs.isTrain()) {
            if (!lhs.getName().equals(rhs.getName())) {
                return false;
            }
            return true;
        }
        return false;
    }

    private ReportType toReportType(TrainStationValue value) {
        return value.isTrain() ? ReportType.RAIL : ReportType.STATION;
    }

    /**
     * 各種Viewを設定する。
     */
    private void setupViews(View view) {
        // The history saved in preferences replaces the in-memory history each time the view is
        // created, whenever it is present.
        historyListView = (ExpandableListView) view.findViewById(ViewIds.history_lv);
        historyListView.setOnChildClickListener(createHistoryClickListener());
        historyListView.setOnGroupClickListener(new RailGroupClickListener(this));
        TrainStationValueList restore =
                PrefConfigHelper.getInputHistoryRailStations(getBaseActivity());
        if (restore != null && restore.getValueList() != null) {
            getState().historyList = restore.getValueList();
        }
        // Because the adapter is kept across view recreation, it is built only on the first call,
        // from the current state lists.
        if (historyAdapter == null) {
            historyAdapter = new TrainStationExpandableAdapter(
                    getBaseActivity(), getState().historyList, getState().nearbyStations,
                    getState().locationFetched, getState().nearbyMode);
        }
        historyListView.setAdapter(historyAdapter);
        // Every group is expanded so its children show without a tap.
        for (int i = 0; i < historyAdapter.getGroupCount(); ++i) {
            historyListView.expandGroup(i);
        }

        stationListView = (ListView) view.findViewById(ViewIds.search_lv);
        stationListView.setOnItemClickListener(createSearchClickListener());
        if (stationSearchAdapter == null) {
            stationSearchAdapter = new TrainStationAdapter(
                    getBaseActivity(), getState().searchResults);
        }
        stationListView.setAdapter(stationSearchAdapter);

        // The screen starts with the history list visible and the search list hidden.
        toggleListView(false);
    }

    private TrainStationValue createRailValue(String code, String name, String direction) {
        TrainStationValue value = new TrainStationValue();
        value.setCode(code);
        value.setName(name);
        value.setDirection(direction);
        value.setTrain(true);
        return value;
    }

    /**
     * Marks the location as fetched so onResume does not ask again, turns nearby mode off and
     * shows an empty nearby list.
     */
    private void showWithoutLocation() {
        getState().locationFetched = true;
        getState().nearbyMode = false;
        getState().nearbyStations = CollectionUtil.newArrayList();
        historyAdapter.setLocationStatus(getState().locationFetched, getState().nearbyMode);
        historyAdapter.setNearByList(getState().nearbyStations);
    }

    /**
     * Same sequence as showWithoutLocation, but in nearby mode with suggestions computed for the
     * given coordinates.
     */
    private void showNearbyStations(int lat, int lon) {
        getState().locationFetched = true;
        getState().nearbyMode = true;
        getState().nearbyStations = findNearbyStations(lat, lon);
        historyAdapter.setLocationStatus(getState().locationFetched, getState().nearbyMode);
        historyAdapter.setNearByList(getState().nearbyStations);
    }

    /**
     * Takes the first three stations the query returns, then up to three rail-direction entries
     * built from the rails of those stations, so at most six entries. Rail picks come from HashMap
     * order, so which three are chosen is unspecified. Example: 5 stations whose rails give 4
     * direction entries yield 3 stations plus 3 rails. With an empty rail map the loop never runs;
     * with one rail entry, the decrement reaches 0 right after that entry is added.
     */
    private List<TrainStationValue> findNearbyStations(int lat, int lon) {
        List<TrainStationValue> nearby = CollectionUtil.newArrayList();
        List<ExtendStationEntity> stations
                = StationQueries.findNearbyStations(getBaseActivity(), lat, lon);
        int stationCount = stations.size() <= 3 ? stations.size() : 3;
        for (int i = 0; i < stationCount; ++i) {
            nearby.add(createStationValue(stations.get(i).getStationName()));
        }
        Map<String, TrainStationValue> rails = HashMapFactory.newHashMap();
        for (ExtendRailEntity entity : RailQueries.findRailsForStations(getBaseActivity(), stations, 3)) {
            addRailDirections(rails, entity);
        }
        int railCount = rails.size() <= 3 ? rails.size() : 3;
        for (TrainStationValue rail : rails.values()) {
            nearby.add(rail);
            if (--railCount <= 0) {
                break;
            }
        }
        return nearby;
    }

    /**
     * With fine-location permission the result arrives through the ResultCallback methods; without
     * it, onUnavailable runs directly and the screen falls back to no location.
     */
    private void requestLocation() {
        locationProvider = new LocationFinder(getBaseActivity());
        if (PermissionChecker.hasPermissions(getContext(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            locationProvider.requestLocation(this);
        } else {
            onUnavailable();
        }
    }

    /**
     * Does nothing before setupViews has found both list views.
     */
    final void toggleListView(boolean isSearching) {
        if (historyListView == null || stationListView == null) {
            return;
        }
        if (isSearching) {
            historyListView.setVisibility(View.GONE);
            stationListView.setVisibility(View.VISIBLE);
        } else {
            historyListView.setVisibility(View.VISIBLE);
            stationListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void startLoading() {
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest requester) {
    }

    /**
     * Request code 6 comes from openReport. On result code 0 this page passes a null result with
     * code 0 to its own target and sets the timeline-refresh flag.
     */
    @Override
    protected void onResultReceived(Object value, int resultCode, int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult()");
        super.onResultReceived(value, resultCode, requestCode);

        switch(requestCode) {
            case 6:
                if (resultCode == 0) {
                    returnResultToTarget(null, 0);

                    PrefConfigHelper.setRefreshTimeline(getBaseActivity(), true);
                }
                break;
        }
    }

    @Override
    public void onGpsLocation(int lat, int lon) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onGpsLocationChanged()" + lat + ":" + lon);
        // When not resumed the result is dropped and locationFetched stays false, so the next
        // onResume requests the location again.
        if (!isResumed()) {
            return;
        }

        // Network fixes are handled the same way as GPS fixes below.
        showNearbyStations(lat, lon);
    }

    @Override
    public void onNetworkLocation(int lat, int lon) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onNetworkLocationChanged()" + lat + ":" + lon);
        if (!isResumed()) {
            return;
        }

        showNearbyStations(lat, lon);
    }

    @Override
    public void onFailure() {
        // Failure and unavailability both end in the no-location display, which also marks the
        // location as fetched.
        if (!isResumed()) {
            return;
        }

        showWithoutLocation();
    }

    /**
     * State is left unchanged, so locationFetched stays false and the next onResume retries.
     */
    @Override
    public void onInterrupted() {
    }

    @Override
    public void onUnavailable() {
        if (!isResumed()) {
            return;
        }

        showWithoutLocation();
    }

    ExpandableListView.OnChildClickListener createHistoryClickListener() {
        return new RailChildClickListener(this);
    }

    AdapterView.OnItemClickListener createSearchClickListener() {
        return new RailItemClickListener(this);
    }

    /**
     * Sets up the SearchView with the activity's searchable info and keeps it expanded. It
     * restores the saved query without submitting it, then requests focus and the delayed
     * keyboard.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_search_rail_station, menu);

        SearchManager searchManager
                = (SearchManager) getBaseActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(ViewIds.menu_searchview).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getBaseActivity().getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(createQueryListener());
        searchView.setQuery(getState().query, false);
        initSearchField(searchView);

        searchView.requestFocus();
        requestSearchFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle("");
        View view = inflater.inflate(LayoutIds.fragment_rail_station_search, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search-view item gets no handling of its own; every item goes to the superclass.
        switch(item.getItemId()) {
            case ViewIds.menu_searchview:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard through the decor view's window token and stops any running location
     * lookup.
     */
    @Override
    public void onPause() {
        super.onPause();
        // キーボードを隠す.
        InputMethodManager imm = (InputMethodManager)
                getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                getBaseActivity().getWindow().getDecorView().getWindowToken(), 0);
        if (locationProvider != null) {
            locationProvider.stop();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Depends on historyAdapter, which onCreateView creates before onResume runs.
        if (getState().historyList != null) {
            historyAdapter.setHistoryList(getState().historyList);
        }
        if (!getState().locationFetched) {
            requestLocation();
        }
    }

    /** 本Fragmentの画面状態. */
    static final class RailStationSearchArgs implements Serializable {

        /** 通報種別. */
        ReportType reportType;
        /** 検索履歴. */
        private List<TrainStationValue> historyList;
        /** 位置情報の取得処理が済んだか. */
        private boolean locationFetched;
        /**
         * True after a location result filled nearbyStations; false before that and after a
         * failure or unavailability.
         */
        private boolean nearbyMode;
        /** 現在地に応じた検索候補駅. */
        private List<TrainStationValue> nearbyStations;
        /** 現在入力されている文字列. */
        String query;
        /** 検索した検索結果. */
        private List<TrainStationValue> searchResults;

        /** コンストラクタ. */
        private RailStationSearchArgs() {
            // Only history and query get initial values here; nearbyStations and searchResults
            // stay null until a location result or a search sets them.
            this.locationFetched = false;
            this.nearbyMode = false;
            this.query = "";
            this.historyList = CollectionUtil.newArrayList();
        }
    }

}
