/*
 * Shows a plain list of train and station entries, one row per TrainStationValue in list order.
 * Train rows get the rail icon and a name combined with the direction by RailnameUtil, and station
 * rows get the station icon and the bare name. setStationList swaps the whole list and asks the
 * attached view to redraw.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.ViewIds;
import app.rail.RailnameUtil;
import app.common.collect.CollectionUtil;

import com.sysazo.value.TrainStationValue;

import java.util.List;

public class TrainStationAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor and setStationList replace this list; getCount treats a null or empty list
     * as zero rows.
     */
    private List<TrainStationValue> mValueList = CollectionUtil.newArrayList();

    public TrainStationAdapter(Context context, List<TrainStationValue> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mValueList = list;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(mValueList != null && !mValueList.isEmpty()) {
            count = mValueList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows position rather than entry once the list
        // is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        // Reuses the recycled row when one is supplied, otherwise inflates a new one; both paths
        // rebind the icon and text below.
        if (view == null) {
            view = mInflater.inflate(LayoutIds.widget_list_simple_image_text_row, null);
        }

        final ImageView iconImg = (ImageView) view.findViewById(ViewIds.contents_iv);
        final TextView name = (TextView) view.findViewById(ViewIds.contents_tv);

        final TrainStationValue value = (TrainStationValue) getItem(position);

        String text = null;
        if(value.isTrain()) {
            // 電車
            iconImg.setImageResource(DrawableIds.ic_rail);
            text =  RailnameUtil.getRailnameWithDirection(mContext, value.getName(), value.getDirection());
        } else {
            // 駅
            iconImg.setImageResource(DrawableIds.ic_station);
            text =  value.getName();
        }
        name.setText(text);

        return view;
    }

    public void setStationList(List<TrainStationValue> list) {
        mValueList = list;
        notifyDataSetChanged();
    }
}
