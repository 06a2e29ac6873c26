/*
 * Handles a choice in the rail spinner when the station list depends on the chosen rail and
 * direction. A real train is stored as default and copied into the post. The station spinner is
 * cleared and refilled from that train in this listener's mode if the rail code changed. It is
 * also refilled if the direction changed on a rail that CyclicRails does not report as cyclic. A
 * position past the train list switches to the area spinners.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.CyclicRails;
import app.rail.DebugLog;

import com.sysazo.value.Train;

import java.util.List;

class RailDirectionListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;
    final List trains;
    final PostCongestionFragment.Mode spinnerType;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "RailListSpinner onItemSelected()");
        int index = fragment.getRealPositionFromHead(parent);
        if (trains.size() <= index) {
            DebugLog.logWithClassName(fragment.getBaseActivity(), "RailSpinner [Area]");
            fragment.setupSpinnerForArea();
        } else {
            Train train = (Train) trains.get(index);

            // The old values are read before the post is overwritten, so the checks below compare
            // against the previous selection.
            String oldRailcode = fragment.getState().post.getRailcode();
            String oldDirection = fragment.getState().post.getDirection();

            fragment.getState().defaultTrain = train;
            fragment.getState().post.setRailcode(train.railCode);
            fragment.getState().post.setRailname(train.railName);
            fragment.getState().post.setDirection(train.direction);

            boolean isChangeDirection = false;
            // On a cyclic rail, a direction change does not count. For example, with the same rail
            // code and direction going from A to B, a non-cyclic rail rebuilds the stations and a
            // cyclic one keeps them. oldDirection must not be null, since equals is called on it.
            if (!CyclicRails.isCyclicRail(oldRailcode) &&
                    !oldDirection.equals(fragment.getState().post.getDirection())) {
                isChangeDirection = true;
            }
            // 路線か向きが変わった場合は駅リストを作り直す
            if (!fragment.getState().post.getRailcode().equals(oldRailcode)
                    || isChangeDirection) {
                fragment.clearStation();
                // The rail spinner is switched off before the station fetch, and nothing in this
                // class turns it back on.
                fragment.railSpinner.setEnabled(false);

                List stations = fragment.fetchStationFromTrainAndSetMemory(train);
                // toStationList converts the fetched stations into the list that setupSpinner
                // takes, along with this listener's mode.
                List stationCodesList = fragment.toStationList(stations);
                fragment.setupSpinner(stationCodesList, spinnerType);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    RailDirectionListener(PostCongestionFragment fragment, List list, PostCongestionFragment.Mode mode) {
        this.fragment = fragment;
        trains = list;
        spinnerType = mode;
    }
}
