/*
 * Auth request callback that loads the user report list. Every outcome except the start calls
 * onLoadFinished. A response also turns off auto-loading and refreshes the adapter from the
 * fragment state. onErrorResponse parses a string body into the ReportValueList that onResponse
 * expects.
 */
package com.sysazo.ui.fragment.contents.account;

import com.sysazo.value.ReportValueList;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.JsonUtil;

class ReportListLoadListener implements AuthListener {
    final MyReportListFragment fragment;

    ReportListLoadListener(MyReportListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCancelled() {
        this.fragment.onLoadFinished();
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        this.fragment.onLoadFinished();
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        this.fragment.onLoadFinished();
        this.fragment.setAutoLoadEnabled(false);
        if (!apiResponse.isEmpty()) {
            Object value = apiResponse.getValue();
            if (value != null && (value instanceof ReportValueList)) {
                // Only a ReportValueList replaces the stored reports; any other value keeps the
                // previous list, which is still pushed to the adapter below.
                this.fragment.getState().reports = ((ReportValueList) value).getUserReportList();
            }
            // With no adapter the state is updated but the view is left as it is.
            if (this.fragment.mAdapter != null) {
                this.fragment.mAdapter.setReportValues(this.fragment.getState().reports);
                this.fragment.updateVisibility();
            }
        }
    }

    @Override
    public void onRequestError(HttpError httpError) {
        this.fragment.onLoadFinished();
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        if (apiResponse.isString()) {
            ReportValueList fromJson = (ReportValueList) JsonUtil.fromJson(apiResponse.getString(), ReportValueList.class);
            if (fromJson != null) {
                apiResponse.setValue(fromJson);
            }
        }
    }
}
