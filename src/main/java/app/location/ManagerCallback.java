/*
 * Routes ProviderLocator events into LocationFinder's providerLocators map. Each event for a
 * provider still in the map releases and removes that locator. A fix is then delivered, while a
 * timeout or disable reports failure only when it removed the last locator. Events for providers
 * no longer in the map are ignored, so a late fix or timeout has no effect.
 */
package app.location;

import android.location.Location;

class ManagerCallback implements ProviderLocator.ProviderCallback {
    final LocationFinder locationFinder;

    ManagerCallback(LocationFinder locationFinder) {
        this.locationFinder = locationFinder;
    }

    public void onLocation(String provider, Location location) {
        if (!locationFinder.providerLocators.containsKey(provider)) {
            return;
        }
        locationFinder.providerLocators.get(provider).release();
        locationFinder.providerLocators.remove(provider);
        locationFinder.deliverLocation(location);
    }

    public void onProviderStatus(String str, int i) {
    }

    public void onTimeout(String str) {
        if (!locationFinder.providerLocators.containsKey(str)) {
            return;
        }
        locationFinder.providerLocators.get(str).release();
        locationFinder.providerLocators.remove(str);
        if (locationFinder.providerLocators.size() == 0) {
            locationFinder.notifyFailure();
        }
    }

    public void onProviderDisabled(String str) {
        if (!locationFinder.providerLocators.containsKey(str)) {
            return;
        }
        locationFinder.providerLocators.get(str).release();
        locationFinder.providerLocators.remove(str);
        if (locationFinder.providerLocators.size() == 0) {
            locationFinder.notifyFailure();
        }
    }
}
