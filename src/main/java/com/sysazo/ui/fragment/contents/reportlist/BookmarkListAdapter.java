/*
 * Shows bookmarked items in a list, one row per item with its name and, for rail items, a line
 * icon looked up from that name. Each row keeps a ViewHolder in its tag, so child views are looked
 * up by id only when the row is first inflated. Later calls reuse those references.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import app.rail.TrainLineIcons;

import com.sysazo.ui.fragment.contents.top.bookmark.BookmarkListPage;
import com.sysazo.value.ReportType;

import java.util.List;

public class BookmarkListAdapter extends ArrayAdapter<BookmarkListPage.ListItem> {

    private LayoutInflater mInflater;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param list ブックマークリスト
     */
    public BookmarkListAdapter(final Context context, final List<BookmarkListPage.ListItem> list) {
        // Resource id 0 is passed because getView inflates its own row layout, so ArrayAdapter's
        // default view is never built.
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        View row = convertView;
        // A null convertView means a brand new row. Otherwise the holder saved in the tag is
        // reused, so every row given back by the list must carry a ViewHolder tag.
        if (row == null) {
            row = mInflater.inflate(LayoutIds.widget_touchlist_my_rail_station_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) row.findViewById(ViewIds.icon);
            viewHolder.mName = (TextView) row.findViewById(ViewIds.name);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }
        final BookmarkListPage.ListItem item = getItem(position);
        viewHolder.mName.setText(item.mName);

        // 路線の場合は路線アイコンを表示
        if (item.reportType == ReportType.RAIL) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(TrainLineIcons.getLineIconRes(item.mName));
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }
        return row;
    }

    /**
     * 中身のレイアウトに対応する部品を保持する
     */
    public static class ViewHolder {
        /**
         * アイコン
         */
        ImageView icon;
        /**
         * 名称
         */
        TextView mName;
    }
}
