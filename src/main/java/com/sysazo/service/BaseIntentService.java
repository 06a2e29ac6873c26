/*
 * Base for background services that send one request and report its progress through a
 * notification. onCreate fetches the NotificationManager and registers the "send" channel, and
 * showNotification needs both before it can post. Subclasses supply a notification id and a
 * message string id; createSearchListener wires a SearchCallback that calls showNotification as
 * the request starts, completes, fails or is cancelled.
 */
package com.sysazo.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import auth.request.AuthListener;
import app.util.StringUtils;
import app.resource.DrawableIds;
import app.resource.StringIds;

/**
 * IntentServiceを継承したバックグランドプロセス処理の基底.<br/>
 */
public abstract class BaseIntentService extends IntentService {

    /**
     * 通知の状態
     *
     */
    protected enum NotificationState {
        /** 通知なし. */
        NONE,
        /** 送信中. */
        SENDING,
        /** 送信完了. */
        COMPLETE,
        /** 送信失敗. */
        FAILURE
    };
    /** 表示中の通知の状態. */
    protected NotificationState state = NotificationState.NONE;

    /** NotificationManager. */
    protected NotificationManager notificationManager;

    /**
     * コンストラクタ.
     * @param name スレッド名
     */
    public BaseIntentService(String name) {
        super(name);
    }

    /**
     * サービスごとの通知IDを取得.<br/>
     *
     * @return 通知ID
     */
    protected abstract int getNotificationId();

    /**
     * サービスごとのメッセージIDを取得.<br/>
     *
     * @return メッセージID
     */
    abstract int getMessageId();

    /**
     * 検索通知コールバック.<br/>
     *
     * @return 検索通知コールバック
     */
    protected AuthListener createSearchListener() {
        return new SearchCallback(this);
    }

    /**
     * 通知を表示します.
     * @param state 表示する通知の状態
     * @param messageId メッセージID
     */
    protected void showNotification(
            NotificationState state,
            int messageId) {
        // 通知のテキスト作成
        String message;
        // Each state fills a format string with the service's message text; NONE leaves the
        // message empty, so getString(messageId) is never called and the 0 that SearchCallback
        // passes for it causes no lookup.
        switch (state) {
            case SENDING:
                message = getString(StringIds.common_sending_notification_message, getString(messageId));
                break;
            case FAILURE:
                message = getString(StringIds.error_send_notification_message, getString(messageId));
                break;
            case COMPLETE:
                message = getString(StringIds.common_send_complete_notification_message, getString(messageId));
                break;
            default:
            case NONE:
                message = "";
                break;
        }
        if (!StringUtils.isEmpty(message)) {
            // The launch intent opens the app when the notification is tapped; a package with no
            // launcher activity gets null here, so an empty Intent is used instead.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);

            Bitmap largeIcon = BitmapFactory.decodeResource(
                    getResources(),
                    DrawableIds.ic_notification);
            // The channel id must match the one registered in onCreate, because the platform does
            // not show a notification posted to an unknown channel.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "send");
            notification.setTicker(message);
            notification.setContentTitle(message);
            notification.setContentText("");
            notification.setSmallIcon(DrawableIds.ic_notification);
            notification.setLargeIcon(largeIcon);
            notification.setWhen(System.currentTimeMillis());
            notification.setContentIntent(pendingIntent);
            notification.setAutoCancel(true);
            Notification notify = notification.build();
            // Reusing the subclass's id replaces that service's earlier notification instead of
            // adding another one.
            notificationManager.notify(getNotificationId(), notify);
        }

        // COMPLETE posts and then cancels under the same id, so after success no notification
        // remains; NONE only cancels.
        if (state == NotificationState.COMPLETE || state == NotificationState.NONE) {
            notificationManager.cancel(getNotificationId());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any showNotification call, which uses notificationManager and the "send"
        // channel created here.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(
                "send", getString(StringIds.app_name), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
