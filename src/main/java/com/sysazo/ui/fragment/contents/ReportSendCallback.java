/*
 * Drives the progress dialog and the outcome of a report request on ReportDetailFragment, and
 * remembers which endpoint was used so the success toast can name the action. onRequestStarted
 * creates fragment.progressDialog and the other callbacks dismiss it, so they rely on it having
 * run first.
 */
package com.sysazo.ui.fragment.contents;

import app.api.ApiError;
import app.api.ApiResponse;
import app.api.UrlBuilder;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.resource.StringIds;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;

class ReportSendCallback implements AuthListener {

    final ReportDetailFragment fragment;
    final UrlBuilder.ApiEndpoint pendingAction;

    ReportSendCallback(ReportDetailFragment fragment, UrlBuilder.ApiEndpoint pendingAction) {
        this.fragment = fragment;
        this.pendingAction = pendingAction;
    }

    @Override
    public void onCancelled() {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_sending));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        // Handled as a failed send: the dialog closes and the SEND error dialog is shown.
        fragment.progressDialog.dismiss();
        fragment.showConfirmDialog(ErrorDialogContent.SEND, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // On success, the report is returned to the target page with result code 0 before this
        // page is popped.
        fragment.progressDialog.dismiss();
        fragment.showCompleteToast(pendingAction);
        fragment.returnResultToTarget(fragment.getState().reportValue, 0);
        fragment.popPage();
    }

    @Override
    public void onRequestError(HttpError httpError) {
        fragment.progressDialog.dismiss();
        fragment.showConfirmDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
    }
}
