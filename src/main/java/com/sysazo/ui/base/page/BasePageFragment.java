/*
 * Base fragment for pages hosted in BasePageListActivity. It keeps its navigation state in the
 * fragment's arguments Bundle: a back-stack id, an optional back-stack id to pop back to, and a
 * serializable PageStateData. Navigation calls such as startPage, startPageForResult and popPage
 * are forwarded to the host activity. That activity calls pushPageFrom on the new page to derive
 * its state from the current page, and reads getBackStackPolicy and keepInBackStack to decide how
 * back works. Results return through the target fragment recorded by startPageForResult, and
 * onViewCreated reports a screen name that gets "(back)" appended after the first showing.
 */
package com.sysazo.ui.base.page;

import app.resource.AnimResources;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sysazo.app.IntentRouter.Route;
import com.sysazo.ui.base.BaseFragment;
import app.rail.ActionBarHelper;
import app.rail.DebugLog;

/**
 * PageFragment動作定義クラス
 *
 */
public abstract class BasePageFragment extends BaseFragment {
    /**
     * Read by the host's handleBackPress. INVALIDITY lets the press fall through so the activity
     * finishes. STACK_REMOVE pops when at least two back-stack entries exist. STACK_SAVE consumes
     * the press without popping anything.
     */
    public enum BackStackPolicy {
        INVALIDITY, // 無効
        STACK_REMOVE, // 戻るとスタック削除
        STACK_SAVE, // 戻ってもスタック保存
    }

    /**
     * ページ遷移アニメーション
     */
    public static final int[] animationIds = new int[] {
        AnimResources.fragment_open_up_enter,
        AnimResources.fragment_open_up_exit,
        AnimResources.fragment_pop_up_enter,
        AnimResources.fragment_pop_up_exit
    };

    /**
     * 引数Bundleのキー
     */
    private static final String BUNDLE_KEY_BACKSTACK_ID = "BUNDLE_KEY_BACKSTACK_ID";
    /**
     * Argument key for the entry that the host's popPage pops inclusively back to, instead of only
     * the top entry; -1 means none was set.
     */
    private static final String BUNDLE_KEY_SPECIFY_BACKSTACK_ID = "BUNDLE_KEY_SPECIFY_BACKSTACK_ID";
    /**
     * Argument key under which setPageValue stores, and getPageValue reads, this page's
     * PageStateData.
     */
    private static final String BUNDLE_KEY_PAGE_VALUE = "BasePageFragment.BUNDLE_KEY_PAGE_VALUE";

    /**
     * アクションバー制御クラス
     */
    ActionBarHelper actionBarHelper;

    /**
     * 一度表示済みかどうか
     */
    boolean wasShown = false;

