/*
 * Tests three background services that send a congestion report, a mark on an inappropriate
 * report, and a delete to the test backend, each reporting progress or failure in a notification.
 * Every service goes through start(), which checks that the manifest resolves the intent before
 * running the work on the test thread. Results are awaited with waitUntil, which drives the app
 * for a bounded time. In these tests notification ids 0, 1 and 2 carry the post, mark and delete
 * services. The second test depends on its order: the delete fails while signed out, a login then
 * stores the encrypted id, and only after that do the mark and the delete succeed.
 */
package com.sysazo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.api.UrlBuilder;
import app.pref.PrefConfigHelper;

import auth.request.ServiceAuthRequest;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.value.PostCongestionValue;
import com.sysazo.value.ReportValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.Serializable;
import java.util.function.BooleanSupplier;

/** The background post, NG-report and delete services, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class PostCongestionIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Records every notification posted through manager, so both tests can read them by id and see
     * when one is cancelled.
     */
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void postReachesTheServerAndIsKeptAsTheLastPost() {
        BackendServer server = TestBackend.start();
        // nanoTime makes the memo unique, so the stored report and the saved last post can be
        // matched to this run.
        String memo = "memo " + System.nanoTime();
        PostCongestionValue value = new PostCongestionValue();
        value.setRailcode("00000003");
        value.setRailname("東京メトロ銀座線");
        value.setDirection("浅草");
        value.setStationcode("1000022");
        value.setStationname("銀座");
        value.setCongestionStatus("3");
        value.setMemo(memo);

        start(PostCongestionIntentService.class, PostCongestionIntentService.BUNDLE_KEY_VALUE, value);
        // The in-progress notification is already present when handleIntent returns, before the
        // upload has finished.
        Notification sending = notifications.getNotification(0);
        assertEquals("混雑レポートを送信しています", sending.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(manager.getNotificationChannel(sending.getChannelId()));
        // The tap intent of the sending notification must be immutable.
        assertTrue(shadowOf(sending.contentIntent).isImmutable());

        // The sending notification is cancelled when the post completes, so its absence is the
        // sign the work is done.
        waitUntil(() -> notifications.getNotification(0) == null);
        Store.Report stored = server.store().reports().get(0);
        assertEquals(memo, stored.memo);
        assertEquals("銀座", stored.stationname);
        assertEquals(memo, PrefConfigHelper.getLastPostData(app).getMemo());
        // The saved last post must carry a register time, not only the fields the test set on the
        // value.
        assertFalse(PrefConfigHelper.getLastPostData(app).getRegistertime().isEmpty());
    }

    @Test
    public void ngMarkAndDeleteReachTheServerForTheSignedInPoster() throws Exception {
        BackendServer server = TestBackend.start();
        // nanoTime keeps the login id unique, so addUser never meets a user left by an earlier
        // test in the same store.
        String loginId = "j25" + System.nanoTime();
        Store.User user = server.store().addUser(loginId + "@example.com", loginId, "secret12");
        Store.Report report = server.store().addReport(user.id, "j25", System.currentTimeMillis());
        report.railname = "東急東横線";
        report.stationname = "代官山";
        ReportValue value = new ReportValue();
        value.setReportId(String.valueOf(report.id));

        // signed out, the server refuses and the failure stays in view
        start(DeleteReportIntentService.class, DeleteReportIntentService.BUNDLE_KEY_VALUE, value);
        // Id 2 may first carry the sending text, so the wait is for a title containing the failure
        // word rather than for any notification.
        waitUntil(() -> notifications.getNotification(2) != null && title(2).contains("失敗"));
        assertEquals("レポートの削除の送信に失敗しました", title(2));
        // The refused request must leave the report in the store.
        assertNotNull(server.store().report(String.valueOf(report.id)));

        ServiceAuthRequest login = new ServiceAuthRequest();
        login.startRequest(app, UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.Login),
                UrlBuilder.credentialParams(loginId, "secret12"));
        // The login answer is handled asynchronously; an encrypted id appearing in preferences
        // shows the session has been saved.
        waitUntil(() -> !PrefConfigHelper.getEncryptSysazoId(app).isEmpty());

        start(PostNgReportIntentService.class, PostNgReportIntentService.BUNDLE_KEY_VALUE, value);
        assertEquals("不適切なレポートの報告を送信しています", title(1));
        // Both parts are needed: the server recorded this user's mark, and the progress
        // notification with id 1 was cleared.
        waitUntil(() -> report.ngMarks.contains(user.id) && notifications.getNotification(1) == null);

        start(DeleteReportIntentService.class, DeleteReportIntentService.BUNDLE_KEY_VALUE, value);
        waitUntil(() -> server.store().report(String.valueOf(report.id)) == null
                && notifications.getNotification(2) == null);
    }

    /** Starts the service by the intent that names it, and runs its work as the host does. */
    private <T extends IntentService> void start(Class<T> service, String key, Serializable value) {
        // The value travels as a Serializable extra under the service's own key, the same way the
        // app starts these services.
        app.startService(new Intent(app, service).putExtra(key, value));
        Intent started = shadowOf(app).getNextStartedService();
        // resolveService returns null when no declared service matches, so this also checks the
        // manifest entry.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        Robolectric.buildIntentService(service, started).create().handleIntent();
    }

    /**
     * Callers read a title only where a notification with that id is known to exist or was
     * null-checked first.
     */
    private String title(int id) {
        return notifications.getNotification(id).extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Allows at most 200 runs of 50 ms (10 s of driven time), then asserts once more, so a timeout
     * fails here instead of letting the test go on.
     */
    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppDriver.run(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
