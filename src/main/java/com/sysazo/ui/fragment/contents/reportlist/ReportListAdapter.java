/*
 * Backs the report list, picking one of four row layouts for each position. While loading is
 * unfinished every row is a loading spinner. With no data, or with a dummy item, a single
 * empty-state row is shown. Otherwise the report type chooses between national/my-report, rail and
 * station row layouts, and bindRow fills that row's views from one ReportValue. Recycled views are
 * matched by a string tag, so a view is inflated again only when its tag differs from the kind
 * needed.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import app.resource.Dimens;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rail.DateUtil;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.rail.TrainLineIcons;
import app.util.StringUtils;

import com.sysazo.ui.widget.roundimage.RoundedImageView;
import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import app.common.collect.CollectionUtil;

import java.util.List;

/**
 * レポート用リストビューアダプター.
 */
public class ReportListAdapter extends BaseAdapter {

    /**
     * リスト用のレポート値群.
     */
    List<ReportValue> mValueList = CollectionUtil.newArrayList();
    /**
     * レポートリストの遷移先種類.
     */
    ReportType reportType;
    /**
     * リスト読込完了状態.
     */
    private boolean loaded = false;

    /**
     * Used for resources in bindRow and for inflating rows; mInflater is created from it once in
     * the constructor.
     */
    Context mContext;
    LayoutInflater mInflater;

