package com.sysazo.app;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's Application under the tests (robolectric.properties): CrowdReportApplication, plus a
 * hook that lets the requests a test started finish within that test. Their answers would
 * otherwise reach the next test's screens and stored session.
 */
public class TestCrowdReportApplication extends CrowdReportApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppDriver.settle();
    }
}
