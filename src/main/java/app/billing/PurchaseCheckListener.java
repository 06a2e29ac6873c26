/*
 * Turns the server's answer to a purchase check into a BillingNotifier call. Every reported
 * outcome, errors included, goes through notifySuccess, and the result code tells them apart.
 * Cancel, error-response and start events report nothing.
 */
package app.billing;

import android.text.TextUtils;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

class PurchaseCheckListener implements AuthListener {
    final BillingHelper this$0;

    PurchaseCheckListener(BillingHelper helper) {
        super();
        this$0 = helper;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onErrorResponse(ApiResponse apiresponse) {
    }

    @Override
    public void onRequestError(HttpError httperror) {
        BillingNotifier.notifySuccess(BillingResult.BILLING_RESULT_ERROR, this$0.responseData);
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onResponse(ApiResponse apiresponse) {
        String contents = apiresponse.getString();
        BillingResult result = BillingResult.BILLING_RESULT_ERROR;
        // This is a plain substring test on the raw body. "\"isMember\":true" matches only that
        // exact spacing, so "isMember": true with a space stays an error.
        if (!TextUtils.isEmpty(contents) && contents.indexOf("\"isMember\":true") != -1) {
            result = BillingResult.BILLING_RESULT_OK;
        }

        BillingNotifier.notifySuccess(result, this$0.responseData);
    }

    @Override
    public void onAuthSuccess(ApiError apierror) {
        BillingNotifier.notifySuccess(BillingResult.BILLING_RESULT_ERROR, this$0.responseData);
    }
}
