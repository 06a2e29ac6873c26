/*
 * Handles taps on child rows of the expandable report list. Children of group 0 are collections of
 * reports and open a report list page for them. Children of group 1 are values that can be
 * registered: the add icon registers the value, moves it out of the nearby list into the result
 * groups and starts a new search, and any other tap opens that value's report list. Before acting,
 * it cancels the list's current touch so the row loses its pressed state.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysazo.ui.fragment.contents.reportlist.ReportSummaryAdapter;
import com.sysazo.ui.fragment.contents.top.ReportListFragment;
import com.sysazo.ui.fragment.contents.top.ReportListTabPagerFragment;
import com.sysazo.value.IMyValue;
import com.sysazo.value.ReportValue;

import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.DebugLog;

import java.util.List;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final ReportExpandableListPage page;

    ChildClickListener(ReportExpandableListPage page) {
        super();
        this.page = page;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        final Activity activity = page.getParent().getActivity();
        final String tag = ChildClickListener.class.getSimpleName();
        DebugLog.debug(activity, tag, "onChildClick()");

        // リストの空表示が押された場合
        if (v.getId() == android.R.id.empty) {
            return false;
        }

        // タッチを解除
        final long eventTime = SystemClock.uptimeMillis();
        float x = v.getX();
        float y = v.getY();
        // A synthetic ACTION_CANCEL at the row's position ends the current touch sequence in the
        // list; recycle returns the event to the shared pool, so it must not be used afterwards.
        MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime,
                MotionEvent.ACTION_CANCEL, x, y, 0);
        page.expandableListView.onTouchEvent(motionEvent);
        motionEvent.recycle();

        // グループ又はリストアイテムクリック時の処理
        ReportSummaryAdapter adapter = (ReportSummaryAdapter) parent.getExpandableListAdapter();
        if (groupPosition == 0) {
            // A raw List, because the adapter returns Object; children of this group hold report
            // collections rather than single values.
            final List reports = (List) adapter
                    .getChild(groupPosition, childPosition);

            final ReportListTabPagerFragment pfragment = (ReportListTabPagerFragment) page.getParent();
            final ReportListFragment fragment = ReportListFragment.newInstanceFromReports(
                    page.getReportType(), reports);
            // Request code 2, the same one the value branch below uses.
            pfragment.startPageForResult(fragment, 2);
        } else if (groupPosition == 1) {
            final IMyValue value = (IMyValue) adapter.getChild(
                    groupPosition, childPosition);

            // 近所のボタンが押された場合
            if (v.getId() == ViewIds.add_nearby_value_icon) {
                // At the limit the dialog explains it, and nothing is added or saved.
                if (page.valueStore.hasReachedLimit()) {
                    page.showDialog();
                    return true;
                }
                page.valueStore.addValue(value);
                final String message = page.getParent().getResources().getString(StringIds.common_add_value_to,
                        page.valueStore.getDisplayName(value));
                page.valueStore.saveAll();

                // Removes the row by its position in valueList; notifyAdapterChanged then
                // refilters the list and hands it to the adapter, so the nearby group no longer
                // shows the value.
                page.valueList.remove(childPosition);
                // Adapter に Value リストを渡す
                page.notifyAdapterChanged();

                final String key = page.valueStore.getKey(value);
                List<ReportValue> repList = page.valueStore.getReportValues(value);
                // The new value's reports join the result groups under its key, and refreshAdapter
                // with that key disables only that group; for example keys {A, B, C} with key C
                // give flags {true, true, false}.
                page.resultMap.put(key, repList);
                page.setResultMap(page.resultMap);
                page.refreshAdapter(key);

                Toast.makeText(page.getParent().getBaseActivity(), message, Toast.LENGTH_SHORT)
                        .show();
                ((ReportListTabPagerFragment) page.getParent()).onStartSearch();
                return true;
            }

            // 登録されているアイテムが押された場合
            if (value == null) {
                return true;
            }

            ReportListFragment fragment = ReportListFragment
                    .newInstanceFromMyValue(page.getReportType(), value);
            final ReportListTabPagerFragment pfragment = (ReportListTabPagerFragment) page.getParent();
            pfragment.startPageForResult(fragment, 2);
        } else {
            // Taps in any group other than the first two are consumed and ignored.
            return true;
        }
        // Reached only after a page was opened from group 0 or from a registered value in group 1;
        // the store is given the list's first visible row.
        page.valueStore.openReportList(page.getParent().getBaseActivity(), page.expandableListView.getFirstVisiblePosition());

        return true;
    }
}
