/*
 * Listener for the request that fetches the member's profile and redraws the profile screen.
 * onRequestStarted shows and stores a progress dialog, which every later outcome except
 * onErrorResponse dismisses. onErrorResponse converts a string body into a ProfileValueWrapper on
 * the response. onResponse then copies the wrapped profile into the fragment's arguments and calls
 * bindProfile. ApiError results show the member info sync error, and transport failures show the
 * connection error.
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
import com.sysazo.value.ProfileValueWrapper;

class ProfileValueCallback implements AuthListener {

    final ProfileFragment fragment;

    ProfileValueCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_updating));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.progressDialog.dismiss();
        fragment.showResultDialog(ErrorDialogContent.MEMBER_INFO_SYNC, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        fragment.progressDialog.dismiss();

        final Object object = response.getValue();
        // Null and non-wrapper values leave the screen unchanged once the dialog is closed.
        if (object == null) {
            return;
        }
        if (!(object instanceof ProfileValueWrapper)) {
            return;
        }

        // The profile is stored in the fragment's arguments rather than passed in, since
        // bindProfile takes no parameters.
        fragment.getProfileArguments().profileValue = ((ProfileValueWrapper) object).getProfile();
        fragment.bindProfile();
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
            // A body that fails to parse leaves the value unset, which onResponse treats the same
            // as a null value.
            ProfileValueWrapper value = JsonUtil.fromJson(text, ProfileValueWrapper.class);
            if (value != null) {
                response.setValue(value);
            }
        }
    }
}
