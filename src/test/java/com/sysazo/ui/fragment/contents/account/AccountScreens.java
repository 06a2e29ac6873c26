package com.sysazo.ui.fragment.contents.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.StartActivity;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.PageFragmentHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * Drives the account screens for the account tests: the way in from the home screen's drawer, the
 * restarts after a login or logout, typing and waiting.
 */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Starts the app with location granted and opens the account screen from the drawer. */
    public static ActivityController<AccountFunctionActivity> openFromDrawer() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ReportListFunctionActivity home = AppDriver.follow(start, ReportListFunctionActivity.class, 10000).get();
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
        waitFor(() -> page(profile) instanceof ProfileFragment
                && ((ProfileFragment) page(profile)).getArguments2().profileValue != null);
        return profile;
    }

    /** The page the account screen shows. */
    public static BasePageFragment page(AccountFunctionActivity activity) {
        return PageFragmentHelper.getCurrentFragment(activity);
    }

    /** The alert dialog shown last, or null. */
    public static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the app until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppDriver.run(50);
        }
    }
}
