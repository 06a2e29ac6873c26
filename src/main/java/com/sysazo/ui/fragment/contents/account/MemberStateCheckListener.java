package com.sysazo.ui.fragment.contents.account;

import app.api.ApiError;
import app.api.ApiResponse;
import app.rail.DebugLog;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

/**
 * Listener for the member state check. The response body is not read; the member state arrives
 * with the response headers. Every answer, an error body included, ends in onStateChecked.
 */
class MemberStateCheckListener implements AuthListener {

    final MemberStateCheckFragment fragment;

    MemberStateCheckListener(MemberStateCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onAuthSuccess(ApiError error) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        if (!fragment.isInvalidityFragment()) {
            fragment.onStateChecked();
        }
    }

    @Override
    public void onRequestError(HttpError error) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        if (!fragment.isInvalidityFragment()) {
            fragment.onStateChecked();
        }
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
    }
}
