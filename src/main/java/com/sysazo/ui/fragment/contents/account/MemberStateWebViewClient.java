/*
 * Web view client for the member-state page that intercepts navigation and sends custom URLs to
 * device actions. "device:" URLs go to billing, "browser:" URLs or ones with browser=true go to an
 * external browser, and "mailto:" URLs go to a mail chooser. Any URL that none of these take is
 * loaded again through the fragment, so the web view does not navigate on its own while the
 * fragment is valid. It also keeps the fragment's loading switcher in step with page loads, and an
 * error outranks a finished page.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.StringIds;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.account.dialog.AccountGoogleUnsupportedDialog;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

import app.util.Logger;
import app.util.UrlUtils;

import java.util.StringTokenizer;

class MemberStateWebViewClient extends WebViewClient {
    final MemberStateViewFragment fragment;

    MemberStateWebViewClient(MemberStateViewFragment fragment) {
        this.fragment = fragment;
    }

    // Every handler runs, even after an earlier one has taken the URL.
    private boolean handleCustomUrl(String customUrl) {
        boolean wallet = handleWalletAction(customUrl);
        boolean browser = handleBrowserAction(customUrl);
        // The bitwise | is what keeps the later handlers running; the result is true when at least
        // one of them took the URL.
        return handleMailerAction(customUrl) | (wallet | browser);
    }

    private boolean handleWalletAction(String customUrl) {
        if (fragment.isInvalidityFragment()) {
            return false;
        }
        Logger.logDebug("CrowdreportBilling", "actionGoogleWallet");
        // The "device" check is a plain substring test, but only the two exact strings below start
        // an action.
        if (fragment.billingHelper == null || customUrl.indexOf("device") == -1) {
            return false;
        }
        if (customUrl.equals("device:billing?type=monthly&invite=")) {
            if (fragment.billingHelper.subscriptionsSupported()) {
                fragment.startBilling(false, true);
            } else {
                Logger.logDebug("CrowdreportBilling", "Tag's monthly: Subscriptions not supported on your device yet. Sorry!");
                fragment.showDialog(AccountGoogleUnsupportedDialog.newInstance(), DialogType.ACCOUNT_GOOGLE_UNSUPPORTED.getIndex());
            }
        } else if (customUrl.equals("device:billing?type=restore")) {
            if (fragment.billingHelper.subscriptionsSupported()) {
                fragment.startBilling(false, false);
            } else {
                Logger.logDebug("CrowdreportBilling", "Tag's restore: Subscriptions not supported on your device yet. Sorry!");
                fragment.showDialog(AccountGoogleUnsupportedDialog.newInstance(), DialogType.ACCOUNT_GOOGLE_UNSUPPORTED.getIndex());
            }
        } else {
            return false;
        }
        // Both known URLs count as handled, whether billing starts or the unsupported-device
        // dialog is shown.
        return true;
    }

    private boolean handleBrowserAction(String customUrl) {
        Logger.logDebug("CrowdreportBilling", "actionBrowser");
        if (customUrl.startsWith("browser:")) {
            // Drops the 8-character "browser:" prefix, so "browser:X" opens X.
            openInBrowser(customUrl.substring(8));
            return true;
        }
        // Otherwise a URL with browser=true (parseBoolean ignores case) opens externally with that
        // parameter removed; any other value, or no such parameter, leaves it unhandled.
        String browserUrl = extractBrowserUrl(customUrl);
        if (browserUrl != null) {
            openInBrowser(browserUrl);
            return true;
        } else {
            return false;
        }
    }

    private boolean handleMailerAction(String customUrl) {
        Logger.logDebug("CrowdreportBilling", "actionMailer");
        if (!customUrl.startsWith("mailto:")) {
            return false;
        }
        Intent intent = buildMailIntent(customUrl, "\\n");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(StringIds.support_mail_intent_title)));
        return true;
    }

    private Intent buildMailIntent(String customUrl, String lineBreak) {
        String subject = "";
        String mail = "";
        String text = "";
        try {
            // Expects the form "mailto:addr?subject=S&body=B" with subject first: the part before
            // '?' becomes the data URI, the first parameter loses "subject=" and the second loses
            // "body=".
            StringTokenizer st = new StringTokenizer(customUrl, "?");
            subject = st.nextToken();
            st = new StringTokenizer(st.nextToken(), "&");
            mail = st.nextToken().replace("subject=", "");
            text = st.nextToken().replace("body=", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SENDTO");
        intent.setData(Uri.parse(subject));
        intent.putExtra("android.intent.extra.SUBJECT", Uri.decode(mail));
        // After URL-decoding, each literal backslash-n pair in the body becomes a real line break.
        intent.putExtra("android.intent.extra.TEXT", Uri.decode(text).replace(lineBreak, "\n"));
        return intent;
    }

    private String extractBrowserUrl(String url) {
        if (url == null) {
            return null;
        }
        String strBrowser = UrlUtils.getParam(url, "browser");
        if (strBrowser == null || !Boolean.parseBoolean(strBrowser)) {
            return null;
        }
        return UrlUtils.removeParam(url, "browser");
    }

    private void openInBrowser(String url) {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.setData(Uri.parse(url));
        fragment.startActivity(i);
        fragment.launchedBrowser = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // An error set by onReceivedError or by the HTML loader stays on screen instead of being
        // replaced by the normal state when the page finishes.
        if (fragment.loadingStateSwitcher.getState() != ViewLoadingStateSwitcher.LoadingState.ERROR) {
            fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        fragment.loadingStateSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.ERROR);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.isInvalidityFragment()) {
            // For an invalid fragment the web view loads the URL itself.
            return false;
        }
        if (!handleCustomUrl(url)) {
            fragment.loadUrl(url);
        }
        return true;
    }
}
