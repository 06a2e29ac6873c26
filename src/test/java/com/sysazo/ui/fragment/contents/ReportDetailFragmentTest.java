/*
 * Robolectric test of the report detail page as seen by a visitor and by the report's owner. Two
 * users and one report each are put straight into the server's store, the home screen lists them,
 * and tapping a row opens its detail. Mark NG first runs into the login prompt; logIn completes
 * the login on the account screen that prompt starts, after which Mark NG and Delete are checked
 * against the store's ngMarks and report list.
 */
package com.sysazo.ui.fragment.contents;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.SHINJUKU;
import static com.sysazo.app.HomeScreen.alert;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.pref.PrefConfigHelper;
import app.rail.RailnameUtil;
import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.fragment.contents.account.AccountScreens;
import com.sysazo.ui.fragment.contents.account.ProfileFragment;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.ReportValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A report's detail, opened from the timeline: reporter profile, Mark NG and Delete. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Store.Report report(Store store, Store.User user, String stationName, String railName,
            String memo) {
        // Stamped one minute in the past and tied to a different device id than this app's.
        Store.Report report = store.addReport(user.id, "another-device", System.currentTimeMillis() - 60000);
        report.stationname = stationName;
        report.railname = railName;
        report.memo = memo;
        return report;
    }

    @Test
    public void markNgAndDeleteChangeTheServersStore() {
        BackendServer server = TestBackend.start();
        long n = System.nanoTime() % 1000000;
        // The nanoTime suffix keeps login ids and memos unique within the store.
        Store.User me = server.store().addUser("me" + n + "@example.com", "me" + n, "passw0rd");
        Store.User other = server.store().addUser("other" + n + "@example.com", "other" + n, "passw0rd");
        other.nickname = "ほか" + n;
        Store.Report othersReport = report(server.store(), other, "新宿", "山手線", "others " + n);
        Store.Report myReport = report(server.store(), me, "新宿", "中央線快速", "mine " + n);

        ReportListFunctionActivity home = UserSteps.startHome(SHINJUKU);
        UserSteps.tapReport(home, othersReport.memo);
        String shown = AppDriver.describe(home);
        assertTrue(shown, shown.contains("  新宿\n  山手線\n") && shown.contains("  ほか" + n + "\n  others " + n + "\n"));
        // Delete is hidden on another user's report.
        assertEquals(View.GONE, home.findViewById(ViewIds.delete_btn).getVisibility());

        // The reporter's name opens their profile.
        home.findViewById(ViewIds.person_layout).performClick();
        AppDriver.run(500);
        assertTrue(page(home) instanceof ProfileFragment);
        home.onBackPressed();
        AppDriver.run(300);

        // Mark NG without a login: the login inducement leads to the login screen.
        home.findViewById(ViewIds.alert_btn).performClick();
        AppDriver.run(300);
        assertEquals(app.getString(StringIds.dialog_no_login_title), shadowOf(alert()).getTitle());
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);
        // Pressing the prompt's positive button starts the account activity; its intent is handed
        // to logIn.
        logIn(AppDriver.nextStarted(home, 5000), me.loginId, "passw0rd");

        home.findViewById(ViewIds.alert_btn).performClick();
        AppDriver.run(300);
        // Marking asks for confirmation before it reaches the server.
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);
        String marked = app.getString(StringIds.toast_mark_ng_report_complete_message);
        assertTrue(waitFor(() -> marked.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(othersReport.ngMarks.contains(me.id));

        // Back on the refreshed timeline, one's own report offers Delete instead of Mark NG.
        assertTrue(waitFor(() -> {
            ReportValue mine = page(home) instanceof ReportListTabPagerFragment
                    ? UserSteps.shownReport(home, myReport.memo) : null;
            return mine != null && RailnameUtil.isMineReport(mine);
        }, 10000));
        UserSteps.tapReport(home, myReport.memo);
        // On one's own report Mark NG is hidden, the reverse of the check above.
        assertEquals(View.GONE, home.findViewById(ViewIds.alert_btn).getVisibility());
        home.findViewById(ViewIds.delete_btn).performClick();
        AppDriver.run(300);
        UserSteps.press(AlertDialog.BUTTON_POSITIVE);
        String deleted = app.getString(StringIds.toast_delete_report_complete_message);
        assertTrue(waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The report object itself must be gone from the store's list.
        assertFalse(server.store().reports().contains(myReport));
    }

    /**
     * Logs in on the account screen the intent opens. Its finish receiver gets the activity as its
     * context, as on Android (Robolectric hands receivers the sender's ContextImpl).
     */
    private void logIn(Intent accountIntent, String loginId, String password) {
        // Built from the intent the app started, so the screen opens as the app asked.
        Activity account = Robolectric.buildActivity(AccountFunctionActivity.class, accountIntent).setup().get();
        AppDriver.run(300);
        // Must come before the login click, so the receiver sees the activity as its context when
        // the login finishes.
        AppDriver.receiveAsActivity(account);
        AccountScreens.type(account, ViewIds.login_id, loginId);
        AccountScreens.type(account, ViewIds.password, password);
        account.findViewById(ViewIds.login_btn).performClick();
        assertTrue(waitFor(() -> PrefConfigHelper.isLoggedIn(app), 10000));
        AppDriver.run(300);
    }
}
