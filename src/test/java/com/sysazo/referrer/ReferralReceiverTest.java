/*
 * Sends the store's INSTALL_REFERRER broadcast to the app's own package and runs the main looper
 * so the receiver stores the referrer in percent-decoded form. It then starts the app through the
 * home screen flow, after which the stored referrer must be empty.
 */
package com.sysazo.referrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.pref.PrefConfigHelper;

import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The install referrer, stored from the store's broadcast and cleared by the next start. */
@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {

    @Test
    public void referrerBroadcastIsStoredAndTheSplashClearsIt() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dmarket%26utm_medium%3Dbanner"));
        // Broadcasts are delivered on the main looper, so it must run before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=market&utm_medium=banner", PrefConfigHelper.getReferrer(app));

        HomeScreen.launch();
        // Empty rather than null, so the start flow leaves an empty string in place of the
        // referrer.
        assertEquals("", PrefConfigHelper.getReferrer(app));
    }
}
