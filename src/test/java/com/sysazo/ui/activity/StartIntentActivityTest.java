/*
 * Sends deep links to StartIntentActivity and follows them through to the screen they open. Setup
 * starts the backend and grants location, so each launch passes the permission gate and reaches
 * the home screen. A webview link carrying url and title parameters must open WebViewActivity with
 * that page and title. A function link naming myrail must select the rail tab, after which the
 * home screen starts itself again.
 */
package com.sysazo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TabHost;

import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's URL schemes, from the deep link to the screen they open. */
@RunWith(RobolectricTestRunner.class)
public class StartIntentActivityTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void webviewLinkOpensWebViewActivityWithThatPage() {
        String page = server.baseUrl() + "help/support";
        // buildUpon encodes the page URL as a query value, so its own colon and slashes survive
        // parsing.
        Uri link = Uri.parse("crowdreport://common/webview").buildUpon()
                .appendQueryParameter("url", page).appendQueryParameter("title", "お知らせ").build();
        // The BROWSABLE category is what a link from a browser carries, so resolving with it
        // checks that the manifest filter accepts such links.
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(StartIntentActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        ReportListFunctionActivity home = followToHome(view);
        WebViewActivity web = AppDriver.follow(home, WebViewActivity.class, 5000).get();
        WebView webView = (WebView) web.findViewById(ViewIds.contents_webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("お知らせ", web.getActionBar().getTitle().toString());
    }

    @Test
    public void myrailFunctionLinkOpensTheMyRailTab() {
        // A second scheme with the same host and path layout, where the function parameter picks
        // the target screen.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("crowdreportpass://common/function?function=myrail"));
        ReportListFunctionActivity home = followToHome(view);

        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        assertEquals(home.getString(StringIds.report_type_rail), tabs.getCurrentTabTag());
        // Waits up to 2000 ms for the home screen to start ReportListFunctionActivity again after
        // handling the link.
        Intent again = AppDriver.nextStarted(home, 2000);
        assertEquals(ReportListFunctionActivity.class.getName(), again.getComponent().getClassName());
    }

    private ReportListFunctionActivity followToHome(Intent view) {
        // The link is the launch intent itself, as the system would deliver it.
        StartIntentActivity start = Robolectric.buildActivity(StartIntentActivity.class, view).setup().get();
        return AppDriver.follow(start, ReportListFunctionActivity.class, 10000).get();
    }
}
