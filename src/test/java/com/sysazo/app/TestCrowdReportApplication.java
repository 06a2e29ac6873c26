package com.sysazo.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application under the tests (robolectric.properties): CrowdReportApplication, plus a
 * hook that lets the requests a test started finish within that test, and then stops the screens
 * it left open, as leaving the app would (their location lookups end in onStop). Answers and
 * location timeouts would otherwise reach the next test's screens and stored session.
 */
public class TestCrowdReportApplication extends CrowdReportApplication implements TestLifecycleApplication {

    private final List<Activity> resumed = new ArrayList<Activity>();
    private final List<Activity> started = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppDriver.settle();
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        for (Activity activity : new ArrayList<Activity>(resumed)) {
            host.callActivityOnPause(activity);
        }
        for (Activity activity : new ArrayList<Activity>(started)) {
            host.callActivityOnStop(activity);
        }
        AppDriver.settle();
    }
}
