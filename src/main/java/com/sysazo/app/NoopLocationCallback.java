/*
 * Location result callback in which every method does nothing and the constructor ignores the
 * application it is given, so every outcome of a request is dropped.
 */
package com.sysazo.app;

import app.location.LocationFinder;

class NoopLocationCallback implements LocationFinder.ResultCallback {
    NoopLocationCallback(CrowdReportApplication application) {}
    
    @Override
    public void onInterrupted() {}

    @Override
    public void onNetworkLocation(int poiLon, int poiLat) {}

    @Override
    public void onGpsLocation(int poiLon, int poiLat) {}

    @Override
    public void onUnavailable() {}

    @Override
    public void onFailure() {}
}
