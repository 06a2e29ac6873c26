/*
 * Runs the home-screen widget the way a launcher would. A shadow AppWidgetManager creates the
 * widget, and the provider's start of WidgetService is taken from the application shadow. The test
 * then builds and drives that service itself with each intent it is sent. The first test seeds one
 * report and two My rails, steps from the report to the rail without reports, refetches through
 * the title and opens the app from the report on the My rail tab. The second test sets the
 * SmartPass property and checks that no auth success date is stored and a check is still due.
 */
package com.sysazo.widget;

import static com.sysazo.app.HomeScreen.train;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TabHost;
import android.widget.TextView;

import app.license.SmartPassUtils;
import app.pref.PrefConfigHelper;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.StartIntentActivity;
import com.sysazo.value.ReportType;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

/** The home-screen widget, as the launcher adds it and the user taps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetProviderTest.Launcher.class)
public class WidgetProviderTest {

    /** The launcher: an update for the provider redraws each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        /**
         * Routes the provider-wide update to the per-id update for each widget id of that
         * provider, so the views show up in getViewFor.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void widgetShowsMyRailReportsStepsThroughThemAndOpensTheMyRailTab() {
        // The backend is kept so reports can be added to its store directly.
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The report is filled field by field after it is added, and its two status fields feed
        // the crowd and delay icons checked below.
        Store.Report report = server.store().addReport(null, "widget", System.currentTimeMillis());
        report.railcode = "00000002";
        report.railname = "中央線快速";
        report.direction = "東京";
        report.stationname = "四ツ谷";
        report.congestionStatus = "4";
        report.operatingStatus = "1";
        List<MyTrainValue> rails = new ArrayList<MyTrainValue>();
        rails.add(train("00000002", "中央線快速", "東京"));
        // a direction nobody reports on
        rails.add(train("00000004", "東急東横線", "元町・中華街"));
        // Only these two rails are bookmarked, so one "next" from the first rail reaches the
        // second.
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(rails));

        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget makes the provider request WidgetService. The test builds the
        // service with that exact intent and starts it by hand.
        int widget = launcher.createWidget(WidgetProvider.class, LayoutIds.widget_app_layout);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WidgetService.class.getName(), start.getComponent().getClassName());
        ServiceController<WidgetService> service =
                Robolectric.buildService(WidgetService.class, start).create().startCommand(0, 1);
        // Polls the widget views until the report's station name is shown.
        View view = waitFor(launcher, widget, "四ツ谷");

        assertEquals("中央線快速［東京方面］", text(view, ViewIds.trainName));
        assertEquals(DrawableIds.widget_level_5, icon(view, ViewIds.crowdImage));
        assertEquals(DrawableIds.widget_status_10m, icon(view, ViewIds.delayImage));
        // The regex accepts either a bare hh:mm or a month/day prefix before hh:mm.
        assertTrue(text(view, ViewIds.timestamp).matches("\\d\\d:\\d\\d|\\d+/\\d\\d \\d\\d:\\d\\d"));

        // "next": the intent the tap sends reaches the service again
        tap(view, ViewIds.right, service);
        // The second rail has no reports, so the widget shows its name with the no-report text.
        view = waitFor(launcher, widget, "投稿がありません");
        assertTrue(text(view, ViewIds.trainName).startsWith("東急東横線"));

        // the title fetches again and starts over at the first rail
        Store.Report newer = server.store().addReport(null, "widget", System.currentTimeMillis());
        // A newer report for the first rail at a different station, so the refetch is visible by
        // its station name.
        newer.railname = "中央線快速";
        newer.direction = "東京";
        newer.stationname = "御茶ノ水";
        tap(view, ViewIds.title, service);
        // Seeing 御茶ノ水 shows that the title refetched and went back to the first rail.
        view = waitFor(launcher, widget, "御茶ノ水");

        // the report opens the app on the My rail tab
        tap(view, ViewIds.infoContainer, service);
        // The report tap opens StartIntentActivity with the widget action instead of starting the
        // service.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(StartIntentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.sysazo.action.WIDGET", open.getAction());
        // Location permission is granted before the start activity is built, and AppDriver.follow
        // then waits up to 10000 ms for the home activity it leads to.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StartIntentActivity launched = Robolectric.buildActivity(StartIntentActivity.class, open).setup().get();
        ReportListFunctionActivity home = AppDriver.follow(launched, ReportListFunctionActivity.class, 10000).get();
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        // The current tab's tag is the name string of the RAIL report type.
        assertEquals(home.getString(ReportType.RAIL.getNameResId()), tabs.getCurrentTabTag());
    }

    @Test
    public void smartPassEditionRunsTheLicenceCheckWhichRefuses() {
        // The property is set for this test only and cleared in finally, so other tests run
        // without it.
        System.setProperty(SmartPassChecker.SMARTPASS_PROPERTY, "true");
        try {
            Application app = RuntimeEnvironment.getApplication();
            ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
            int widget = launcher.createWidget(WidgetProvider.class, LayoutIds.widget_app_layout);
            Robolectric.buildService(WidgetService.class, shadowOf(app).getNextStartedService())
                    .create().startCommand(0, 1);
            // No rails are stored, so the widget shows its empty text, and waiting for that text
            // means the service has updated the widget.
            waitFor(launcher, widget, "My路線がありません");
            assertNull(PrefConfigHelper.getAuthSuccessDate(app));
            assertTrue(SmartPassUtils.shouldCheck(app));
        } finally {
            System.clearProperty(SmartPassChecker.SMARTPASS_PROPERTY);
        }
    }

    /**
     * Clicks the view and takes the service intent the click sent. It then looks up the existing
     * pending intent for it (FLAG_NO_CREATE creates none), checks it is immutable, and delivers
     * the intent to the already created service with start id 2.
     */
    private static void tap(View widget, int id, ServiceController<WidgetService> service) {
        widget.findViewById(id).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getNextStartedService();
        assertNotNull("the tap starts no service", sent);
        assertEquals(WidgetService.class.getName(), sent.getComponent().getClassName());
        PendingIntent pending = PendingIntent.getService(app, 0, sent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertTrue(shadowOf(pending).isImmutable());
        service.withIntent(sent).startCommand(0, 2);
    }

    /**
     * Polls up to 200 times with 50 ms of app work between polls, about ten seconds in all, and on
     * failure reports every text the widget shows.
     */
    private static View waitFor(ShadowAppWidgetManager launcher, int widget, String shown) {
        for (int i = 0; i < 200; i++) {
            View view = launcher.getViewFor(widget);
            if (texts(view).contains(shown)) {
                return view;
            }
            AppDriver.run(50);
        }
        throw new AssertionError("widget shows " + texts(launcher.getViewFor(widget)));
    }

    /**
     * Returns the resource id the image's drawable was created from, so icons are compared by
     * resource.
     */
    private static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth first, each parent before its children, covering every TextView in the
     * tree.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
