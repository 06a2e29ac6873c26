/*
 * Rail spinner listener that acts only on indexes above 0 and picks the new list source by its
 * mode. Area rebuilds the rail spinner from My Rail, and MyStation builds the area spinners.
 * Unlike RailSelectTypeListener, it checks no train list, so every entry after the first triggers
 * the switch.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;
import android.widget.AdapterView;

import app.rail.DebugLog;

class RailSpinnerTypeListener implements AdapterView.OnItemSelectedListener {
    final PostCongestionFragment fragment;
    final PostCongestionFragment.Mode spinnerType;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logWithClassName(fragment.getBaseActivity(), "RailListSpinner onItemSelected()");
        int index = fragment.getRealPositionFromHead(parent);
        // Index 0 leaves everything as it is. Modes other than Area and MyStation also do nothing
        // here.
        if (index > 0) {
            if (
                    spinnerType == PostCongestionFragment.Mode.Area) {
                // エリアの場合、マイ路線を起点にリストを構成する
                DebugLog.logWithClassName(fragment.getBaseActivity(), "RailSpinner [MyRail]");
                fragment.setupRailSpinnerForMyRail(true, null);
            } else if (spinnerType == PostCongestionFragment.Mode.MyStation) {
                // お気に入り駅の場合、各エリアの起点に雑多リストを構成する
                DebugLog.logWithClassName(fragment.getBaseActivity(), "RailSpinner [Area]");
                fragment.setupSpinnerForArea();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    RailSpinnerTypeListener(PostCongestionFragment fragment, PostCongestionFragment.Mode spinnerType) {
        this.fragment = fragment;
        this.spinnerType = spinnerType;
    }
}
