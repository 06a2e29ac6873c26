/*
 * Runs the periodic check on the activity's authenticator with the application context;
 * SmartpassActivity posts it only after creating the authenticator and setting its listener.
 */
package com.sysazo.ui.activity;

class AuthStartRunnable implements Runnable {
    final SmartpassActivity activity;

    AuthStartRunnable(SmartpassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.authenticator.checkPeriodically(activity.getApplicationContext(), false);
    }
}
