/*
 * Listener for a profile request whose success result is passed to onNotifyOffResult on the
 * fragment. onRequestStarted creates, shows and stores a progress dialog. A cancel, an ApiError
 * and a transport failure each dismiss it, and the last two also call logout. onErrorResponse
 * parses a string body into a SuccessValue and sets it on the response, which is the value
 * onResponse checks for.
 */
package com.sysazo.ui.fragment.contents.account;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.resource.StringIds;
import app.rail.DebugLog;
import app.rail.JsonUtil;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

class ProfileSuccessCallback implements AuthListener {

    final ProfileFragment fragment;

    ProfileSuccessCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // The fragment's progressDialog field is shared with the other callbacks, which dismiss
        // whatever this line stored.
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_updating));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.progressDialog.dismiss();
        // An ApiError and an HTTP failure both end in logout, the same as in onRequestError below.
        fragment.logout();
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");

        // Only a non-null SuccessValue reaches onNotifyOffResult, which keeps the dialog up for the
        // logout that follows. Any other value only closes the dialog.
        final Object object = response.getValue();
        if (!(object instanceof SuccessValue)) {
            fragment.progressDialog.dismiss();
            return;
        }
        fragment.onNotifyOffResult((SuccessValue) object);
    }

    @Override
    public void onRequestError(HttpError e) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
        fragment.progressDialog.dismiss();
        fragment.logout();
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onBackgroundParseContents");
        // Non-string bodies, and strings that do not parse, leave the response value as it was, so
        // onResponse then only closes the dialog.
        if (response.isString()) {
            String text = response.getString();
            SuccessValue value = JsonUtil.fromJson(text, SuccessValue.class);
            if (value != null) {
                response.setValue(value);
            }
        }
    }
}
