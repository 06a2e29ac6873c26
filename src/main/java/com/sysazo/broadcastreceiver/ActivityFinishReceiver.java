/*
 * Broadcast receiver that finishes an activity whenever it receives any broadcast. The context is
 * cast to Activity, so it only works when registered from an Activity.
 */
package com.sysazo.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Activityを終了用
 */
public class ActivityFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Activity) context).finish();
    }
}