    public ReportListAdapter(Context context, ReportType reportType, List<ReportValue> reportValueList, boolean loaded) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.reportType = reportType;
        // The caller's list replaces the empty default list and may be null; getCount and getItem
        // treat null the same as empty.
        this.mValueList = reportValueList;
        this.loaded = loaded;
    }

    /**
     * 各列にデータをセットする.
     *
     * @param parent       ビュー.
     * @param reportValues データ.
     */
    private void bindRow(View parent, ReportValue reportValues) {
        // 背景色 : 自レポか否かを判断して背景色を設定
        LinearLayout rowFrameLayout = (LinearLayout) parent.findViewById(ViewIds.row_frame_layout);
        // Your own reports get the highlighted background except in the my-report list, where
        // every row is your own and plain backgrounds are used instead.
        if (RailnameUtil.isMineReport(reportValues) && reportType != ReportType.MY_REPORT) {
            rowFrameLayout.setBackgroundResource(DrawableIds.selector_mine_list_view_item);
        } else {
            rowFrameLayout.setBackgroundResource(DrawableIds.selector_cmn_list_view_item);
        }
        // アイコン
        ImageView trainIconIv = (ImageView) parent.findViewById(ViewIds.train_icon_iv);
        // 都道府県名
        TextView prefNameTv = (TextView) parent.findViewById(ViewIds.pref_name_tv);
        // 駅名
        TextView stationNameTv = (TextView) parent.findViewById(ViewIds.station_name_tv);
        // 路線名
        TextView railNameTv = (TextView) parent.findViewById(ViewIds.rail_name_tv);
        // 方向
        TextView directionTv = (TextView) parent.findViewById(ViewIds.direction_tv);
        // 投稿者情報
        LinearLayout personLayout = (LinearLayout) parent.findViewById(ViewIds.person_layout);
        // ユーザアイコン
        RoundedImageView userIconIv = (RoundedImageView) parent.findViewById(ViewIds.person_iv);
        // ニックネーム
        TextView nicknameTv = (TextView) parent.findViewById(ViewIds.person_name_tv);
        // つぶやき・コメント
        TextView pongTv = (TextView) parent.findViewById(ViewIds.person_comment_tv);
        // 混雑度アイコン
        ImageView levelIcon = (ImageView) parent.findViewById(ViewIds.level_icon);
        // 運休アイコン
        ImageView statusIcon = (ImageView) parent.findViewById(ViewIds.status_icon);
        // 乗車位置_前
        TextView ridingPositionForwardTv = (TextView) parent.findViewById(ViewIds.riding_position_forward_tv);
        // 乗車位置_中
        TextView ridingPositionMiddleTv = (TextView) parent.findViewById(ViewIds.riding_position_middle_tv);
        // 乗車位置_後
        TextView ridingPositionBackwardTv = (TextView) parent.findViewById(ViewIds.riding_position_backward_tv);
        // 登録日時 (レポ履歴リストビューのみ表示)
        TextView registerTimeTv = (TextView) parent.findViewById(ViewIds.registertime);

        // 都道府県名
        prefNameTv.setText(mContext.getResources().getString(StringIds.common_enclose_bold_square_brackets, reportValues.getNodeAreaName()));
        // 駅名
        stationNameTv.setText(reportValues.getStationname());
        // 路線-アイコンの設定
        String railName = reportValues.getRailname();
        // The line icon is chosen from the rail name for every report type, before the
        // type-specific text below.
        trainIconIv.setImageResource(TrainLineIcons.getLineIconRes(railName));

        String direction = reportValues.getDirection();

        // National and my-report rows show the rail name with a direction label appended; rail
        // rows show only a direction, and only for lines the helper treats as belt lines; station
        // rows show the rail name and direction prefix separately.
        if(reportType == ReportType.NATIONAL || reportType == ReportType.MY_REPORT)
        {
            // 路線名
            railNameTv.setText(RailnameUtil.appendDirectionLabel(mContext, railName, direction, true, false));
        }
        else if(reportType == ReportType.RAIL)
        {
            // 方向
            if(RailnameUtil.isBeltlineRailName(mContext, railName))
            {
                directionTv.setText(RailnameUtil.getDirectionPrefix(mContext, direction, false));
                directionTv.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hidden rather than cleared so a recycled rail row does not keep a direction from
                // an earlier belt-line report.
                directionTv.setVisibility(View.GONE);
            }
        }
        else if(reportType == ReportType.STATION)
        {
            // 路線名
            railNameTv.setText(railName);
            // 方向
            directionTv.setText(RailnameUtil.getDirectionPrefix(mContext, direction, false));
         }
        // 投稿者情報表示状態
        String nickName = reportValues.getNickname();
        CharSequence nickname = nickName;
        String pong = reportValues.getMemo();
        // The poster block is hidden only when both nickname and memo are empty; if either one is
        // present the block is shown, and a missing nickname falls back to the default user name.
        if (StringUtils.isEmpty(nickName) && StringUtils.isEmpty(pong)) {
            personLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            // 投稿者情報の設定
            String imageTw = reportValues.getImageTw();

            // A non-empty Twitter image URL loads a mini profile image sized to the round-image
            // dimension in both width and height; otherwise the default small user icon is used.
            if (!TextUtils.isEmpty(imageTw)) {
                // ユーザアイコンView の Tag に投稿者のプロファイル画像のURLをセットしておく
                userIconIv.setTag(imageTw);
                // ユーザアイコンView にプロファイル画像をセットする
                int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(Dimens.cmn_round_image_mini_height);
                userIconIv.setTwitterProfileImage(imageTw, TwitterProfileImage.ImageSize.MINI, dimensionPixelSize, dimensionPixelSize);
            } else {
                // ユーザアイコンのデフォルトの設定
                userIconIv.setImageResource(DrawableIds.ic_user_default_small);
            }

            // ニックネーム
            nicknameTv.setText(StringUtils.isEmpty(nickName) ? mContext.getResources().getText(StringIds.default_user) : nickname);

            // つぶやき・コメント
            pongTv.setText(pong);
        }

        // 混雑度アイコン
        TypedArray levelImages = mContext.getResources().obtainTypedArray(TextResources.level_long_images);
        // The congestion status string is parsed as an index into the level image array, so it
        // must be a valid integer within the array's range; for example "2" selects the third
        // drawable.
        levelIcon.setImageDrawable(levelImages.getDrawable(Integer.parseInt(reportValues.getCongestionStatus())));
        // The typed array is recycled as soon as the one drawable is read; the operating-status
        // icon below follows the same pattern with its own array.
        levelImages.recycle();

        // 運休アイコン
        TypedArray statusImages = mContext.getResources().obtainTypedArray(TextResources.status_images);
        statusIcon.setImageDrawable(statusImages.getDrawable(Integer.parseInt(reportValues.getOperatingStatus())));
        statusImages.recycle();

        // 乗車位置
        RailnameUtil.RailDirection ridingPosition = RailnameUtil.RailDirection.get(reportValues.getRidingPosition());
        // Exactly one position segment gets the "on" image and its label; every other segment is
        // reset to "off" with empty text so recycled rows keep nothing from the previous report.
        switch (ridingPosition) {
            case FORWARD: // 前
                ridingPositionForwardTv.setBackgroundResource(DrawableIds.img_riding_position_forward_on);
                ridingPositionMiddleTv.setBackgroundResource(DrawableIds.img_riding_position_middle_off);
                ridingPositionBackwardTv.setBackgroundResource(DrawableIds.img_riding_position_backward_off);
                ridingPositionForwardTv.setText(StringIds.riding_position_forward);
                ridingPositionMiddleTv.setText("");
                ridingPositionBackwardTv.setText("");
                break;
            case MIDDLE: // 途中
                ridingPositionForwardTv.setBackgroundResource(DrawableIds.img_riding_position_forward_off);
                ridingPositionMiddleTv.setBackgroundResource(DrawableIds.img_riding_position_middle_on);
                ridingPositionBackwardTv.setBackgroundResource(DrawableIds.img_riding_position_backward_off);
                ridingPositionForwardTv.setText("");
                ridingPositionMiddleTv.setText(StringIds.riding_position_middle);
                ridingPositionBackwardTv.setText("");
                break;
            case BACKWARD: // 後
                ridingPositionForwardTv.setBackgroundResource(DrawableIds.img_riding_position_forward_off);
                ridingPositionMiddleTv.setBackgroundResource(DrawableIds.img_riding_position_middle_off);
                ridingPositionBackwardTv.setBackgroundResource(DrawableIds.img_riding_position_backward_on);
                ridingPositionForwardTv.setText("");
                ridingPositionMiddleTv.setText("");
                ridingPositionBackwardTv.setText(StringIds.riding_position_backward);
                break;
            default: // 乗車位置の指定無し
                ridingPositionForwardTv.setBackgroundResource(DrawableIds.img_riding_position_forward_off);
                ridingPositionMiddleTv.setBackgroundResource(DrawableIds.img_riding_position_middle_off);
                ridingPositionBackwardTv.setBackgroundResource(DrawableIds.img_riding_position_backward_off);
                ridingPositionForwardTv.setText("");
                ridingPositionMiddleTv.setText("");
                ridingPositionBackwardTv.setText("");
                break;
        }
        // 登録日時
        registerTimeTv.setText(reportType == ReportType.MY_REPORT?
                DateUtil.formatDisplayTime(reportValues.getRegistertime()):reportValues.getBeforeTimeString());
    }

    public void setLoaded(boolean loaded) {
        // Notifies only on a real change, so repeated calls with the same value do not trigger a
        // redraw.
        if (this.loaded != loaded) {
            this.loaded = loaded;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // With no reports the count is still 1, so one row exists to show the loading or empty
        // layout; for example three reports give 3, and an empty or null list gives 1.
        if (mValueList != null && !mValueList.isEmpty()) {
            return mValueList.size();
        }
        // 空がダミーデータ
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder row when the list is empty, which getView treats as the
        // empty state.
        if (mValueList != null && !mValueList.isEmpty()) {
            return mValueList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The loading layout comes first and replaces every row, even when data is already
        // present, until setLoaded(true) is called.
        if (!loaded) {
            if (convertView == null || "TAG_LOADING" != convertView.getTag()) {
                convertView = mInflater.inflate(LayoutIds.widget_loading_layout, null);
                convertView.setTag("TAG_LOADING");
            }
            convertView.findViewById(ViewIds.loading_progress_layout).setVisibility(View.VISIBLE);
            return convertView;
        }
        ReportValue reportValue = (ReportValue) getItem(position);
        // Both the null placeholder and dummy reports use the empty-state layout, and no row
        // binding runs for them.
        if (reportValue == null || reportValue.isDummy()) {
            if (convertView == null || "TAG_EMPTY" != convertView.getTag()) {
                convertView = mInflater.inflate(LayoutIds.widget_list_empty_report_layout, null);
                convertView.setTag("TAG_EMPTY");
            }
            return convertView;
        }
        // All three report layouts share the same tag, so a recycled view from one report type
        // could be reused for another; the adapter relies on reportType being fixed for its whole
        // life.
        if(reportType == ReportType.NATIONAL || reportType == ReportType.MY_REPORT)
        {
            if (convertView == null || "TAG_REPORT" != convertView.getTag()) {
                convertView = mInflater.inflate(LayoutIds.widget_list_report_row, null);
                convertView.setTag("TAG_REPORT");
            }
        }
        else if(reportType == ReportType.RAIL)
        {
            if (convertView == null || "TAG_REPORT" != convertView.getTag()) {
                convertView = mInflater.inflate(LayoutIds.widget_list_report_row_rail, null);
                convertView.setTag("TAG_REPORT");
            }
        }
        else if(reportType == ReportType.STATION)
        {
            if (convertView == null || "TAG_REPORT" != convertView.getTag()) {
                convertView = mInflater.inflate(LayoutIds.widget_list_report_row_station, null);
                convertView.setTag("TAG_REPORT");
            }
        }
        else
        {
            // 対象外の種類はデータをセットしない
            return convertView;
        }
        bindRow(convertView, reportValue);

        return convertView;
    }

    /**
     * レポート値のリストを設定して表示を更新する.
     *
     * @param reportValueList リスト用集合体.
     */
    public void setReportValues(List<ReportValue> reportValueList) {
        DebugLog.debug(mContext, ReportListAdapter.class.getSimpleName(), "setReportValueList()");
        // The new list replaces the old one by reference, and the view is refreshed right away.
        mValueList = reportValueList;
        notifyDataSetChanged();
    }

}
