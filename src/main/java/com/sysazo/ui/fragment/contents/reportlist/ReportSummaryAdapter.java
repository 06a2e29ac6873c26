/*
 * Feeds a two-group expandable list. Group 0 shows one row per report summary, or one empty card
 * with a search button. Group 1 shows up to five nearby rails or stations, or one card with a
 * spinner or a location message. Reports, nearby items and location state are replaced through
 * updateReports, setNearbyList and updateLocationStatus, and each of these redraws the list. Row
 * taps are passed on to the list as item clicks at flat positions worked out here, while headers
 * and cards carry listeners that do nothing and so absorb taps. Each view is inflated anew on
 * every call, and convertView is not used.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.content.Context;
import android.content.res.TypedArray;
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
import app.resource.TextResources;
import app.resource.ViewIds;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.rail.TrainLineIcons;
import app.util.StringUtils;

import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.IMyValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import java.util.List;
import java.util.Map;

public class ReportSummaryAdapter extends BaseExpandableListAdapter {

    /**
     * Package-visible so the click listeners can log through it.
     */
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * RAIL picks rail layouts, line icons, direction labels and the rail empty image. Any other
     * value gets the station variants.
     */
    private ReportType reportType;
    /**
     * Read only through keys, so the order of keys, not the map's own order, sets the row order.
     */
    private Map<String, List<ReportValue>> reportMap;
    private String[] keys = null;
    /**
     * enabledFlags[i] goes with keys[i]. A dummy value shows a spinner while its flag is false and
     * the no-report marker once it is true.
     */
    private Boolean[] enabledFlags = null;
    /**
     * Elements must be MyTrainValue when reportType is RAIL and MyStationValue otherwise, because
     * getNearbyName casts them.
     */
    private List<? extends IMyValue> nearbyList;

    private boolean summaryLoaded = false;
    private boolean summaryError = false;
    /**
     * Only used when the nearby list is empty: locationFailed picks the message card over the
     * spinner, and locationReady then picks the no-nearby message over the location error.
     */
    private boolean locationFailed = false;
    private boolean locationReady = false;

    /**
     * Package-visible so SearchRailClickListener can open the search page through it.
     */
    ReportListTabPagerFragment tabFragment;

    public ReportSummaryAdapter(Context context,
                                ReportType type,
                                Map<String, List<ReportValue>> reportMap,
                                String[] keys,
                                Boolean[] enabledFlags,
                                List<? extends IMyValue> nearbyList,
                                boolean summaryLoaded,
                                boolean summaryError,
                                boolean locationFailed,
                                boolean locationReady,
                                ReportListTabPagerFragment tabFragment) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.reportType = type;
        this.reportMap = reportMap;
        this.keys = keys;
        this.enabledFlags = enabledFlags;
        this.nearbyList = nearbyList;
        this.summaryLoaded = summaryLoaded;
        this.summaryError = summaryError;
        this.locationFailed = locationFailed;
        this.locationReady = locationReady;
        this.tabFragment = tabFragment;
    }


    /**
     * Builds one report row. keys and enabledFlags are indexed by position, so both need at least
     * reportMap.size() entries. Every key must map to a non-empty list, and only its first value
     * is shown.
     */
    private View createReportView(final int position, final ViewGroup parent) {
        String key = keys[position];
        List<ReportValue> valueList = reportMap.get(key);
        final boolean enabled = enabledFlags[position];
        ReportValue value = valueList.get(0);
        View cv = null;
        if (reportType == ReportType.RAIL) {
            // The last row gets the bottom layout variant. With 3 reports, positions 0 and 1 get
            // the normal row and position 2 gets the bottom one.
            if (position < reportMap.size() - 1) {
                cv = mInflater.inflate(LayoutIds.widget_list_report_summary_rail_row_layout, null);
            } else {
                cv = mInflater.inflate(LayoutIds.widget_list_report_summary_rail_row_bottom_layout, null);
            }
            // The direction label is set only when a direction exists. Otherwise the layout's own
            // text stays.
            if (!StringUtils.isEmpty(value.getDirection())) {
                final TextView direction = (TextView) cv.findViewById(ViewIds.direction_tv);
                direction.setText(RailnameUtil.buildDirectionLabel(mContext, value.getRailname(), value.getDirection(), false));
            }

            final ImageView icon = (ImageView) cv.findViewById(ViewIds.train_icon);
            icon.setImageResource(TrainLineIcons.getLineIconRes(value.getRailname()));

        } else {
            if (position < reportMap.size() - 1) {
                cv = mInflater.inflate(LayoutIds.widget_list_report_summary_station_row_layout, null);
            } else {
                cv = mInflater.inflate(LayoutIds.widget_list_report_summary_station_row_bottom_layout, null);
            }
        }
        final TextView railnameText = (TextView) cv.findViewById(ViewIds.rail_name_tv);
        railnameText.setText(value.getRailname());
        final TextView stationText = (TextView) cv.findViewById(ViewIds.station_name_tv);
        stationText.setText(value.getStationname());

        final LinearLayout report_icon_layout = (LinearLayout) cv.findViewById(ViewIds.report_icon_layout);
        final View loading_progress_layout = cv.findViewById(ViewIds.loading_progress_layout);
        final View no_report_layout = cv.findViewById(ViewIds.no_report);

        // NOTE: ダミーかつローディング中は、ローディング中のアイコンを表示する
        if (value.isDummy() && !enabled) {
            report_icon_layout.setVisibility(View.GONE);
            loading_progress_layout.setVisibility(View.VISIBLE);
            no_report_layout.setVisibility(View.GONE);
        } else if (value.isDummy()) {
            report_icon_layout.setVisibility(View.GONE);
            loading_progress_layout.setVisibility(View.GONE);
            no_report_layout.setVisibility(View.VISIBLE);
        } else {
            report_icon_layout.setVisibility(View.VISIBLE);
            loading_progress_layout.setVisibility(View.GONE);
            no_report_layout.setVisibility(View.GONE);

            // Status strings are parsed as indexes into typed arrays of images, so they must be
            // decimal integers. parseInt throws on anything else. Each TypedArray is recycled once
            // its drawable has been read.
            final TypedArray levelLongImages = mContext.getResources().obtainTypedArray(TextResources.level_long_images);
            int imageResourceId = Integer.parseInt(value.getCongestionStatus());
            final ImageView level_icon = (ImageView) cv.findViewById(ViewIds.level_icon);
            level_icon.setImageDrawable(levelLongImages.getDrawable(imageResourceId));
            levelLongImages.recycle();

            final TypedArray statusImages = mContext.getResources().obtainTypedArray(TextResources.status_images);
            imageResourceId = Integer.parseInt(value.getOperatingStatus());
            final ImageView status_icon = (ImageView) cv.findViewById(ViewIds.status_icon);
            status_icon.setImageDrawable(statusImages.getDrawable(imageResourceId));
            statusImages.recycle();
        }
        // The row takes the tap itself and passes it on to the list at position + 1.
        cv.setOnClickListener(new ReportRowClickListener(this, position, parent));
        return cv;
    }

    private View.OnClickListener createNearbyRowListener(final int position, final ViewGroup parent) {
        return new NearbyRowClickListener(this, position, parent);
    }

    private View createNearbyView(final int position, final ViewGroup parent) {
        final View cv;
        // The last shown nearby row gets the bottom layout. Because of the cap, that is index 4
        // when seven items exist.
        if (position < getNearbyCount() - 1) {
            cv = mInflater.inflate(LayoutIds.widget_list_add_nearby_row_layout, null);
        } else {
            cv = mInflater.inflate(LayoutIds.widget_list_add_nearby_row_bottom_layout, null);
        }
        final TextView railnameText = (TextView) cv.findViewById(ViewIds.add_nearby_value_text);
        final ImageView objectImage = (ImageView) cv.findViewById(ViewIds.add_nearby_value_icon);
        final String text = getNearbyName(nearbyList.get(position));

        railnameText.setText(text);
        // The icon and the row share one listener, so a tap on either sends the same item click.
        final View.OnClickListener listener = createNearbyRowListener(position, parent);
        objectImage.setOnClickListener(listener);
        cv.setOnClickListener(listener);
        return cv;
    }

    /**
     * Rail entries are shown with their direction added. Station entries use the plain name.
     */
    private String getNearbyName(final IMyValue value) {
        if (reportType == ReportType.RAIL) {
            final MyTrainValue myTrain = (MyTrainValue) value;
            return RailnameUtil.buildRailnameWithDirection(mContext, myTrain.getName(), myTrain.getDirection(), true);
        } else {
            return ((MyStationValue) value).getName();
        }
    }

    /**
     * Gives the flat list position of nearby child number position. The count is group 0's header,
     * group 0's children, group 1's header, then the index, which is position + 2 plus the group 0
     * child count. With 3 reports, position 1 gives 1 + 2 + 3 = 6. With an empty map, the single
     * empty card counts as one child, giving 1 + 2 + 1 = 4. This must stay in step with
     * getChildrenCount(0).
     */
    final int childOffset(final int position) {
        int offset = position + 2;
        if (reportMap != null && !reportMap.isEmpty()) {
            offset += reportMap.size();
        } else {
            offset += 1;
        }
        return offset;
    }

    private View createCardBottomView() {
        final View cv;
        // With location failed, a message card is shown. Otherwise nearby data is still pending
        // and a spinner is shown.
        if (locationFailed) {
            cv = mInflater.inflate(LayoutIds.widget_list_card_bottom_empty_layout, null);
            final TextView empty = (TextView) cv.findViewById(ViewIds.card_bottom_empty_text);
            // If location is ready, no nearby items were found and the message names the nearby
            // title. If not, the location error text is shown.
            if (locationReady) {
                empty.setText(mContext.getResources().getString(StringIds.common_empty_value, getNearbyTitle()));
            } else {
                empty.setText(StringIds.error_location);
            }
            empty.setOnClickListener(new EmptyTextClickListener(this));
        } else {
            cv = mInflater.inflate(LayoutIds.widget_list_card_loading_layout, null);
            final View loadingView = cv.findViewById(ViewIds.loading_progress_layout);
            loadingView.setOnClickListener(new LoadingClickListener(this));
            loadingView.setVisibility(View.VISIBLE);
        }
        // setOnClickListener makes the view clickable again, so the do-nothing CardClickListener
        // absorbs taps on the whole card.
        cv.setClickable(false);
        cv.setOnClickListener(new CardClickListener(this));
        return cv;
    }

    private View createEmptyCardView() {
        // Shown in place of report rows when the map is null or empty. Its image and button text
        // follow reportType.
        final View cv = mInflater.inflate(LayoutIds.widget_list_card_empty_image_layout, null);
        final ImageView emptyImage = (ImageView) cv.findViewById(ViewIds.card_empty_image);
        emptyImage.setImageResource(ReportType.RAIL.equals(reportType) ? DrawableIds.img_no_my_rail : DrawableIds.img_no_my_station);
        final TextView button = (TextView) cv.findViewById(ViewIds.card_empty_search_btn);
        button.setText(ReportType.RAIL.equals(reportType) ? StringIds.search_rail : StringIds.search_station);
        button.setOnClickListener(new SearchRailClickListener(this));
        // Only the search button inside this card has a click action.
        cv.setClickable(false);
        return cv;
    }

    /**
     * Caps the nearby rows at five: seven items give 5, and three give 3. The list must not be
     * null here.
     */
    private int getNearbyCount() {
        return nearbyList.size() <= 5 ? nearbyList.size() : 5;
    }

    private String getNearbyTitle() {
        return mContext.getResources().getString(reportType == ReportType.RAIL ? StringIds.nearby_rail : StringIds.nearby_station);
    }

    /**
     * Null and empty both count as empty, which covers the time before setNearbyList is first
     * called.
     */
    private boolean isNearbyEmpty() {
        return nearbyList == null || nearbyList.isEmpty();
    }

    /**
     * Replaces all report state together and redraws. keys and enabledFlags must match the new map
     * index for index.
     */
    public void updateReports(Map<String, List<ReportValue>> reportMap, String[] keys, Boolean[] enabledFlags, boolean summaryLoaded, boolean summaryError) {
        DebugLog.debug(mContext, ReportSummaryAdapter.class.getSimpleName(), "setReportValueListMap()");
        this.reportMap = reportMap;
        this.keys = keys;
        this.enabledFlags = enabledFlags;
        this.summaryLoaded = summaryLoaded;
        this.summaryError = summaryError;
        // Redraws the whole list, which also rebuilds every row from the new keys and flags.
        notifyDataSetChanged();
    }

    public void updateLocationStatus(boolean locationFailed, boolean locationReady) {
        DebugLog.debug(mContext, ReportSummaryAdapter.class.getSimpleName(), "onLocationStatusChanged()");
        // Returns early when neither flag changed, which avoids a needless redraw.
        if (this.locationFailed == locationFailed && this.locationReady == locationReady) {
            return;
        }
        this.locationFailed = locationFailed;
        this.locationReady = locationReady;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // For group 0 the child is the whole value list stored under that key, not a single
        // ReportValue. It is null for the empty card.
        if (groupPosition == 0) {
            if (reportMap != null && !reportMap.isEmpty()) {
                return reportMap.get(keys[childPosition]);
            } else {
                return null;
            }
        } else {
            // Null stands for the single status card shown while the nearby list is empty.
            if (nearbyList == null || nearbyList.isEmpty()) {
                return null;
            } else {
                return nearbyList.get(childPosition);
            }
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are child positions, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView = null;
        // getGroupCount is 2, so only cases 0 and 1 are reached.
        switch (groupPosition) {
            case 0: {
                if (reportMap != null && !reportMap.isEmpty()) {
                    childView = createReportView(childPosition, parent);
                } else {
                    childView = createEmptyCardView();
                }
                break;
            }

            case 1: {
                if (isNearbyEmpty()) {
                    childView = createCardBottomView();
                } else {
                    childView = createNearbyView(childPosition, parent);
                }
                break;
            }
        }
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has at least one child because an empty group shows a card. The counts here
        // must match getChildView and childOffset.
        int count = 0;
        switch (groupPosition) {
            case 0: {
                if (reportMap != null && !reportMap.isEmpty()) {
                    count = reportMap.size();
                } else {
                    count = 1;
                }
                break;
            }

            default: {
                if (isNearbyEmpty()) {
                    count = 1;
                } else {
                    count = getNearbyCount();
                }
            }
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
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout cv = null;
        switch (groupPosition) {
            case 0: {
                // Group 0's header uses a fixed layout with no text set here.
                cv = (LinearLayout) mInflater.inflate(LayoutIds.widget_list_title_card_row_report_summary, null);
                break;
            }

            case 1: {
                cv = (LinearLayout) mInflater.inflate(LayoutIds.widget_list_title_card_row_nearby, null);
                final TextView textView = (TextView) cv.findViewById(ViewIds.widget_list_title_text);
                // The nearby title is put into the common_add_value string, giving a rail or
                // station version.
                textView.setText(mContext.getResources().getString(StringIds.common_add_value, getNearbyTitle()));
                cv.setVisibility(View.VISIBLE);
                break;
            }

            default:
                break;
        }
        // The do-nothing listener takes header taps, so the list does not get group clicks, which
        // would otherwise expand or collapse the group.
        cv.setOnClickListener(new GroupHeaderClickListener(this));
        return cv;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        DebugLog.debug(mContext, ReportSummaryAdapter.class.getSimpleName(), "isChildSelectable()");
        // Only real reports in group 0 are selectable. Dummy rows are not, and the empty card is
        // not either, because getChild returns null for it and the method falls through to false.
        if (groupPosition == 0) {
            final List<ReportValue> reportList = (List<ReportValue>) getChild(groupPosition, childPosition);
            if (reportList != null && reportList.size() > 0) {
                return !reportList.get(0).isDummy();
            }
        } else {
            // Every group 1 child is selectable, the status card included.
            return true;
        }
        return false;
    }

    /**
     * Replaces the nearby items and redraws. A null or empty list brings back the status card.
     */
    public void setNearbyList(final List<? extends IMyValue> manufacturerList) {
        DebugLog.debug(mContext, ReportSummaryAdapter.class.getSimpleName(), "setNearByList()");
        this.nearbyList = manufacturerList;
        notifyDataSetChanged();
    }
}
