/*
 * Checks that a news version published by the test backend travels from the startup check into
 * preferences and then onto the home screen as a news dialog. The test launches the home screen
 * and takes the service intent the splash started. It runs that intent on the test thread through
 * Robolectric's IntentService controller, then drives the app until the stored news file equals
 * the server's URL. A pause and resume of the home screen then brings up WebviewDialogFragment
 * with that page, after which the update flag reads false.
 */
package com.sysazo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.dialog.WebviewDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The startup update check and the news dialog. */
@RunWith(RobolectricTestRunner.class)
public class InitialCheckServiceTest {

    @Test
    public void newNewsFromTheServerShowsTheNewsDialogOnTheHomeScreen() {
        BackendServer server = TestBackend.start();
        server.setNewsVersion(7);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ReportListFunctionActivity> home = HomeScreen.launch();

        // the splash started the check; the host runs it
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(InitialCheckService.class.getName(), check.getComponent().getClassName());
        // handleIntent only runs onHandleIntent, so the server's answer lands later in callbacks,
        // which is why the store is polled below rather than read at once.
        Robolectric.buildIntentService(InitialCheckService.class, check).create().handleIntent();
        // the answer's callback stores the version, then the file
        for (int i = 0; i < 100 && !server.getNewsFileUrl().equals(PrefConfigHelper.getNewsDialogFile(app)); i++) {
            AppDriver.run(50);
        }
        assertEquals(7, PrefConfigHelper.getNewsVersion(app));
        assertEquals(server.getNewsFileUrl(), PrefConfigHelper.getNewsDialogFile(app));

        // The pause and resume cycle is what the test relies on to make the home screen look at
        // the stored news file and show it.
        home.pause().resume();
        AppDriver.run(100);
        WebviewDialogFragment dialog = (WebviewDialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag("WebviewDialogFragment");
        WebView page = (WebView) dialog.getDialog().findViewById(ViewIds.webview);
        assertEquals(server.getNewsFileUrl(), shadowOf(page).getLastLoadedUrl());
        assertTrue(!PrefConfigHelper.isNewsDialogFileUpdate(app));
    }
}
