package com.sysazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.TabHost;
import android.widget.TextView;

import app.api.UrlBuilder;
import app.resource.ViewIds;
import auth.request.ServiceAuthRequest;

import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.StartActivity;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.BasePageListActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.PostCongestionValue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the home screen (the timeline) and what it leads to: starts the app to it, gives the
 * device a location, makes bookmarks, seeds reports through the app's own request path, finds what
 * the screen shows and the alert on it, shows tab pages, taps and picks options menu items.
 */
public final class HomeScreen {

    /**
     * 新宿 in the master DB as {latitude, longitude} (data: 新宿, then 代々木 nearby; 山手線 and both
     * 中央線快速 directions).
     */
    public static final double[] SHINJUKU = {35.690921, 139.700258};

    private HomeScreen() {
    }

    /** Starts the app from the launcher with location granted and follows it to the home screen. */
    public static ReportListFunctionActivity start() {
        return launch().get();
    }

    /** As {@link #start()}, giving the home activity's controller (to take it to the background). */
    public static ActivityController<ReportListFunctionActivity> launch() {
        return launch(null, 10000);
    }

    /**
     * Starts the app from the launcher with location granted (and the device at the place, if
     * given) and follows it to the home screen, waiting at most timeoutMillis for each activity.
     */
    public static ActivityController<ReportListFunctionActivity> launch(double[] place, long timeoutMillis) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (place != null) {
            fixAt(place);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return AppDriver.follow(start, ReportListFunctionActivity.class, timeoutMillis);
    }

    /**
     * Gives the GPS provider a fix at the place ({latitude, longitude}), taken now: LocationFinder
     * hands a last-known fix younger than 5 s to its caller at once.
     */
    public static void fixAt(double[] place) {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place[0]);
        location.setLongitude(place[1]);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** A My rail bookmark. */
    public static MyTrainValue train(String code, String name, String direction) {
        MyTrainValue train = new MyTrainValue();
        train.setCode(code);
        train.setName(name);
        train.setDirection(direction);
        return train;
    }

    /** A My station bookmark. */
    public static MyStationValue station(String code, String name) {
        MyStationValue station = new MyStationValue();
        station.setCode(code);
        station.setName(name);
        station.setDirection("");
        return station;
    }

    /** Posts a crowd report as the post screen does (POST report/submit with the app's JSON). */
    public static void post(Context context, String railcode, String railname, String direction,
            String stationcode, String stationname, String memo) throws Exception {
        PostCongestionValue value = new PostCongestionValue();
        value.setRailcode(railcode);
        value.setRailname(railname);
        value.setDirection(direction);
        value.setStationcode(stationcode);
        value.setStationname(stationname);
        value.setMemo(memo);
        ServiceAuthRequest request = new ServiceAuthRequest();
        request.startRequest(context, UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.PostCrowdReport),
                UrlBuilder.postCongestionParams(value));
        assertTrue(AppDriver.waitFor(() -> !request.isRunning(), 5000));
    }

    /** The page on top of the activity's page stack. */
    public static BasePageFragment page(BasePageListActivity activity) {
        return PageFragmentHelper.getCurrentFragment(activity);
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    public static TextView shownText(View root, String text) {
        return textView(root, text, true);
    }

    /**
     * The first TextView under root whose text is exactly the given one, or null; with shownOnly,
     * the first shown one.
     */
    public static TextView textView(View root, String text, boolean shownOnly) {
        if (shownOnly && !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the given class under root that shows the given text, or null. */
    public static <T extends View> T shownWith(View root, Class<T> type, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (type.isInstance(root) && shownText(root, text) != null) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = shownWith(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a list) that shows the given text. */
    public static View row(View root, String text) {
        View view = shownText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The alert dialog on screen (the one shown last). */
    public static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The message of the alert dialog on screen. */
    public static String alertMessage() {
        return String.valueOf(shadowOf(alert()).getMessage());
    }

    /**
     * Shows a page of the tab pager on screen (the timeline's or the bookmark settings'), as a
     * swipe to it does; the tabs follow. (A tap on a tab scrolls the pager with an animation that
     * advances only when the screen is drawn, which this host does not do.)
     */
    public static void showTab(Activity activity, int index) {
        ((ViewPager) activity.findViewById(ViewIds.tab_viewpager)).setCurrentItem(index, false);
        AppDriver.run(300);
        assertEquals(index, ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    /** Taps the view where it is on screen, with a finger down and up as the device sends them. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        AppDriver.run(50);
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.run(300);
    }

    /** The item of the activity's options menu, as the action bar shows it. */
    public static MenuItem menuItem(Activity activity, int id) {
        activity.invalidateOptionsMenu();
        AppDriver.run(50);
        Menu menu = shadowOf(activity).getOptionsMenu();
        return menu.findItem(id);
    }

    /** Picks an item of the activity's options menu, as a tap on it in the action bar does. */
    public static void selectMenu(Activity activity, int id) {
        MenuItem item = menuItem(activity, id);
        assertNotNull(item);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        AppDriver.run(200);
    }
}
