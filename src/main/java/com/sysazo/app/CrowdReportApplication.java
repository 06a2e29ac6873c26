/*
 * Application class that prepares app-wide state when the process starts. On create it clears
 * every posted notification, starts session handling with a listener, and requests a location only
 * if fine-location permission is already granted. A separate call to initModules runs each
 * module's initialize, loads the rail word and name tables, builds the master database helper and
 * then sets the initialized flag. resolveRoute stores the Route that IntentRouter computes for an
 * incoming intent, and getRoute reads it back. onTerminate unregisters the modules as activity
 * lifecycle callbacks and empties the list.
 */
package com.sysazo.app;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import app.location.LocationFinder;
import app.resource.StringIds;
import app.rail.CyclicRails;
import app.rail.NgWordChecker;
import app.rail.RailnameUtil;
import app.rail.ShortUrlTable;
import app.rail.WordCategoryLoader;
import app.util.Logger;

import lib.permission.PermissionChecker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sysazo.app.module.AppModule;
import com.sysazo.property.SessionHeaders;
import com.sysazo.provider.MasterDatabaseHelper;

import java.util.List;

public class CrowdReportApplication extends MultiDexApplication {
    /**
     * Modules are initialized in initModules and unregistered as activity lifecycle callbacks in
     * onTerminate, so every entry must be an ActivityLifecycleCallbacks as well as an AppModule.
     */
    private List<AppModule> modules = app.common.collect.CollectionUtil.newArrayList();
    private boolean initialized = false;
    private Handler mainHandler;
    private Tracker tracker;
    /**
     * Stays null until resolveRoute runs, and is set back to null when resolveRoute gets a null
     * intent.
     */
    private IntentRouter.Route route;

    /**
     * Property用のコールバック
     *
     * @return コールバック
     */
    private SessionHeaders.SessionListener createPropertyListener() {
        return new PropertyCallback(this);
    }

    private void startLocationListening() {
        // The callback ignores every result, so no location value ever reaches this class.
        LocationFinder.ResultCallback callback = new NoopLocationCallback(this);
        LocationFinder finder = new LocationFinder(getApplicationContext());
        finder.requestLocation(callback);
    }

    /**
     * @return the route
     */
    public IntentRouter.Route getRoute() {
        return this.route;
    }

    /**
     * Google Analytics のトラッカーを取得します.
     *
     * @return Tracker
     */
    public synchronized Tracker getTracker() {
        // The tracker is created on first use under the method's lock, so concurrent callers share
        // one Tracker; its tracking id comes from a string resource.
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(
                this.getString(StringIds.ga_trackingId));
        }
        return this.tracker;
    }

    public void initModules() {
        // Passing null clears every notification of the app before the modules start.
        cancelNotification(null);

        for (AppModule module : this.modules) {
            module.initialize();
        }

        CyclicRails.loadCyclicRails(this);
        WordCategoryLoader.getCategories(this);
        NgWordChecker.loadNgWords(this);
        ShortUrlTable.seedDefaults(this);
        RailnameUtil.loadRailnameAffixes(this);

        // The helper is built only for what its constructor does; the instance is not kept.
        new MasterDatabaseHelper(this.getApplicationContext());

        this.initialized = true;
    }

    /**
     * A null id cancels everything; otherwise the enum ordinal is the notification id, so
     * NotificationId.TEST cancels id 0.
     */
    public void cancelNotification(NotificationId nid) {
        if (nid == null) {
            NotificationManager manager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
            manager.cancelAll();
        } else {
            NotificationManager manager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(nid.ordinal());
        }
    }

    public void resolveRoute(Intent intent) {
        this.route = IntentRouter.route(this, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Makes the AsyncTask class load now, during onCreate on the main thread; if the class
            // is missing, the stack trace is only printed.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Logger.setTag("CrowdReport");
        Logger.setDebugEnabled(false);
        Logger.debug("[Application] onCreate");

        this.mainHandler = new Handler(this.getMainLooper());

        this.cancelNotification(null);

        final SessionHeaders property = SessionHeaders.getInstance();
        property.onAppStart(this.getApplicationContext());
        // The listener is attached only after onAppStart has run with the application context.
        property.setListener(this.createPropertyListener());

        // Without the permission, no location is requested and no permission prompt is shown from
        // here.
        if (PermissionChecker.hasPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            startLocationListening();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.debug("[Application] onTerminate");

        for (AppModule module : this.modules) {
            // Each module is detached as a lifecycle callback before the list is cleared, so no
            // callback outlives its list entry.
            this.unregisterActivityLifecycleCallbacks(module);
        }
        this.modules.clear();
    }
}
