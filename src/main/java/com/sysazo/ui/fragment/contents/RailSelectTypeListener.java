/*
 * Handles a choice in the rail spinner without rebuilding any other spinner. The chosen train
 * becomes the default, and its rail code, name and direction are copied into the post. A position
 * past the train list switches the list source by mode. Area goes to the My Rail spinner and
 * MyStation to the area spinners; any other mode does nothing.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.DebugLog;

import com.sysazo.value.Train;

import java.util.List;

class RailSelectTypeListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;
    final List trains;
    final PostCongestionFragment.Mode spinnerType;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "RailListSpinner onItemSelected()");
        int index = fragment.getRealPositionFromHead(parent);
        // With 4 trains, for example, indexes 0 to 3 pick a train and index 4 is the extra entry
        // that triggers the mode switch below.
        if (trains.size() <= index) {
            if (spinnerType == PostCongestionFragment.Mode.Area) {
                // エリアの場合、マイ路線を起点にリストを構成する
                DebugLog.logWithClassName(fragment.getBaseActivity(), "RailSpinner [MyRail]");
                fragment.setupRailSpinnerForMyRail(true, null);
            } else if (spinnerType == PostCongestionFragment.Mode.MyStation) {
                // お気に入り駅の場合、各エリアの起点に雑多リストを構成する
                DebugLog.logWithClassName(fragment.getBaseActivity(), "RailSpinner [Area]");
                fragment.setupSpinnerForArea();
            }
        } else {
            Train train = (Train) trains.get(index);
            // Unlike RailDirectionListener, a change here never clears or refills the station
            // spinner.
            fragment.getState().defaultTrain = train;

            fragment.getState().post.setRailcode(train.railCode);
            fragment.getState().post.setRailname(train.railName);
            fragment.getState().post.setDirection(train.direction);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    RailSelectTypeListener(PostCongestionFragment fragment, List list, PostCongestionFragment.Mode mode) {
        this.fragment = fragment;
        trains = list;
        spinnerType = mode;
    }
}
