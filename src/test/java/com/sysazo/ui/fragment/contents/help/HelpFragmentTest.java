/*
 * Opens Help from the home screen and checks the URL each information page loads into the web
 * view. These are the FAQ, the terms and the privacy page, the last one read with the system
 * property that selects the other edition. It then opens About and checks the version line against
 * the package's versionName. The helpers share the help field and run the app for 100 ms after
 * each tap or back.
 */
package com.sysazo.ui.fragment.contents.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import app.resource.StringIds;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.activity.HelpFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help, its FAQ page, the other information pages and About. */
@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    /**
     * Set in the test and used by open, tap and back.
     */
    private HelpFunctionActivity help;

    /**
     * Clears the edition property so later tests run as the normal edition.
     */
    @After
    public void normalEdition() {
        System.clearProperty(SmartPassChecker.SMARTPASS_PROPERTY);
    }

    @Test
    public void helpLeadsToTheFaqTheEditionsInformationPagesAndAbout() throws Exception {
        BackendServer server = TestBackend.start();
        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        home.findViewById(ViewIds.button_help).performClick();
        help = AppDriver.follow(home, HelpFunctionActivity.class, 5000).get();

        assertEquals(server.baseUrl() + "help/support", open(ViewIds.help_faq));
        back();
        tap(ViewIds.help_others);
        assertEquals(server.baseUrl() + "touchstorage/html/crowdreport/terms_of_service.html", open(ViewIds.other_terms));
        back();
        // Set only after the activity is running, so the privacy page picks the edition when it is
        // opened.
        System.setProperty(SmartPassChecker.SMARTPASS_PROPERTY, "true");
        assertEquals(server.baseUrl() + "privacypolicy_smartpass.html", open(ViewIds.other_privacy));
        back();
        tap(ViewIds.other_about_app);
        String version = help.getPackageManager().getPackageInfo(help.getPackageName(), 0).versionName;
        assertEquals(help.getString(StringIds.about_app_version, version),
                ((TextView) help.findViewById(ViewIds.contents_abount_app_version)).getText().toString());
    }

    /**
     * Taps a row and returns the last URL the web view was asked to load.
     */
    private String open(int row) {
        tap(row);
        return shadowOf((WebView) help.findViewById(ViewIds.contents_webview)).getLastLoadedUrl();
    }

    private void tap(int row) {
        help.findViewById(row).performClick();
        AppDriver.run(100);
    }

    private void back() {
        help.onBackPressed();
        AppDriver.run(100);
    }
}
