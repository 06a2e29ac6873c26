/*
 * Answers a one-shot location request through ResultCallback. requestLocation reports unavailable
 * when neither GPS nor network is enabled. Otherwise it reuses a last-known fix younger than five
 * seconds, or starts a ProviderLocator for each enabled provider. ManagerCallback removes locators
 * as they report a fix, time out or are disabled; a fix is encoded by CoordinateConverter, and
 * failure is reported once no locator is left. Other outcomes are posted to the main looper, and a
 * fix or failure clears the callback so only one reaches the caller.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import app.rail.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class LocationFinder {
    /**
     * Receiver of the pending request. Posted tasks read this field when they run, so setting it
     * to null silences them.
     */
    ResultCallback callback = null;
    private LocationManager locationManager;
    private Context mContext;
    /**
     * Running locators keyed by provider name; ManagerCallback removes entries as they finish.
     */
    Map<String, ProviderLocator> providerLocators = new HashMap();

    public interface ResultCallback {
        void onGpsLocation(int i, int i2);

        void onNetworkLocation(int i, int i2);

        void onFailure();

        void onInterrupted();

        void onUnavailable();
    }

    public LocationFinder(Context context) {
        mContext = context;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A locator is kept only if it actually started, so the map's size tells startPositioning
     * whether anything is running.
     */
    private void startProvider(String str) {
        ProviderLocator locator = new ProviderLocator(locationManager);
        locator.setCallback(new ManagerCallback(this));
        if (locator.startProvider(str)) {
            providerLocators.put(str, locator);
        }
    }

    /**
     * Encoding happens on the calling thread; only the callback invocation is posted to the main
     * looper.
     */
    final void deliverLocation(Location location) {
        int encodedX = CoordinateConverter.encodeX(location);
        int encodedY = CoordinateConverter.encodeY(location);
        new Handler(Looper.getMainLooper()).post(new DeliverLocationTask(this, location, encodedX, encodedY));
    }

    /**
     * Returns the newer of the GPS and network last-known fixes if it is under 5000 ms old, else
     * null. Network wins only when strictly newer. Example: now 10000, GPS at 7000 and network at
     * 8000 give network, with age 2000, so it is returned.
     */
    private Location getRecentLocation() {
        if (locationManager == null) {
            return null;
        }
        long time = -1;
        Location location = null;
        Location gpsLocation = locationManager.getLastKnownLocation("gps");
        Location networkLocation = locationManager.getLastKnownLocation("network");
        if (gpsLocation != null) {
            time = gpsLocation.getTime();
            location = gpsLocation;
        }
        if (!(networkLocation == null || time >= networkLocation.getTime())) {
            time = networkLocation.getTime();
            location = networkLocation;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logWithClassName(mContext, "location:" + (currentTimeMillis - time) + "=[" + currentTimeMillis + "]-[" + time + "]");
        // time is still -1 when neither provider has a fix.
        if (time == -1 || System.currentTimeMillis() - time >= 5000) {
            return null;
        }
        return location;
    }

    private boolean hasEnabledProvider() {
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
    }

    final void notifyFailure() {
        new Handler(Looper.getMainLooper()).post(new NotifyFailureTask(this));
    }

    private void notifyInterrupted() {
        new Handler(Looper.getMainLooper()).post(new NotifyInterruptTask(this));
    }

    private void stopAll() {
        for (ProviderLocator locator : this.providerLocators.values()) {
            locator.release();
        }
        providerLocators.clear();
    }

    private void startPositioning() {
        DebugLog.logWithClassName(mContext, "location:startPositioning()");
        // Releases locators left from an earlier request, so two sets never run at once.
        stopAll();
        startProvider("gps");
        startProvider("network");
        if (providerLocators.size() == 0) {
            notifyFailure();
        } else {
            notifyInterrupted();
        }
    }

    /**
     * The callback is stored before any check, and onUnavailable is called synchronously on the
     * caller's thread.
     */
    public void requestLocation(ResultCallback resultCallback) {
        callback = resultCallback;
        if (!hasEnabledProvider()) {
            resultCallback.onUnavailable();
            return;
        }
        Location recentLocation = getRecentLocation();
        if (recentLocation != null) {
            deliverLocation(recentLocation);
        } else {
            startPositioning();
        }
    }

    public void stop() {
        stopAll();
        // Any task already posted to the main looper then finds a null callback and does nothing.
        callback = null;
    }

    /**
     * Uses the same newest-fix choice as getRecentLocation, but with no age limit and no logging.
     */
    public Location getLastLocation() {
        if (locationManager == null) {
            return null;
        }
        long time = -1;
        Location location = null;
        Location gpsLocation = locationManager.getLastKnownLocation("gps");
        Location networkLocation = locationManager.getLastKnownLocation("network");
        if (gpsLocation != null) {
            time = gpsLocation.getTime();
            location = gpsLocation;
        }
        if (!(networkLocation == null || time >= networkLocation.getTime())) {
            time = networkLocation.getTime();
            location = networkLocation;
        }
        return location;
    }
}
