/*
 * Auth request callback that loads an HTML page into the member-state fragment's web view and
 * drives its loading switcher. The switcher shows progress when the request starts, and an error
 * on any failure or an empty response. A successful body goes to the web view, and its web view
 * client later moves the switcher to the normal state. onErrorResponse turns a binary body into a
 * UTF-8 string, or clears the value.
 */
package com.sysazo.ui.fragment.contents.account;

import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

import java.io.UnsupportedEncodingException;

class HtmlLoadListener implements AuthListener {
    final MemberStateViewFragment fragment;
    final String url;

    HtmlLoadListener(MemberStateViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onRequestStarted() {
        this.fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.PROGRESS);
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        this.fragment.loadingStateSwitcher.setErrorMessage(apiError);
        this.fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        if (apiResponse.isEmpty()) {
            this.fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
        } else if (this.fragment.webView != null) {
            // The value must be a String here; no base URL is given, and url is passed as the
            // history URL.
            this.fragment.webView.loadDataWithBaseURL(null, (String) apiResponse.getValue(), "text/html", "UTF-8", this.url);
        }
    }

    @Override
    public void onRequestError(HttpError httpError) {
        this.fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        if (apiResponse.isBinary()) {
            try {
                apiResponse.replaceValue(new String((byte[]) apiResponse.getValue(), "UTF-8"));
                return;
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Reached for non-binary bodies and when decoding fails, so the response value ends up
        // null.
        apiResponse.replaceValue(null);
    }
}
