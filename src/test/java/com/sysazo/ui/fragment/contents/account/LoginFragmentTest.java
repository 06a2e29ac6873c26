/*
 * Robolectric tests of login by login id and password and of logout, against a user added directly
 * to the server's store. The first test saves a bookmark with notifications on before login,
 * checks that login uploads it, fills the profile and opens a session, and that logout turns the
 * notice off, ends the session and clears the stored id and profile. The second checks that blank
 * fields are reported together in one alert and that a wrong password shows the authentication
 * error and leaves nobody logged in.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.HomeScreen.alert;
import static com.sysazo.app.HomeScreen.alertMessage;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.ui.fragment.contents.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Login by login id and password, bookmark sync, the own profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void loginSyncsBookmarksAndLogoutTurnsTheirNoticesOff() {
        BackendServer server = TestBackend.start();
        Store.User user = server.store().addUser("rider@example.com", "rider01", "secret01");
        user.nickname = "Rider";
        // The area is set on the server only, so finding it in the preferences shows the profile
        // came from the login answer.
        user.area = "大阪府";
        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();
        MyTrainValue train = new MyTrainValue();
        train.setName("山手線");
        train.setDirection("外回り");
        train.setNotificationSendFlg(MyValue.NOTIFY_ON);
        // Saved before login so the login has a local bookmark to send; its notification flag is
        // on.
        BookmarkFactory.saveTrains(login, Collections.singletonMap("山手線_外回り", train));

        AccountFunctionActivity account = AccountScreens.logIn(login, "rider01", "secret01");
        assertEquals("Rider", ((TextView) account.findViewById(ViewIds.account_name_tv)).getText().toString());
        assertTrue(PrefConfigHelper.isLoggedIn(account));
        assertEquals("大阪府", PrefConfigHelper.getProfile(account).getArea());
        // Stored as JSON on the user; the flag arrives as the text "true".
        assertEquals("山手線", user.trains.get(0).path("name").asText());
        assertEquals("true", user.trains.get(0).path("notification_send_flg").asText());

        // The session key the app keeps must exist on the server before logout and be gone after
        // it.
        String session = PrefConfigHelper.getEncryptSysazoId(account);
        assertNotNull(server.store().session(session));
        shadowOf(account).clickMenuItem(ViewIds.menu_logout);
        AccountFunctionActivity loggedOut = AccountScreens.restarted(account).get();
        assertTrue(page(loggedOut) instanceof LoginFragment);
        // Logout sends the bookmark again with its notice turned off.
        assertEquals("false", user.trains.get(0).path("notification_send_flg").asText());
        assertNull(server.store().session(session));
        assertFalse(PrefConfigHelper.isLoggedIn(loggedOut));
        assertEquals("", PrefConfigHelper.getEncryptSysazoId(loggedOut));
        assertEquals("", PrefConfigHelper.getProfile(loggedOut).getNickname());
    }

    @Test
    public void mistakesShowTheirMessagesAndLogNobodyIn() {
        TestBackend.start().store().addUser("careful@example.com", "careful1", "secret01");
        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();

        // Both fields are empty, so one alert lists a blank-input line for the login id, then one
        // for the password.
        login.findViewById(ViewIds.login_btn).performClick();
        AppDriver.run(200);
        AlertDialog empty = alert();
        assertEquals(login.getString(StringIds.error_input_title), shadowOf(empty).getTitle().toString());
        assertEquals(login.getString(StringIds.error_blank_input_message, login.getString(StringIds.login_id)) + "\n"
                + login.getString(StringIds.error_blank_input_message, login.getString(StringIds.password)),
                shadowOf(empty).getMessage().toString());
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        type(login, ViewIds.login_id, "careful1");
        type(login, ViewIds.password, "wrong01");
        login.findViewById(ViewIds.login_btn).performClick();
        // the progress dialog shows first; the answer's dialog follows once the request is done
        AppDriver.settle();
        assertEquals(login.getString(StringIds.member_auth_error_message), alertMessage());
        assertFalse(PrefConfigHelper.isLoggedIn(login));
        // A failed login stays on the login page and does not restart the account screen.
        assertTrue(page(login) instanceof LoginFragment);
    }
}
