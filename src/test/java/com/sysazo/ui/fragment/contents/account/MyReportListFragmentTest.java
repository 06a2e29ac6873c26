/*
 * Seeds the backend store with reports of one user at 1, 80 and 100 days ago and one report of
 * another user. It then logs in as the first user and opens the list from the profile's post
 * count. The list must hold only that user's reports inside the last three months, newest first. A
 * row opens the report detail, and the detail's person section opens that reporter's profile.
 */
package com.sysazo.ui.fragment.contents.account;

import static com.sysazo.app.AppDriver.waitFor;
import static com.sysazo.app.HomeScreen.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import app.resource.ViewIds;

import backend.BackendServer;
import backend.Store;

import com.sysazo.app.TestBackend;
import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.fragment.contents.ReportDetailFragment;
import com.sysazo.value.ReportValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My reports of the last 3 months, a row opens the report detail, and the reporter's profile,
 * opened from that detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportListFragmentTest {

    /**
     * One day in milliseconds. It is a long so that 100 * DAY, 8,640,000,000, does not overflow
     * int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void listsTheUsersReportsOfTheLastThreeMonths() {
        BackendServer server = TestBackend.start();
        Store.User user = server.store().addUser("poster@example.com", "poster01", "secret01");
        user.nickname = "Poster";
        Store.User other = server.store().addUser("another@example.com", "another01", "secret01");
        long now = System.currentTimeMillis();
        // At 1 and 80 days the reports fall inside three months and are listed; at 100 days the
        // report falls outside. The other user's report is never listed, which leaves 2 rows,
        // newest first.
        post(server, user, now - DAY, "今朝の東京");
        post(server, user, now - 80 * DAY, "春の新宿");
        post(server, user, now - 100 * DAY, "冬の品川");
        post(server, other, now - DAY, "誰かの渋谷");

        AccountFunctionActivity login = AccountScreens.openFromDrawer().get();
        AccountFunctionActivity account = AccountScreens.logIn(login, "poster01", "secret01");
        // The post count of one's own profile opens the report list.
        account.findViewById(ViewIds.post_cnt_layout).performClick();
        // The adapter shows one placeholder row until the answer arrives, so wait for the answer.
        assertTrue(waitFor(() -> page(account) instanceof MyReportListFragment
                && ((MyReportListFragment) page(account)).getState().reports != null, 10000));
        ListView list = (ListView) account.findViewById(ViewIds.contents_report_listview);
        assertEquals(2, list.getCount());
        assertEquals("今朝の東京", ((ReportValue) list.getItemAtPosition(0)).getMemo());
        assertEquals("春の新宿", ((ReportValue) list.getItemAtPosition(1)).getMemo());

        // Row 1 is the 80-day-old report, so the detail must show its memo.
        shadowOf(list).performItemClick(1);
        assertTrue(waitFor(() -> page(account) instanceof ReportDetailFragment, 10000));
        assertEquals("春の新宿", ((TextView) account.findViewById(ViewIds.person_comment_tv)).getText().toString());

        account.findViewById(ViewIds.person_layout).performClick();
        assertTrue(waitFor(() -> AccountScreens.showsLoadedProfile(account), 10000));
        assertEquals("Poster", ((TextView) account.findViewById(ViewIds.account_name_tv)).getText().toString());
        assertEquals("1", ((TextView) account.findViewById(ViewIds.post_cnt_tv)).getText().toString());
        // The reporter's profile reached from a detail leaves the post count without a click
        // listener.
        assertFalse(account.findViewById(ViewIds.post_cnt_layout).hasOnClickListeners());
    }

    private static void post(BackendServer server, Store.User user, long time, String memo) {
        // The memo is the only field that differs between the reports; the list and the detail are
        // checked by it.
        Store.Report report = server.store().addReport(user.id, "device", time);
        report.railname = "山手線";
        report.stationname = "東京";
        report.memo = memo;
    }
}
