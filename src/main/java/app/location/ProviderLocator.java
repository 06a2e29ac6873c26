/*
 * Requests one location update from a single provider and reports a fix, a disable, a status
 * change or a timeout through ProviderCallback. startProvider picks the provider and its interval,
 * asks the LocationManager for a single update and starts a Timer that fires PollTask after that
 * interval. release cancels the timer, removes the update request and drops the callback, after
 * which listener events are ignored. A locator cannot be restarted once stopUpdates has nulled its
 * manager.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;

class ProviderLocator implements LocationListener {
    private ProviderCallback callback;
    /**
     * Timer delay and repeat period; startProvider sets it to 30000 for GPS and 15000 for network.
     */
    private long intervalMillis = 30000;
    private LocationManager locationManager;
    private String provider;
    private Timer timer = null;

    interface ProviderCallback {
        void onLocation(String provider, Location location);

        void onProviderDisabled(String provider);

        void onProviderStatus(String provider, int status);

        void onTimeout(String provider);
    }

    ProviderLocator(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    final void notifyTimeout() {
        if (callback != null) {
            callback.onTimeout(provider);
        }
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        // Fires first after intervalMillis and then every intervalMillis until stopTimer cancels
        // it.
        timer.schedule(new PollTask(this), intervalMillis, intervalMillis);
    }

    final void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            // Nulling the manager makes a second call do nothing.
            locationManager = null;
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setIntervalMillis(long millis) {
        intervalMillis = millis;
    }

    void setCallback(ProviderCallback providerCallback) {
        callback = providerCallback;
    }

    public void release() {
        stopTimer();
        if (locationManager != null) {
            stopUpdates();
        }
        if (callback != null) {
            callback = null;
        }
    }

    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocation(provider, location);
        }
    }

    public void onProviderDisabled(String s) {
        if (callback != null) {
            callback.onProviderDisabled(s);
        }
    }

    public void onProviderEnabled(String s) {
    }

    public void onStatusChanged(String s, int i, Bundle bundle) {
        if (callback != null) {
            callback.onProviderStatus(s, i);
        }
    }

    /**
     * Returns true only when the named provider is enabled and the request was made. The name
     * check ignores case, but the assignments compare exactly, so a name such as "GPS" leaves
     * provider null and returns false.
     */
    boolean startProvider(String providerName) {
        if (providerName == null || !(providerName.equalsIgnoreCase("gps") || providerName.equalsIgnoreCase("network"))) {
            return false;
        }
        if ("gps".equals(providerName)) {
            if (locationManager.isProviderEnabled("gps")) {
                provider = "gps";
                setIntervalMillis(30000);
            }
        } else if ("network".equals(providerName) && locationManager.isProviderEnabled("network")) {
            provider = "network";
            setIntervalMillis(15000);
        }
        if (provider == null) {
            return false;
        }
        stopTimer();
        // A null looper makes the update arrive on the calling thread's looper.
        locationManager.requestSingleUpdate(provider, this, null);
        startTimer();
        return true;
    }
}
