package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the account screens for the account tests: the way in from the home screen's drawer, the
 * restarts after a login or logout, typing and logging in.
 */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Starts the app with location granted and opens the account screen from the drawer. */
    public static ActivityController<AccountFunctionActivity> openFromDrawer() {
        ReportListFunctionActivity home = HomeScreen.start();
        home.findViewById(ViewIds.drawer_layout_account).performClick();
        ActivityController<AccountFunctionActivity> account =
                AppDriver.follow(home, AccountFunctionActivity.class, 5000);
        AppDriver.receiveAsActivity(account.get());
        return account;
    }

    /** The account screen that the given one restarts into after a login, logout or withdrawal. */
    public static ActivityController<AccountFunctionActivity> restarted(Activity from) {
        Intent next = AppDriver.nextStarted(from, 10000);
        assertNotNull("the account screen did not restart", next);
        ActivityController<AccountFunctionActivity> account =
                Robolectric.buildActivity(AccountFunctionActivity.class, next).setup();
        AppDriver.receiveAsActivity(account.get());
        AppDriver.run(200);
        return account;
    }

    /** Types the text into the EditText with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in with login id and password from the login screen; returns the restarted screen. */
    public static AccountFunctionActivity logIn(AccountFunctionActivity login, String loginId, String password) {
        type(login, ViewIds.login_id, loginId);
        type(login, ViewIds.password, password);
        login.findViewById(ViewIds.login_btn).performClick();
        AccountFunctionActivity profile = restarted(login).get();
        assertTrue(waitFor(() -> showsLoadedProfile(profile), 10000));
        return profile;
    }

    /** Whether the account screen shows a profile that the server's answer has filled. */
    public static boolean showsLoadedProfile(AccountFunctionActivity account) {
        return page(account) instanceof ProfileFragment
                && ((ProfileFragment) page(account)).getProfileArguments().profileValue != null;
    }
}
