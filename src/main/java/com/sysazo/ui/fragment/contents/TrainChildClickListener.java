/*
 * Handles taps on the buttons inside a train row of the official train info list. The post button
 * opens PostCongestionFragment for a result, prefilled with the row's rail and direction when a
 * train exists. It also saves the list's scroll position and logs an event. The roundabout button
 * launches a transfer for the train. Both events use the rail name with direction as their label.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.StringIds;
import app.resource.ViewIds;
import android.view.View;
import android.widget.ExpandableListView;

import app.rail.DebugLog;
import app.rail.RailnameUtil;

import com.sysazo.ui.fragment.contents.reportlist.OfficialTrainInfoAdapter;
import com.sysazo.value.Train;

class TrainChildClickListener implements ExpandableListView.OnChildClickListener {
    final OfficialTrainInfoFragment fragment;

    TrainChildClickListener(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        DebugLog.debug(fragment.getActivity(), TrainChildClickListener.class.getSimpleName(), "onChildClick() group-child" + groupPosition + "-" + childPosition);

        // Returning false leaves a tap on the empty view unhandled by this listener.
        if (v.getId() == android.R.id.empty) {
            return false;
        }

        OfficialTrainInfoAdapter adapter = (OfficialTrainInfoAdapter) parent.getExpandableListAdapter();
        Train train = (Train) adapter.getChild(groupPosition, childPosition);
        // Stays empty when the adapter gives no train, so the post event is then logged with an
        // empty label.
        String railName = "";
        if (train != null) {
            railName = RailnameUtil.getRailnameWithDirection(fragment.getBaseActivity(), train.railCode, train.railName);
        }
        if (v.getId() == ViewIds.post_btn_for_rail_in_trainfo) {
            PostCongestionFragment page = null;
            if (train != null) {
                // Without a train a blank post page is created instead of a prefilled one.
                page = PostCongestionFragment.newInstanceFreeWord(train.railCode, train.railName, train.direction);
            } else {
                page = PostCongestionFragment.newInstance();
            }
            // Request code 6 is passed either way. After the page starts, the list's first visible
            // row is stored in state.
            fragment.startPageForResult(page,
                    6,
                    OfficialTrainInfoFragment.animationIds);

            // 一覧の表示位置を保存する
            fragment.getState().scrollPosition = fragment.trainListView.getFirstVisiblePosition();

            fragment.trackEventWithLabel(StringIds.ga_category_official_train_info, StringIds.ga_action_official_train_info_start_post_congestion, railName);
        } else if (v.getId() == ViewIds.roundabouts_btn && train != null) {
            fragment.launchTransfer(train.railCode, train.railName);
            fragment.trackEventWithLabel(StringIds.ga_category_official_train_info, StringIds.ga_action_official_train_info_start_transfer_app_btn, railName);
        }
        // Every click except the empty view counts as handled, including views whose id matches
        // neither button.
        return true;
    }
}
