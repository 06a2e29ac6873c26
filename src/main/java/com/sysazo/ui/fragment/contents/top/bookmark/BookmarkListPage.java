/*
 * Shows one bookmark list, either rail lines or stations depending on reportType, backed by the
 * shared BookmarkValue and a BookmarkListAdapter. createView inflates the layout and initViews
 * builds display rows from bookmarkValue, attaches drop, remove and search listeners, and sets the
 * empty-state view. Reordering and deletion edit bookmarkValue's list directly, while the adapter
 * keeps its own ListItem rows, so a deletion must update both. A delete confirmation removes the
 * row at selectedIndex, and updateEmptyState switches between the list and the empty layout after
 * each change.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.common.collect.CollectionUtil;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.PageItem;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.reportlist.BookmarkListAdapter;
import com.sysazo.ui.widget.touchlist.TouchListView;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyValue;
import com.sysazo.value.ReportType;

import java.util.List;

/**
 * ブックマークリストページ
 */
public class BookmarkListPage extends PageItem {

    /**
     * Created once per page in initViews, from ListItem rows built out of bookmarkValue.
     */
    BookmarkListAdapter mAdapter;

    /**
     * Row index that a confirmed delete removes; nothing in this class writes it, so it stays 0
     * unless set from outside.
     */
    int selectedIndex = 0;
    private BookmarkValue bookmarkValue;
    private TouchListView listView;
    private View emptyLayout;

    /**
     * RAIL selects the train list; any other value selects the station list throughout this class.
     */
    ReportType reportType;

    public BookmarkListPage(BasePageFragment parent, ReportType reportType, BookmarkValue bookmarkValue) {
        super(parent, parent.getString(reportType.getNameResId()));
        this.reportType = reportType;
        this.bookmarkValue = bookmarkValue;
    }

    /**
     * True only when the dialog type belongs to this page's kind, so STATION_DELETE_CONFIRM on a
     * RAIL page returns false and is ignored.
     */
    private boolean isDeleteConfirm(int type) {
        // 削除確認ダイアログ
        return (DialogType.RAIL_DELETE_CONFIRM.getIndex() == type && reportType.equals(ReportType.RAIL))
                || (DialogType.STATION_DELETE_CONFIRM.getIndex() == type && reportType.equals(ReportType.STATION));
    }

    /**
     * A null list counts as empty, just like a list with no entries.
     */
    private void updateEmptyState() {
        boolean exist = false;
        if (ReportType.RAIL.equals(reportType)) {
            List<MyTrainValue> list = bookmarkValue.getTrains();
            exist = (list != null && !list.isEmpty());
        } else {
            List<MyStationValue> list = bookmarkValue.getStations();
            exist = (list != null && !list.isEmpty());
        }
        if (exist) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rail rows pair the rail code with a name that includes the destination direction, while
     * station rows use the station code and plain name; a null source list yields an empty result.
     */
    private List<ListItem> buildItems() {
        final List<ListItem> items = CollectionUtil.newArrayList();
        if (ReportType.RAIL.equals(reportType)) {
            List<MyTrainValue> list = bookmarkValue.getTrains();
            if (list != null) {
                for (MyTrainValue value : list) {
                    ListItem listItem = new ListItem(reportType, value.getRailCode(),
                            RailnameUtil.getRailnameWithDirection(getParent().getBaseActivity(), value.getRailName(), value.getDestStationName()));
                    items.add(listItem);
                }
            }
        } else {
            List<MyStationValue> list = bookmarkValue.getStations();
            if (list != null) {
                for (MyStationValue value : list) {
                    ListItem listItem = new ListItem(reportType, value.getCode(), value.getName());
                    items.add(listItem);
                }
            }
        }
        return items;
    }

    @Override
    protected void onItemShown() {
        super.onItemShown();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.widget_touch_list_layout, null);

        initViews(view);

        return view;
    }

    /**
     * Needs listView and emptyLayout looked up before updateEmptyState runs at the end, because
     * that method sets visibility on both.
     */
    protected void initViews(View parentView) {
        listView = (TouchListView) parentView.findViewById(ViewIds.contents_touch_listview);

        List<ListItem> items = buildItems();
        if (mAdapter == null) {
            mAdapter = new BookmarkListAdapter(getParent().getBaseActivity(), items);
            listView.setAdapter(mAdapter);
        }

        listView.setDropListener(new ReorderDropListener(this));

        listView.setRemoveListener(new BookmarkRemoveListener(this));

        emptyLayout = parentView.findViewById(ViewIds.contents_no_bookmark_layout);
        ImageView imageView = (ImageView) parentView.findViewById(ViewIds.contents_no_bookmark_iv);
        // The empty-state image and button text follow the page kind, such as the rail image with
        // the rail-search label.
        imageView.setImageResource(ReportType.RAIL.equals(reportType) ? DrawableIds.img_no_my_rail : DrawableIds.img_no_my_station);
        TextView textView = (TextView) parentView.findViewById(ViewIds.card_empty_search_btn);
        textView.setText(ReportType.RAIL.equals(reportType) ? StringIds.search_rail : StringIds.search_station);
        textView.setOnClickListener(new SearchClickListener(this));
        updateEmptyState();
    }

    /**
     * Removes the entry and then inserts it, so targetIndex refers to the shortened list; for
     * [A,B,C], moving 0 to 2 gives [B,C] and then [B,C,A]. The size does not change, so the empty
     * state is left alone.
     */
    public void moveItem(int sourceIndex, int targetIndex) {
        MyValue value = null;
        List list = null;
        if (ReportType.RAIL.equals(reportType)) {
            list = bookmarkValue.getTrains();
            if (list == null) {
                return;
            }
            value = (MyTrainValue) list.get(sourceIndex);
        } else {
            list = bookmarkValue.getStations();
            if (list == null) {
                return;
            }
            value = (MyStationValue) list.get(sourceIndex);
        }
        list.remove(sourceIndex);
        list.add(targetIndex, value);
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int type) {
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int type, int result) {
        // Acts only on the positive button of this page's own delete confirmation.
        if (isDeleteConfirm(type)) {
            if (DialogInterface.BUTTON_POSITIVE == result) {
                try {
                    // The row is read before removeItem changes the bookmark list, because both
                    // lists are indexed by selectedIndex. An out-of-range index throws here and is
                    // logged by the catch.
                    ListItem item = mAdapter.getItem(selectedIndex);
                    removeItem(selectedIndex);
                    mAdapter.remove(item);
                } catch (Exception e) {
                    DebugLog.debug(getParent().getBaseActivity(), reportType.name(), e.getMessage());
                }
            }
        }
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int type) {
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int type) {
    }

    /**
     * removeId is a position, not a code; after removal the empty layout shows once the last entry
     * is gone.
     */
    public void removeItem(int removeId) {
        List list = null;
        if (ReportType.RAIL.equals(reportType)) {
            list = bookmarkValue.getTrains();
            if (list != null) {
                list.remove(removeId);
            }
        } else {
            list = bookmarkValue.getStations();
            if (list != null) {
                list.remove(removeId);
            }
        }
        updateEmptyState();
    }

    /**
     * Display row for the adapter: mCode holds the rail or station code and mName the text shown.
     */
    public class ListItem {
        public ReportType reportType;
        public String mCode;
        public String mName;
        public ListItem(ReportType type, String code, String name) {
            this.reportType = type;
            this.mCode = code;
            this.mName = name;
        }
    }
}
