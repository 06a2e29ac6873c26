/*
 * Host activity for pages. It owns one ActionBarHelper, starts pages through PageFragmentHelper,
 * and maps back presses to each page's BackStackPolicy. Key events other than back, and activity
 * results, are forwarded to the current page. In onResume it acts on a pending push-notification
 * Route held by the application and then clears it.
 */
package com.sysazo.ui.base.page;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.sysazo.app.CrowdReportApplication;
import com.sysazo.app.IntentRouter.Route;
import com.sysazo.app.IntentRouter.RouteAction;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.WebViewActivity;
import com.sysazo.ui.base.BaseActivity;
import app.util.Logger;
import app.notify.NotificationHelper.NoticeType;
import app.rail.ActionBarHelper;
import app.rail.DrawerMenu;

/**
 * PageList形式Activity動作定義クラス
 *
 */
public class BasePageListActivity extends BaseActivity {

    /**
     * アクションバー制御クラス
     */
    protected ActionBarHelper actionBarHelper = new ActionBarHelper(this);

    /**
     * Returns true when the back press is consumed. With no page, false. With STACK_REMOVE and one
     * entry it falls through to false and the activity finishes; with two entries it pops and
     * returns true. STACK_SAVE returns true without popping, so back does nothing.
     */
    boolean handleBackPress() {
        BasePageFragment page = PageFragmentHelper.getCurrentFragment(this);

        if (page == null) {
            return false;
        }
        else {
            BasePageFragment.BackStackPolicy policy = page.getBackStackPolicy();

            switch (policy) {
                case INVALIDITY:
                    return false;

                case STACK_REMOVE:
                    if (hasPreviousPage()) {
                        popPage();
                        return true;
                    }
                    break;

                case STACK_SAVE:
                    return true;

                default:
                    break;
            }
        }

        return false;
    }

    public int getBackStackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void goBack() {
        popPage();
    }

    public boolean hasPreviousPage() {
        // Requires two entries, so a single entry counts as no previous page; handleBackPress and
        // popToPreviousPage both depend on this.
        return getBackStackCount() >= 2;
    }

    /**
     * アクションバーにアイコンとタイトルを設定する
     * 
     * @param actionIcon アイコン
     * @param actionTitle アクションバーに表示するタイトルの文字列
     */
    public void setActionBarIconAndTitle(Drawable actionIcon, String actionTitle) {
        // Resets the background to actionbar_bg after setting the icon and title, so any earlier
        // setActionBarColor is overwritten; to change the color, call setActionBarColor
        // afterwards.
        actionBarHelper.setIcon(actionIcon);
        actionBarHelper.setTitle(actionTitle);
        setActionBarColor(DrawableIds.actionbar_bg);
    }

    /**
     * 指定のページを実行する
     * 
     * @param newPage 実行するBasePageFragmentを継承したクラス
     * @param sanitize trueの場合バックスタックを削除してから実行する
     */
    public void startPage(final BasePageFragment newPage, final boolean sanitize) {
        startPage(newPage, sanitize, null);
    }

    /**
     * 指定のページを実行する
     * 
     * @param newPage 実行するBasePageFragmentを継承したクラス
     * @param sanitize trueの場合バックスタックを削除してから実行する
     * @param enterAnimations アニメーションを指定する場合はリソースID配列
     */
    public void startPage(final BasePageFragment newPage, final boolean sanitize, final int[] enterAnimations) {
        // A null page is rejected before any state is touched.
        if (newPage == null){
            throw new IllegalArgumentException("Page is null!");
        }

        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);

        // Starting a page whose getPageName equals the current page's is ignored, so the same page
        // is not stacked twice in a row.
        if (fragment != null && fragment.getPageName().equals(newPage.getPageName())) {
            Logger.debug("Start page: Next page equals current page.");
            return;
        }

