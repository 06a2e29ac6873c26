/*
 * Launches the app. It resolves the launch intent's route on the application, then runs the
 * location permission flow through PermissionHelper, which calls back into the methods here. Once
 * permission is held, it asks LocationFinder for one location and starts MainTaskRootActivity in a
 * new task. On refusal, it either exits with a toast or offers the app's page in system settings.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.location.LocationFinder;
import app.resource.StringIds;

import com.sysazo.app.CrowdReportApplication;
import com.sysazo.ui.base.BaseActivity;

/**
 * アプリケーションの起動
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ((CrowdReportApplication)getApplication()).resolveRoute(getIntent());

        // 位置情報のパーミッションを確認する
        PermissionHelper.requestLocationPermission(this);
    }

    /**
     * The permissions array is not forwarded; the helper decides from the request code and grant
     * results alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelperに移す
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The positive button hands control back to the callback, which requests the permission again;
     * the negative button closes this activity.
     */
    void showLocationRationale(PermissionHelper.PermissionCallback callback) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(StringIds.runtime_permission_please_dialog_message);
        builder.setPositiveButton(StringIds.runtime_permission_please_dialog_positive, (dialog, which) -> callback.proceed());
        builder.setNegativeButton(StringIds.common_finish, (dialog, which) -> finish());
        builder.show();
    }

    void showPermissionDeniedDialog() {
        boolean shouldShowRationale = lib.permission.PermissionChecker.shouldShowRationale(this, new String[] {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
        });

        // When a rationale can still be shown, the app exits with a toast. Otherwise, the dialog
        // sends the user to the app details screen in system settings, where the permission can be
        // granted by hand.
        if (shouldShowRationale) {
            Toast.makeText(this, StringIds.runtime_permission_toast, Toast.LENGTH_LONG).show();
            finish();
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(StringIds.runtime_permission_please_again_dialog_message);
            builder.setPositiveButton(StringIds.runtime_permission_please_again_dialog_positive, (dialog, which) -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                finish();
            });
            builder.setNegativeButton(StringIds.common_finish, (dialog, which) -> finish());
            builder.show();
        }
    }

    void launchMainTask() {
        // 現在地を一度取得しておく
        new LocationFinder(getApplicationContext()).requestLocation(new EmptyLocationCallback(this));

        Intent intent = new Intent(StartActivity.this, MainTaskRootActivity.class);
        // The main screen opens with the new-task flag and no animation, and this activity then
        // finishes so it is not left behind the main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

}
