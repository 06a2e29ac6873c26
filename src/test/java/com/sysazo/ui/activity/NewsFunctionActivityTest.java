/*
 * Opens the news screen from the home screen's info button and checks the URL and extra headers
 * its WebView loaded. The device id header must equal the unique id in preferences. The test then
 * repeats that request against the test backend with the same headers to confirm the page exists
 * there.
 */
package com.sysazo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.property.SessionHeaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The news page, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NewsFunctionActivityTest {

    @Test
    public void newsFromTheDrawerLoadsItsPageFromTheServerWithTheSessionHeaders() throws Exception {
        BackendServer server = TestBackend.start();
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();

        home.findViewById(ViewIds.button_info).performClick();
        NewsFunctionActivity news = AppDriver.follow(home, NewsFunctionActivity.class, 5000).get();

        WebView page = (WebView) news.findViewById(ViewIds.contents_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // Robolectric records the extra headers passed with the last loadUrl, which are the
        // headers the server would receive.
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        assertEquals(server.baseUrl() + "storage/smartphone/android_crowdreport.html", url);
        assertEquals(PrefConfigHelper.getUniqueId(news), headers.get(SessionHeaders.HEADER_DEVICE_ID));
        // the server has that page
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Every recorded header is copied, so this request matches the WebView's own.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        assertEquals(200, connection.getResponseCode());
    }
}
