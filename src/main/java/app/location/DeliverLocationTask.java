/*
 * Runs on the main thread to hand an encoded fix to the finder's callback, choosing the network or
 * GPS method by the fix's provider.
 */
package app.location;

import android.location.Location;

class DeliverLocationTask implements Runnable {
    final LocationFinder locationFinder;
    final int encodedX;
    final int encodedY;
    final Location location;

    DeliverLocationTask(LocationFinder locationFinder, Location location, int encodedX, int encodedY) {
        this.locationFinder = locationFinder;
        this.location = location;
        this.encodedX = encodedX;
        this.encodedY = encodedY;
    }

    public void run() {
        if (locationFinder.callback == null) {
            return;
        } else if ("network".equals(location.getProvider())) {
            locationFinder.callback.onNetworkLocation(encodedX, encodedY);
        } else if ("gps".equals(location.getProvider())) {
            locationFinder.callback.onGpsLocation(encodedX, encodedY);
        }
        // Cleared for any provider, so a later fix or failure for this request is dropped.
        locationFinder.callback = null;
    }
}
