package com.sysazo.app.module;

import android.app.Application;

/**
 * A part of the app that is initialised at the splash and follows the activities' life cycle.
 */
public interface AppModule extends Application.ActivityLifecycleCallbacks {

    void initialize();
}
