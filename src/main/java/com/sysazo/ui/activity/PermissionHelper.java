/*
 * Drives the fine-location runtime permission flow for StartActivity. requestLocationPermission
 * has three paths: it goes straight to the main task, or it shows a rationale dialog whose
 * callback later makes the request, or it requests at once. handlePermissionResult takes the
 * answer for request code 0 and either continues or shows the denied dialog. Every request here
 * uses code 0, and results with any other code are ignored.
 */
package com.sysazo.ui.activity;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import lib.permission.PermissionChecker;

import java.lang.ref.WeakReference;

final class PermissionHelper {
    /**
     * A single permission; the check, the rationale test and both request paths share this array.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[] {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    static void requestLocationPermission(StartActivity activity) {
        boolean allAccepted = PermissionChecker.hasPermissions((Context) activity, LOCATION_PERMISSIONS);

        if (allAccepted) {
            // すでに許可済みの場合のみ、メイン処理を行う
            activity.launchMainTask();
        } else if (PermissionChecker.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
            // ユーザーに許可を促すダイアログを表示
            activity.showLocationRationale(new WeakProceedCallback(activity));
        } else {
            // パーミッションのリクエスト
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
    }

    static void handlePermissionResult(StartActivity activity, int requestCode, int[] grantResult) {
        if (requestCode == 0) {
            // Every entry in grantResult must be granted; this is the only route to launchMainTask
            // after a request.
            boolean allAccepted = PermissionChecker.verifyPermissions(grantResult);
            if (allAccepted) {
                activity.launchMainTask();
            } else {
                activity.showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Holds StartActivity through a weak reference, so a rationale dialog does not keep the
     * activity alive. If the activity is already gone, proceed does nothing.
     */
    private static final class WeakProceedCallback implements PermissionCallback {

        private final WeakReference<StartActivity> activityRef;

        private WeakProceedCallback(StartActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            StartActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }

    }

    /**
     * Continues the permission flow once the user has read the rationale.
     */
    interface PermissionCallback {
        void proceed();
    }

}
