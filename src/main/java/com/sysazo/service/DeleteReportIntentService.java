/*
 * Sends a delete-report request for the ReportValue passed in the intent and reports progress
 * through BaseIntentService notifications, using id 2 and the delete-report message.
 */
package com.sysazo.service;

import android.content.Intent;

import app.api.UrlBuilder;
import auth.request.ServiceAuthRequest;
import app.rail.DebugLog;
import app.resource.StringIds;

import com.sysazo.value.ReportValue;

import java.net.URL;
import java.util.Map;

/**
 * 投稿内容を削除を通知するサービス.
 */
public class DeleteReportIntentService extends BaseIntentService {

    /**
     * コンストラクタ.
     */
    public DeleteReportIntentService() {
        super("DeleteReportIntentService");
    }

    @Override
    protected int getNotificationId() {
        return 2;
    }

    @Override
    protected int getMessageId() {
        return StringIds.contents_delete_report;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The cast sits outside the try, so an extra of the wrong type throws instead of posting a
        // FAILURE notification.
        final ReportValue value = (ReportValue) intent.getSerializableExtra(BUNDLE_KEY_VALUE);

        ServiceAuthRequest task = new ServiceAuthRequest();
        task.setAuthListener(super.createSearchListener());
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.DeleteReport);
            Map<String, String> params = UrlBuilder.reportStationParams(value);
            // If the URL or the params come back null, no request is started and no notification
            // appears.
            if (url != null && params != null) {
                task.startRequest(this, url, params);
            }
        } catch (Exception e) {
            super.showNotification(NotificationState.FAILURE, getMessageId());
            DebugLog.error(this, TAG, e.getMessage());
        }
    }

    private static final String TAG = "DeleteReportIntentService";

    /**
     * Callers must put the ReportValue under this key, which reads
     * DeleteReportIntentService.BUNDLE_KEY_VALUE.
     */
    public static final String BUNDLE_KEY_VALUE = TAG + ".BUNDLE_KEY_VALUE";
}
