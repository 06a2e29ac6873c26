/*
 * Report page built on an expandable list. resultMap holds, for each value key, the reports found
 * for that value, and valueList holds nearby values that are not yet registered. The page keeps
 * one ReportSummaryAdapter, created in onContentViewCreated. Later changes are pushed into it
 * through refreshAdapter (results and per-group enabled flags), notifyAdapterChanged (the filtered
 * nearby list) and updateAdapterModes (edit and select modes); each of these does nothing until
 * the adapter exists. ReportStore supplies keys, registration, the limit and the saved scroll
 * index, and ChildClickListener works directly on the package-visible fields.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.reportlist.ReportSummaryAdapter;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.IMyValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import app.report.ReportStore;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import app.common.collect.CollectionUtil;
import app.common.collect.HashMapFactory;

import java.util.List;
import java.util.Map;

/**
 * ExpandableListViewを持つレポート一覧ページ.
 *
 */
public class ReportExpandableListPage extends BaseReportPage {

    /**
     * Keyed by valueStore.getKey. setResultMap replaces it as a whole rather than merging, except
     * when ChildClickListener puts in one entry and passes the same map back.
     */
    Map<String, List<ReportValue>> resultMap = HashMapFactory.newHashMap();

    private ReportSummaryAdapter mAdapter;

    private boolean editable = false;

    private boolean selectable = false;

    /**
     * Package-visible and shared with ChildClickListener; filterNewValues replaces it with a new
     * list that leaves out values whose key is already in resultMap.
     */
    List<? extends IMyValue> valueList;

    ReportStore valueStore;

    ExpandableListView expandableListView;