    /**
     * ソフトキーボードを非表示にする
     *
     */
    protected void hideKeyboard() {
        // Precondition: the fragment must be attached, since the activity supplies both the
        // service and the focused view.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when some view holds focus and has a window token, because
        // hideSoftInputFromWindow needs the token of the focused window.
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() !=null){
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * アクションバーの解放
     */
    public void releaseActionBarHelper() {
        // The helper is null until one is assigned and again after onDestroyView drops it, so the
        // reset happens only while one is held.
        if (actionBarHelper != null) {
            actionBarHelper.resetActionBar();
        }
    }

    /**
     * バックスタックIDを取得する。
     *
     * @return バックスタックID
     */
    public int getBackStackId() {
        // Returns the id stored by setBackStackId, or -1 when there are no arguments or no id was
        // stored.
        Bundle bundle = getArguments();

        if (bundle != null) {
            DebugLog.debug(getBaseActivity(), getPageName(), "getBackStackId():" + bundle.getInt(BUNDLE_KEY_BACKSTACK_ID, -1));
            return bundle.getInt(BUNDLE_KEY_BACKSTACK_ID, -1);
        }
        else {
            return -1;
        }
    }

    /**
     * ページ名を返す
     */
    protected abstract String getPageName();

    /**
     * 所属するPageListActivityを取得する
     */
    public BasePageListActivity getPageListActivity() {
        // The host must be a BasePageListActivity, otherwise the cast throws ClassCastException;
        // returns null while detached.
        return (BasePageListActivity)getActivity();
    }

    /**
     * ページのクラス名
     */
    public String getPageClassName() {
        return getClass().getSimpleName();
    }

    /**
     * NOTE: 副作用あり
     */
    protected String buildLogTag() {
        // Side effect: the first call sets wasShown and returns the simple class name, and each
        // later call on the same instance appends "(back)", e.g. "FooPage" then "FooPage(back)".
        StringBuilder tag = new StringBuilder();
        tag.append(getPageClassName());

        if (!wasShown) {
            wasShown = true;
        }
        else {
            tag.append("(back)");
        }

        return tag.toString();
    }

    /**
     * Null when there are no arguments or nothing was stored yet, so callers must check.
     */
    protected PageStateData getPageValue() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return (PageStateData)bundle.getSerializable(BUNDLE_KEY_PAGE_VALUE);
        }
        else {
            return null;
        }
    }

    /**
     * Returns -1 unless setSpecifiedBackStackId stored an id; the host's popPage treats -1 as "pop
     * only the top entry".
     */
    protected int getSpecifiedBackStackId() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return bundle.getInt(BUNDLE_KEY_SPECIFY_BACKSTACK_ID, -1);
        }
        else {
            return -1;
        }
    }

    /**
     * When a subclass returns false, the host gives the next page this page's back-stack id as its
     * popping target, so popping that next page also removes this one.
     */
    public boolean keepInBackStack() {
        return true;
    }

    protected boolean isPageRetained() {
        return true;
    }

    protected boolean isPageSaved() {
        return true;
    }

    /**
     * Default: back pops this page when a previous page exists, otherwise the activity finishes.
     */
    public BackStackPolicy getBackStackPolicy() {
        return BackStackPolicy.STACK_REMOVE;
    }

    /**
     * Hook called by the host's popPage and popToPreviousPage on the current page just before the
     * fragment manager pops.
     */
    public void onBeforePop() {
        // Should override.
    }

    /**
     * Hook called by the host's startPage on the current page before the new page's transaction.
     */
    public void onPageLeave() {
        // Should override.
    }

    /**
     * Runs from onViewCreated, so every view creation reports a screen, and recreating the view on
     * the same instance reports the "(back)" variant.
     */
    protected void setupPageTitle() {
        String pageName = buildLogTag();

        super.trackScreen(pageName);
    }

    /**
     * メニューキー押下時のアクションバー処理
     *
     */
    public void toggleActionMenu() {
        // Only hides the action bar; handleKeyEvent calls it when the menu key is released.
        if (actionBarHelper != null) {
            actionBarHelper.hideActionBar();
        }
    }

    /**
     * onActivityResult()ハンドラ
     *
     * @param requestCode リクエストコード
     * @param resultCode リザルトコード
     * @param data 入力データ
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Should override.
    }

    /**
     * アクションバーにアイコンとタイトルを設定する
     * 
     * @param actionIcon アイコン
     * @param actionTitle アクションバーに表示するタイトルの文字列
     */
    public void setActionBarIconAndTitle(Drawable actionIcon, String actionTitle) {
        // A silent no-op while detached or when hosted by another activity type.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BasePageListActivity) {
            BasePageListActivity pageListActivity = (BasePageListActivity) activity;
            pageListActivity.setActionBarIconAndTitle(actionIcon, actionTitle);
        }
    }

    /**
     * プッシュメッセージを処理する
     * 
     * @param route プッシュ通知の遷移情報
     */
    public void onPushMessage(final Route route) {
        // Should override.
    }

    /**
     * 指定のページからページをPushする。
     *
     * @param fromPage ページの起源
     */
    public void pushPageFrom(BasePageFragment fromPage) {
        // Pushing from itself leaves the stored state unchanged.
        if (fromPage == this) {
            return;
        }

        PageStateData fromState;

        if (fromPage != null) {
            fromState = fromPage.getPageValue();
        }
        else {
            fromState = null;
        }

        PageStateData toState;

        // With an origin state, the new page's state is a deep copy whose value is one higher
        // (origin value 2 gives 3). With no origin page, or an origin without state, a fresh
        // PageStateData is stored.
        if (fromState != null) {
            toState = fromState.deepCopy();
            toState.value++;
        }
        else {
            toState = new PageStateData();
        }

        setPageValue(toState);
    }

    /**
     * 指定のページを起動し、その結果を待つ。結果はonResultReceived()で取得可能。
     * 
     * @param nextPage 起動するページ
     * @param requestCode ページ識別に使われるコード
     */
    public void startPageForResult(BasePageFragment nextPage, int requestCode) {
        // Passes null animations so the host uses its default transition.
        startPageForResult(nextPage, requestCode, null);
    }

    /**
     * 指定のページを起動し、その結果を待つ。結果はonResultReceived()で取得可能。
     * 
     * @param nextPage 起動するページ
     * @param requestCode ページ識別に使われるコード
     * @param animationIds アニメーションのリソースID配列 nullの場合デフォルトのアニメーションが使われる
     */
    public void startPageForResult(BasePageFragment nextPage, int requestCode, int[] animationIds) {
        BasePageListActivity pageListActivity = getPageListActivity();

        if (pageListActivity != null) {
            // Records this page and the request code as the target before starting, so the new
            // page can call returnResultToTarget. Passing false keeps the back stack, so this page
            // stays below the new one.
            nextPage.setTargetFragment(this, requestCode);
            pageListActivity.startPage(nextPage, false, animationIds);
        }
    }

    /**
     * 指定のページを起動する。
     *
     * @param nextPage 起動するページ
     */
    public void startPage(BasePageFragment nextPage, final boolean clearTop) {
        startPage(nextPage, clearTop, null);
    }

    /**
     * 指定のページを起動する。
     *
     * @param nextPage 起動するページ
     * @param animations アニメーションのリソースID配列 nullの場合デフォルトのアニメーションが使われる
     */
    public void startPage(BasePageFragment nextPage, final boolean clearTop, int[] animations) {
        BasePageListActivity pageListActivity = getPageListActivity();

        // A no-op while detached.
        if (pageListActivity != null) {
            pageListActivity.startPage(nextPage, clearTop, animations);
        }
    }

    /**
     * ページの値を設定する。
     *
     * @param pageValue ページの値
     */
    protected void setPageValue(PageStateData pageValue) {
        // Creates and attaches an arguments Bundle when none exists; setBackStackId and
        // setSpecifiedBackStackId follow the same pattern.
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }

        bundle.putSerializable(BUNDLE_KEY_PAGE_VALUE, pageValue);
    }

    /**
     * 結果を返信する。
     *
     * @param resultValue 結果値
     * @param requestCode 返信コード
     */
    public void returnResultToTarget(Object resultValue, int requestCode) {
        // Delivered synchronously to the target. The requestCode parameter arrives as the
        // receiver's resultCode, and the code stored by startPageForResult arrives as its
        // requestCode. For example, startPageForResult(page, 5) followed by
        // returnResultToTarget(v, 1) calls onResultReceived(v, 1, 5). Without a target, or with a
        // target that is not a page, the result is dropped.
        Fragment targetFragment = getTargetFragment();

        if (targetFragment != null) {
            if (targetFragment instanceof BasePageFragment) {
                BasePageFragment targetPage = (BasePageFragment)targetFragment;
                targetPage.onResultReceived(resultValue, requestCode, getTargetRequestCode());
            }
        }
    }

    /**
     * 結果を受け取った場合のハンドラ
     *
     * @param resultValue 結果値
     * @param resultCode 返信コード
     * @param requestCode 起動時のリクエストコード
     */
    protected void onResultReceived(Object resultValue, int resultCode, int requestCode) {
        // Should override.
    }

    /**
     * Fragment固有のアクションバー設定。
     *
     * @param iconId 左上に表示するアイコン
     * @param title タイトルラベル
     */
    protected void setActionBarIconAndTitle(int iconId, String title) {
        // Same as the Drawable overload but passes a resource id; a no-op when detached or hosted
        // elsewhere.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BasePageListActivity) {
            BasePageListActivity pageListActivity = (BasePageListActivity)activity;
            pageListActivity.setActionBarIconAndTitle(iconId, title);
        }
    }

    public void handleKeyEvent(KeyEvent event) {
        // Reacts only on ACTION_UP, so one press toggles once rather than once for the down event
        // and once for the up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            toggleActionMenu();
        }
    }

    /**
     * アクションバーにタイトルを設定する
     * 
     * @param title アクションバーに表示するタイトルの文字列
     */
    public void setActionBarTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BasePageListActivity) {
            BasePageListActivity pageListActivity = (BasePageListActivity) activity;
            pageListActivity.setActionBarTitle(title);
        }
    }

    /**
     * ページを戻る。
     *
     */
    public void popPage() {
        // Pops through the host unless isInvalidityFragment() reports true.
        if (!isInvalidityFragment()) {
            BasePageListActivity pageListActivity = getPageListActivity();
            pageListActivity.popPage();
        }
    }

    /**
     * アクションバーの背景色を設定する
     * 
     * @param backgroundRes 背景色のリソースID
     */
    public void setActionBarColor(int backgroundRes) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BasePageListActivity) {
            BasePageListActivity pageListActivity = (BasePageListActivity) activity;
            pageListActivity.setActionBarColor(backgroundRes);
        }
    }

    //===========================
    // Override methods.
    //===========================

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.debug(getBaseActivity(), getPageName(), "onActivityCreated()");
    }

    @Override
    public void onAttach(Activity activity) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onAttach()");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onCreate()");

        super.onCreate(savedInstanceState);

        // Opts this page into options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        DebugLog.debug(getBaseActivity(), getPageName(), "onDestroyView()");

        // Resets the action bar and drops the helper together with the view, so toggleActionMenu
        // and releaseActionBarHelper do nothing until a helper is set again.
        releaseActionBarHelper();
        actionBarHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        DebugLog.debug(getBaseActivity(), getPageName(), "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.debug(getBaseActivity(), getPageName(), "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();

        DebugLog.debug(getBaseActivity(), getPageName(), "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();

        DebugLog.debug(getBaseActivity(), getPageName(), "onStop()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onViewCreated()");

        super.onViewCreated(view, savedInstanceState);

        // Called after super so the screen is reported once the view exists.
        setupPageTitle();
    }

    //===========================
    // Accessor methods.
    //===========================

    /**
     * バックスタックIDを設定する。
     *
     * @param backStackId バックスタックID
     */
    void setBackStackId(int backStackId) {
        // Stores the id read by getBackStackId; package-private, so only code in this package can
        // set it.
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }

        bundle.putInt(BUNDLE_KEY_BACKSTACK_ID, backStackId);
    }

    /**
     * Set by the host's startPage on the new page when the previous page does not keep its
     * back-stack entry.
     */
    protected void setSpecifiedBackStackId(int backStackId) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }

        bundle.putInt(BUNDLE_KEY_SPECIFY_BACKSTACK_ID, backStackId);
    }

}
