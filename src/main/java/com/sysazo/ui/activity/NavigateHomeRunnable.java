/*
 * Moves from the splash screen to the home screen. SplashActivity posts it after a short delay. If
 * the activity is paused when it runs, it only sets navigatePending so that onResume can
 * reschedule it; otherwise it starts the home activity with the splash transition and finishes the
 * splash.
 */
package com.sysazo.ui.activity;

import android.content.Intent;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu.DrawerMenuItem;
import app.resource.AnimResources;

class NavigateHomeRunnable implements Runnable {
    final SplashActivity activity;

    NavigateHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 一時停止中の場合は延期
        if (activity.paused) {
            activity.navigatePending = true;
            return;
        }

        // 最後の選択位置を参照する
        DrawerMenuItem lastMenu = PrefConfigHelper.getLastMenuPosition(activity);

        // 遷移先はホームで固定
        if (DrawerMenuItem.HOME != lastMenu) {
            lastMenu = DrawerMenuItem.HOME;
        }

        // メイン画面に遷移する
        Intent intent = new Intent(activity, lastMenu.getActivityClass());
        activity.startActivity(intent);

        // トランジションを指定
        activity.overridePendingTransition(AnimResources.activity_splash_close_enter, AnimResources.activity_splash_close_exit);

        // このアクティビティは破棄
        activity.finish();
    }
}
