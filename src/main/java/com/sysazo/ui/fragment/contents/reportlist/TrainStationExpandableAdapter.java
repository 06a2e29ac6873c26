/*
 * Feeds an ExpandableListView with two fixed groups: group 0 lists up to three history entries and
 * group 1 up to six nearby entries. An empty group still shows one child, a notice row; for the
 * nearby group that row shows a loading spinner until the location has loaded, then either an
 * empty message or a location error. Row taps are forwarded to the list as item clicks, history
 * rows through ExpandedRowClickListener and nearby rows through StationRowClickListener, which
 * uses toFlatPosition. setHistoryList, setNearByList and setLocationStatus update state and
 * trigger a redraw.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.common.collect.CollectionUtil;

import com.sysazo.value.TrainStationValue;

import java.util.List;

public class TrainStationExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Package-visible; both row click listeners read it for DebugLog.
     */
    Context mContext;
    private LayoutInflater mInflater;

    /**
     * The initial empty list is replaced by the constructor argument; isHistoryEmpty treats null
     * and empty alike.
     */
    private List<TrainStationValue> historyList = CollectionUtil.newArrayList();
    /**
     * May be null; isNearbyEmpty treats null and empty alike.
     */
    private List<TrainStationValue> nearByList;

    /**
     * False until the location lookup finishes; while false, an empty nearby group shows the
     * loading view.
     */
    private boolean isLocationLoaded = false;
    /**
     * Read only after loading, to choose between the no-nearby message and the location error
     * text.
     */
    private boolean isLocationEnabled = false;

    public TrainStationExpandableAdapter(Context context, List<TrainStationValue> history, List<TrainStationValue> nearBy, boolean isLocationLoaded, boolean isLocationEnabled) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        historyList = history;
        nearByList = nearBy;
        this.isLocationLoaded = isLocationLoaded;
        this.isLocationEnabled = isLocationEnabled;
    }

    /**
     * Shared by both groups: trains get the rail icon and a name with direction, stations get the
     * station icon and the plain name.
     */
    private void bindStationRow(View view, TrainStationValue value) {
        final ImageView iconImg = (ImageView) view.findViewById(ViewIds.contents_iv);
        final TextView tv = (TextView) view.findViewById(ViewIds.contents_tv);

        String text = null;
        if (value.isTrain()) {
            // 電車
            iconImg.setImageResource(DrawableIds.ic_rail);
            text = RailnameUtil.getRailnameWithDirection(mContext, value.getName(), value.getDirection());
        } else {
            // 駅
            iconImg.setImageResource(DrawableIds.ic_station);
            text = value.getName();
        }

        tv.setText(text);
    }

    private View createNearbyRow(int childPosition, ViewGroup parent) {
        View view = mInflater.inflate(LayoutIds.widget_list_simple_image_text_row, null);
        bindStationRow(view, nearByList.get(childPosition));
        // Nearby rows come after both headers and the history rows, so the listener asks
        // toFlatPosition for the offset.
        view.setOnClickListener(new StationRowClickListener(this, childPosition, parent));
        return view;
    }

    private View createHistoryRow(int childPosition, ViewGroup parent) {
        View view = null;
        // Only the last displayed history row uses the divider-bottom layout; with five entries
        // only three show, so row 2 gets it, and with two entries row 1 does.
        if (childPosition < getHistoryCount() - 1) {
            view = mInflater.inflate(LayoutIds.widget_list_simple_image_text_row, null);
        } else {
            view = mInflater.inflate(LayoutIds.widget_list_simple_image_text_row_divide_bottom, null);
        }

        bindStationRow(view, historyList.get(childPosition));
        // Child n of the history group is forwarded as flat position n + 1, right after the group
        // 0 header.
        view.setOnClickListener(new ExpandedRowClickListener(this, childPosition, parent));

        return view;
    }

    /**
     * Counts the rows above the nearby children, assuming both groups are expanded: two headers
     * plus the history rows, which are one notice row when history is empty. With five history
     * entries that is 2 + 3, so nearby child 0 maps to 5; with no history it maps to 3.
     */
    final int toFlatPosition(int position) {
        int preItemSize = getGroupCount();
        if(historyList == null || historyList.isEmpty()) {
            preItemSize = preItemSize + 1;
        } else {
            preItemSize = preItemSize + getHistoryCount();
        }

        return preItemSize + position;
    }

    /**
     * 駅を取得できない場合の表示。読込中や空・エラーの表示を行う。
     */
    private View createLoadingOrEmptyView() {
        View bottomEmptyLayout;

        if (!isLocationLoaded) {
            // 現在地の取得中の表示
            bottomEmptyLayout = mInflater.inflate(LayoutIds.widget_list_card_loading_layout, null);
            final View progress = bottomEmptyLayout.findViewById(ViewIds.loading_progress_layout);
            progress.setVisibility(View.VISIBLE);
        } else {
            bottomEmptyLayout = mInflater.inflate(LayoutIds.widget_list_empty_layout, null);
            final TextView emptyTv = (TextView) bottomEmptyLayout.findViewById(ViewIds.empty_text);
            if (isLocationEnabled) {
                final int titleId = StringIds.common_nearby;
                final String prefix = mContext.getResources().getString(titleId);

                final String empty = mContext.getResources().getString(StringIds.common_empty_value, prefix);
                emptyTv.setText(empty);
            } else {
                // Uses the TextView overload that takes a string resource id.
                emptyTv.setText(StringIds.error_location);
            }

        }

        // Notice rows take no clicks; isChildSelectable also reports them as unselectable.
        bottomEmptyLayout.setClickable(false);
        return bottomEmptyLayout;
    }

    private int getNearbyCount() {
        // Caps displayed nearby rows at six, so ten entries show six and four show four; callers
        // check isNearbyEmpty first, since a null list is not handled here.
        int currentCount = nearByList.size() <= 6 ? nearByList.size() : 6;
        return currentCount;
    }

    private boolean isNearbyEmpty() {
        boolean flg = false;
        if (nearByList == null || nearByList.isEmpty()) {
            flg = true;
        }
        return flg;
    }

    private View createHistoryEmptyView() {
        final View bottomEmptyLayout = mInflater.inflate(LayoutIds.widget_list_empty_layout, null);
        final TextView emptyTv = (TextView) bottomEmptyLayout.findViewById(ViewIds.empty_text);
        final String emptyText = mContext.getResources().getString(StringIds.common_empty_value, mContext.getResources().getString(StringIds.common_history));
        emptyTv.setText(emptyText);
        bottomEmptyLayout.setClickable(false);

        return bottomEmptyLayout;
    }

    private int getHistoryCount() {
        // Caps displayed history rows at three; a list of five shows three.
        int currentCount = historyList.size() <= 3 ? historyList.size() : 3;
        return currentCount;
    }

    private boolean isHistoryEmpty() {
        boolean flg = false;
        if (historyList == null || historyList.isEmpty()) {
            flg = true;
        }
        return flg;
    }

    public void setLocationStatus(boolean locationLoaded, boolean locationEnabled) {
        DebugLog.debug(mContext, TrainStationExpandableAdapter.class.getSimpleName(), "onLocationStatusChanged()");

        // Redraws only when at least one flag actually changes, so repeated identical reports
        // trigger no refresh.
        if (isLocationLoaded != locationLoaded || isLocationEnabled != locationEnabled) {
            isLocationLoaded = locationLoaded;
            isLocationEnabled = locationEnabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Group 0 is history and any other position is nearby, matching getChildrenCount.
        List<TrainStationValue> group = null;
        switch (groupPosition) {
            case 0:
                group = historyList;
                break;
            default:
                group = nearByList;
                break;
        }

        if (group == null) {
            return null;
        }

        return group.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View result = null;

        switch (groupPosition) {
            case 0:
                if (isHistoryEmpty()) {
                    result = createHistoryEmptyView();
                } else {
                    result = createHistoryRow(childPosition, parent);
                }
                break;
            case 1:
                if (isNearbyEmpty()) {
                    result = createLoadingOrEmptyView();
                } else {
                    result = createNearbyRow(childPosition, parent);
                }
                break;
            default:
                result = null;
        }

        return result;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;

        // An empty group still reports one child so its notice row is drawn; the default label
        // falls through into the nearby case.
        switch (groupPosition) {
            case 0:
                if (isHistoryEmpty()) {
                    count = 1;
                } else {
                    count = getHistoryCount();
                }
                break;

            default:
            case 1:
                if (isNearbyEmpty()) {
                    count = 1;
                } else {
                    count = getNearbyCount();
                }
                break;
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View view, final ViewGroup viewgroup) {
        View convertView = null;
        // A new header view is inflated on every call; the passed view is not reused.
        final LinearLayout titleLayout = (LinearLayout) mInflater.inflate(LayoutIds.widget_list_title_search_rail_station_row, null);
        convertView = titleLayout;

        final TextView titleTv = (TextView) titleLayout.findViewById(ViewIds.widget_list_title_text);
        switch (groupPosition) {
            case 0:
                titleTv.setText(mContext.getResources().getString(StringIds.common_history));
                break;
            case 1:
                titleTv.setText(mContext.getResources().getString(StringIds.common_nearby));
                break;
            default:
                break;
        }

        // The no-op GroupClickListener keeps header taps from reaching the list as group clicks.
        titleLayout.setOnClickListener(new GroupClickListener(this));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Only the notice rows of empty groups are unselectable.
        boolean flg = true;

        switch (groupPosition) {
            case 0:
                if (isHistoryEmpty()) {
                    flg = false;
                }
                break;
            case 1:
                if (isNearbyEmpty()) {
                    flg = false;
                }
                break;
            default:
        }

        return flg;
    }

    /**
     * Accepts null, which shows the loading or empty notice depending on the location flags.
     */
    public void setNearByList(List<TrainStationValue> list) {
        DebugLog.debug(mContext, TrainStationExpandableAdapter.class.getSimpleName(), "setNearByList()");
        nearByList = list;
        notifyDataSetChanged();
    }

    public void setHistoryList(List<TrainStationValue> list) {
        // Accepts null, which shows the empty-history notice.
        historyList = list;
        notifyDataSetChanged();
    }


}
