/*
 * Takes the user from the official train info page to the home screen with the rail timeline tab
 * chosen.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu;

import com.sysazo.ui.activity.BaseCrowdReportActivity;
import com.sysazo.value.ReportType;

class CrowdReportClickListener implements View.OnClickListener {
    final OfficialTrainInfoFragment fragment;

    CrowdReportClickListener(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab is written to preferences before navigateTo runs. The cast requires the
        // fragment's activity to be a BaseCrowdReportActivity.
        PrefConfigHelper.setLastTimelineTab(fragment.getBaseActivity(), ReportType.RAIL);
        ((BaseCrowdReportActivity) fragment.getBaseActivity()).navigateTo(DrawerMenu.DrawerMenuItem.HOME, true);
    }
}
