/*
 * Registers a user in the backend store and opens the password-reset page from the login page's
 * link. It then sends that user's mail address. The page must return to login with the
 * send-complete toast, and the server must have recorded a password mail for that address.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.ui.fragment.contents.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is sent to the member's mail address. */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgetFragmentTest {

    @Test
    public void forgottenPasswordIsSentToTheMailAddress() {
        BackendServer server = TestBackend.start();
        server.store().addUser("forgetful@example.com", "forgetful1", "secret01");
        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();
        login.findViewById(ViewIds.about_forget_password_link).performClick();
        assertTrue(waitFor(() -> page(login) instanceof PasswordForgetFragment, 10000));

        type(login, ViewIds.mailaddress, "forgetful@example.com");
        login.findViewById(ViewIds.send_btn).performClick();
        // Success returns to the login page rather than staying on the form.
        assertTrue(waitFor(() -> page(login) instanceof LoginFragment, 10000));
        assertEquals(login.getString(StringIds.common_send_complete_message), ShadowToast.getTextOfLatestToast());
        // The store keeps the addresses password mails went to, so the server side is checked as
        // well as the toast.
        assertTrue(server.store().passwordMails().contains("forgetful@example.com"));
    }
}
