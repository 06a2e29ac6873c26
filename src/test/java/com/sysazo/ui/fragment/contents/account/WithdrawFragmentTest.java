/*
 * Logs in a registered user and opens withdrawal from the profile menu. It checks the second and
 * the last reason and sends. The account screen must restart on the login page. The server must no
 * longer know the user and must have kept the checked reasons, and the local login flag and
 * encrypted id must be cleared.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.CheckBox;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Withdraw from the profile menu with the checked reasons. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {

    @Test
    public void withdrawRemovesTheUserFromTheServer() {
        BackendServer server = TestBackend.start();
        server.store().addUser("leaving@example.com", "leaving01", "secret01").nickname = "Leaving";
        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();
        AccountFunctionActivity account = AccountScreens.logIn(login, "leaving01", "secret01");

        shadowOf(account).clickMenuItem(ViewIds.menu_withdraw);
        assertTrue(waitFor(() -> page(account) instanceof WithdrawFragment, 10000));
        ViewGroup reasons = (ViewGroup) account.findViewById(ViewIds.withdraw_questionnaire_layout);
        // The second box and the last box are picked so that the reasons sent are not simply the
        // first ones in order.
        CheckBox second = (CheckBox) reasons.getChildAt(1);
        CheckBox last = (CheckBox) reasons.getChildAt(reasons.getChildCount() - 1);
        second.setChecked(true);
        last.setChecked(true);
        account.findViewById(ViewIds.send_btn).performClick();

        // Sending restarts the account activity; the restarted instance shows the logged-out
        // state.
        AccountFunctionActivity loggedOut = AccountScreens.restarted(account).get();
        assertTrue(page(loggedOut) instanceof LoginFragment);
        assertNull(server.store().findByLoginId("leaving01"));
        // The reasons are sent as their texts in layout order, each followed by a newline, e.g.
        // "second\nlast\n".
        assertTrue(server.store().withdrawReasons().contains(second.getText() + "\n" + last.getText() + "\n"));
        assertFalse(PrefConfigHelper.isLoggedIn(loggedOut));
        // The encrypted id falls back to the empty string once withdrawn.
        assertEquals("", PrefConfigHelper.getEncryptSysazoId(loggedOut));
    }
}
