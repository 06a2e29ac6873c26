/*
 * Covers both paths through the launcher. With location already granted, StartActivity runs the
 * splash work, finishes itself and ends on the home screen with its drawer and report list tabs.
 * Without a grant it asks for the permission. A denial then brings up a dialog whose positive
 * button opens the app's system settings page and closes the launcher.
 */
package com.sysazo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher, its location permission gate and the splash initialisation. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void grantedLocationLeadsThroughSplashToTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the activity is built means no permission request is made and the splash
        // runs straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ReportListFunctionActivity home = AppDriver.follow(start, ReportListFunctionActivity.class, 10000).get();

        assertTrue(start.isFinishing());
        // The splash creates the master database, so its file existing shows the initialisation
        // ran before the home screen opened.
        assertTrue(app.getDatabasePath("master").exists());
        assertTrue(home.findViewById(ViewIds.drawer_layout) instanceof DrawerLayout);
        assertTrue(PageFragmentHelper.getCurrentFragment(home) instanceof ReportListTabPagerFragment);
    }

    @Test
    public void deniedForGoodOffersTheSettingsAndCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing was granted in this test, so the activity asked on creation, and the first
        // permission it asked for must be fine location.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // The result is delivered by hand, since nothing in the test answers the request.
        start.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the app so the click's handlers execute before the started activity is read.
        AppDriver.run(50);

        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(start.isFinishing());
    }
}
