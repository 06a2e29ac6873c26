/*
 * Listener for a profile-screen request whose outcome leads into the fragment's logout handling.
 * onRequestStarted does nothing, so the fragment's progressDialog must already be set before any
 * other callback fires, since those callbacks dismiss it. Success calls onLogoutResult, and a
 * cancel only closes the dialog.
 */
package com.sysazo.ui.fragment.contents.account;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;
import com.sysazo.value.SuccessValue;

class ProfileCallback implements AuthListener {

    final ProfileFragment fragment;

    ProfileCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.progressDialog.dismiss();
        // An ApiError result and an HTTP failure in onRequestError both fall back to calling
        // logout.
        fragment.logout();
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        fragment.progressDialog.dismiss();
        fragment.onLogoutResult();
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
        // Only string bodies are parsed into a SuccessValue; onResponse in this class never reads
        // the value stored on the response.
        if (response.isString()) {
            String text = response.getString();
            SuccessValue value = JsonUtil.fromJson(text, SuccessValue.class);
            if (value != null) {
                response.setValue(value);
            }
        }
    }
}
