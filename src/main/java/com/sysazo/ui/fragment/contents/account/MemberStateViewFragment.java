/*
 * Shows the paid-registration page in a WebView whose HTML is fetched through a ServiceAuthRequest
 * with an HtmlLoadListener rather than by the WebView itself. It also drives Google billing:
 * initBilling registers a PurchaseObserver with BillingNotifier and builds a BillingHelper, and
 * purchase results come back through handleActivityResult. A successful purchase or restore, or an
 * ACCOUNT push message, opens MemberStateCheckFragment. The view is built in onCreateView and its
 * URL is loaded in onViewCreated. onDestroy cancels the page request, unregisters the observer and
 * disposes the helper.
 */
package com.sysazo.ui.fragment.contents.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.sysazo.app.IntentRouter.Route;
import com.sysazo.app.IntentRouter.RouteAction;
import com.sysazo.property.SysazoConfig;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.account.dialog.AccountGooglePurchaseFailDialog;
import com.sysazo.ui.fragment.contents.account.dialog.AccountGooglePurchaseTermDialog;
import com.sysazo.ui.fragment.contents.account.dialog.AccountGoogleRestoreFailDialog;
import com.sysazo.ui.fragment.contents.account.dialog.AccountGoogleRestoreNoOrderDialog;
import com.sysazo.ui.widget.CustomWebView;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

import app.api.UrlBuilder;
import app.api.UrlBuilder.WebPage;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.Logger;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.billing.BaseBillingHelper;
import app.billing.BillingCallback;
import app.billing.BillingHelper;
import app.billing.BillingNotifier;
import app.billing.BillingResult;
import app.rail.ProfileText;

import java.net.MalformedURLException;
import java.net.URL;

public class MemberStateViewFragment extends BasePageFragment implements DialogFragmentCallback {
    protected LoadingLayoutSwitcher loadingStateSwitcher;
    /**
     * URL set in onCreateView, by this class or a subclass, and loaded once in onViewCreated.
     */
    protected String mUrl;
    /** Web表示. */
    protected CustomWebView webView;

    BaseBillingHelper billingHelper;

    /**
     * Set by an ACCOUNT push message and used up in onResume. The startBilling parameter of the
     * same name hides this field and does not change it.
     */
    boolean pendingCheck = false;
    boolean launchedBrowser = false;
    /**
     * Read once in onCreateView and passed on to MemberStateCheckFragment.
     */
    private boolean loggedIn = false;
    /**
     * Set by startBilling. Decides whether a failed restore offers the terms dialog, which can
     * lead to a purchase, or shows a restore-failure dialog.
     */
    private boolean termRequired = false;

    /**
     * Static, so it is computed once when the class loads. Back navigation compares it with the
     * WebView's current URL.
     */
    private static final String googleWalletTopUrl = UrlBuilder.getPageUrl(WebPage.GOOGLE_WALLET_TOP);

    @Deprecated
    public MemberStateViewFragment() { }

    /**
     * A field initializer, so the client already exists when onCreateView and subclasses attach it
     * to the WebView.
     */
    protected WebViewClient webViewClient = new MemberStateWebViewClient(this);

    /**
     * Each load gets its own listener, built with the URL it was started for.
     */
    private AuthListener createAuthListener(String url) {
        return new HtmlLoadListener(this, url);
    }

    public static MemberStateViewFragment newInstance() {
        return new MemberStateViewFragment();
    }

    BaseBillingHelper.PurchaseListener purchaseListener = new PurchaseFinishedListener(this);
    BaseBillingHelper.ResultListener inventoryListener = new BillingInventoryListener(this);

    /**
     * Makes this fragment the dialog's callback target with the same index, so button clicks come
     * back to onClickDialogFragment.
     */
    void showDialog(BaseDialogFragment baseDialogFragment, int dialogIndex) {
        Logger.logDebug("CrowdreportBilling", "showDialog:" + baseDialogFragment);
        baseDialogFragment.setCallbackFragment(this, dialogIndex);
        showDialogFragment(baseDialogFragment, dialogIndex);
    }

    /**
     * Cancels and forgets the in-flight page request. It runs before each new load and in
     * onDestroy, so at most one page request is active.
     */
    private void releaseRequest() {
        if (request != null) {
            request.cancelRequest();
            request = null;
        }
    }

    @Override
    protected String getPageName() {
        return this.getClass().getName();
    }

    private ServiceAuthRequest request;

    @Override
    public BackStackPolicy getBackStackPolicy() {
        // If the page has loaded and shows anything other than the wallet top page, back reloads
        // the top page and keeps this fragment. A null URL, the top page itself, or a view still
        // loading removes the fragment.
        if (loadingStateSwitcher.getState() == ViewLoadingStateSwitcher.LoadingState.NORMAL) {
            String url = webView.getUrl();
            if (url != null) {
                if (!googleWalletTopUrl.equals(url)) {
                    loadUrl(googleWalletTopUrl);
                    return BackStackPolicy.STACK_SAVE;
                }
            }
        }
        return BackStackPolicy.STACK_REMOVE;
    }

