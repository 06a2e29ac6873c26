/*
 * Ignores every location result. StartActivity passes it to LocationFinder only to start one
 * lookup, so all five callbacks have empty bodies.
 */
package com.sysazo.ui.activity;

import app.location.LocationFinder;

class EmptyLocationCallback implements LocationFinder.ResultCallback {
    final StartActivity activity;

    EmptyLocationCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterrupted() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onGpsLocation(int latitude, int longitude) {

    }

    @Override
    public void onNetworkLocation(int latitude, int longitude) {

    }

    @Override
    public void onUnavailable() {

    }

}
