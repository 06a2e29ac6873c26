/*
 * Handles the request callbacks for sending a withdrawal. A "sending" progress dialog is created
 * when the request starts and is stored on the fragment. Each finishing callback dismisses it,
 * then either shows an error dialog or, when the response value is a SuccessValue, calls the
 * fragment's onSendResult. An error body that parses as a success value is stored on the response
 * first.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;

import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

/**
 * 検索時のリスナー.
 */
class WithdrawSearchListener implements AuthListener {

    final WithdrawFragment fragment;

    WithdrawSearchListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // Must run before the other callbacks, because they dismiss the dialog stored on the
        // fragment here.
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_sending));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        // Shows the send-failure dialog; the ApiError passed in is not inspected.
        fragment.progressDialog.dismiss();
        fragment.showResultDialog(ErrorDialogContent.SEND, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        fragment.progressDialog.dismiss();
        Object value = apiResponse.getValue();
        // A null or non-SuccessValue result only closes the progress dialog, so the user sees
        // neither a result nor an error.
        if (value != null && value instanceof SuccessValue) {
            fragment.onSendResult();
        }
    }

    @Override
    public void onRequestError(HttpError httpError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
        fragment.progressDialog.dismiss();
        fragment.showResultDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onBackgroundParseContents");
        // Only a string body is parsed; if it parses as a SuccessValue it becomes the response's
        // value, and otherwise the response is left as it was.
        if (response.isString()) {
            SuccessValue success = JsonUtil.fromJson(response.getString(), SuccessValue.class);
            if (success != null) {
                response.setValue(success);
            }
        }
    }

}
