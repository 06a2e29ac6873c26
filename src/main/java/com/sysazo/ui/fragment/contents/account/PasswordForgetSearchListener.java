/*
 * Auth request callback for the password-reminder send. It shows a "sending" progress dialog when
 * the request starts, and every other callback except onErrorResponse dismisses it. It then either
 * hands a SuccessValue to the fragment or shows an error dialog. onErrorResponse parses a string
 * body into that SuccessValue.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;

class PasswordForgetSearchListener implements AuthListener {
    final PasswordForgetFragment fragment;

    PasswordForgetSearchListener(PasswordForgetFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchCancel");
        // Relies on onRequestStarted having stored the dialog; dismissing while progressDialog is
        // null would throw a NullPointerException.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        this.fragment.progressDialog = ProgressDialogFragment.newInstance(this.fragment.getString(StringIds.common_sending));
        this.fragment.progressDialog.show(this.fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchContentsError");
        this.fragment.progressDialog.dismiss();
        // Request-level errors report a send failure; transport errors below show the connection
        // error instead.
        this.fragment.showResultDialog(ErrorDialogContent.SEND, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchFinish");
        // The dialog closes before the value is checked, so it goes away even when no SuccessValue
        // arrives and no handler runs.
        this.fragment.progressDialog.dismiss();
        Object value = apiResponse.getValue();
        if (value != null && (value instanceof SuccessValue)) {
            this.fragment.handleSendResult((SuccessValue) value);
        }
    }

    @Override
    public void onRequestError(HttpError httpError) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchFailure");
        this.fragment.progressDialog.dismiss();
        this.fragment.showResultDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onBackgroundParseContents");
        if (apiResponse.isString()) {
            SuccessValue fromJson = (SuccessValue) JsonUtil.fromJson(apiResponse.getString(), SuccessValue.class);
            // A body that does not parse leaves the response value unchanged.
            if (fromJson != null) {
                apiResponse.setValue(fromJson);
            }
        }
    }
}
