/*
 * Server switches for forced update and service end make the home screen's timeline search come
 * back with an answer that BaseActivity turns into a dialog fragment. Each test waits for its
 * fragment by tag and presses the positive button. Forced update must open the store page for this
 * package. Service end must show the server's title and message, and its button must finish the
 * screen. The backend is restarted after each test so a switch set here does not carry over.
 */
package com.sysazo.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import app.resource.StringIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialogs the server's answers bring up, on the home screen's timeline search. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void switchesOff() {
        // start() turns the server switches off again
        TestBackend.start();
    }

    @Test
    public void forcedUpdateAnswerShowsTheForceUpdateDialogLeadingToTheStore() {
        BackendServer server = TestBackend.start();
        // The switch is set before the activity is built, so its first search already gets the
        // forced update answer.
        server.setForceUpdate(true);
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();

        AlertDialog dialog = waitForDialog(home, "ForceUpdateDialogFragment");
        assertEquals(home.getString(StringIds.dialog_force_version_up_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(50);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), store.getData());
    }

    @Test
    public void serviceEndedAnswerShowsTheServersNoticeAndItsButtonClosesTheScreen() {
        BackendServer server = TestBackend.start();
        server.setServiceEnded(true);
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();

        AlertDialog dialog = waitForDialog(home, "ServiceEndedDialogFragment");
        assertEquals("サービス終了のお知らせ", shadowOf(dialog).getTitle().toString());
        assertEquals("本サービスは終了いたしました。ご利用ありがとうございました。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(50);
        assertTrue(home.isFinishing());
    }

    /**
     * Looks for the fragment by tag for up to 100 rounds of 50 ms of driven time, then returns the
     * alert dialog it shows.
     */
    private static AlertDialog waitForDialog(BaseActivity activity, String tag) {
        DialogFragment fragment = null;
        for (int i = 0; i < 100 && fragment == null; i++) {
            AppDriver.run(50);
            fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        // The fragment can be attached before its dialog is showing, so one more run is given
        // before the check.
        AppDriver.run(50);
        assertTrue(fragment.getDialog().isShowing());
        return (AlertDialog) fragment.getDialog();
    }
}
