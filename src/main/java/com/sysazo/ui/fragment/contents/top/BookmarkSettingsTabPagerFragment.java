/*
 * Bookmark editing page with two tabs, line and station, that both edit one shared working copy of
 * the bookmarks. The first createItems stores the loaded bookmarks as the original and a copy as
 * the current value; this pair lives in the fragment's argument bundle. On leaving through back or
 * the home button, the current lists are compared with the original. When they differ, they are
 * written to preferences and returned as the page result. Tab pages are registered as activity
 * callbacks when created and removed again in onDestroyView.
 */
package com.sysazo.ui.fragment.contents.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.collect.CollectionUtil;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.resource.LayoutIds;
import app.resource.StringIds;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.ContentsTabHostPagerFragment;
import com.sysazo.ui.base.page.PageItem;
import com.sysazo.ui.fragment.contents.top.bookmark.BookmarkListPage;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.MyValue;
import com.sysazo.value.ReportType;

import java.io.Serializable;
import java.util.List;

/**
 * お気に入り編集画面
 */
public class BookmarkSettingsTabPagerFragment
        extends ContentsTabHostPagerFragment
        implements DialogFragmentCallback {

    /**
     * Key under which the editing state is stored in the argument bundle.
     */
    private static final String BUNDLE_KEY_VALUE = "BookmarkSettingsTabPagerFragment.BUNDLE_KEY_VALUE";

    /** お気に入り編集のデータ */
    private static final class BookmarkState implements Serializable {
        /** 編集画面表示時のお気に入り */
        private BookmarkValue originalBookmark;
        /** 現在のお気に入り */
        private BookmarkValue currentBookmark;
    }

    /**
     * Cached from the arguments on first use; read only through getBookmarkState.
     */
    private BookmarkState bookmarkState;

    /**
     * Reads the state from the arguments once and keeps it, so all later edits go to the same
     * object.
     */
    private BookmarkState getBookmarkState() {
        if (bookmarkState == null) {
            final Bundle args = getArguments();
            bookmarkState = (BookmarkState) args.getSerializable(BUNDLE_KEY_VALUE);
        }
        return bookmarkState;
    }

    /**
     * Reports a change only when both lists exist and differ in size or in the name at some index.
     * Order counts, so [A, B] against [B, A] differs at index 0.
     */
    private boolean isStationListChanged(List<MyStationValue> lhs, List<MyStationValue> rhs) {
        // A missing list on either side is treated as no change, so nothing is saved.
        if (lhs == null || rhs == null) {
            return false;
        }

        final int lhsSize = lhs.size();
        final int rhsSize = rhs.size();
        if (lhsSize != rhsSize) {
            return true;
        }

        for (int i = 0; i < lhsSize; ++i) {
            final MyValue left = lhs.get(i);
            final MyValue right = rhs.get(i);
            if (!left.getName().equals(right.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rules as the station check, but an entry matches only when its line code, line name and
     * destination station name are all equal.
     */
    private boolean isTrainListChanged(List<MyTrainValue> lhs, List<MyTrainValue> rhs) {
        if (lhs == null || rhs == null) {
            return false;
        }

        final int lhsSize = lhs.size();
        final int rhsSize = rhs.size();
        if (lhsSize != rhsSize) {
            return true;
        }

        for (int i = 0; i < lhsSize; ++i) {
            final MyTrainValue left = lhs.get(i);
            final MyTrainValue right = rhs.get(i);
            if (!left.getRailCode().equals(right.getRailCode())
                    || !left.getRailName().equals(right.getRailName())
                    || !left.getDestStationName().equals(right.getDestStationName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * お気に入り変更を保存
     */
    private boolean saveBookmarkChanges() {
        // Returns true only when something was written, and that tells the callers to hand the
        // result back.
        BookmarkValue original = getBookmarkState().originalBookmark;
        BookmarkValue current = getBookmarkState().currentBookmark;
        // Both values are null until createItems has run; in that case nothing is compared or
        // saved.
        if (original != null && current != null) {
            final boolean isModifiedBookmark = isTrainListChanged(original.getTrains(), current.getTrains())
                    || isStationListChanged(original.getStations(), current.getStations());
            if (isModifiedBookmark) {
                // Both lists are written together, even if only one of them changed.
                MyTrainValueList myRailValue = new MyTrainValueList();
                myRailValue.setTrain(current.getTrains());
                PrefConfigHelper.setMyRail(getBaseActivity(), myRailValue);

                MyStationValueList stationValue = new MyStationValueList();
                stationValue.setStation(current.getStations());
                PrefConfigHelper.setMyStation(getBaseActivity(), stationValue);
                return true;
            }
        }
        return false;
    }

    /**
     * The state starts empty; both bookmark fields stay null until the first createItems.
     */
    static Bundle createArguments() {
        final BookmarkState state = new BookmarkState();

        final Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_VALUE, state);
        return args;
    }

    public static BookmarkSettingsTabPagerFragment newInstance() {
        BookmarkSettingsTabPagerFragment instance = new BookmarkSettingsTabPagerFragment();
        instance.setArguments(createArguments());
        return instance;
    }

    @Override
    protected String getPageName() {
        return BookmarkSettingsTabPagerFragment.class.getName();
    }

    @Override
    public BasePageFragment.BackStackPolicy getBackStackPolicy() {
        // With saved changes, the page returns the current bookmark to its target, pops itself and
        // reports STACK_SAVE; otherwise the base class decides.
        if (saveBookmarkChanges()) {
            returnResultToTarget(getBookmarkState().currentBookmark, 0);
            popPage();
            return BasePageFragment.BackStackPolicy.STACK_SAVE;
        } else {
            return super.getBackStackPolicy();
        }
    }

    @Override
    protected void startLoading() {
        // Do nothing.
    }

    @Override
    protected View createTabView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreateTabPager()");
        View rootView = inflater.inflate(LayoutIds.fragment_my_rail_station_settings, container, false);
        // アクションバーのタイトルを設定
        final String title = getString(StringIds.actionbar_button_bookmark_settings);
        setActionBarTitle(title);
        return rootView;
    }

    @Override
    protected void onCurrentItemChanged(PageItem item) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onTabPageChanged()");
    }

    /**
     * タブページを生成します.
     */
    @Override
    protected List<PageItem> createItems() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreateTabPages()");
        // 一番初めに編集画面を開いた際にお気に入りのデータコピーを保持する
        if (getBookmarkState().originalBookmark == null) {
            // This runs only while no original exists, so rebuilding the tabs keeps the edits made
            // so far instead of reloading.
            BookmarkValue original = BookmarkFactory.getAllBookmarks(getBaseActivity());
            getBookmarkState().originalBookmark = original;
            getBookmarkState().currentBookmark = BookmarkFactory.copyBookmark(original);
        }

        // お気に入り一覧画面を取得
        BookmarkListPage rail = new BookmarkListPage(this, ReportType.RAIL, getBookmarkState().currentBookmark);
        // Both pages get the same current value, so an edit on either tab lands in the one object
        // compared at save time.
        BookmarkListPage station = new BookmarkListPage(this, ReportType.STATION, getBookmarkState().currentBookmark);

        // タブになるインスタンスを作成
        List<PageItem> tabs = CollectionUtil.newArrayList();
        tabs.add(rail);
        tabs.add(station);

        // These registrations are undone in onDestroyView.
        getBaseActivity().addCallbackListener(rail);
        getBaseActivity().addCallbackListener(station);
        return tabs;
    }

    @Override
    protected void onTabsReady() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreatedTabPager()");
        // 最後に表示していたタブを選択します
        ReportType type = PrefConfigHelper.getLastTimelineTab(getBaseActivity());
        // Tab tags are the localized names of report types, so the last timeline tab type is
        // turned into its string to find the matching tab.
        super.setCurrentTabByTag(getBaseActivity().getString(type.getNameResId()));
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int resultCode) {
        // Do nothing.
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int resultCode) {
        // Do nothing.
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int dialogId, int buttonId) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onClickDialogFragment()");
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int resultCode) {
        // Do nothing.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike back, home pops the page whether or not anything changed; the result is
                // returned only after a save.
                if (saveBookmarkChanges()) {
                    returnResultToTarget(getBookmarkState().currentBookmark, 0);
                }
                popPage();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every page item is removed, matching the two pages registered in createItems.
        for (PageItem item : getAdapter().getItems()) {
            getBaseActivity().removeCallbackListener(item);
        }
    }
}
