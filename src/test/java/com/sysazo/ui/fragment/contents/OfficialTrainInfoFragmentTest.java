/*
 * Tests the official train info page reached from the timeline menu, run with a tall screen
 * qualifier. With My rails saved and a matching operation on the backend, the menu icon must
 * switch to its alert form and the page must list the operation. The row's post button must open
 * the post screen set to that rail, and its roundabout button leads to an install dialog and then
 * a market intent. Without My rails the page shows a register prompt that sends the user home to
 * the My rail tab.
 */
package com.sysazo.ui.fragment.contents;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.alert;
import static com.sysazo.app.HomeScreen.page;
import static com.sysazo.app.HomeScreen.row;
import static com.sysazo.app.HomeScreen.shownText;
import static com.sysazo.app.HomeScreen.train;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.pref.PrefConfigHelper;
import app.resource.DrawableIds;
import app.resource.ViewIds;

import backend.BackendServer;

import com.sysazo.app.AppDriver;
import com.sysazo.app.HomeScreen;
import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.dialog.AppInstallInducementDialogFragment;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.ReportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Official train info for My rails, opened from the timeline menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OfficialTrainInfoFragmentTest {

    @Test
    public void listsTheOperationsOfMyRailsWithPostAndRoundaboutButtons() {
        BackendServer server = TestBackend.start();
        // nanoTime keeps the title unique, so the text lookups match only this operation.
        String title = "中央線快速 運転見合わせ " + System.nanoTime();
        Map<String, String> operation = new HashMap<>();
        operation.put("railRoadCode", "00000002");
        operation.put("operationTitle", title);
        operation.put("operationBody", "人身事故の影響で運転を見合わせています。");
        operation.put("operationCondition", "9");
        operation.put("timeConvert", "8:15");
        server.addRailOperation(operation);
        Application app = RuntimeEnvironment.getApplication();
        // codes 168 and 169 are listed as one group
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(Arrays.asList(train("00000168", "京浜東北線", "大宮"),
                train("00000169", "根岸線", "大船"), train("00000002", "中央線快速", "東京"))));

        ReportListFunctionActivity home = HomeScreen.start();
        // Text is searched from the decor view, so lookups cover the page whichever fragment hosts
        // it.
        View screen = home.getWindow().getDecorView();
        // the timeline's search brought operations for a My rail: the menu icon warns
        assertTrue(waitFor(() -> shadowOf(HomeScreen.menuItem(home, ViewIds.menu_rail_info).getIcon())
                .getCreatedFromResId() == DrawableIds.ic_rail_info_alert, 5000));

        // the menu item opens the page, which asks the server (search/searchRailOperation)
        HomeScreen.selectMenu(home, ViewIds.menu_rail_info);
        assertTrue(page(home) instanceof OfficialTrainInfoFragment);
        assertTrue(waitFor(() -> shownText(screen, title) != null, 5000));
        assertNotNull(shownText(screen, "中央線快速"));
        // Buttons are looked up inside this row, so clicks go to this operation and not to another
        // listed one.
        View row = row(screen, title);
        assertNotNull(shownText(row, "人身事故の影響で運転を見合わせています。"));
        // the roundabout button is for the SmartPass edition only
        assertEquals(View.GONE, row.findViewById(ViewIds.roundabouts_btn).getVisibility());

        // "post for this rail" opens the post screen with the rail set
        row.findViewById(ViewIds.post_btn_for_rail_in_trainfo).performClick();
        AppDriver.run(300);
        PostCongestionFragment post = (PostCongestionFragment) page(home);
        // The post screen's state must hold the rail of the row, not a rail from the My rail list.
        assertEquals("00000002", post.getState().mRailCode);
        assertEquals("中央線快速", post.getState().mRailName);
        // that rail alone, or a search by area; not the My rail list
        assertEquals("中央線快速［東京方面］\nエリアから選択\n", UserSteps.entries(post.railSpinner));
        // Back must return to the info page, showing the post screen was opened on top of it.
        home.onBackPressed();
        AppDriver.run(300);
        assertTrue(page(home) instanceof OfficialTrainInfoFragment);

        // the roundabout button: without the transfer app, its market page is offered
        shadowOf(app).checkActivities(true);
        // The row is found again, since going back may have rebuilt the page's views.
        row(screen, title).findViewById(ViewIds.roundabouts_btn).performClick();
        AppDriver.run(300);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AppInstallInducementDialogFragment"));
        // Checking is switched off before the dialog's button is pressed, so the market intent is
        // recorded even though nothing resolves it.
        shadowOf(app).checkActivities(false);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.sysazo.local.nttransfer", market.getDataString());
    }

    @Test
    public void withoutMyRailRegisterLeadsHomeToTheMyRailTab() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ReportListFunctionActivity home = HomeScreen.start();

        HomeScreen.selectMenu(home, ViewIds.menu_rail_info);
        assertTrue(page(home) instanceof OfficialTrainInfoFragment);
        // With no My rails saved, the page shows its register prompt.
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.official_train_info_no_rail_layout).getVisibility());
        home.findViewById(ViewIds.move_my_rail_registration_btn).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportListFunctionActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP brings back the existing home screen by clearing the activities above it,
        // rather than stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The last timeline tab is stored as RAIL, which is how the home screen knows to open on
        // the My rail tab.
        assertEquals(ReportType.RAIL, PrefConfigHelper.getLastTimelineTab(app));
    }
}
