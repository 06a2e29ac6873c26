/*
 * Creates a user from the login page's link, confirming the entered values before registering. The
 * restarted account screen must be logged in with a user the server stored. Since the user has no
 * nickname yet, the profile editor opens first with a default. The test fills the editor and
 * submits it from the menu. It then checks the server's user, the reloaded profile's text and the
 * locally saved profile.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.ui.fragment.contents.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.pref.PrefConfigHelper;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Creating a user and editing the profile, from the account screen of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class UserCreateFragmentTest {

    @Test
    public void createdUserIsLoggedInAndEditsTheProfile() {
        BackendServer server = TestBackend.start();
        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();
        login.findViewById(ViewIds.make_account_link).performClick();
        assertTrue(waitFor(() -> page(login) instanceof UserCreateFragment, 10000));

        // The surrounding spaces are typed on purpose; the stored address is expected without
        // them.
        type(login, ViewIds.mailaddress, " newcomer@example.com ");
        type(login, ViewIds.login_id, "newcomer1");
        type(login, ViewIds.password, "pass1234");
        login.findViewById(ViewIds.confirm_btn).performClick();
        // Confirm shows a confirmation section holding the entered values before anything is
        // registered.
        assertTrue(waitFor(() -> login.findViewById(ViewIds.confirm_layout).getVisibility() == View.VISIBLE, 10000));
        assertEquals("newcomer1", ((TextView) login.findViewById(ViewIds.login_id_confirm)).getText().toString());

        login.findViewById(ViewIds.register_btn).performClick();
        // Registering restarts the account activity, and the restarted instance is the one checked
        // from here on.
        AccountFunctionActivity account = AccountScreens.restarted(login).get();
        Store.User user = server.store().findByLoginId("newcomer1");
        assertEquals("newcomer@example.com", user.mail);
        assertTrue(PrefConfigHelper.isLoggedIn(account));

        // A new member has no nickname yet, so the profile opens its editor first.
        assertTrue(waitFor(() -> page(account) instanceof ProfileEditFragment, 10000));
        assertEquals(account.getString(StringIds.default_member_user),
                ((EditText) account.findViewById(ViewIds.nickname)).getText().toString());
        String[] areas = account.getResources().getStringArray(TextResources.prefectures);
        type(account, ViewIds.nickname, "Newcomer");
        ((Spinner) account.findViewById(ViewIds.area_spinner)).setSelection(Arrays.asList(areas).indexOf("東京都"));
        ((Spinner) account.findViewById(ViewIds.age_spinner)).setSelection(3);
        ((Spinner) account.findViewById(ViewIds.sex_spinner)).setSelection(2);
        type(account, ViewIds.self_introduction, "毎朝の山手線");
        shadowOf(account).clickMenuItem(ViewIds.menu_submit);

        // The profile reloads from the server after the edit.
        assertTrue(waitFor(() -> page(account) instanceof ProfileFragment
                && "Newcomer".contentEquals(((TextView) account.findViewById(ViewIds.account_name_tv)).getText()),
                10000));
        assertEquals("東京都", user.area);
        assertEquals("3", user.generation);
        assertEquals("2", user.sex);
        assertEquals("毎朝の山手線", user.message);
        // The profile line is built from the stored area plus the labels at those same indexes of
        // the sex and generations arrays.
        String sex = account.getResources().getStringArray(TextResources.sex)[2];
        String generation = account.getResources().getStringArray(TextResources.generations)[3];
        assertEquals(account.getString(StringIds.user_attribute_custom, "東京都", sex, generation),
                ((TextView) account.findViewById(ViewIds.account_info_tv)).getText().toString());
        assertEquals("毎朝の山手線", ((TextView) account.findViewById(ViewIds.account_self_introduction_tv)).getText().toString());
        // The local profile follows the edit too, not only the server.
        assertEquals("Newcomer", PrefConfigHelper.getProfile(account).getNickname());
        // A logged-in member who has not paid still reaches the membership page from the menu.
        assertTrue(shadowOf(account).getOptionsMenu().findItem(ViewIds.menu_account_state).isVisible());
    }
}
