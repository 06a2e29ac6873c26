package com.sysazo.ui.fragment.contents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.StartActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.value.ReportValue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * The steps a user takes in this package's tests: the app started at a place, pages opened from
 * the home screen, spinner dialogs, alerts and report rows driven as they would be by hand.
 */
final class UserSteps {

    /** A device at Shinjuku station of the master DB (nearby: 新宿, then 代々木). */
    static final double[] SHINJUKU = {35.690921, 139.700258};

    private UserSteps() {
    }

    /**
     * Gives the GPS provider a fix at the place, taken now: LocationFinder hands a last-known fix
     * younger than 5 s to its caller at once.
     */
    static void fixAt(double[] place) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place[0]);
        location.setLongitude(place[1]);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Starts the app with location granted (and the device at the place, if given) up to the home screen. */
    static ReportListFunctionActivity startHome(double[] place) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (place != null) {
            fixAt(place);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ReportListFunctionActivity home = AppDriver.follow(start, ReportListFunctionActivity.class, 15000).get();
        AppDriver.run(500);
        return home;
    }

    /** Taps the post icon of the timeline footer, the device being at the place (if given). */
    static PostCongestionFragment openPostScreen(ReportListFunctionActivity home, double[] place) {
        if (place != null) {
            fixAt(place);
        }
        home.findViewById(ViewIds.contetnts_tab_page_report_list_footer_image).performClick();
        AppDriver.run(800);
        return (PostCongestionFragment) PageFragmentHelper.getCurrentFragment(home);
    }

    /** Opens the spinner's dialog and picks the entry with the label. */
    static void pick(Spinner spinner, String label) {
        spinner.performClick();
        AppDriver.run(50);
        pickInOpenDialog(label);
    }

    /** Picks the entry with the label in the list dialog on screen. */
    static void pickInOpenDialog(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                AppDriver.run(300);
                return;
            }
        }
        throw new AssertionError("no entry " + label + " in the dialog");
    }

    /** The labels of a spinner's entries, one per line. */
    static String entries(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.append(spinner.getItemAtPosition(i)).append('\n');
        }
        return out.toString();
    }

    /** The alert on screen. */
    static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The message of the alert on screen. */
    static String alertMessage() {
        return String.valueOf(shadowOf(alert()).getMessage());
    }

    /** Presses a button of the alert on screen. */
    static void press(int which) {
        alert().getButton(which).performClick();
        AppDriver.run(300);
    }

    /** Taps the button with the text among the view's descendants. */
    static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        AppDriver.run(100);
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The report with the memo in a report list the activity shows, or null. */
    static ReportValue shownReport(android.app.Activity activity, String memo) {
        return shownReport(activity.getWindow().getDecorView(), memo, false);
    }

    /** Taps the row of the report with the memo in a report list the activity shows. */
    static void tapReport(android.app.Activity activity, String memo) {
        assertNotNull("no report " + memo, shownReport(activity.getWindow().getDecorView(), memo, true));
        AppDriver.run(500);
    }

    private static ReportValue shownReport(View root, String memo, boolean tap) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof ReportValue && memo.equals(((ReportValue) item).getMemo())) {
                    if (tap) {
                        list.performItemClick(null, i, i);
                    }
                    return (ReportValue) item;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReportValue found = shownReport(group.getChildAt(i), memo, tap);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app run until the condition holds, at most the time given. */
    static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppDriver.run(50);
        }
    }
}
