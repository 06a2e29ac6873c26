/*
 * Auth request callback shared by the login screen's three request steps, LOGIN, BOOKMARK and
 * PROFILE, with the step fixed at construction. onErrorResponse parses a string body into the
 * typed value for the step, SuccessValue or ProfileValueWrapper. onResponse then checks that value
 * by type and passes it to the matching fragment handler. Failures dismiss the fragment's progress
 * dialog and show an error dialog. Only the LOGIN step creates the progress dialog here, so the
 * other steps expect the fragment to hold one already.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.fragment.contents.account.LoginFragment.LoginStep;
import com.sysazo.value.ProfileValueWrapper;
import com.sysazo.value.SuccessValue;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;

class LoginSearchListener implements AuthListener {
    final LoginFragment fragment;
    final LoginStep step;

    LoginSearchListener(LoginFragment af,LoginStep loginStep) {
        this.fragment = af;
        this.step = loginStep;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchCancel");
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // BOOKMARK and PROFILE requests start without a new dialog from here.
        if (LoginStep.LOGIN == this.step) {
            this.fragment.progressDialog = ProgressDialogFragment.newInstance(this.fragment.getString(StringIds.common_updating));
            this.fragment.progressDialog.show(this.fragment.getBaseActivity());
        }
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchContentsError");
        this.fragment.progressDialog.dismiss();
        // A LOGIN failure shows the member-auth error; any other step shows the update error.
        if (LoginStep.LOGIN == this.step) {
            this.fragment.showResultDialog(ErrorDialogContent.MEMBER_AUTH, DialogType.ERROR);
        } else {
            this.fragment.showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
        }
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchFinish");
        Object value = apiResponse.getValue();
        // Values of any other type are ignored. For LOGIN and BOOKMARK the progress dialog stays
        // open here, and only PROFILE dismisses it before handling.
        if (LoginStep.LOGIN == this.step) {
            if (value != null) {
                if (value instanceof SuccessValue) {
                    this.fragment.handleLoginResult((SuccessValue) value);
                }
            }
        } else if (LoginStep.BOOKMARK == this.step) {
            if (value != null && (value instanceof SuccessValue)) {
                this.fragment.handleBookmarkResult((SuccessValue) value);
            }
        } else if (LoginStep.PROFILE == this.step) {
            this.fragment.progressDialog.dismiss();
            if (value != null && (value instanceof ProfileValueWrapper)) {
                // The wrapper is unwrapped, so the handler receives the profile itself.
                this.fragment.handleProfileResult(((ProfileValueWrapper)value).getProfile());
            }
        }
    }

    @Override
    public void onRequestError(HttpError httpError) {
        DebugLog.debug(this.fragment.getBaseActivity(), this.fragment.getPageName(), "onSearchFailure");
        this.fragment.progressDialog.dismiss();
        // Network-level failures show the connection error whatever the step.
        this.fragment.showResultDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        if (apiResponse.isString()) {
            Object parsed;
            if (LoginStep.LOGIN == this.step || LoginStep.BOOKMARK == this.step) {
                parsed = (SuccessValue) JsonUtil.fromJson(apiResponse.getString(), SuccessValue.class);
                // A body that does not parse leaves the response value as it was.
                if (parsed == null) {
                    return;
                }
            } else if (LoginStep.PROFILE != this.step) {
                // A step other than the three known ones leaves the response untouched.
                return;
            } else {
                parsed = (ProfileValueWrapper) JsonUtil.fromJson(apiResponse.getString(), ProfileValueWrapper.class);
                if (parsed == null) {
                    return;
                }
            }
            apiResponse.setValue(parsed);
        }
    }
}
