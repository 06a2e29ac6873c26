/*
 * Drives the paid membership page of the account screen through its web view, with a logged-in
 * user written straight into the backend store and the app's preferences. Helpers open the page
 * from the profile menu and poll for the HTML it loads. They then follow links by handing each
 * href to the page's web view client. One test keeps the page's own billing answer and checks the
 * app's restore and purchase-failure dialogs. The other swaps in PaidBillingHelper and follows the
 * purchase through to the server, the check page and back to a page that reports membership.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import app.billing.BillingHelper;
import app.pref.PrefConfigHelper;
import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.value.ProfileValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The paid membership page, opened from the profile's "account state" menu item. The billing
 * stand-in answers unpaid; one test puts a paid billing answer of its own in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberStateViewFragmentTest {

    /**
     * A billing answer that reports a completed purchase, as the store would. It lives among the
     * tests alone; the app's stand-in always answers unpaid.
     */
    static final class PaidBillingHelper extends BillingHelper {
        /**
         * A single order whose purchaseState is 0; answerPurchase hands it to onPurchase as the
         * purchase data.
         */
        static final String ORDER = "{\"orders\":[{\"packageName\":\"com.sysazo.local.crowdreport\","
                + "\"productId\":\"crowdreport_monthly\",\"purchaseState\":0}]}";
        /**
         * Passed to onPurchase alongside ORDER as the signature of that data.
         */
        static final String SIGNATURE = "c2lnbmVk";

        PaidBillingHelper(Context context) {
            super(context);
        }

        @Override
        protected void answerPurchase(String sku, String itemType, PurchaseListener listener) {
            // Answers every purchase request at once, whatever sku or item type is asked for, so
            // the flow after a completed purchase runs without waiting on a store.
            onPurchase(ORDER, SIGNATURE);
        }
    }

    /** Leaves the state a login leaves: a server session and the logged-in profile. */
    private static Store.User logIn(BackendServer backend, Context context, String name) {
        // The server side of the login: a user, then a session keyed by this device's unique id
        // and bound to that user.
        Store.User user = backend.store().addUser(name + "@example.com", name, "pass" + name);
        user.nickname = name;
        Store.Session session = backend.store().newSession(PrefConfigHelper.getUniqueId(context));
        session.userId = user.id;
        // The session token is saved as the encrypted id, so requests the app sends afterwards
        // belong to this session.
        PrefConfigHelper.setEncryptSysazoId(context, session.token);
        // Only the local half of the login from here on: a profile with the nickname and the
        // logged-in flag, both read from preferences.
        ProfileValue profile = new ProfileValue();
        profile.setNickname(name);
        PrefConfigHelper.setProfile(context, profile);
        PrefConfigHelper.setLoggedIn(context, true);
        return user;
    }

    /** Opens the profile and taps its "account state" menu item; returns the membership page. */
    private static MemberStateViewFragment openMembershipPage(AccountFunctionActivity account) {
        // Fails the test if the profile has not loaded within 10 seconds; the menu item is tapped
        // only after that.
        assertTrue(waitFor(() -> AccountScreens.showsLoadedProfile(account), 10000));
        shadowOf(account).clickMenuItem(ViewIds.menu_account_state);
        // Gives the page change 200 ms to finish, so the current fragment read next is the
        // membership page.
        AppDriver.run(200);
        return (MemberStateViewFragment) PageFragmentHelper.getCurrentFragment(account);
    }

    /** Waits until the page shows HTML with the given text, and returns that HTML. */
    private static String awaitHtml(MemberStateViewFragment page, String text) {
        // Wall-clock deadline of 10 seconds. Each pass runs the app for 50 ms, so there are about
        // 200 checks at most before the AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Only the last HTML loaded counts, so an older page that held the text does not
            // satisfy a later wait.
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page.webView).getLastLoadDataWithBaseURL();
            if (loaded != null && loaded.data.contains(text)) {
                return loaded.data;
            }
            AppDriver.run(50);
        }
        throw new AssertionError("the page never showed " + text);
    }

    /** Follows a link of the page as the web view does when it is tapped. */
    private static void tap(MemberStateViewFragment page, String html, String linkText) {
        // Captures the href of the anchor whose text is exactly linkText; the test fails with
        // linkText as its message if there is none.
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + linkText + "</a>").matcher(html);
        assertTrue(linkText, link.find());
        // The HTML escapes & in the href as &amp;, so it is turned back into the real URL before
        // the client sees it. The true result shows the client handled the link itself rather than
        // letting the web view load it.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, link.group(1).replace("&amp;", "&")));
        AppDriver.run(300);
    }

    @Test
    public void unpaidAnswersLeadToTheAppsOwnDialogs() {
        BackendServer backend = TestBackend.start();
        Store.User user = logIn(backend, RuntimeEnvironment.getApplication(), "unpaid7");
        // Built only after logIn has written the preferences, so the activity starts as a
        // logged-in user.
        AccountFunctionActivity account = Robolectric.buildActivity(AccountFunctionActivity.class).setup().get();

        MemberStateViewFragment page = openMembershipPage(account);
        // The unpaid text must be on the page before any link is followed, since tap reads the
        // links from this HTML.
        String html = awaitHtml(page, "月額会員ではありません");

        // Restoring with no purchase on record ends in the no-order dialog, and the progress
        // dialog must already be gone.
        tap(page, html, "購入済みの会員情報を復元する");
        assertEquals(account.getString(StringIds.dialog_account_google_restore_no_order_title),
                shadowOf(alert()).getTitle().toString());
        assertNull(account.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
        // Dismisses the dialog so the next alert() finds the dialog shown by the next tap.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);

        // Registering first shows the billing terms. Accepting them sends the purchase, which the
        // page's own helper answers unpaid, so the failure dialog follows.
        tap(page, html, "月額会員に登録する");
        assertEquals(account.getString(StringIds.billing_terms_title),
                shadowOf(alert()).getTitle().toString());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(300);
        assertEquals(account.getString(StringIds.dialog_account_google_purchase_fail_title),
                shadowOf(alert()).getTitle().toString());

        // Neither the server's user nor the local premium flag changed.
        assertFalse(user.member);
        assertFalse(PrefConfigHelper.isPremiumUser(account));
    }

    @Test
    public void aPaidPurchaseReachesTheServerAndTheMemberStateCheck() {
        BackendServer backend = TestBackend.start();
        Store.User user = logIn(backend, RuntimeEnvironment.getApplication(), "paid7");
        AccountFunctionActivity account = Robolectric.buildActivity(AccountFunctionActivity.class).setup().get();

        MemberStateViewFragment page = openMembershipPage(account);
        // The page's own helper is disposed before its field is replaced, so only the paid helper
        // answers the tap that follows.
        page.billingHelper.dispose();
        page.billingHelper = new PaidBillingHelper(account);
        tap(page, awaitHtml(page, "月額会員ではありません"), "月額会員に登録する");
        // Accepting the terms starts the purchase that PaidBillingHelper completes at once.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The result is not asserted here; the assertions below fail if the check page never came.
        waitFor(() -> PageFragmentHelper.getCurrentFragment(account) instanceof MemberStateCheckFragment, 10000);
        // The purchase reached the server's user record as well as the local premium flag.
        assertTrue(user.member);
        assertTrue(PrefConfigHelper.isPremiumUser(account));
        Fragment check = PageFragmentHelper.getCurrentFragment(account);
        // The check page shows its finished section once the member state has been confirmed.
        View finished = check.getView().findViewById(ViewIds.contents_account_check_finish);
        assertEquals(View.VISIBLE, finished.getVisibility());

        // Finishing the check shows the status-update toast and returns to a fresh membership
        // page, which now reports membership.
        check.getView().findViewById(ViewIds.contents_account_check_finish_btn).performClick();
        AppDriver.run(300);
        assertEquals(account.getString(StringIds.contents_account_status_update), ShadowToast.getTextOfLatestToast());
        page = (MemberStateViewFragment) PageFragmentHelper.getCurrentFragment(account);
        awaitHtml(page, "月額会員です");
    }
}
