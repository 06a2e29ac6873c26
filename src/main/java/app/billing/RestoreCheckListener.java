/*
 * Counterpart of PurchaseCheckListener for restore checks, logging each stage. Cancel and start
 * are only logged, and error responses do nothing. The other events report BILLING_RESULT_ERROR
 * unless the response body contains the isMember text checked below.
 */
package app.billing;

import android.text.TextUtils;

import app.api.ApiError;
import app.api.ApiResponse;
import app.util.Logger;
import auth.request.AuthListener;
import net.jalvovia.HttpError;

class RestoreCheckListener implements AuthListener {
    final BillingHelper this$0;

    RestoreCheckListener(BillingHelper helper) {
        super();
        this$0 = helper;
    }

    @Override
    public void onCancelled() {
        Logger.logDebug("CrowdreportBilling", "Restore search: cancel");
    }

    @Override
    public void onErrorResponse(ApiResponse apiresponse) {
    }

    @Override
    public void onRequestError(HttpError httperror) {
        Logger.logDebug("CrowdreportBilling", "Restore search: conect error");
        BillingNotifier.notifyFailure(BillingResult.BILLING_RESULT_ERROR, this$0.responseData);
    }

    @Override
    public void onRequestStarted() {
        Logger.logDebug("CrowdreportBilling", "Restore search: start");
    }

    @Override
    public void onResponse(ApiResponse apiresponse) {
        String contents = apiresponse.getString();
        // Starts as OK and drops to ERROR when the body is empty or lacks the exact text
        // "\"isMember\":true". For example, {"isMember":false} gives ERROR.
        BillingResult result = BillingResult.BILLING_RESULT_OK;
        if (TextUtils.isEmpty(contents) || contents.indexOf("\"isMember\":true") == -1) {
            Logger.logDebug("CrowdreportBilling", "Restore search: finish, but error");
            result = BillingResult.BILLING_RESULT_ERROR;
        } else {
            Logger.logDebug("CrowdreportBilling", "Restore search: finish");
        }
        // Success is also delivered through notifyFailure, so a BillingCallback must read the
        // result code rather than rely on which method was called.
        BillingNotifier.notifyFailure(result, this$0.responseData);
    }

    @Override
    public void onAuthSuccess(ApiError apierror) {
        Logger.logDebug("CrowdreportBilling", "Restore search: contents error");
        BillingNotifier.notifyFailure(BillingResult.BILLING_RESULT_ERROR, this$0.responseData);
    }
}
