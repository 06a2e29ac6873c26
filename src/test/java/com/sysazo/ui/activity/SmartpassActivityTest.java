/*
 * With the edition property set and location granted, the launcher must lead to SmartpassActivity.
 * The licence check fails there in this environment and shows a refusal panel. The test checks the
 * panel's title and button texts. It then checks that the negative button finishes the activity,
 * starts no other screen, and leaves no auth success date. The property is cleared after the test
 * so later tests run the normal edition.
 */
package com.sysazo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import app.pref.PrefConfigHelper;

import com.sysazo.app.AppDriver;
import com.sysazo.property.SmartPassChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SmartPass edition's licence gate, which refuses here. */
@RunWith(RobolectricTestRunner.class)
public class SmartpassActivityTest {

    @After
    public void normalEdition() {
        // System properties outlive the test in the same JVM, so the edition must be reset here.
        System.clearProperty(SmartPassChecker.SMARTPASS_PROPERTY);
    }

    /** Waits until the activity shows its refusal panel. */
    private static void awaitPanel(SmartpassActivity gate) {
        // Waits up to 10000 ms; the assertion after it is what fails if the panel never became
        // visible.
        AppDriver.waitFor(() -> gate.authErrorLayout.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, gate.authErrorLayout.getVisibility());
    }

    @Test
    public void withoutTheMarketAppTheGateRefusesAndClosesTheApp() {
        System.setProperty(SmartPassChecker.SMARTPASS_PROPERTY, "true");
        // Location is granted so StartActivity passes its permission gate and goes on to the
        // licence gate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SmartpassActivity gate = AppDriver.follow(start, SmartpassActivity.class, 10000).get();
        awaitPanel(gate);
        assertEquals("接続エラー", gate.authErrorTitle.getText().toString());
        assertEquals("ダウンロードする", gate.authErrorPositiveButton.getText().toString());
        assertEquals("キャンセル", gate.authErrorNegativeButton.getText().toString());

        gate.authErrorNegativeButton.performClick();
        assertTrue(gate.isFinishing());
        // A short wait that finds no started activity shows that cancel leads nowhere else, such
        // as a download page.
        assertNull(AppDriver.nextStarted(gate, 200));
        // A refused check must not record a success date.
        assertNull(PrefConfigHelper.getAuthSuccessDate(gate));
    }
}
