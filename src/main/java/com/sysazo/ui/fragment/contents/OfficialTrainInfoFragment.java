/*
 * Shows official operation notices for the user's bookmarked rail lines as an expandable list,
 * with one group per line or line group. loadMyTrains builds state.trainMap from the bookmarks and
 * merges codes that share notices. requestRailOperations sends the search through a lazily created
 * request, and its OfficialSearchCallback receives the result. assignOperationsToTrains then files
 * each notice under a group through findTrain and matchesRailFilter, and the adapter renders
 * state.trainMap. All data lives in an OfficialTrainInfoState object read from the fragment
 * arguments, and a swipe refresh repeats the search.
 */
package com.sysazo.ui.fragment.contents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.rail.MarketUrls;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.common.collect.HashMapFactory;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.AppInstallInducementDialogFragment;
import com.sysazo.ui.fragment.contents.reportlist.OfficialTrainInfoAdapter;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyValue;
import com.sysazo.value.OfficialOperationInfoValue;
import com.sysazo.value.OfficialTrain;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OfficialTrainInfoFragment
        extends BasePageSearchFragment
        implements
        SwipeRefreshLayout.OnRefreshListener {

    private ServiceAuthRequest railOperationRequest;
    ExpandableListView trainListView;
    private OfficialTrainInfoAdapter mAdapter;
    private View noRailLayout;

    // 同じ運行情報を参照する路線コードをまとめて返す
    private String[] expandCodes(String railCompanyCode) {
        // The code is parsed as a number, so leading zeros are ignored and a non-numeric code
        // throws NumberFormatException. For example, "00000176" becomes 176 and yields the pair
        // that starts with "00000168", while an unlisted code comes back alone.
        switch (Integer.valueOf(railCompanyCode)) {
            case 168:
            case 176:
                return new String[]{"00000168", "00000176"};
            case 910:
                return new String[]{"00000910", "00000123", "00000183", "00000188", "00000136"};
            default:
                return new String[]{railCompanyCode};
        }
    }

    /**
     * Supplies the listener that receives the operation search results for railOperationRequest.
     */
    private AuthListener createLoadCallback() {
        return new OfficialSearchCallback(this);
    }

    /**
     * True as soon as one of the train's registered rail names passes matchesRailFilter; a train
     * with no names never matches.
     */
    private boolean matchesOperation(OfficialTrain myRail, OfficialOperationInfoValue operation) {
        boolean result = false;
        for (String registeredRail : myRail.getRailNameList()) {
            if (matchesRailFilter(operation.getRailRoadCode(), operation.getOperationTitle(), registeredRail)) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 運行情報のタイトルと登録路線名から、その運行情報が登録路線に該当するかを判定する
    private boolean matchesRailFilter(String railRoadCode, String operationTitle, String registeredRail) {
        boolean result = false;
        // Railroad codes without a case below accept every operation. The listed codes split an
        // operation by words in its title; for 176, a title containing 快速 matches only a
        // registered name containing 中央線快速 or 中央・総武線各停.
        switch (Integer.valueOf(railRoadCode)) {
            case 151: {
                if (operationTitle.contains("快速") || operationTitle.contains("各停")) {
                    if (registeredRail.contains("常磐線快速") || registeredRail.contains("常磐線各停")) {
                        result = true;
                    }
                } else {
                    if (registeredRail.contains("常磐線（取手-岩沼）")) {
                        result = true;
                    }
                }
                break;
            }
            case 136: {
                // For 136, it is enough for either the title or the registered name to contain
                // 高崎線.
                if (operationTitle.contains("高崎線") || registeredRail.contains("高崎線")) {
                    result = true;
                }
                break;
            }
            // For 188 and 183, only 湘南新宿ライン titles are narrowed to one registered line; every
            // other title matches.
            case 188:
                if (operationTitle.contains("湘南新宿ライン")) {
                    if (registeredRail.contains("東北本線（上野-黒磯）")) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                break;
            case 183:
                if (operationTitle.contains("湘南新宿ライン")) {
                    if (registeredRail.contains("東海道本線（東京-熱海）")) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                break;
            case 176:
                if (operationTitle.contains("快速") || operationTitle.contains("各停")) {
                    if (registeredRail.contains("中央線快速") || registeredRail.contains("中央・総武線各停")) {
                        result = true;
                    }
                } else {
                    if (registeredRail.contains("中央本線（高尾-塩尻）")) {
                        result = true;
                    }
                }
                break;
            case 168:
            case 169:
                // 168 and 169 share this rule; other titles need a name containing 総武本線（千葉-銚子）.
                if (operationTitle.contains("快速") || operationTitle.contains("各停")) {
                    if (registeredRail.contains("総武線快速") || registeredRail.contains("中央・総武線各停")) {
                        result = true;
                    }
                } else {
                    result = registeredRail.contains("総武本線（千葉-銚子）");
                }
                break;
            case 123:
                // For 123, only 湘南新宿ライン titles are limited, to names containing 横須賀線.
                if (operationTitle.contains("湘南新宿ライン")) {
                    result = registeredRail.contains("横須賀線");
                } else {
                    result = true;
                }
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

    // 168と169は同じグループとして扱う
    private static boolean hasTrain(Map<String, OfficialTrain> trainList, String code) {
        // Either code of the 168/169 pair finds the group, whichever of the two keys it was stored
        // under.
        if ("00000168".equals(code) || "00000169".equals(code)) {
            return (trainList.containsKey("00000168") || trainList.containsKey("00000169"));
        }
        return trainList.containsKey(code);
    }

    /**
     * Tries the expanded codes in order and returns the first stored train, or null. For example,
     * "00000910" checks 00000910, then 00000123 and so on, so one operation reaches whichever of
     * those keys is present first.
     */
    private OfficialTrain findTrain(Map<String, OfficialTrain> trainList, String code) {
        for (String expandCode : expandCodes(code)) {
            if (trainList.containsKey(expandCode)) {
                return trainList.get(expandCode);
            }
        }
        return null;
    }

    /**
     * A null list means no search result has been stored yet.
     */
    final boolean hasOperationList() {
        return getState().mRailOperationList != null;
    }

    private void loadMyTrains() {
        // Starts from a new map on every call, so the adapter keeps the old map until
        // updateAdapter passes it this one.
        getState().trainMap = HashMapFactory.newHashMap();
        final Map<String, MyTrainValue> trainItemMap =
                BookmarkFactory.getTrainMap(getBaseActivity());
        final Iterator<MyTrainValue> iterator = trainItemMap.values().iterator();
        while (iterator.hasNext()) {
            final MyValue item = iterator.next();
            // Each bookmark is keyed by its first expanded code, so 168 and 176 bookmarks share
            // the key "00000168".
            final String code = expandCodes(item.getCode())[0];
            if (hasTrain(getState().trainMap, code)) {
                // 既に同じグループがある場合は、路線名を追加して１つにまとめる
                OfficialTrain group = getState().trainMap.get(code);
                // A 168 key may be stored under 169, or the reverse, because hasTrain treats the
                // two as one group.
                if (group == null) {
                    group = getState().trainMap.get("00000168".equals(code) ? "00000169" : "00000168");
                }
                group.addRailName(item.getName());
            } else {
                final OfficialTrain train =
                        new OfficialTrain(code, item.getName(), item.getDirection());
                train.upDirection = item.getDirection();
                getState().trainMap.put(code, train);
            }
        }
        // Does nothing until an operation list exists, so the first call from onCreateView only
        // builds the groups.
        assignOperationsToTrains();
    }

    final void clearOperations() {
        // Every list is emptied before reassigning, so repeated calls do not add the same
        // operation twice.
        for (OfficialTrain train : getState().trainMap.values()) {
            train.getRailOperationList().clear();
        }
        assignOperationsToTrains();
    }

    private void assignOperationsToTrains() {
        OfficialTrainInfoState state = getState();
        if (state.mRailOperationList == null) {
            return;
        }
        // An operation is dropped if its code finds no train or if no registered name accepts it.
        for (OfficialOperationInfoValue operation : state.mRailOperationList) {
            final OfficialTrain myRail =
                    findTrain(state.trainMap, operation.getRailRoadCode());
            if (myRail == null) {
                continue;
            }
            if (matchesOperation(myRail, operation)) {
                myRail.getRailOperationList().add(operation);
            }
        }
    }

    private void initListView(final View layout) {
        trainListView = (ExpandableListView) layout.findViewById(ViewIds.contents_card_exlistview);
        trainListView.setOnGroupClickListener(new OfficialTrainInfoGroupClickListener(this));
        trainListView.setOnChildClickListener(new TrainChildClickListener(this));
        /**
         * フッター追加
         * */
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View footer = inflater.inflate(
                LayoutIds.widget_simple_card_list_footer_text_link, null);
        footer.setOnClickListener(new NoOpClickListener(this));
        TextView licenseTv = (TextView) footer.findViewById(ViewIds.text_link_tv);
        licenseTv.setText(StringIds.contents_about_rescue_now_link);
        licenseTv.setOnClickListener(new LicenseClickListener(this));
        trainListView.addFooterView(footer);

        // The adapter survives view re-creation and is only rebound to the new list view.
        if (mAdapter == null) {
            mAdapter = new OfficialTrainInfoAdapter(getBaseActivity(),
                    getState().trainMap);
        }
        // Only the groups present at this point are expanded; groups added later stay collapsed
        // unless they are expanded elsewhere.
        trainListView.setAdapter(mAdapter);
        // コンテンツをすべて展開
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            trainListView.expandGroup(i);
        }
    }

    private void initNoRailLayout(final View layout) {
        noRailLayout = layout.findViewById(ViewIds.official_train_info_no_rail_layout);
        // 遷移ボタン
        View button = layout.findViewById(ViewIds.move_my_rail_registration_btn);
        button.setOnClickListener(new CrowdReportClickListener(this));
    }

    private void requestRailOperations() {
        super.showRefreshing();
        // The request is created and wired to the callback only on the first call; later refreshes
        // reuse it, and onStop hands it to removeTask.
        if (railOperationRequest == null) {
            railOperationRequest = createTask(true);
            railOperationRequest.setAuthListener(createLoadCallback());
        }
        BookmarkValue bookmarks =
                BookmarkFactory.getTrainBookmarks(getBaseActivity());
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.SearchRailOperation);
            Map<String, String> params = UrlBuilder.bookmarkStationParams(bookmarks);
            DebugLog.debug(getBaseActivity(), getPageName(), params.get("stationValue"));
            if (url == null) {
                return;
            }
            railOperationRequest.startRequest(getBaseActivity(), url, params);
        } catch (MalformedURLException e) {
            // A malformed URL propagates out of onRefresh or startLoading as an unchecked
            // exception.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    protected String getPageName() {
        return OfficialTrainInfoFragment.class.getName();
    }

    @Override
    protected void startLoading() {
        // Sends a request only when the state asks for a load and trainMap holds at least one
        // group; with an empty trainMap nothing is sent.
        if (getState().needsLoad
                && !getState().trainMap.isEmpty()) {
            requestRailOperations();
        }
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {
        // no-op
    }

    @Override
    protected void onResultReceived(final Object data, final int resultCode, final int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult()");
        super.onResultReceived(data, resultCode, requestCode);
        // Only request code 6 with result code 0 is handled. In that case the page passes a null
        // result to its own target and sets the refresh-timeline preference.
        if (requestCode == 6 && resultCode == 0) {
            returnResultToTarget(null, 0);
            PrefConfigHelper.setRefreshTimeline(getBaseActivity(), true);
        }
    }

    @Override
    public void onRefresh() {
        requestRailOperations();
    }

    /**
     * Only hides the refresh indicator; the list itself is refreshed through updateAdapter.
     */
    final void reloadPage() {
        // ロード中フラグを下ろす
        super.hideRefreshing();
    }

    final void updateAdapter() {
        if (mAdapter != null) {
            // This is needed after loadMyTrains, which replaces state.trainMap with a new map.
            mAdapter.setTrainMap(getState().trainMap);
        }
    }

    private void updateEmptyState() {
        // Shows the registration prompt instead of the list when no bookmark groups exist. It
        // reads noRailLayout, so initNoRailLayout must run first.
        if (getState().trainMap.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            noRailLayout.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            noRailLayout.setVisibility(View.GONE);
        }
    }

    public void scrollToSavedPosition() {
        // Null until onCreateView has built the list.
        if (trainListView != null) {
            trainListView.setSelection(getState().scrollPosition);
        }
    }

    // 乗換案内アプリ起動
    final void launchTransfer(String railCode, String railName) {
        final String scheme = "launchtransferapp://app/device:native_activity?activity=com.sysazo.ui.transfer.TransferTopActivity";
        final String param = "&avoidRCode=" + railCode + "&avoidRName=" + railName;
        final String tranUrl = scheme + param;
        DebugLog.logWithClassName(getBaseActivity(), tranUrl);
        // If no app handles the URI, a dialog is shown with one of two store URLs from MarketUrls,
        // chosen by SmartPassChecker.
        try {
            final Uri intentUri = Uri.parse(tranUrl);
            final Intent launchIntent = new Intent(Intent.ACTION_VIEW, intentUri);
            startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            // アプリが無ければストアに飛ばす
            final String appUrl;
            if (SmartPassChecker.isSmartPass(getBaseActivity())) {
                appUrl = MarketUrls.getBuTransferMarketUrl();
            } else {
                appUrl = MarketUrls.getNtTransferMarketUrl();
            }
            final AppInstallInducementDialogFragment dialog = AppInstallInducementDialogFragment.newInstance(appUrl);
            getBaseActivity().showDialogFragment(dialog, 0);
        }
    }

    /**
     * Kept in the fragment's argument bundle under one key, so it and everything its fields hold
     * must stay Serializable.
     */
    static final class OfficialTrainInfoState implements Serializable {

        /**
         * Null means no operations are stored yet, and in that case assignOperationsToTrains does
         * nothing.
         */
        List<OfficialOperationInfoValue> mRailOperationList;

        boolean needsLoad = false;
        /**
         * The list position that scrollToSavedPosition restores on resume.
         */
        int scrollPosition = 0;
        boolean justCreated = true;

        /**
         * Bookmark groups, keyed by expanded rail code.
         */
        Map<String, OfficialTrain> trainMap =
                HashMapFactory.newHashMap();

        private OfficialTrainInfoState() {
        }
    }

    OfficialTrainInfoState state;

    final OfficialTrainInfoState getState() {
        // Read from the arguments on first use and cached, so later changes go to that cached
        // object.
        if (state == null) {
            state = (OfficialTrainInfoState) getArguments().getSerializable(
                    "OfficialTrainInfoFragment.BUNDLE_KEY_VALUE");
        }
        return state;
    }

    /**
     * 新規インスタンスを作成する. The state asks for a load, so the operations are fetched when the
     * page starts.
     */
    public static OfficialTrainInfoFragment newInstance() {
        OfficialTrainInfoState state = new OfficialTrainInfoState();
        state.needsLoad = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("OfficialTrainInfoFragment.BUNDLE_KEY_VALUE", state);
        OfficialTrainInfoFragment fragment = new OfficialTrainInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // マイ路線情報をロード
        loadMyTrains();
        // アクションバータイトル
        setActionBarTitle(getString(StringIds.actionbar_button_rail_operation));

        View view = inflater.inflate(LayoutIds.fragment_official_train_info, container, false);

        // loadMyTrains has already run, so the adapter is built over the new trainMap.
        // initNoRailLayout must come before updateEmptyState, which reads noRailLayout.
        initListView(view);
        super.bindRefresh(view, this);
        initNoRailLayout(view);
        updateEmptyState();

        return view;
    }

    @Override
    public void onResume() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onResume()");
        super.onResume();
        // Redraws from the groups' current operation lists, then restores the saved list position.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        scrollToSavedPosition();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeTask(railOperationRequest);
    }
}
