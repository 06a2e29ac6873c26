/*
 * Feeds an ExpandableListView with official operation notices: each train in the map becomes one
 * group, and each operation in that train's list becomes one child row. Group positions index into
 * trainKeys, a snapshot of the map's keys, so the key array and the map are always replaced
 * together, as setTrainMap does. When the map is empty the list shows one group whose header is an
 * empty-notice view and which has no children, while a train with no operations gets one
 * placeholder child. Header, row and footer views get click listeners that receive this adapter.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.DebugLog;
import app.rail.TrainLineIcons;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.value.OfficialOperationInfoValue;
import com.sysazo.value.OfficialTrain;
import com.sysazo.value.Train;

import java.util.Map;

public class OfficialTrainInfoAdapter extends BaseExpandableListAdapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * Key order follows the map's key-set iteration at snapshot time; group n shows
     * trainMap.get(trainKeys[n]).
     */
    private String[] trainKeys;
    private Map<String, OfficialTrain> trainMap;

    public OfficialTrainInfoAdapter(Context context, Map<String, OfficialTrain> trainMap) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.trainMap = trainMap;
        // Unlike setTrainMap, the constructor dereferences the map directly, so it needs a
        // non-null map.
        trainKeys = (String[]) this.trainMap.keySet().toArray(new String[0]);
    }

    /**
     * One listener is shared by the row and both of its buttons, so all three taps reach the same
     * handler with the same positions.
     */
    private View.OnClickListener createRowListener(int groupPosition,int childPosition, ViewGroup parent) {
        return new OfficialChildClickListener(this , groupPosition , childPosition , parent);
    }

    /**
     * Inflates a fresh row on every call. The train comes from getChild, which returns the whole
     * group's train, and childPosition then selects its operation.
     */
    private View createChildView(int groupPosition, int childPosition, ViewGroup parent) {
        View childView = null;

        Train train = (Train) getChild(groupPosition, childPosition);
        boolean isExistOperation = (train != null &&
                train.getRailOperationList() != null &&
                !train.getRailOperationList().isEmpty()) ? true : false;

        // The last operation row and the no-operation placeholder use the bottom layout; with
        // three operations, children 0 and 1 get the normal row and child 2 the bottom one.
        if (isExistOperation && childPosition < train.getRailOperationList().size() - 1) {
            childView = mInflater.inflate(LayoutIds.widget_list_official_train_info_row_layout, null);
        } else {
            childView = mInflater.inflate(LayoutIds.widget_list_official_train_info_row_layout_bottom, null);
        }

        String text = null;
        final ImageView conditionIv = (ImageView) childView.findViewById(ViewIds.status_iv);
        final TextView timeTv = (TextView) childView.findViewById(ViewIds.registertime_tv);
        final TextView operationStatusTv = (TextView) childView.findViewById(ViewIds.operation_status_tv);
        final TextView operationDetailTv = (TextView) childView.findViewById(ViewIds.operation_detail_tv);
        final Button postBtn = (Button) childView.findViewById(ViewIds.post_btn_for_rail_in_trainfo);
        final Button roundAboutBtn = (Button) childView.findViewById(ViewIds.roundabouts_btn);

        if (isExistOperation) {
            // childPosition stays below the list size because getChildrenCount reports exactly
            // that size for a train with operations.
            OfficialOperationInfoValue operationinfo = (OfficialOperationInfoValue) train.getRailOperationList().get(childPosition);
            conditionIv.setImageResource(getConditionIcon(operationinfo.getOperationCondition()));
            timeTv.setText(operationinfo.getTimeConvert());
            operationStatusTv.setText(operationinfo.getOperationTitle());
            text = operationinfo.getOperationBody();
        } else {
            // Without operations, the detail text carries the generic empty message built from the
            // rail-operation label.
            Resources res = mContext.getResources();
            text = res.getString(StringIds.common_empty_value_ha, res.getString(StringIds.actionbar_button_rail_operation
            ));
        }
        operationDetailTv.setText(text);

        final View.OnClickListener listener = createRowListener(groupPosition, childPosition, parent);
        postBtn.setOnClickListener(listener);
        roundAboutBtn.setOnClickListener(listener);
        childView.setOnClickListener(listener);

        // Placeholder rows hide the icon, time, status and both buttons, leaving only the detail
        // text; roundAboutBtn also needs SmartPassChecker.isSmartPass to return true.
        if (isExistOperation) {
            conditionIv.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
            operationStatusTv.setVisibility(View.VISIBLE);
            postBtn.setVisibility(View.VISIBLE);
            if(SmartPassChecker.isSmartPass(mContext)) {
                roundAboutBtn.setVisibility(View.VISIBLE);
            } else {
                roundAboutBtn.setVisibility(View.GONE);
            }

        } else {
            conditionIv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
            operationStatusTv.setVisibility(View.GONE);
            postBtn.setVisibility(View.GONE);
            roundAboutBtn.setVisibility(View.GONE);
        }

        return childView;
    }

    /**
     * 運行状況のアイコンを取得
     */
    private int getConditionIcon(String conditionCode) {
        // Any code other than the two checked, including null, keeps the caution icon; equals is
        // called on the literal, so a null code does not throw.
        int resourceId = DrawableIds.ic_caution;

        if ("56".equals(conditionCode)) {
            resourceId = DrawableIds.ic_circle;
        } else if ("9".equals(conditionCode)) {
            resourceId = DrawableIds.ic_stop;
        }

        return resourceId;
    }

    /**
     * データがない時の表示View
     */
    private View createEmptyView() {
        // Used as the header of the single group shown when the map is null or empty.
        View view = mInflater.inflate(LayoutIds.widget_list_card_bottom_empty_layout, null);
        final TextView textView = (TextView) view.findViewById(ViewIds.card_bottom_empty_text);
        final String text = mContext.getResources().getString(StringIds.common_empty_value_ha, mContext.getResources().getString(StringIds.actionbar_button_rail_operation));
        textView.setText(text);
        view.setClickable(false);
        // setOnClickListener turns clickable back on after setClickable(false), so taps on this
        // view reach OfficialFooterClickListener.
        view.setOnClickListener(new OfficialFooterClickListener(this));
        return view;
    }

    /**
     * Accepts null: the keys become an empty array and the counts fall back to one empty group.
     * The key snapshot is rebuilt before notifyDataSetChanged so the redraw indexes the new map.
     */
    public void setTrainMap(Map<String, OfficialTrain> integerStringMap) {
        DebugLog.debug(mContext, OfficialTrainInfoAdapter.class.getSimpleName(), "setRailOperationList()");
        this.trainMap = integerStringMap;
        trainKeys = integerStringMap != null ? integerStringMap.keySet().toArray(new String[0]) : new String[0];
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's train for every childPosition, not a single operation; callers take
        // the operation from its list themselves.
        return trainMap.get(trainKeys[groupPosition]);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DebugLog.debug(mContext, OfficialTrainInfoAdapter.class.getSimpleName(), "getChildView()");
        return createChildView(groupPosition, childPosition, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty map still shows one group (see getGroupCount), but that group has no children.
        if(trainMap == null || trainMap.isEmpty()) {
            return 0;
        }

        Train train = trainMap.get(trainKeys[groupPosition]);
        // A train with no operations still gets one child, the placeholder row built by
        // createChildView.
        if(train == null || train.getRailOperationList() == null || train.getRailOperationList().isEmpty()) {
            return 1;
        }

        return train.getRailOperationList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        // Returns 1 rather than 0 for a null or empty map so getGroupView can draw the empty
        // notice.
        if(trainMap == null || trainMap.isEmpty()) {
            return 1;
        }

        return trainMap.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {

        if (trainMap == null || trainMap.isEmpty()) {
            return createEmptyView();
        }

        LinearLayout titleLayout = (LinearLayout) mInflater.inflate(LayoutIds.widget_list_train_info_title_row, null);
        final ImageView iconImg = (ImageView) titleLayout.findViewById(ViewIds.widget_list_title_iv);
        final TextView titleTv = (TextView) titleLayout.findViewById(ViewIds.widget_list_title_tv);
        if (trainMap != null && !trainMap.isEmpty()) {
            OfficialTrain train = trainMap.get(trainKeys[groupPosition]);

            if(train != null) {
                // Joins rail names with newlines and wraps every name after the first in the
                // multi-rail format; for names A and B the title is A, a newline, then B formatted
                // by contents_multi_rail_name_parentheses.
                StringBuilder builder = new StringBuilder();

                boolean isFirst = true;
                for (String railName : train.getRailNameList()) {
                    if (!isFirst) {
                        railName  = mContext.getString(StringIds.contents_multi_rail_name_parentheses,railName);
                    }

                    if (isFirst) {
                        isFirst = false;
                    } else {
                        builder.append("\n");
                    }
                    builder.append(railName);
                }
                final String titleText = builder.toString();

                titleTv.setText(titleText);

                // The icon is looked up from the full joined title, including any newlines and
                // wrapped names.
                int resourceId = TrainLineIcons.getLineIconRes(titleText);
                iconImg.setImageResource(resourceId);
            }


            titleLayout.setOnClickListener(new OfficialHeaderClickListener(this));
        }

        return titleLayout;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        DebugLog.debug(mContext, OfficialTrainInfoAdapter.class.getSimpleName(), "isChildSelectable()");
        // False for the empty-map state or when the group's key maps to no train; placeholder rows
        // of a train without operations stay selectable.
        boolean flg = false;
        if (trainMap != null && !trainMap.isEmpty()) {
            flg = true;
            Train train = (Train) getChild(groupPosition, childPosition);
            if (train == null) {
                flg = false;
            }
        }
        return flg;
    }


}
