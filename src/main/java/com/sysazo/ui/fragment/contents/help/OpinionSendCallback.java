/*
 * Receives the lifecycle of the opinion request and turns it into UI on OpinionFragment.
 * onRequestStarted creates and shows progressDialog. Every later callback except onErrorResponse
 * dismisses that dialog, so those callbacks rely on onRequestStarted having run first. Each
 * outcome ends in onSendSucceeded or onSendFailed.
 */
package com.sysazo.ui.fragment.contents.help;

import app.resource.StringIds;
import app.rail.JsonUtil;
import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

class OpinionSendCallback implements AuthListener {
    private final OpinionFragment opinionFragment;

    OpinionSendCallback(OpinionFragment opinionFragment) {
        this.opinionFragment = opinionFragment;
    }

    @Override
    public void onCancelled() {
        opinionFragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        opinionFragment.progressDialog = ProgressDialogFragment.newInstance(opinionFragment.getString(StringIds.common_sending));
        opinionFragment.progressDialog.show(opinionFragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError error) {
        // An ApiError delivered here closes the dialog and is reported as a failed send.
        opinionFragment.progressDialog.dismiss();
        opinionFragment.onSendFailed();
    }

    @Override
    public void onResponse(ApiResponse response) {
        opinionFragment.progressDialog.dismiss();
        Object value = response.getValue();
        // Only a SuccessValue decides the result; a null value or a value of another type just
        // closes the dialog.
        if (value != null && value instanceof SuccessValue) {
            if (((SuccessValue) value).isSuccess()) {
                opinionFragment.onSendSucceeded();
            } else {
                opinionFragment.onSendFailed();
            }
        }
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        if (response.isString()) {
            // A string error body is parsed as a SuccessValue and stored on the response when
            // parsing yields a value. Otherwise the response is left unchanged.
            SuccessValue value = JsonUtil.fromJson(response.getString(), SuccessValue.class);
            if (value != null) {
                response.setValue(value);
            }
        }
    }

    @Override
    public void onRequestError(HttpError error) {
        opinionFragment.progressDialog.dismiss();
        opinionFragment.onSendFailed();
    }
}
