/*
 * Shows the splash screen while the app initialises, then starts InitialCheckService and moves to
 * the home screen. onCreate starts a LoaderManager whose loadData runs initializeApp and pads the
 * run to a minimum duration. A TRUE result reaches onDelivered, which marks initialisation as
 * done. Unless the activity is paused or finishing, it then starts the service and posts
 * NavigateHomeRunnable. The flags paused, initFinished, serviceStarted and navigatePending let
 * onResume finish whichever step a pause interrupted.
 */
package com.sysazo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.loader.LoaderManager;
import app.notify.NotificationHelper;
import app.pref.PrefConfigHelper;
import app.rail.CarrierUtils;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.util.Logger;

import auth.request.ServiceAuthRequest;

import com.sysazo.app.CrowdReportApplication;
import com.sysazo.referrer.ReferralReceiver;
import com.sysazo.referrer.UtmParams;
import com.sysazo.service.InitialCheckService;
import com.sysazo.ui.base.BaseActivity;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.dialog.DialogType;

/**
 * スプラッシュ画面アクティビティクラス.
 */
public class SplashActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Boolean> {

    /** 初期化処理の最短時間. */
    private static final long SPLASH_THROTTLE_TIME_MILLIS = 300;

    /** メイン画面への遷移処理の遅延時間. */
    private static final long NAVIGATE_THROTTLE_TIME_MILLIS = 100;

    /** バックグラウンドタスク. */
    private ServiceAuthRequest backgroundTask;

    /** 初期化をバックグラウンドで実行するためのLoader */
    private LoaderManager<Boolean> initTask;

    /** バックグラウンド処理正常終了. */
    private boolean initFinished = false;

    /** InitialCheckServiceが開始済みか. */
    private boolean serviceStarted = false;

    /** 画面遷移待ち. */
    boolean navigatePending = false;

    /** バックキーで終了. */
    private boolean backPressed = false;

    /** 一時停止中か. */
    boolean paused = false;

    /** UIスレッド処理. */
    private Handler handler = new Handler();

    /**
     * アプリを初期化する.
     */
    private void initializeApp() {
        Context context = getApplicationContext();

        // 起動時にバージョンチェックし、バージョンが異なっていれば一度だけ
        int lastVersion = PrefConfigHelper.getVersionCode(context);
        int currentVersion = CarrierUtils.getVersionCode(context);
        // Any stored code that differs from the current one, including -1, saves the new code and
        // resets the introduction-dialog flag, so this block runs once per installed version.
        if (lastVersion == -1 || lastVersion != currentVersion) {
            Logger.debug("Initialize>> Version up");
            PrefConfigHelper.setVersionCode(context, currentVersion);
            // Boolean.parseBoolean returns true only for "true", ignoring case, so any other
            // resource value turns the introduction dialog off.
            PrefConfigHelper.setShowIntroductionDialog(context

                    , Boolean.parseBoolean(getString(StringIds.introduction_enable)));
        }

        // Check referrer
        UtmParams referrer = ReferralReceiver.getReferrer(context);
        // A valid referrer is cleared after this check; a null or invalid one is left as it is.
        if (referrer != null && referrer.isValid()) {
            Logger.debug("Initialize>> Check referrer");
            ReferralReceiver.clearReferrer(context);
        }

        // アプリケーション情報の初期化
        Logger.debug("Initialize>> Application data [component / route data / etc]");
        ((CrowdReportApplication) getApplication()).initModules();

        // 通知クリア
        NotificationHelper.cancelNotifications(this);
    }

    /**
     * バックグラウンド処理完了後、次の画面に遷移する処理を行う.<br>
     * 同時にバックグラウンドサービスを起動する
     */
    private void onInitFinished() {
        // Set before the pause check, so that onResume can tell initialisation ended while paused
        // and call this method again.
        initFinished = true;
        if (!isFinishing() && !paused) {
            // Marks that the service and navigation have both been started, so a later resume does
            // not start them a second time.
            serviceStarted = true;
            startService(new Intent(getApplicationContext(), InitialCheckService.class));
            // 次Activityに遷移
            scheduleNavigation();
        }
    }

    /**
     * 次の画面への遷移を予約する.
     */
    private void scheduleNavigation() {
        Logger.debug("Start application.");
        // While paused, navigation is only flagged; onResume sees navigatePending and calls this
        // method again.
        if (paused) {
            // 一時停止中のため待つ
            navigatePending = true;
        } else {
            handler.postDelayed(new NavigateHomeRunnable(this), NAVIGATE_THROTTLE_TIME_MILLIS);
        }
    }

    @Override
    public void onDelivered(int id, Boolean result) {
        // loadData returns the Boolean.TRUE constant on success, so the identity test matches it;
        // FALSE from a finishing activity, or null, stops here and navigation never starts.
        if (result != Boolean.TRUE) {
            // 初期化中にキャンセルされたなど
            return;
        }

        onInitFinished();
    }

    @Override
    public void onCancelled(int id) {
        // 無視する
    }

    @Override
    public Boolean loadData(int id) {
        long startTime = System.currentTimeMillis();

        Logger.debug("BGThread: Initialize start...");
        initializeApp();
        // If the activity finished during initialisation, returning FALSE makes onDelivered skip
        // navigation.
        if (isFinishing()) {
            Logger.debug("BGThread: Activity finished");
            return Boolean.FALSE;
        }

        // ちらつき防止
        long elapseTime = System.currentTimeMillis() - startTime;
        if (elapseTime < SPLASH_THROTTLE_TIME_MILLIS) {
            try {
                Thread.sleep(SPLASH_THROTTLE_TIME_MILLIS - elapseTime);
            } catch (Exception e) {
                // 無視する
            }
        }

        Logger.debug("BGThread: Initialize end.");
        return Boolean.TRUE;
    }

    @Override
    public void onBackPressed() {
        // Recorded so that isActive reports false once the user backs out.
        backPressed = true;
        finish();
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment fragment, int which, int index) {
        DialogType type = DialogType.fromIndex(which);
        switch (type) {
            case ERROR:
                // The positive button starts only the check service and does not navigate; any
                // other button closes the app.
                if (index == DialogInterface.BUTTON_POSITIVE) {
                    // InitialCheckのサービスだけ起動
                    startService(new Intent(getApplicationContext(), InitialCheckService.class));
                } else {
                    // アプリを終了する
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);

        // The loader must exist before onDestroy, which cancels it unconditionally.
        initTask = new LoaderManager<>(getApplicationContext(), this);
        initTask.exec();
    }

    @Override
    protected void onDestroy() {
        initTask.cancel();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Set before super.onPause, so that deliveries and navigation from this point on are
        // deferred.
        paused = true;
        super.onPause();

        if (backgroundTask != null) {
            backgroundTask.cancelRequest();
        }
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();

        // There are two resume cases. If initialisation ended while paused, the service has not
        // started, so onInitFinished runs again. Otherwise, a navigation that a pause deferred is
        // scheduled again.
        if (initFinished && !serviceStarted) {
            // 中断復帰時に続き
            onInitFinished();
        } else if (navigatePending) {
            scheduleNavigation();
        }
    }

    @Override
    public boolean isActive() {
        return !backPressed && !isFinishing();
    }
}
