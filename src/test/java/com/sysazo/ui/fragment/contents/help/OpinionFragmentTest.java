/*
 * Each test opens the opinion page from Help on a freshly started backend. It sets the text field
 * and taps send, then looks at the server's store, the toast, the field and the fragment manager's
 * dialogs. A blank opinion must not be sent. A real one must reach the store, show the success
 * toast and clear the field. An error answer must show the failure dialog and keep the text.
 */
package com.sysazo.ui.fragment.contents.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;

import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.HelpFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.dialog.AlertDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Opinions sent from Help. */
@RunWith(RobolectricTestRunner.class)
public class OpinionFragmentTest {

    private BackendServer server;
    private HelpFunctionActivity help;
    private OpinionFragment opinion;

    /**
     * Each test starts from the opinion page, taken as Help's current fragment once 100 ms have
     * run.
     */
    @Before
    public void openOpinionFromTheDrawer() {
        server = TestBackend.start();
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        home.findViewById(ViewIds.button_help).performClick();
        help = AppDriver.follow(home, HelpFunctionActivity.class, 5000).get();
        help.findViewById(ViewIds.help_opinion).performClick();
        AppDriver.run(100);
        opinion = (OpinionFragment) PageFragmentHelper.getCurrentFragment(help);
    }

    @After
    public void switchesOff() {
        // start() turns the server switches off again
        TestBackend.start();
    }

    @Test
    public void anOpinionReachesTheServerAndABlankOneDoesNot() {
        // Counts are compared with the count before sending rather than assumed to start at zero.
        int before = server.store().opinions().size();
        // Spaces, a full-width space and a newline only: nothing is sent and no progress dialog is
        // left.
        send(" 　\n ");
        assertEquals(before, server.store().opinions().size());
        assertNull(help.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));

        // The nanoTime suffix makes the text unique, so the last stored opinion matching it proves
        // it came from this send.
        String text = "駅の案内がわかりやすいと助かります " + System.nanoTime();
        send(text);
        waitForOpinions(before + 1);
        List<Store.Opinion> opinions = server.store().opinions();
        assertEquals(text, opinions.get(opinions.size() - 1).text);
        assertEquals(help.getString(StringIds.opinion_sending_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", opinion.messageEditText.getText().toString());
    }

    @Test
    public void anErrorAnswerShowsTheFailureDialogAndKeepsTheText() {
        // With the service-ended switch on the server answers with an error.
        server.setServiceEnded(true);
        send("届かないご意見");
        DialogFragment failure = null;
        // Polls up to 100 times at 50 ms, about 5 seconds, for the alert dialog fragment.
        for (int i = 0; i < 100 && failure == null; i++) {
            AppDriver.run(50);
            failure = (DialogFragment) help.getSupportFragmentManager()
                    .findFragmentByTag(AlertDialogFragment.class.getName());
        }
        assertEquals(help.getString(StringIds.opinion_sending_fail),
                shadowOf((AlertDialog) failure.getDialog()).getMessage().toString());
        assertEquals("届かないご意見", opinion.messageEditText.getText().toString());
    }

    private void send(String text) {
        opinion.messageEditText.setText(text);
        help.findViewById(ViewIds.opinion_send_button).performClick();
        AppDriver.run(50);
    }

    private void waitForOpinions(int count) {
        // Polls up to 100 times at 50 ms for the store to reach count, then runs 100 ms more so
        // the app handles the answer before the toast and field are checked.
        for (int i = 0; i < 100 && server.store().opinions().size() < count; i++) {
            AppDriver.run(50);
        }
        AppDriver.run(100);
        assertTrue(server.store().opinions().size() >= count);
    }
}
