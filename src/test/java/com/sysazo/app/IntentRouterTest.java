/*
 * Checks how IntentRouter.route turns an incoming Intent into a Route, which holds a RouteAction
 * and the Intent to launch. Most cases wrap a link in an ACTION_VIEW intent through the route
 * helper. The push and widget cases build their intents directly. Each test asserts the action,
 * the target activity or data, the extras, and, for the function and top routes, the last timeline
 * tab the router stores through PrefConfigHelper. A missing url parameter or a null intent must
 * give null rather than a Route.
 */
package com.sysazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.pref.PrefConfigHelper;

import com.sysazo.app.IntentRouter.Route;
import com.sysazo.app.IntentRouter.RouteAction;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.WebViewActivity;
import com.sysazo.value.ReportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The routing rules of IntentRouter, one test per route kind. */
@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {

    /**
     * The cast holds only while the configured test Application extends CrowdReportApplication.
     * Preferences the router writes through this context are read back through the same one.
     */
    private final CrowdReportApplication app = (CrowdReportApplication) RuntimeEnvironment.getApplication();

    @Test
    public void webviewRoutesCarryTheUrlAndTitleToWebViewActivity() {
        Route common = route("crowdreport://common/webview?url=http%3A%2F%2Fh%2Fp%3Fa%3D1&title=T");
        assertEquals(RouteAction.WEBVIEW, common.getAction());
        assertEquals(WebViewActivity.class.getName(), common.getIntent().getComponent().getClassName());
        assertEquals("http://h/p?a=1", common.getIntent().getStringExtra("com.sysazo.local.crowdreport.KEY_URL"));
        assertEquals("T", common.getIntent().getStringExtra("com.sysazo.local.crowdreport.KEY_TITLE"));

        // A second link form: scheme crowdreportpass, host app, path device:native_innerBrowser,
        // with an unencoded url. It has no title parameter, so no title extra may be set.
        Route device = route("crowdreportpass://app/device:native_innerBrowser?url=http://h/q");
        assertEquals(RouteAction.WEBVIEW, device.getAction());
        assertEquals("http://h/q", device.getIntent().getStringExtra("com.sysazo.local.crowdreport.KEY_URL"));
        assertTrue(!device.getIntent().hasExtra("com.sysazo.local.crowdreport.KEY_TITLE"));

        // A webview link without a url gives no route at all, rather than a WEBVIEW route with an
        // empty address.
        assertNull(route("crowdreport://common/webview?title=T"));
    }

    @Test
    public void browserRoutesViewTheUrlInABrowser() {
        Route common = route("crowdreport://common/browser?url=http%3A%2F%2Fh%2Fb");
        assertEquals(RouteAction.BROWSER, common.getAction());
        // A browser route must be an ACTION_VIEW on the url itself with the BROWSABLE category,
        // not an intent for one of the app's own activities.
        assertEquals(Intent.ACTION_VIEW, common.getIntent().getAction());
        assertEquals(Uri.parse("http://h/b"), common.getIntent().getData());
        assertTrue(common.getIntent().hasCategory(Intent.CATEGORY_BROWSABLE));

        Route device = route("crowdreport://app/device:native_browser?url=http://h/c");
        assertEquals(RouteAction.BROWSER, device.getAction());
        assertEquals(Uri.parse("http://h/c"), device.getIntent().getData());

        // No url parameter means no route, as for webview.
        assertNull(route("crowdreport://common/browser"));
    }

    @Test
    public void functionRoutesGoHomeAndMyrailOrAPushSelectsTheMyRailTab() {
        Route plain = route("crowdreport://common/function");
        assertEquals(RouteAction.FUNCTION, plain.getAction());
        assertEquals(ReportListFunctionActivity.class.getName(), plain.getIntent().getComponent().getClassName());
        // A plain function link stores NATIONAL as the last timeline tab. The myrail parameter
        // just below switches it to RAIL.
        assertEquals(ReportType.NATIONAL, PrefConfigHelper.getLastTimelineTab(app));

        assertEquals(RouteAction.FUNCTION, route("crowdreport://common/function?function=myrail").getAction());
        assertEquals(ReportType.RAIL, PrefConfigHelper.getLastTimelineTab(app));

        // Resetting to NATIONAL first means RAIL afterwards can only come from the push intent,
        // not from the myrail case above.
        PrefConfigHelper.setLastTimelineTab(app, ReportType.NATIONAL);
        // A push is recognised by the from_activity extra alone; the intent has no action or data.
        Route push = IntentRouter.route(app, new Intent().putExtra("from_activity", "Notification_CrowdReport"));
        assertEquals(RouteAction.FUNCTION, push.getAction());
        assertEquals(ReportType.RAIL, PrefConfigHelper.getLastTimelineTab(app));
    }

    @Test
    public void topRoutesComeFromTheTopPathAndTheWidget() {
        assertEquals(RouteAction.TOP, route("crowdreport://app/top").getAction());

        Intent widget = new Intent("com.sysazo.action.WIDGET").putExtra("railcode", "11302")
                .putExtra("railname", "山手線").putExtra("direction", "内回り");
        Route fromWidget = IntentRouter.route(app, widget);
        assertEquals(RouteAction.TOP, fromWidget.getAction());
        // Intent does not override equals, so this checks that the widget's own intent object is
        // handed back unchanged.
        assertEquals(widget, fromWidget.getIntent());
        assertEquals(ReportType.RAIL, PrefConfigHelper.getLastTimelineTab(app));
    }

    @Test
    public void otherLinksOfTheAppHostRouteNowhereAndOtherIntentsAreLeftAlone() {
        // An unknown path on the app host yields NONE, which differs from INTENT: the link is
        // consumed but leads nowhere.
        assertEquals(RouteAction.NONE, route("crowdreport://app/unknown").getAction());

        // Another scheme or another host on the app's scheme is passed on as INTENT, even with a
        // webview path and url.
        assertEquals(RouteAction.INTENT, route("http://example.com/webview?url=http://h/").getAction());
        assertEquals(RouteAction.INTENT, route("crowdreport://elsewhere/webview?url=http://h/").getAction());
        assertEquals(RouteAction.INTENT, IntentRouter.route(app, new Intent(Intent.ACTION_MAIN)).getAction());
        // A null intent gives a null Route, not a Route with NONE.
        assertNull(IntentRouter.route(app, null));
    }

    /**
     * Every link test goes through here, so all of them arrive as ACTION_VIEW intents with the
     * link as data.
     */
    private Route route(String link) {
        return IntentRouter.route(app, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