    /**
     * コンストラクタ
     *
     * @param parent        親フラグメント
     * @param reportType    レポート表示のモード
     * @param results       表示するデータ
     * @param valueList     登録されているデータ
     * @param isLoaded      データ取得済みかどうか
     * @param isError       データ取得が失敗したかどうか
     * @param editable      編集可能状態にするか否か
     * @param selectable    選択可能状態にするか否か
     */
    public ReportExpandableListPage(BasePageFragment parent,
                                    ReportType reportType,
                                    Object results,
                                    List<? extends IMyValue> valueList,
                                    boolean isLoaded,
                                    boolean isError,
                                    boolean editable,
                                    boolean selectable) {
        super(parent, reportType, isLoaded, isError);
        // Runs before valueList and the store are set, and touches only resultMap; a result that
        // is not a Map leaves the map from the field initializer.
        applyMapData(results);
        this.valueList = valueList;
        this.editable = editable;
        this.selectable = selectable;

        if (valueStore == null) {
            // Built with the parent's base activity and this page's report type.
            valueStore = new ReportStore(getParent().getBaseActivity(), super.getReportType());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onItemShown() {
        super.onItemShown();
        // Restores the saved list position each time the page is shown.
        scrollToSavedPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createView(final LayoutInflater inflater) {
        final View rootView = super.createView(inflater);
        // Runs after onContentViewCreated has created the adapter, so the current results are
        // pushed again with every group enabled.
        refreshAdapter(null);
        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.widget_swipe_refresh_report_exlist_layout, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateModes(boolean editable, boolean selectable) {
        this.editable = editable;
        this.selectable = selectable;
        updateAdapterModes();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onContentViewCreated(View rootView) {
        expandableListView = (ExpandableListView) rootView.findViewById(ViewIds.contents_card_exlistview);

        expandableListView.setOnGroupClickListener(new GroupClickListener(this));
        expandableListView.setOnChildClickListener(new ChildClickListener(this));

        // アダプタが未作成の場合のみ作成する
        if (mAdapter == null) {
            // Filtering first keeps values that already have a result group out of the nearby
            // list.
            filterNewValues();
            final String[] keys = getResultKeys();
            final Boolean[] enables = createEnabledFlags(keys, null);
            mAdapter = new ReportSummaryAdapter(getParent().getBaseActivity(), getReportType(),
                    resultMap, keys, enables, valueList, loaded, failed, editable, selectable,
                    (ReportListTabPagerFragment) getParent());
            expandableListView.setAdapter(mAdapter);
        }

        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);// リストを開く
        }
        expandableListView.setOnScrollListener(((ReportListTabPagerFragment) getParent()).getScrollListener());
    }

    /**
     * 保存されたスクロール位置にリストを移動します.
     */
    public void scrollToSavedPosition() {
        if (expandableListView != null) {
            // The store's index is applied only when it does not exceed the result group count
            // plus the nearby value count; for example 3 groups and 2 values allow indexes 0 to 5.
            int savedIndex = valueStore.getHeaderResId(getParent().getBaseActivity());

            if (resultMap != null && valueList != null
                    && resultMap.size() + valueList.size() >= savedIndex) {
                expandableListView.setSelection(savedIndex);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDataUpdated(Object results) {
        // Only a Map is taken; anything else leaves the current data and the adapter as they are.
        if (applyMapData(results)) {
            refreshAdapter(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValues(List<? extends IMyValue> values) {
        // A null argument fails the instanceof test and is ignored, so the old list is kept.
        if (!(values instanceof List<?>)) {
            return;
        }

        valueList = values;
        notifyAdapterChanged();
    }

    /**
     * 各キーの活性状態を返します.
     *
     * @param selectedKey 活性状態にしないIDがある場合にそのIDを入れます
     */
    private Boolean[] createEnabledFlags(String[] resultKeys, String selectedKey) {
        Boolean DEFAULT = true;
        // With no keys, or an empty first key, a one-element array holding true is returned,
        // whatever selectedKey is.
        if (resultKeys == null || resultKeys.length == 0 || TextUtils.isEmpty(resultKeys[0])) {
            return new Boolean[]{DEFAULT};
        }
        int length = resultKeys.length;

        Boolean[] enables = new Boolean[length];
        for (int i = 0; i < length; i++) {
            String key = resultKeys[i];

            // Only the key equal to a non-empty selectedKey is disabled; for example keys {A, B}
            // with selectedKey B give {true, false}, and a null selectedKey enables them all.
            if (!TextUtils.isEmpty(selectedKey) && key.equals(selectedKey)) {
                enables[i] = false;
            } else {
                enables[i] = DEFAULT;
            }
        }
        return enables;
    }

    /**
     * リストの登録上限に達した旨のダイアログを表示します.
     */
    final void showDialog() {
        final Resources res = getParent().getResources();
        final String title = res.getString(StringIds.error_registration_title);
        // The message names the report type and the store's maximum size; the pager shows it with
        // the registration-limit dialog type.
        final String message = res.getString(StringIds.error_max_myvalue_registration_message,
                res.getString(getReportType().getNameResId()),
                valueStore.getMaxSize());
        final ReportListTabPagerFragment pager = (ReportListTabPagerFragment) getParent();
        pager.showAlertDialog(title, message, DialogType.BOOKMARK_REGISTRATION_LIMIT);
    }

    private boolean applyMapData(Object result) {
        if (!(result instanceof Map)) {
            return false;
        } else {
            // The cast is unchecked; key and element types are only met when entries are read.
            final Map<String, List<ReportValue>> map = (Map<String, List<ReportValue>>) result;

            return setResultMap(map);
        }
    }

    /**
     * Always returns true, so applyMapData's result only tells whether its argument was a Map.
     */
    final boolean setResultMap(Map<String, List<ReportValue>> map) {
        resultMap = map;
        return true;
    }

    /**
     * 既に登録済みのデータを取り除きます.
     */
    private void filterNewValues() {
        // With no values or no results there is nothing to filter, and valueList is left as it is.
        if (valueList == null || valueList.isEmpty() || resultMap == null) {
            return;
        }

        List<IMyValue> newValues = CollectionUtil.newArrayList();
        for (int i = 0; i < valueList.size(); i++) {
            IMyValue value = valueList.get(i);
            String key = valueStore.getKey(value);

            // Values whose key already has a result group are dropped; for example values keyed A,
            // B and C against results keyed A and C leave only B.
            if (resultMap.containsKey(key)) {
                continue;
            }
            newValues.add(value);
        }
        valueList = newValues;
    }

    /**
     * ★リスト（ExpandableListView）を更新する
     *
     * @param selectedKey 活性状態にしないIDがある場合にそのIDを入れます
     */
    final void refreshAdapter(String selectedKey) {
        if (mAdapter != null) {
            String[] resultKeys = getResultKeys();
            Boolean[] enables = createEnabledFlags(resultKeys, selectedKey);
            // The flags are built from the same key array passed here, so each flag lines up with
            // its group; group order follows the map's key set.
            mAdapter.updateReports(resultMap, resultKeys, enables, loaded, failed);
        }
    }

    /**
     * {@code valueList}をフィルタリングしてAdapterに渡します.
     *
     */
    final void notifyAdapterChanged() {
        if (mAdapter != null) {
            filterNewValues();
            // Refilters first, so values registered since the last call drop out of the nearby
            // list.
            mAdapter.setNearbyList(valueList);
        }
    }

    private String[] getResultKeys() {
        // A null map gives an empty array, which createEnabledFlags turns into a single true flag.
        return (resultMap == null) ? new String[0] : resultMap.keySet().toArray(
                new String[resultMap.size()]);
    }

    private void updateAdapterModes() {
        if (mAdapter != null) {
            mAdapter.updateLocationStatus(editable, selectable);
        }
    }
}
