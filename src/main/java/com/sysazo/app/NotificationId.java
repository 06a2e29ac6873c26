/*
 * Notification ids; cancelNotification uses each ordinal, so TEST is id 0.
 */
package com.sysazo.app;

/**
 * 通知のIDを定義
 */
public enum NotificationId {
    TEST,
}
