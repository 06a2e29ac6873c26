/*
 * Shows a sending progress dialog for the congestion post request. It closes the dialog in
 * onCancelled, onAuthSuccess, onRequestError and onResponse. The two error paths open alert
 * dialogs, and a response goes to onPostSuccess. The dialog is created in onRequestStarted, so the
 * dismiss calls need that callback to have run first.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.StringIds;
import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;

class PostProgressCallback implements AuthListener {
    final PostCongestionFragment fragment;

    PostProgressCallback(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onRequestStarted() {
        // Each start stores a new dialog in the fragment's field, so later dismiss calls close the
        // most recent one.
        fragment.progressDialog = ProgressDialogFragment.newInstance(fragment.getString(StringIds.common_sending));
        fragment.progressDialog.show(fragment.getBaseActivity());
    }

    /**
     * The ApiError is not inspected; it is always shown as the SEND error dialog.
     */
    @Override
    public void onAuthSuccess(ApiError apiError) {

        // 処理を停止
        fragment.progressDialog.dismiss();
        // エラー内容を提示する
        fragment.showAlertDialog(ErrorDialogContent.SEND, DialogType.ERROR);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // 処理を停止
        fragment.progressDialog.dismiss();
        fragment.onPostSuccess(response);
    }

    @Override
    public void onRequestError(HttpError error) {

        // 処理を停止
        fragment.progressDialog.dismiss();
        // 通信エラーを提示する
        fragment.showAlertDialog(ErrorDialogContent.CONNECTION, DialogType.ERROR);
    }

    /**
     * Empty, so on this path the progress dialog is not dismissed.
     */
    @Override
    public void onErrorResponse(ApiResponse response) {
    }
}
