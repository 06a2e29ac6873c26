/*
 * Hosts the account page. On a fresh, non-finishing start it shows the profile page when logged in
 * and the login page otherwise. It also registers an ActivityFinishReceiver for a login or
 * no-login action chosen from the same login state. The receiver is registered in onCreate and
 * unregistered in onDestroy. onResume marks ACCOUNT as the last drawer menu position.
 */
package com.sysazo.ui.activity;

import android.content.IntentFilter;
import android.os.Bundle;

import app.pref.PrefConfigHelper;
import app.rail.DrawerMenu.DrawerMenuItem;

import com.sysazo.broadcastreceiver.ActivityFinishReceiver;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.fragment.contents.account.LoginFragment;
import com.sysazo.ui.fragment.contents.account.ProfileFragment;

/**
 * アカウント機能Activity.
 */
public class AccountFunctionActivity extends BaseCrowdReportActivity {

    private final ActivityFinishReceiver finishReceiver = new ActivityFinishReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean isLogin = PrefConfigHelper.isLoggedIn(this);
        // The action is picked once from the login state at creation and is not changed during
        // this instance's life.
        registerLoginReceiver(isLogin);
        // 再起動時はプロセス復旧時のActivity復旧の処理でFragmentを復旧するので、ここでは処理しない
        if (!isFinishing() && !isActivityInstanceLaunched()) {
            BasePageFragment pageFragment;
            if (isLogin) {
                pageFragment = ProfileFragment.newInstance(true);
            } else {
                boolean isRanking = getIntent().getBooleanExtra(
                        "intent_key_is_ranking", true);
                pageFragment = LoginFragment.newInstance(isRanking);
            }
            startPage(pageFragment, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        markCurrentPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            // Pairs with the registration made in every onCreate, so the receiver does not outlive
            // the activity.
            unregisterReceiver(finishReceiver);
        }
    }

    /**
     * このページを選択状態にマーキング.
     */
    private void markCurrentPage() {
        PrefConfigHelper.setLastMenuPosition(this, DrawerMenuItem.ACCOUNT);
    }

    @Override
    public void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
    }

    /**
     * ログイン状態を判断したReceiver登録.
     * @param isLogin ログイン状況判断
     */
    private void registerLoginReceiver(boolean isLogin) {
        String action;
        if (isLogin) {
            // Only one of the two actions is listened for, matching the login state read in
            // onCreate.
            action = "com.sysazo.local.crowdreport.lib.LOGIN";
        } else {
            action = "com.sysazo.local.crowdreport.lib.NO_LOGIN";
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        registerReceiver(finishReceiver, filter);
    }
}
