/*
 * Receives the request callbacks for the user-creation screen's confirm and register calls. It
 * opens a progress dialog when a request starts, stores it on the fragment, and dismisses it in
 * each finishing callback before showing an error dialog or passing a success result to the
 * fragment. An error body that parses as a success value is stored on the response. The button id
 * given at construction decides which result handler runs.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import app.resource.ViewIds;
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
class UserCreateSearchListener implements AuthListener {

    final UserCreateFragment fragment;
    /**
     * The clicked button id; only the confirm and register ids lead to a result handler in
     * onResponse.
     */
    final int id;

    UserCreateSearchListener(UserCreateFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // The dialog is stored on the fragment because the other callbacks dismiss it there, so
        // this callback has to run before any of them.
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_updating));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        // Dismisses the progress dialog and shows the generic update-failure dialog; the ApiError
        // argument is not read.
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.progressDialog.dismiss();
        fragment.showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        fragment.progressDialog.dismiss();
        Object value = apiResponse.getValue();
        // A null value or one of another type ends here with only the dialog dismissed; no result
        // handler and no error dialog runs.
        if (value != null && value instanceof SuccessValue) {
            if (id == ViewIds.confirm_btn) {
                fragment.onConfirmResult(id, (SuccessValue) value);
            } else if (id == ViewIds.register_btn) {
                fragment.onRegisterResult(id, (SuccessValue) value);
            }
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
        // Only a string body is parsed; if it parses, it becomes the response value, which is the
        // type onResponse checks for, and a failed parse leaves the response unchanged.
        if (response.isString()) {
            SuccessValue success = JsonUtil.fromJson(response.getString(), SuccessValue.class);
            if (success != null) {
                response.setValue(success);
            }
        }
    }


}
