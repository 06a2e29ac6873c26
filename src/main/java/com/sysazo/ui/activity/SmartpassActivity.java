/*
 * Lets the user in only after an authentication that succeeded on the current day. Each resume
 * compares the stored success date with today's yyyyMMdd string; when they match, it goes to the
 * splash screen. Otherwise, on the first resume only, it shows the loading state and starts
 * SmartPassChecker. Its SmartpassAuthCallback either records success and goes to the splash
 * screen, or fills the error views held here. The check is cancelled when the activity pauses
 * while finishing.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.license.SmartPassChecker;
import app.pref.PrefConfigHelper;
import app.resource.ColorResources;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.DateUtil;
import app.util.Logger;

import com.sysazo.ui.base.BaseActivity;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

public class SmartpassActivity extends BaseActivity {

    private LoadingLayoutSwitcher loadingSwitcher;
    /**
     * Package-visible so AuthStartRunnable can start it; null until the first authentication
     * begins.
     */
    SmartPassChecker authenticator;

    /**
     * Error panel views, looked up in onCreate and filled by ShowErrorRunnable, so onCreate must
     * run before any error is shown.
     */
    View authErrorLayout;
    TextView authErrorTitle;
    TextView authErrorMessage;
    Button authErrorPositiveButton;
    Button authErrorNegativeButton;

    /**
     * Prevents a second check from starting when the activity is resumed again after the first
     * resume.
     */
    boolean authStarted = false;

    private void authenticateSmartpass() {
        Logger.logDebug("au", "authenticateSmartpass start");

        loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);

        authenticator = new SmartPassChecker();
        // The listener is attached before the start is posted, so the check always runs with a
        // callback in place.
        authenticator.setListener(new SmartpassAuthCallback(this));

        runOnUiThread(new AuthStartRunnable(this));
    }

    /**
     * Returns true when no success date is stored or when it differs from today's formatted date;
     * for example, a date saved on the previous day no longer matches, so authentication runs
     * again.
     */
    private boolean needsAuthentication() {
        final String registerDate = PrefConfigHelper.getAuthSuccessDate(this);
        if(TextUtils.isEmpty(registerDate)) {
            return true;
        }
        String curr = DateUtil.formatNow(DateUtil.DateTimePattern.DATETIME_yyyyMMdd);
        return !TextUtils.equals(registerDate, curr);
    }

    /**
     * true goes to the splash screen and finishes this activity; false only finishes it.
     */
    final void finishOrGoSplash(boolean shouldGoSplash) {
        if(!shouldGoSplash) {
            finish();
        } else {
            startActivityAndFinish(SplashActivity.class);
        }
    }

    void startActivityAndFinish(Class<? extends BaseActivity> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_smartpass);

        View loadingLayout = findViewById(ViewIds.smartpass_auth_layout);
        loadingSwitcher = new LoadingLayoutSwitcher(this, loadingLayout);
        loadingSwitcher.setProgressMessage(StringIds.smartpass_register_progress);
        loadingSwitcher.setBackgroundColorAllLayout(getResources().getColor(ColorResources.smartpass_bg));
        loadingSwitcher.setTextColorAllLayout(getResources().getColor(ColorResources.smartpass_text));

        authErrorLayout = findViewById(ViewIds.smartpass_auth_error_layout);
        authErrorTitle = findViewById(ViewIds.smartpass_auth_error_title);
        authErrorMessage = findViewById(ViewIds.smartpass_auth_error_message);
        authErrorPositiveButton = findViewById(ViewIds.smartpass_auth_error_btn_positive);
        authErrorNegativeButton = findViewById(ViewIds.smartpass_auth_error_btn_negative);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The check is cancelled only when the activity is finishing; a pause without finishing
        // lets the check continue so its result can still arrive.
        if(isFinishing()) {
            // Activity 終了する場合にはSmartPassCheckerはすぐに処理キャンセルする
            if(authenticator != null) {
                authenticator.cancelCheck();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs before the authStarted guard, so a resume after a success recorded today
        // leaves immediately.
        if(!needsAuthentication()) {
            finishOrGoSplash(true);
            return;
        }

        // 初回の resume のときのみ処理する
        if(!authStarted) {
            authStarted = true;
            authenticateSmartpass();
        }
    }
}
