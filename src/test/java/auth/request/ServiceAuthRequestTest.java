/*
 * Runs the request engine against the test backend, from a settings activity, with a recorder as
 * its auth listener. It checks which callback gets each non-success answer: an error code in the
 * body, the service-ended code, the forced-update header and a non-200 status. finish() drives the
 * app until the request stops, after which the recorder's fields and the activity's fragments are
 * inspected.
 */
package auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiError;
import app.api.ApiResponse;
import app.api.UrlBuilder;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.SettingsFunctionActivity;

import net.jalvovia.HttpError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** The request engine's answers other than success, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAuthRequestTest {

    private BackendServer server;
    private SettingsFunctionActivity activity;
    private final Recorder recorder = new Recorder();
    /**
     * One request per test. Setup joins it to the recorder and the activity before any start call.
     */
    private final ServiceAuthRequest request = new ServiceAuthRequest();

    @Before
    public void setUp() {
        server = TestBackend.start();
        activity = Robolectric.buildActivity(SettingsFunctionActivity.class).setup().get();
        // as BasePageSearchFragment.registerTask joins them
        request.setAuthListener(recorder);
        request.setNoChangeListener(activity);
        request.setFailureListener(activity);
    }

    @Test
    public void errorBodyReachesOnAuthSuccess() throws Exception {
        // Wrong credentials make the backend answer with error code 101 in the body. That arrives
        // through onAuthSuccess, not onResponse.
        request.startRequest(activity, UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.Login),
                UrlBuilder.credentialParams("nobody", "wrong"));
        finish();
        assertEquals("101", recorder.error.getCode());
        assertNull(recorder.response);
        // An ordinary error code brings no service-ended dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ServiceEndedDialogFragment"));
    }

    @Test
    public void serviceEndedCodeShowsTheServiceEndedDialog() throws Exception {
        // The backend then answers code 999. The listener still gets the code, and the dialog is
        // also added to the activity.
        server.setServiceEnded(true);
        request.startSimpleRequest(activity, UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.UpdateInformationCheck));
        finish();
        assertEquals("999", recorder.error.getCode());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ServiceEndedDialogFragment"));
    }

    @Test
    public void forcedUpdateHeaderShowsTheForceUpdateDialog() throws Exception {
        // With the update header set, neither listener method is called, and only the dialog
        // appears.
        server.setForceUpdate(true);
        request.startSimpleRequest(activity, UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.UpdateInformationCheck));
        finish();
        assertNull(recorder.error);
        assertNull(recorder.response);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialogFragment"));
    }

    @Test
    public void statusOtherThan200IsARequestError() throws Exception {
        // An unknown path gives a non-200 status, reported through onRequestError alone.
        request.startSimpleRequest(activity, new URL(server.baseUrl() + "no/such/page"));
        finish();
        assertNotNull(recorder.httpError);
        assertNull(recorder.error);
        assertNull(recorder.response);
    }

    private void finish() {
        // At least 200 × 20 ms of driving, and longer when run() settles running requests. The
        // assert then fails if the request is still going.
        for (int i = 0; i < 200 && request.isRunning(); i++) {
            AppDriver.run(20);
        }
        assertTrue(!request.isRunning());
        // A further run lets callbacks posted after the request ends, such as dialog transactions,
        // take effect.
        AppDriver.run(50);
    }

    /**
     * Keeps the last value each callback received. Null means that callback never ran.
     */
    private static final class Recorder implements AuthListener {
        ApiError error;
        ApiResponse response;
        HttpError httpError;

        @Override
        public void onRequestStarted() {
        }

        @Override
        public void onAuthSuccess(ApiError error) {
            this.error = error;
        }

        @Override
        public void onRequestError(HttpError error) {
            this.httpError = error;
        }

        @Override
        public void onResponse(ApiResponse response) {
            this.response = response;
        }

        @Override
        public void onErrorResponse(ApiResponse response) {
        }

        @Override
        public void onCancelled() {
        }
    }
}
