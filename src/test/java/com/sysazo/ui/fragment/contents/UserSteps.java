package com.sysazo.ui.fragment.contents;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.value.ReportValue;

/**
 * The steps a user takes in this package's tests: the app started at a place, pages opened from
 * the home screen, spinner dialogs, alerts and report rows driven as they would be by hand.
 */
final class UserSteps {

    private UserSteps() {
    }

    /**
     * Starts the app with location granted (and the device at the place, if given) up to the home
     * screen, and lets it settle there.
     */
    static ReportListFunctionActivity startHome(double[] place) {
        ReportListFunctionActivity home = HomeScreen.launch(place, 15000).get();
        AppDriver.run(500);
        return home;
    }

    /** Taps the post icon of the timeline footer, the device being at the place (if given). */
    static PostCongestionFragment openPostScreen(ReportListFunctionActivity home, double[] place) {
        if (place != null) {
            HomeScreen.fixAt(place);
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
        ListView list = HomeScreen.alert().getListView();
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

    /** Presses a button of the alert on screen. */
    static void press(int which) {
        HomeScreen.alert().getButton(which).performClick();
        AppDriver.run(300);
    }

    /**
     * Taps the button with the text among the view's descendants, shown or not (the post screen's
     * phrase buttons sit in a layout that only the soft keyboard shows).
     */
    static void tapText(View root, String text) {
        View view = HomeScreen.textView(root, text, false);
        assertNotNull("no " + text, view);
        view.performClick();
        AppDriver.run(100);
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
}