        // With sanitize, the stack is popped first and the new page gets a fresh PageStateData.
        // Otherwise the new page's state is derived from the current page's state.
        if (sanitize) {
            Logger.debug("Start page: Clear Top: " + newPage.getClass().getSimpleName());

            PageFragmentHelper.popBackStack(this);
            newPage.pushPageFrom(null);

        }
        else {
            Logger.debug("Start page: " +  newPage.getClass().getSimpleName());
            newPage.pushPageFrom(fragment);
        }

        // The current page is told it is being left. When it does not keep its back-stack entry,
        // the new page remembers that entry's id, so popping the new page later removes both.
        if (fragment != null) {
            fragment.onPageLeave();

            if (!sanitize && !fragment.keepInBackStack()) {
                newPage.setSpecifiedBackStackId(fragment.getBackStackId());
            }
        }

        PageFragmentHelper.showFragment(this, newPage, true, false, !sanitize, enterAnimations);
    }

    /**
     * アクションバーにアイコンとタイトルを設定する
     * 
     * @param iconId アイコンのID
     * @param title アクションバーに表示するタイトルの文字列
     */
    public void setActionBarIconAndTitle(int iconId, String title) {
        actionBarHelper.setIcon(iconId);
        actionBarHelper.setTitle(title);
        setActionBarColor(DrawableIds.actionbar_bg);
    }

    //=================================
    // Override method
    //=================================

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is left to onBackPressed. Every other key, for both down and up events, goes to the
        // current page and then still reaches super for default handling.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            BasePageFragment currentFragment = PageFragmentHelper.getCurrentFragment(this);
            if (currentFragment != null) {
                currentFragment.handleKeyEvent(event);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * アクションバーにタイトルを設定する
     * 
     * @param title アクションバーに表示するタイトルの文字列
     */
    public void setActionBarTitle(String title) {
        // Passes 0 as the icon id and, like the other setters, resets the background to
        // actionbar_bg.
        setActionBarIconAndTitle(0, title);
    }

    /**
     * 現在のページを戻る。
     * 
     * @return True 成功, False それ以外
     */
    public boolean popPage() {

        // Calls onBeforePop first. With a specified id, it pops inclusively through that entry.
        // For example, if A stored id 3 and B was started from it, popping B removes entries down
        // to and including 3. Otherwise only the top entry is popped, and false comes back when
        // nothing was popped.
        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);

        if (fragment != null) {
            fragment.onBeforePop();

            int specifiedId = fragment.getSpecifiedBackStackId();

            if (specifiedId != -1) {
                return getSupportFragmentManager().popBackStackImmediate(specifiedId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        }

        return getSupportFragmentManager().popBackStackImmediate();

    }

    /**
     * バックスタックの2番目以降を取り除き、最初のページまで戻る。
     *
     * @return True 成功, False それ以外
     */
    public boolean popToPreviousPage() {

        // With fewer than two entries it returns false without calling onBeforePop.
        if (!hasPreviousPage()) {
            return false;
        }

        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);

        if (fragment != null) {
            fragment.onBeforePop();
        }

        FragmentManager manager = getSupportFragmentManager();
        // Pops inclusively from the top down to the entry at index 1, leaving only entry 0; four
        // entries become one. Only the current page receives onBeforePop.
        return manager.popBackStackImmediate(manager.getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    /**
     * アクションバーの背景色を設定する
     * 
     * @param backgroundRes 背景色のリソースID
     */
    public void setActionBarColor(int backgroundRes) {
        actionBarHelper.setBackground(backgroundRes);
    }

    /**
     * onActivityResultを呼び出すハンドラメソッド
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to whichever page is current, not necessarily the page that started the
        // activity.
        super.onActivityResult(requestCode, resultCode, data);

        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);

        if (fragment != null) {
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the press is not consumed, the activity finishes directly without calling super, so
        // the fragment manager's own back handling never runs here.
        if (handleBackPress()) {
            return;
        }

        finish();
    }

    /**
     * {@inheritDoc}
     * Activityの作成
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before showHomeUp configures the action bar.
        setContentView(LayoutIds.activity_base_page_list_function);

        actionBarHelper.showHomeUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ActionBarHelper が処理したら終了です。
        if (actionBarHelper.onOptionsItemSelected(item)) {
            // Items the helper handles stop here; others go to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * プッシュ通知から起動された場合、アプリケーションが保持している遷移情報に応じた処理を実行する
     * 
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A Route left on the application marks a launch from a push notification; it is handled
        // once and then cleared at the end.
        CrowdReportApplication app = getCrowdReportApplication();

        // プッシュからの起動の場合は対応するエントリポイントが有る
        Route route = app.getRoute();
        if (route != null) {

            RouteAction action = route.getAction();
            Intent intent = route.getIntent();
            Uri uri = intent.getData();

            // The notice type comes from the "collapse_key" extra, and the analytics event is sent
            // only when that type is not None and the intent carries a URI.
            NoticeType type = NoticeType.get(intent.getStringExtra("collapse_key"));
            // データ有り
            if (!NoticeType.None.equals(type) && uri != null) {
                // Analytics.「プッシュ通知を開いた」
                trackEventWithLabel(StringIds.ga_category_push, StringIds.ga_action_push, uri.toString());
            }

            BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);
            if (fragment != null) {
                // The current page sees the route before the activity acts on it.
                fragment.onPushMessage(route);
            }

            Intent intentFunction;
            switch (action) {
                case ACTIVITY: // プッシュで指定されたActivityを実行
                    // Failures to start the requested activity are printed and not rethrown, so
                    // route handling continues.
                    try {
                        startActivity(intent);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case BROWSER: // プッシュで指定されたURLをブラウザ表示
                    // データ有り
                    if (uri != null) {
                        startActivity(intent);
                    }
                    break;
                case FUNCTION: // 投稿一覧機能アクティビティを開く
                    // Only routes aimed at the report-list activity are handled; they open the
                    // HOME drawer activity with NEW_TASK and CLEAR_TOP, after
                    // DrawerMenu.passThroughIntent has processed the intent.
                    if (intent.getComponent() != null && TextUtils.equals(intent.getComponent().getClassName(), ReportListFunctionActivity.class.getName())) {
                        intentFunction = new Intent(this, DrawerMenu.DrawerMenuItem.HOME.getActivityClass());
                        intentFunction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DrawerMenu.passThroughIntent(this, intentFunction);
                        startActivity(intentFunction);
                    }
                    break;
                case TOP: // トップを開く
                    if (intent.getComponent() != null) {
                        // Finishes this activity before opening HOME with the same flags and
                        // pass-through.
                        finish();
                        intentFunction = new Intent(this, DrawerMenu.DrawerMenuItem.HOME.getActivityClass());
                        intentFunction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DrawerMenu.passThroughIntent(this, intentFunction);
                        startActivity(intentFunction);
                    }
                    break;
                case WEBVIEW: // プッシュで指定されたURLをアプリ内View表示
                    // Starts the intent only when its component is WebViewActivity.
                    if (intent.getComponent() != null && TextUtils.equals(intent.getComponent().getClassName(), WebViewActivity.class.getName())) {
                        startActivity(intent);
                    }
                    break;
                case ACCOUNT: // アカウント画面を開く
                    if (intent.getComponent() != null) {
                        // Any route with a component opens the ACCOUNT drawer activity with
                        // NEW_TASK and CLEAR_TOP.
                        Intent intentAccount = new Intent(this, DrawerMenu.DrawerMenuItem.ACCOUNT.getActivityClass());
                        intentAccount.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DrawerMenu.passThroughIntent(this, intentAccount);
                        startActivity(intentAccount);
                    }
                    break;
                default:
                    break;
            }
            // Clears the route so the next onResume does not repeat it.
            app.resolveRoute(null);
        }
    }

}
