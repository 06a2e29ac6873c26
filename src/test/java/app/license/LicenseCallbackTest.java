/*
 * Builds the licence gate activity under Robolectric against a licence service that refuses in a
 * fixed way, and checks the title, message and buttons of the error panel that each refusal brings
 * up. Setup switches on the gate's edition through a system property and registers the service's
 * package as installed, and teardown clears the property again. Each test calls serve() to choose
 * what the bind hands back, then refusedGate() to build a fresh gate and wait for its panel.
 * assertClosedWithoutSuccess() then checks that the gate finished, started no explicit activity
 * and stored no success date.
 */
package app.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.market.service.MarketCallbacks;
import app.market.service.MarketService;
import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.ui.activity.SmartpassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * The refusals of the licence check, each shown on the gate's panel. An au Market app is made to
 * look installed, and its service is a test double that only ever refuses: no answer here lets the
 * check pass.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseCallbackTest {

    /**
     * Package the gate binds to. It is installed in setup and is the target of every binding in
     * serve().
     */
    private static final String MARKET = "com.kddi.market";

    private Application app;

    /** A licence service that answers every request with one refusal. */
    static final class RefusingService extends MarketService.MarketServiceStub {
        /**
         * The four answer values are fixed at construction and returned unchanged on every
         * request, whatever the action, value or extra.
         */
        final int result;
        final String response;
        final String signature;
        final Map<String, Object> extras;
        /**
         * Counts sendPackageName calls. The non-member test expects exactly one per check.
         */
        int packageNamesSent;

        RefusingService(int result, String response, String signature, Map<String, Object> extras) {
            this.result = result;
            this.response = response;
            this.signature = signature;
            this.extras = extras;
        }

        @Override
        public void sendPackageName(String packageName) {
            packageNamesSent++;
        }

        @Override
        public void request(String action, MarketCallbacks callback, long value, String extra)
                throws RemoteException {
            // Answers synchronously on the calling thread, so the refusal arrives before request()
            // returns.
            callback.onResult(result, response, signature, extras);
        }
    }

    @Before
    public void smartPassEditionWithAMarketApp() {
        // Set before any activity is built, so the gate reads the edition on creation. It is
        // cleared in @After so that other test classes run as the normal edition.
        System.setProperty(com.sysazo.property.SmartPassChecker.SMARTPASS_PROPERTY, "true");
        app = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = MARKET;
        shadowOf(app.getPackageManager()).installPackage(market);
    }

    @After
    public void normalEdition() {
        System.clearProperty(com.sysazo.property.SmartPassChecker.SMARTPASS_PROPERTY);
    }

    private void serve(android.os.IBinder binder) {
        // The binder is handed over only for a bind that carries this action and package.
        Intent bind = new Intent(MarketService.class.getName()).setPackage(MARKET);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(MARKET, MARKET + ".LicenseService"), binder);
    }

    /** Opens the gate and waits for its refusal panel. */
    private static SmartpassActivity refusedGate() {
        SmartpassActivity gate = Robolectric.buildActivity(SmartpassActivity.class).setup().get();
        View panel = gate.findViewById(ViewIds.smartpass_auth_error_layout);
        // waitFor runs the app in 50 ms steps for up to 10 s and returns false on timeout. The
        // assertEquals below is what then fails.
        AppDriver.waitFor(() -> panel.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return gate;
    }

    private static String text(SmartpassActivity gate, int id) {
        View view = gate.findViewById(id);
        // Hidden views give null, so a test can assert that a button is absent with assertNull, as
        // in the -98 case.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    private static void assertClosedWithoutSuccess(SmartpassActivity gate) {
        assertTrue(gate.isFinishing());
        Intent next = shadowOf(gate).getNextStartedActivity();
        // A started intent without a component, such as the implicit store link, is allowed. An
        // explicit activity would mean the gate let the user through.
        assertTrue(next == null || next.getComponent() == null);
        assertNull(PrefConfigHelper.getAuthSuccessDate(gate));
    }

    @Test
    public void notAMemberOffersTheMembershipAndCloses() {
        // Result 0 with status 2 in the extras. The panel asserted below is the non-member one.
        RefusingService service = new RefusingService(0, null, null,
                Collections.<String, Object>singletonMap("apassStatus", 2));
        serve(service);

        SmartpassActivity gate = refusedGate();
        assertEquals("会員エラー", text(gate, ViewIds.smartpass_auth_error_title));
        assertEquals("会員状態が非会員になっています。「auスマートパス」の会員登録を行ってください。",
                text(gate, ViewIds.smartpass_auth_error_message));
        assertEquals("キャンセル", text(gate, ViewIds.smartpass_auth_error_btn_negative));
        assertEquals(1, service.packageNamesSent);

        ((Button) gate.findViewById(ViewIds.smartpass_auth_error_btn_positive)).performClick();
        Intent store = shadowOf(gate).getNextStartedActivity();
        // The positive button starts an implicit view intent for the store's details link, with
        // nothing after "id=".
        assertEquals("auonemkt://details?id=", store.getDataString());
        assertClosedWithoutSuccess(gate);
    }

    @Test
    public void otherServiceRefusalsShowTheirPanels() {
        // A response that claims membership but is not signed with the service's key.
        byte[] forged = new byte[128];
        // The response is 128 zero bytes in Base64 without line breaks, and the signature cannot
        // verify it. The gate refuses with authentication error (2) even though the extras claim
        // status 1.
        serve(new RefusingService(0, Base64.encodeToString(forged, Base64.NO_WRAP), "forged",
                Collections.<String, Object>singletonMap("apassStatus", 1)));
        SmartpassActivity gate = refusedGate();
        assertEquals("認証エラー(2)が発生しました。アプリを再インストールしてください。",
                text(gate, ViewIds.smartpass_auth_error_message));

        // The service app lost its connection to its server.
        serve(new RefusingService(-98, null, null, null));
        gate = refusedGate();
        assertEquals("通信エラー", text(gate, ViewIds.smartpass_auth_error_title));
        assertTrue(text(gate, ViewIds.smartpass_auth_error_message).endsWith("(AL-98)"));
        assertNull(text(gate, ViewIds.smartpass_auth_error_btn_negative));

        // The binding carries no licence service.
        serve(new android.os.Binder());
        gate = refusedGate();
        assertEquals("予期せぬエラー", text(gate, ViewIds.smartpass_auth_error_title));
        assertTrue(text(gate, ViewIds.smartpass_auth_error_message).endsWith("(AL-99)"));
        ((Button) gate.findViewById(ViewIds.smartpass_auth_error_btn_positive)).performClick();
        assertClosedWithoutSuccess(gate);
    }

    @Test
    public void connectErrorsShowTheirPanels() {
        // bindService throws here, which gives the connect-error panel with a download button.
        shadowOf(app).setThrowInBindService(new SecurityException("not allowed"));
        SmartpassActivity gate = refusedGate();
        assertEquals("接続エラー", text(gate, ViewIds.smartpass_auth_error_title));
        assertEquals("ダウンロードする", text(gate, ViewIds.smartpass_auth_error_btn_positive));

        shadowOf(app).setThrowInBindService(null);
        // The throw is cleared first so that this case reaches the second path: bindService
        // returns false for the action. The message then carries (1) and the button only exits.
        shadowOf(app).declareActionUnbindable(MarketService.class.getName());
        gate = refusedGate();
        assertEquals("予期せぬエラー(1)が発生しました。しばらくたってから再度お試しください。",
                text(gate, ViewIds.smartpass_auth_error_message));
        assertEquals("終了する", text(gate, ViewIds.smartpass_auth_error_btn_positive));
        ((Button) gate.findViewById(ViewIds.smartpass_auth_error_btn_positive)).performClick();
        assertClosedWithoutSuccess(gate);
    }
}
