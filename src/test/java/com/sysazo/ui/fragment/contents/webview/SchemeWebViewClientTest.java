/*
 * Loads a page from the configured server into WebViewActivity and feeds link URLs straight to the
 * page's WebViewClient. It checks that each custom scheme is consumed and turned into the matching
 * intent or new page. Started activities are popped one at a time from the activity's shadow
 * through next, so each check consumes the intent its own link produced. A second test moves the
 * view to a page on another host, where the activity scheme starts nothing and a new window loads
 * without extra headers. A third checks the mail intent, whose action changes once a SIM operator
 * is set.
 */
package com.sysazo.ui.fragment.contents.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.property.ServerConfig;
import com.sysazo.property.SessionHeaders;
import com.sysazo.ui.activity.HelpFunctionActivity;
import com.sysazo.ui.activity.WebViewActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link schemes of the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class SchemeWebViewClientTest {

    /**
     * Set fresh before each test: client is the one the activity installed on the view, read back
     * through the WebView shadow.
     */
    private WebViewActivity activity;
    private WebView page;
    private WebViewClient client;

    @Before
    public void openAPage() {
        // The URL is on the configured server, unlike the other-host page loaded in the second
        // test.
        Intent intent = new Intent().putExtra("com.sysazo.local.crowdreport.KEY_URL", ServerConfig.getServerUrl() + "page.html");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        page = (WebView) activity.findViewById(ViewIds.contents_webview);
        client = shadowOf(page).getWebViewClient();
    }

    @Test
    public void eachLinkSchemeStartsItsIntent() {
        // A true result means the client handled the link itself instead of letting the view load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:0312345678"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0312345678"), dial.getData());

        // The browser: prefix is stripped, and the rest is opened as a browsable view intent.
        assertTrue(client.shouldOverrideUrlLoading(page, "browser:http://example.com/a"));
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://example.com/a"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        // The intent: prefix is stripped, and the inner URI is viewed.
        assertTrue(client.shouldOverrideUrlLoading(page, "intent:geo:35.68,139.76"));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("geo:35.68,139.76"), view.getData());

        // The activity scheme names the class as its host. The path cleartop adds
        // FLAG_ACTIVITY_CLEAR_TOP, and each query parameter becomes a string extra, so from=web
        // and id=7 arrive as "web" and "7".
        assertTrue(client.shouldOverrideUrlLoading(page,
                "activity://" + HelpFunctionActivity.class.getName() + "/cleartop?from=web&id=7"));
        Intent explicit = next();
        assertEquals(HelpFunctionActivity.class.getName(), explicit.getComponent().getClassName());
        assertTrue((explicit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("web", explicit.getStringExtra("from"));
        assertEquals("7", explicit.getStringExtra("id"));

        // newwindow starts no activity. It shows a WebViewFragment in the same activity, whose
        // args carry the URL without the prefix.
        assertTrue(client.shouldOverrideUrlLoading(page, "newwindow:http://127.0.0.1:1/other.html"));
        AppDriver.run(100);
        WebViewFragment opened = (WebViewFragment) PageFragmentHelper.getCurrentFragment(activity);
        assertEquals("http://127.0.0.1:1/other.html", opened.getArgs().mUrl);
    }

    @Test
    public void aForeignPageStartsNoActivityAndItsNewWindowGetsNoSessionHeaders() {
        // The first load of the server page carried the device id header.
        assertNotNull(shadowOf(page).getLastAdditionalHttpHeaders().get(SessionHeaders.HEADER_DEVICE_ID));

        // After a load from another host, the activity scheme is still consumed, but next()
        // returns null because nothing was started.
        page.loadUrl("http://example.com/page.html");
        assertTrue(client.shouldOverrideUrlLoading(page, "activity://" + HelpFunctionActivity.class.getName() + "/?id=7"));
        assertNull(next());

        assertTrue(client.shouldOverrideUrlLoading(page, "newwindow:http://example.com/other.html"));
        AppDriver.run(100);
        WebView other = (WebView) PageFragmentHelper.getCurrentFragment(activity).getView().findViewById(ViewIds.contents_webview);
        assertEquals("http://example.com/other.html", shadowOf(other).getLastLoadedUrl());
        // The page opened from the other-host page is loaded with no additional headers at all.
        assertNull(shadowOf(other).getLastAdditionalHttpHeaders());
    }

    @Test
    public void mailtoLinkOpensAMailerWithSendtoOnADocomoSimAndSendElsewhere() {
        // The subject and body are percent-encoded in the link and must arrive decoded as extras.
        String link = "mailto:info@example.com?subject=%E6%B7%B7%E9%9B%91&body=hello%20world";
        assertTrue(client.shouldOverrideUrlLoading(page, link));
        // The started intent wraps the mail intent in EXTRA_INTENT, and the inner intent is the
        // one checked.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // With no SIM operator set, it is ACTION_SEND, with the address in an EXTRA_EMAIL array
        // and the body as EXTRA_TEXT.
        assertArrayEquals(new String[] {"info@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("混雑", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("hello world", send.getStringExtra(Intent.EXTRA_TEXT));

        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Once this SIM operator is set, the same link becomes ACTION_SENDTO with a mailto URI
        // holding only the address, while the subject stays an extra.
        shadowOf(telephony).setSimOperator("44010");
        assertTrue(client.shouldOverrideUrlLoading(page, link));
        Intent sendTo = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals(Uri.parse("mailto:info@example.com"), sendTo.getData());
        assertEquals("混雑", sendTo.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Pops the next started activity, or null when none was started, so each call matches one
     * link.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
