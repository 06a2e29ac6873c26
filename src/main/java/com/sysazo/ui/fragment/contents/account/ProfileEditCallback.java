/*
 * Listener for the profile update request sent by the edit screen, driving a progress dialog and
 * the result shown to the user. onRequestStarted creates and shows a new dialog and stores it on
 * the fragment. Every other callback except onErrorResponse dismisses that stored dialog, so
 * onRequestStarted has to run first. onErrorResponse parses a string body into a SuccessValue and
 * stores it on the response, and onResponse passes only such a value on to handleUpdateResult.
 */
package com.sysazo.ui.fragment.contents.account;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.resource.StringIds;
import app.rail.DebugLog;
import app.rail.JsonUtil;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

class ProfileEditCallback implements AuthListener {

    final ProfileEditFragment fragment;

    ProfileEditCallback(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // Replaces whatever dialog the field held before; the old one is not dismissed here.
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_updating));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.progressDialog.dismiss();
        // An ApiError result shows the update error dialog, while transport failures below show
        // the connection error.
        fragment.showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        fragment.progressDialog.dismiss();

        final Object value = response.getValue();
        // A missing value, or one of another type, ends here with no message, after the dialog has
        // already been closed.
        if (value == null) {
            return;
        }
        if (!(value instanceof SuccessValue)) {
            return;
        }

        fragment.handleUpdateResult((SuccessValue) value);
    }

    @Override
    public void onRequestError(HttpError e) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
        fragment.progressDialog.dismiss();
        fragment.showResultDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onBackgroundParseContents");
        if (response.isString()) {
            String text = response.getString();
            SuccessValue value = JsonUtil.fromJson(text, SuccessValue.class);
            if (value != null) {
                response.setValue(value);
            }
        }
    }
}
