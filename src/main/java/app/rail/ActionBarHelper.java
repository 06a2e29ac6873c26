/*
 * Wraps action bar calls for a page-list activity and provides the shared colors for
 * pull-to-refresh indicators. onOptionsItemSelected turns a home-button press into goBack on the
 * activity, except on the two pages that isOnBookmarkPage recognises. Most setters call methods on
 * getActionBar() with no null check, so they expect the activity to have an action bar; only
 * showHomeUp checks for null.
 */
package app.rail;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MenuItem;

import app.resource.ColorResources;

import com.sysazo.ui.activity.BaseCrowdReportActivity;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.BasePageListActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.fragment.contents.top.BookmarkSettingsTabPagerFragment;
import com.sysazo.ui.fragment.contents.top.ReportListFragment;

public class ActionBarHelper {

    private BasePageListActivity mActivity;

    public ActionBarHelper(BasePageListActivity activity) {
        mActivity = activity;
    }

    /**
     * The four color resources, in this order, are the colors the refresh spinner cycles through.
     */
    public static void setRefreshColors(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(
                ColorResources.congestion_level3,
                ColorResources.congestion_level2,
                ColorResources.congestion_level6,
                ColorResources.congestion_level1);
    }


    public void resetActionBar() {
        mActivity.getActionBar();
    }

    public void showHomeUp() {
        // Does nothing when the activity has no action bar, unlike the other setters here.
        ActionBar actionBar = mActivity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void hideActionBar() {
        mActivity.getActionBar();
    }

    public void setBackground(int resid) {
        mActivity.getActionBar().setBackgroundDrawable(
                mActivity.getResources().getDrawable(resid));
    }

    /**
     * Returns true only when it consumed the press: the activity must be a
     * BaseCrowdReportActivity, the item must be home, and the current page must not be one of the
     * two checked pages. Returning false leaves the press to the caller's default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!(mActivity instanceof BaseCrowdReportActivity)) {
            return false;
        }
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (isOnBookmarkPage()) {
            return false;
        }
        mActivity.goBack();
        return true;
    }

    /**
     * 処理中ページがブックマーク設定ページまたはレポート一覧ページかを判定します.
     */
    private boolean isOnBookmarkPage() {
        // New fragment instances are created only to read their page class names for the
        // comparison below.
        String[] strings = {
                BookmarkSettingsTabPagerFragment.newInstance().getPageClassName(),
                ReportListFragment.newInstance().getPageClassName()
        };
        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(mActivity);
        // With no current fragment the method returns false, so a home press still leads to
        // goBack.
        if (fragment != null) {
            String className = fragment.getPageClassName();
            for (String str : strings) {
                // TextUtils.equals treats two nulls as equal and does not throw on a null class
                // name.
                if (TextUtils.equals(className, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * アイコン変更.
     *
     * @param resourceId アイコンID
     */
    public void setIcon(int resourceId) {
        // Zero or negative ids mean no icon, and a transparent color resource is set in its place.
        if (resourceId > 0) {
            mActivity.getActionBar().setIcon(resourceId);
        } else {
            mActivity.getActionBar().setIcon(android.R.color.transparent);
        }
    }

    /**
     * アイコン変更.
     *
     * @param icon アイコン
     */
    public void setIcon(Drawable icon) {
        // A null drawable is handled the same way as a non-positive id in the other overload.
        if (icon != null) {
            mActivity.getActionBar().setIcon(icon);
        } else {
            mActivity.getActionBar().setIcon(android.R.color.transparent);
        }
    }

    public void setTitle(String title) {
        mActivity.getActionBar().setTitle(title);
    }
}