    /**
     * Returns without effect when the fragment is invalid or billing is not set up, which covers
     * calls before initBilling and after onDestroy. The purchase work is posted as a
     * PurchaseStartRunnable.
     */
    final void startBilling(boolean pendingCheck, boolean requireTerm) {
        if (isInvalidityFragment()) {
            return;
        }
        if (billingHelper == null) {
            return;
        }
        Logger.logDebug("CrowdreportBilling", "startRestoreGoogleWallet:");
        termRequired = requireTerm;
        post(new PurchaseStartRunnable(this, pendingCheck), true);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code used in startSubscriptionPurchase; results with any other code
        // are left alone here.
        if (requestCode == 10001) {
            Logger.logDebug("CrowdreportBilling", "onActivityResult:resultCode=" + requestCode + ", resultCode=" + resultCode);
            if (billingHelper == null) {
                return;
            }

            // Whether the helper consumed the result is only logged; the outcome arrives through
            // the billing callbacks.
            if (!billingHelper.handleResult(requestCode, resultCode, data)) {
                Logger.logDebug("CrowdreportBilling", "onActivityResult not handled by IABUtil.");
            } else {
                Logger.logDebug("CrowdreportBilling", "onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public void onPushMessage(Route route) {
        // Only marks the check. It runs on the next onResume, when the fragment is in the
        // foreground.
        if (route.getAction() == RouteAction.ACCOUNT) {
            pendingCheck = true;
        }
    }

    private void startSubscriptionPurchase() {
        Logger.logDebug("CrowdreportBilling", "executeSubscriptionMonthly()");
        // Starts a "subs" purchase with request code 10001, matching the check in
        // handleActivityResult; purchaseListener receives the result.
        billingHelper.startPurchase(getActivity(), SysazoConfig.getSubscriptionId(), "subs", 10001, purchaseListener, null);
    }

    /**
     * Receives billing outcomes through BillingNotifier. onBillingSuccess handles purchase
     * results; onBillingFailure handles only results whose addInfo is "subs".
     */
    class PurchaseObserver extends BillingCallback {
        final MemberStateViewFragment fragment = MemberStateViewFragment.this;

        @Override
        protected void onBillingSuccess(BillingResult result, String addInfo) {
            // Progress removal is posted first, so it happens for every result, including ones no
            // case below matches.
            post(new MemberStateProgressRemover(this), false);

            String message = null;
            // OK opens the state check. ERROR and NO_ORDER both end in the same purchase-failure
            // dialog.
            switch (result) {
                case BILLING_RESULT_OK:
                    message = "PurchaseObserver:Purchase:BILLING_RESULT_OK";
                    Logger.logDebug("CrowdreportBilling", message);
                    showMemberStateCheck();
                    break;

                case BILLING_RESULT_ERROR: {
                    message = "PurchaseObserver:Purchase:BILLING_RESULT_ERROR";
                    Logger.logDebug("CrowdreportBilling", message);

                    BaseDialogFragment purchaseFailDialog = AccountGooglePurchaseFailDialog.newInstance();
                    DialogType failDialogType = DialogType.ACCOUNT_GOOGLE_PURCHASE_FAIL;
                    showDialog(purchaseFailDialog, failDialogType.getIndex());
                }
                break;

                case BILLING_NO_ORDER: {
                    message = "PurchaseObserver:Purchase:BILLING_NO_ORDER";
                    Logger.logDebug("CrowdreportBilling", message);
                    BaseDialogFragment purchaseFailDialog = AccountGooglePurchaseFailDialog.newInstance();
                    DialogType failDialogType = DialogType.ACCOUNT_GOOGLE_PURCHASE_FAIL;
                    showDialog(purchaseFailDialog, failDialogType.getIndex());
                }
                break;
            }
        }

        @Override
        protected void onBillingFailure(BillingResult result, String addInfo) {
            // addInfo must be non-null, or equals throws. Any value other than "subs" returns
            // before the progress is removed.
            if (!addInfo.equals("subs")) {
                return;
            }

            post(new MemberStateProgressRemoverAlt(this), false);

            DialogType dialogType;
            String message = null;
            BaseDialogFragment baseDialogFragment = null;
            switch (result) {
                case BILLING_RESULT_OK:
                    message = "PurchaseObserver:Restore:BILLING_RESULT_OK";
                    Logger.logDebug("CrowdreportBilling", message);
                    showMemberStateCheck();
                    break;

                case BILLING_RESULT_ERROR:
                    // When terms are required, an error offers the terms dialog, whose positive
                    // button starts a purchase through onClickDialogFragment, instead of a restore
                    // failure.
                    if (termRequired) {
                        baseDialogFragment = AccountGooglePurchaseTermDialog.newInstance();
                        dialogType = DialogType.ACCOUNT_GOOGLE_PURCHASE_TERM;
                    } else {
                        message = "PurchaseObserver:Restore:BILLING_RESULT_ERROR";
                        Logger.logDebug("CrowdreportBilling", message);

                        baseDialogFragment = AccountGoogleRestoreFailDialog.newInstance();
                        dialogType = DialogType.ACCOUNT_GOOGLE_RESTORE_FAIL;
                    }
                    showDialog(baseDialogFragment, dialogType.getIndex());
                    break;

                case BILLING_NO_ORDER: {
                    // 決済履歴の無いアカウントなので、該当なし
                    if (termRequired) {
                        baseDialogFragment = AccountGooglePurchaseTermDialog.newInstance();
                        dialogType = DialogType.ACCOUNT_GOOGLE_PURCHASE_TERM;
                    } else {
                        message = "PurchaseObserver:Restore:BILLING_NO_ORDER";
                        Logger.logDebug("CrowdreportBilling", message);

                        baseDialogFragment = AccountGoogleRestoreNoOrderDialog.newInstance();
                        dialogType = DialogType.ACCOUNT_GOOGLE_RESTORE_NO_ORDER;
                    }
                    showDialog(baseDialogFragment, dialogType.getIndex());
                    break;
                }
            }
        }
    }

    private void showMemberStateCheck() {
        // Opens the check page with the logged-in flag captured in onCreateView.
        startPage(MemberStateCheckFragment.newInstance(loggedIn), false);
    }

    private BillingCallback purchaseObserver;

    /**
     * Registers the result observer with BillingNotifier before creating the helper, so outcomes
     * have a receiver. Both this class and the inducement subclass call it from onCreateView.
     */
    protected void initBilling() {

        // 購入結果受取のコールバック
        purchaseObserver = new PurchaseObserver();
        BillingNotifier.setCallback(purchaseObserver);
        billingHelper = new BillingHelper(getActivity());
        billingHelper.enableDebugLogging(true);
        billingHelper.setBillingListener(new MemberStateBillingListener(this));
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment fragment, int dialogType, int i1) {
        // Only the positive button of the terms dialog acts: it starts the subscription purchase.
        DialogType dialogIndex = DialogType.fromIndex(dialogType);
        Logger.logDebug("CrowdreportBilling", "onClickDialogFragment:" + dialogIndex);

        switch (dialogIndex) {
            case ACCOUNT_GOOGLE_PURCHASE_TERM: {
                if (!(fragment instanceof AccountGooglePurchaseTermDialog)) {
                    return;
                }

                switch (i1) {
                    case DialogInterface.BUTTON_POSITIVE:
                        startSubscriptionPurchase();
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // タイトル設定
        setActionBarTitle(getString(StringIds.actionbar_button_paid_registration));

        // Captured at view creation; a login that happens later is not reflected until the view is
        // created again.
        loggedIn = ProfileText.isUserLoggedIn(getBaseActivity());

        View view = inflater.inflate(LayoutIds.fragment_webview, container, false);

        mUrl = UrlBuilder.getPageUrl(WebPage.GOOGLE_WALLET_TOP);

        webView = (CustomWebView) view.findViewById(ViewIds.contents_webview);
        webView.setWebViewClient(webViewClient);

        loadingStateSwitcher = new LoadingLayoutSwitcher(view, webView);

        initBilling();

        return view;
    }

    @Override
    public void onDestroy() {
        // Cleanup order: cancel the page request, unregister the observer, then dispose the
        // helper. The progress dialog is removed by its tag only when a helper existed.
        super.onDestroy();
        releaseRequest();
        BillingNotifier.clearCallback(purchaseObserver);
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
            BaseDialogFragment.removeDialogFragment(getBaseActivity().getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * The WebView resumes before the super call. A pending push check is cleared before it opens
     * the check page, so it runs once.
     */
    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        if (pendingCheck) {
            pendingCheck = false;
            showMemberStateCheck();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // JavaScript and automatic window opening are turned off for the loaded page.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        // API 17以下ではパスワードを保存しない
        if (Build.VERSION.SDK_INT <= 17) {
            webView.getSettings().setSavePassword(false);
        }

        loadUrl(mUrl);
    }

    /**
     * Replaces any earlier request with a fresh ServiceAuthRequest. A malformed URL sends nothing
     * and switches the view to the ERROR state.
     */
    protected void loadUrl(String url) {
        releaseRequest();
        request = new ServiceAuthRequest();
        request.setAuthListener(createAuthListener(url));
        try {
            request.startSimpleRequest(getActivity(), new URL(url));
        } catch (MalformedURLException e) {
            loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
        }
    }
}
