/*
 * Receives the outcome of a rail congestion request made for a ReportListFragment and turns it
 * into list content or an error toast. Every outcome except a request start first ends the
 * fragment's loading state. A usable response replaces the report list in the fragment's report
 * arguments and pushes it into the adapter. Failures only show a short communication-error
 * message.
 */
package com.sysazo.ui.fragment.contents.top;

import app.resource.StringIds;
import android.content.Context;
import android.widget.Toast;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.JsonUtil;

import com.sysazo.value.ReportValue;
import com.sysazo.value.ReportValueList;

import java.util.List;

/**
 * 電車混み合い情報のリストの更新をコールバック.
 */
class RailCongestionSearchCallback implements AuthListener {

    /**
     * The fragment whose loading state, report arguments and adapter these callbacks update.
     */
    private final ReportListFragment fragment;

    RailCongestionSearchCallback(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        fragment.onLoadFinished();
    }

    @Override
    public void onRequestStarted() {
    }

    /**
     * Receives an ApiError and handles it like a request error: loading ends and the
     * communication-error toast is shown, while the stored reports stay as they were.
     */
    @Override
    public void onAuthSuccess(ApiError errorValue) {
        fragment.onLoadFinished();
        final Context context = fragment.getBaseActivity();
        Toast.makeText(context, fragment.getText(StringIds.error_communication_title), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        fragment.onLoadFinished();
        // Auto loading is turned off before the empty check, so even an empty response stops
        // further automatic loads.
        fragment.setAutoLoadEnabled(false);
        if (apiResponse.isEmpty()) {
            return;
        }
        final Object responseValue = apiResponse.getValue();
        if (responseValue != null && responseValue instanceof ReportValueList) {
            final ReportValueList reportValueList = (ReportValueList) responseValue;
            List<ReportValue> railCongestionList = reportValueList.getRailCongestionList();
            // A missing or empty congestion list falls back to whatever findCurrentReports returns
            // instead of storing an empty list.
            if (railCongestionList == null || railCongestionList.isEmpty()) {
                railCongestionList = fragment.findCurrentReports();
            }
            fragment.getReportArgs().reports = railCongestionList;
        }
        // Runs even when the value was not a ReportValueList, and then refills the adapter from
        // the reports already held in the arguments; it is skipped while no adapter exists.
        if (fragment.mAdapter != null) {
            fragment.mAdapter.setReportValues(fragment.getReportArgs().reports);
            fragment.updateViewVisibility();
        }
    }

    @Override
    public void onRequestError(HttpError error) {
        fragment.onLoadFinished();
        final Context context = fragment.getBaseActivity();
        Toast.makeText(context, fragment.getText(StringIds.error_communication_title), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        if (!response.isString()) {
            return;
        }
        final ReportValueList value = (ReportValueList) JsonUtil.fromJson(response.getString(), ReportValueList.class);
        if (value != null) {
            response.setValue(value);
        }
    }
}
