/*
 * Base activity that keeps a small per-instance Bundle across recreation, forwards analytics calls
 * to the application's tracker, and relays dialog events. A BaseDialogFragment shown through
 * showDialogFragment reports show, click, cancel and dismiss to this activity. The activity passes
 * each event, in order, to every listener added with addCallbackListener. onSaveInstanceState
 * marks the bundle as launched and onCreate restores it, so isActivityInstanceLaunched is true
 * only after a save and restore. The no-change and auth-failure callbacks each open a fixed dialog
 * through the same showDialogFragment path.
 */
package com.sysazo.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.api.ApiError;
import auth.request.AuthFailureListener;
import auth.request.NoChangeListener;
import com.google.android.gms.analytics.Tracker;
import com.sysazo.app.CrowdReportApplication;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ForceUpdateDialogFragment;
import com.sysazo.ui.dialog.ServiceEndedDialogFragment;

import java.util.ArrayList;

/**
 * <p/>
 * アプリ内のActivityのベースとなるクラス。<br>
 */
public abstract class BaseActivity extends FragmentActivity implements DialogFragmentCallback, NoChangeListener,
        AuthFailureListener {

    /** Activityのインスタンス用Bundleを保存するキー */
    private final static String ACTIVITY_INSTANCE_BUNDLE_KEY = "ACTIVITY_INSTANCE_BUNDLE_KEY";

    /** 既に起動したActivityの情報が値としてセットされているKey */
    private final static String ACTIVITY_INSTANCE_BUNDLE_LAUNCHED = "ACTIVITY_INSTANCE_BUNDLE_LAUNCHED";

    /** ダイアログフラグメントのコールバックリスナ. */
    ArrayList<DialogFragmentCallback> callbackListeners;

    /** Activityのインスタンス用Bundle. */
    Bundle instanceState = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INSTANCE_BUNDLE_KEYから取得
        if (savedInstanceState != null) {
            // If the saved state holds no nested bundle under this key, the empty bundle from the
            // field initialiser is kept and isActivityInstanceLaunched stays false.
            Bundle instanceBundle = savedInstanceState.getBundle(ACTIVITY_INSTANCE_BUNDLE_KEY);
            if (instanceBundle != null) {
                instanceState = instanceBundle;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // INSTANCE_BUNDLE_KEYにセット
        instanceState.putBoolean(ACTIVITY_INSTANCE_BUNDLE_LAUNCHED, true);
        outState.putBundle(ACTIVITY_INSTANCE_BUNDLE_KEY, instanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 既に起動されているかを判定する。<br>
     * インスタンス状態が保存済みの場合true。
     *
     * @return boolean
     */
    protected boolean isActivityInstanceLaunched() {
        return instanceState.getBoolean(ACTIVITY_INSTANCE_BUNDLE_LAUNCHED, false);
    }

    /**
     * DialogFragmentにリクエストコードを設定し、表示する。
     *
     * @param dialogFragment DialogFragment
     * @param requestCode    リクエストコード
     * @return 表示に成功したか
     */
    public boolean showDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {
        // The request code is stored in the dialog's target-fragment slot, keeping any target
        // already set, and comes back as getTargetRequestCode in every dialog callback.
        dialogFragment.setRequestCode(requestCode);
        // Returns false when a dialog with the same tag is already showing, because
        // BaseDialogFragment.show then skips adding it.
        return dialogFragment.show(this);
    }

    /**
     * Googleのトラッカーインスタンスを返す.
     *
     * @return トラッカーインスタンス
     */
    private Tracker getTracker() {
        // Goes through getCrowdReportApplication, whose cast throws ClassCastException unless the
        // application object is a CrowdReportApplication.
        return getCrowdReportApplication().getTracker();
    }

    public void trackEvent(int categoryId, int actionId, int labelId) {
        AnalyticsTracker.trackEventByResIds(getApplicationContext(), getTracker(), categoryId, actionId, labelId);
    }

    protected void trackEventWithLabel(int categoryId, int actionId, String label) {
        AnalyticsTracker.trackEventByResIdAndLabel(getApplicationContext(), getTracker(), categoryId, actionId, label);
    }

    public void trackCustomEvent(String category, String action, String label) {
        AnalyticsTracker.trackEvent(getApplicationContext(), getTracker(), category, action, label);
    }

    protected void trackScreen(String screen) {
        AnalyticsTracker.trackPage(getApplicationContext(), getTracker(), screen);
    }

    public void addCallbackListener(DialogFragmentCallback listener) {
        if (callbackListeners == null) {
            // The list is created on the first add. Adding the same listener twice stores it
            // twice, so it is notified twice per event.
            callbackListeners = new ArrayList<>();
        }
        callbackListeners.add(listener);
    }

    public void removeCallbackListener(DialogFragmentCallback listener) {
        // Removing from a list that was never created, or from an empty one, does nothing, and
        // remove drops only the first matching entry.
        if (callbackListeners == null || callbackListeners.isEmpty()) {
            return;
        }
        callbackListeners.remove(listener);
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment dialog, int requestCode) {
        if (callbackListeners != null) {
            // Listeners run in the order they were added. Adding or removing a listener from
            // inside a callback changes the list during iteration and throws
            // ConcurrentModificationException.
            for (DialogFragmentCallback callback : callbackListeners) {
                callback.onShowDialogFragment(dialog, requestCode);
            }
        }
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialog, int requestCode) {
        if (callbackListeners != null) {
            for (DialogFragmentCallback callback : callbackListeners) {
                callback.onDismissDialogFragment(dialog, requestCode);
            }
        }
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialog, int requestCode, int which) {
        if (callbackListeners != null) {
            for (DialogFragmentCallback callback : callbackListeners) {
                callback.onClickDialogFragment(dialog, requestCode, which);
            }
        }
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialog, int requestCode) {
        if (callbackListeners != null) {
            for (DialogFragmentCallback callback : callbackListeners) {
                callback.onCancelDialogFragment(dialog, requestCode);
            }
        }
    }

    @Override
    public void onNoChange() {
        // 強制アップデートダイアログを表示
        showDialogFragment(ForceUpdateDialogFragment.newInstance(), DialogType.FORCED_UPDATE.getIndex());
    }

    @Override
    public void onAuthFailure(ApiError apiError) {
        // サービス終了ダイアログを表示
        showDialogFragment(ServiceEndedDialogFragment.newInstanceFromInfo(apiError), DialogType.ERROR.getIndex());
    }

    /**
     * Application取得.<br>
     * @return アプリケーション
     */
    public CrowdReportApplication getCrowdReportApplication() {
        return (CrowdReportApplication) super.getApplication();
    }
}
