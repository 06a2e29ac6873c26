/*
 * Maps request events onto BaseIntentService notifications: a start shows SENDING, a response
 * shows COMPLETE, an HTTP error or onAuthSuccess shows FAILURE, and a cancel clears the
 * notification. Every call reaches back into the service given at construction, so that service
 * must already have run onCreate.
 */
package com.sysazo.service;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;

/**
* 検索通知コールバック
*/
class SearchCallback implements AuthListener {
    SearchCallback(BaseIntentService intentService) {
        this.intentService = intentService;
    }

    final BaseIntentService intentService;

    @Override
    public void onCancelled() {
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onSearchCancel()");
        // NONE produces no text and only cancels the notification, so the 0 message id is never
        // resolved.
        intentService.showNotification(BaseIntentService.NotificationState.NONE, 0);
    }

    @Override
    public void onRequestStarted() {
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onSearchStart()");
        intentService.showNotification(BaseIntentService.NotificationState.SENDING, intentService.getMessageId());
    }

    @Override
    public void onAuthSuccess(ApiError apiError) {
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onSearchContentsError()");
        // Receives an ApiError and posts the FAILURE notification, as onRequestError does.
        intentService.showNotification(BaseIntentService.NotificationState.FAILURE, intentService.getMessageId());
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onSearchFinish()");
        intentService.showNotification(BaseIntentService.NotificationState.COMPLETE, intentService.getMessageId());
    }

    @Override
    public void onRequestError(HttpError httpError) {
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onSearchFailure()");
        intentService.showNotification(BaseIntentService.NotificationState.FAILURE, intentService.getMessageId());
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        // Only logs; the notification stays in whatever state the last call left it.
        DebugLog.debug(intentService.getApplicationContext(), "BaseIntentService", "onBackgroundParseContents()");
    }
}
