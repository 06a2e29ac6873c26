/*
 * Launch entry that immediately forwards to SmartpassActivity on SmartPass builds and to
 * SplashActivity otherwise. It then finishes, so it does not stay in the back stack.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.BaseActivity;

/**
 * スマートパス版か否かで起動するActivityを切り替える.
 */
public class MainTaskRootActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // スマートパス版ならSmartpassActivity、そうでないならSplashActivityを起動
        if (SmartPassChecker.isSmartPass(this)) {
            launchAndFinish(SmartpassActivity.class);
        } else {
            launchAndFinish(SplashActivity.class);
        }
    }

    void launchAndFinish(Class<? extends BaseActivity> activityClass) {
        final Intent intent = new Intent(MainTaskRootActivity.this, activityClass);
        // Disables the transition animation so the hand-off is not visible.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing right after startActivity leaves only the target screen running.
        finish();
    }
}
