/*
 * Turns each callback of an auth-wrapped request into a debug log line and a notification state on
 * the owning PostCongestionIntentService. The service given to the constructor supplies the
 * context, the message id for each notification, and the save step. The held congestion value is
 * persisted only when onResponse fires, and only after the COMPLETE notification has been shown.
 */
package com.sysazo.service;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import com.sysazo.value.PostCongestionValue;

class PostCongestionListener implements AuthListener {

    /**
     * Owning service; every callback reads its application context and its current message id at
     * the moment the callback runs.
     */
    final PostCongestionIntentService intentService;
    /**
     * Value that was posted; it is handed back to the service for saving only on a normal
     * response.
     */
    final PostCongestionValue congestionValue;

    PostCongestionListener(final PostCongestionIntentService intentService, final PostCongestionValue value) {
        this.intentService = intentService;
        congestionValue = value;
    }

    @Override
    public void onRequestStarted() {
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onSearchStart()");
        intentService.showNotification(BaseIntentService.NotificationState.SENDING, intentService.getMessageId());
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onSearchCancel()");
        // Cancelling clears the notification with state NONE and id 0, unlike every other state
        // here, which uses the service's message id.
        intentService.showNotification(BaseIntentService.NotificationState.NONE, 0);
    }

    @Override
    public void onErrorResponse(final ApiResponse response) {
        // Only logs; this callback changes no notification and saves nothing.
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onBackgroundParseContents()");
    }

    @Override
    public void onAuthSuccess(final ApiError error) {
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onSearchContentsError()");
        // Shown to the user the same way as an HTTP failure: the FAILURE state under the current
        // message id.
        intentService.showNotification(BaseIntentService.NotificationState.FAILURE, intentService.getMessageId());
    }

    @Override
    public void onRequestError(final HttpError error) {
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onSearchFailure()");
        intentService.showNotification(BaseIntentService.NotificationState.FAILURE, intentService.getMessageId());
    }

    @Override
    public void onResponse(final ApiResponse response) {
        DebugLog.debug(intentService.getApplicationContext(), "PostCongestionIntentService", "onSearchFinish()");
        intentService.showNotification(BaseIntentService.NotificationState.COMPLETE, intentService.getMessageId());
        // Saving happens after the COMPLETE notification, so the value is stored only when the
        // request finished normally.
        intentService.saveCongestion(congestionValue);
    }
}
