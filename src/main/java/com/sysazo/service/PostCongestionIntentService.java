/*
 * Posts the congestion report carried in the intent's PostCongestionValue. Unlike the report
 * services it uses a PostCongestionListener built with that value instead of SearchCallback, and
 * it offers saveCongestion to store the value in preferences as the last posted data.
 * Notifications use id 0 and the congestion-report message.
 */
package com.sysazo.service;

import android.content.Intent;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.rail.DebugLog;
import app.resource.StringIds;
import app.pref.PrefConfigHelper;

import com.sysazo.value.PostCongestionValue;

import java.net.URL;
import java.util.Map;

/**
 * 路線の空き情報を投稿するサービス.
 */
public class PostCongestionIntentService extends BaseIntentService {

    /**
     * コンストラクタ.
     */
    public PostCongestionIntentService() {
        super("PostCongestionIntentService");
    }

    @Override
    protected int getNotificationId() {
        return 0;
    }

    @Override
    protected int getMessageId() {
        return StringIds.congestion_report;
    }

    private AuthListener createCongestionListener(PostCongestionValue value) {
        return new PostCongestionListener(this, value);
    }

    /**
     * Package-private and final, so classes in this package can call it but subclasses cannot
     * override it.
     */
    final void saveCongestion(PostCongestionValue value) {
        PrefConfigHelper.setLastPostData(this, value);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PostCongestionValue value = (PostCongestionValue) intent.getSerializableExtra(BUNDLE_KEY_VALUE);

        ServiceAuthRequest task = new ServiceAuthRequest();
        task.setAuthListener(createCongestionListener(value));
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.PostCrowdReport);
            Map<String, String> params = UrlBuilder.postCongestionParams(value);
            // A null URL or params map means no request and no notification; exceptions while
            // building or starting the request post a FAILURE notification and are logged.
            if (url != null && params != null) {
                task.startRequest(this, url, params);
            }
        } catch (Exception e) {
            super.showNotification(NotificationState.FAILURE, getMessageId());
            DebugLog.error(this, TAG, e.getMessage());
        }
    }

    private static final String TAG = "PostCongestionIntentService";

    /**
     * Callers must store the PostCongestionValue under this key; a value of another type throws
     * ClassCastException at the unguarded cast.
     */
    public static final String BUNDLE_KEY_VALUE = TAG + ".BUNDLE_KEY_VALUE";
}
