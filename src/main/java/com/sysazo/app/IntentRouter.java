/*
 * Turns an incoming Intent into a Route, which pairs an action kind with the intent the caller
 * should start. A data URI with one of the two custom schemes is routed by host and path to a
 * WebView, browser, function-screen, top or none route, and an analytics event is logged through
 * the application's tracker. Intents from crowd-report notifications go to the function screen,
 * widget actions go to top, and every other intent passes through as INTENT. Several branches also
 * save RAIL as the last timeline tab. The context must be the CrowdReportApplication itself,
 * because it is cast to reach the tracker.
 */
package com.sysazo.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.pref.PrefConfigHelper;
import app.resource.StringIds;
import app.rail.DebugLog;
import app.util.StringUtils;

import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.WebViewActivity;
import com.sysazo.value.ReportType;

import java.io.Serializable;
import java.util.List;

public class IntentRouter {

    /**
     * Action kind stored in each Route next to the intent to launch.
     */
    public enum RouteAction {
        NONE,

        TOP,

        ACCOUNT,

        WEBVIEW,

        BROWSER,

        FUNCTION,

        ACTIVITY,

        INTENT
    }

    public static class Route implements Serializable {
        final Intent intent;
        final RouteAction action;

        public Route(Intent intent, RouteAction route) {
            super();
            this.intent = intent;
            this.action = route;
        }

        public RouteAction getAction() {
            return this.action;
        }

        public Intent getIntent() {
            return this.intent;
        }
    }

    /**
     * Returns null for a null intent, and also for custom-scheme links whose url parameter is
     * empty or whose device action is unknown.
     */
    public static Route route(Context context, Intent intent) {

        if (intent == null) {
            return null;
        }

        Uri uri = intent.getData();
        if (uri != null) {
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();

            // Runs for any intent that carries data, before the scheme check, so rail extras mark
            // the RAIL tab even for ordinary http links.
            recordRailFromIntent(context, intent);

            // 固有のパスの場合
            if (TextUtils.equals(
                context.getString(StringIds.intent_scheme_sysazo),
                scheme)
                || TextUtils.equals(
                context.getString(StringIds.intent_scheme_smartpass),
                scheme)) {

                // The cast means route may only be called with the application context.
                AnalyticsTracker.trackEvent(
                    context,
                    ((CrowdReportApplication) context).getTracker(),
                    "intent_in",
                    "固有URL",
                    intent.getDataString());

                // 共通通知の場合
                if (TextUtils.equals(
                    host,
                    context.getString(StringIds.intent_host_common))) {

                    // The url and title query parameters feed the WebView route, and an empty url
                    // gives a null route.
                    if (TextUtils.equals(path, context.getString(StringIds.intent_path_webview))) {
                        return createWebViewRoute(
                            context,
                            uri.getQueryParameter("url"),
                            uri.getQueryParameter("title"));
                    } else if (TextUtils.equals(
                        path,
                        context.getString(StringIds.intent_path_browser))) {
                        String url = uri.getQueryParameter("url");

                        AnalyticsTracker.trackEvent(
                            context,
                            ((CrowdReportApplication) context).getTracker(),
                            "PUSH通知画面",
                            "お知らせ通知からアプリを起動",
                            url);

                        return createBrowserRoute(url);
                    } else if (TextUtils.equals(
                        path,
                        context.getString(StringIds.intent_path_function))) {
                        // Only the myrail function value saves the tab and logs an event; any
                        // other function value still returns the function route.
                        if (TextUtils.equals(
                            uri.getQueryParameter("function"),
                            context.getString(StringIds.intent_path_function_myrail))) {
                            PrefConfigHelper.setLastTimelineTab(context, ReportType.RAIL);
                            AnalyticsTracker.trackEvent(
                                context,
                                ((CrowdReportApplication) context).getTracker(),
                                "PUSH通知画面",
                                "リマインド通知からアプリを起動",
                                null);
                        }
                        // for Rail
                        return createFunctionRoute(context);

                    }
                }
                // Also reached when the common host matched but no known path did. If this host
                // check fails too, control falls out to the notification check below.
                if (TextUtils.equals(host, context.getString(StringIds.intent_host_app))) {

                    String url = uri.toString();
                    // For a path of /device:native_browser with a url query, the text after the
                    // path's leading slash, device:native_browser?url=..., is passed on to
                    // parseDeviceRoute.
                    if (url.contains("device:native_")) {
                        return parseDeviceRoute(
                            context,
                            url.substring(url.indexOf(path) + 1));
                    } else if (TextUtils.equals(path, context.getString(StringIds.intent_path_top))) {
                        return new Route(intent, RouteAction.TOP);
                    } else {
                        return new Route(intent, RouteAction.NONE);
                    }
                }
            }
        }

        // プッシュ通知ルート.
        if (TextUtils.equals(
            intent.getStringExtra("from_activity"),
            "Notification_CrowdReport")) {
            PrefConfigHelper.setLastTimelineTab(context, ReportType.RAIL);
            AnalyticsTracker.trackEvent(
                context,
                ((CrowdReportApplication) context).getTracker(),
                "PUSH通知画面",
                "投稿通知表示",
                null);

            // for Rail
            return createFunctionRoute(context);
        }

        String action = intent.getAction();
        // Widget launches record rail extras and open the top screen.
        if (action != null && TextUtils.equals(action, "com.sysazo.action.WIDGET")) {
            recordRailFromIntent(context, intent);
            return new Route(intent, RouteAction.TOP);
        }

        // Anything unrecognized is returned unchanged for the caller to start as it is.
        return new Route(intent, RouteAction.INTENT);

    }

    // 路線情報付きで起動された場合は路線タブを記録.
    private static void recordRailFromIntent(Context context, Intent intent) {
        DebugLog.logWithClassName(context, "setInitShowRail");
        final String rail_code = intent.getStringExtra("railcode");
        final String rail_name = intent.getStringExtra("railname");
        final String rail_direction = intent.getStringExtra("direction");
        final String stationName = intent.getStringExtra("title");
        // The && binds tighter than the ||, so the tab is saved when both code and name are
        // present, or when a title alone is present.
        if (!StringUtils.isEmpty(rail_code) && !StringUtils.isEmpty(rail_name)
            || !StringUtils.isEmpty(stationName)) {
            // 記録.
            PrefConfigHelper.setLastTimelineTab(context, ReportType.RAIL);
        }
    }

    /**
     * ブラウザ起動のルートを作成します。
     *
     * @param url URL
     * @return ルート
     */
    private static Route createBrowserRoute(String url) {
        // A missing or empty url gives a null route instead of an intent with no data.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // BROWSABLE limits the receivers to activities that can open links from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        return new Route(intent, RouteAction.BROWSER);
    }

    /**
     * WebView表示のルートを生成します.
     *
     * @param context コンテキスト
     * @param url URL
     * @return ルート
     */
    private static Route createWebViewRoute(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        // The title extra is added only when it is non-empty, so the WebView screen sees it as
        // absent otherwise.
        intent.putExtra("com.sysazo.local.crowdreport.KEY_URL", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("com.sysazo.local.crowdreport.KEY_TITLE", title);
        }
        return new Route(intent, RouteAction.WEBVIEW);
    }

    /**
     * 機能起動のルートを生成します.
     *
     * @param context コンテキスト
     * @return ルート
     */
    private static Route createFunctionRoute(Context context) {
        // An explicit intent to the report list screen with no extras; the tab choice is carried
        // by the preference saved earlier.
        Intent intent = new Intent();
        intent.setClass(context, ReportListFunctionActivity.class);
        return new Route(intent, RouteAction.FUNCTION);
    }

    // 独自形式の連携データを処理
    private static final Route parseDeviceRoute(Context context, String path) {
        Uri uri = Uri.parse(path.replace("device:native_", "device://native/"));

        List<String> segments = uri.getPathSegments();
        // With no path segments the action is null and the method returns null.
        String action = segments.isEmpty() ? null : segments.get(0);

        if ("browser".equals(action)) {
            return createBrowserRoute(uri.getQueryParameter("url"));
        } else if ("innerBrowser".equals(action)) {
            return createWebViewRoute(
                context,
                uri.getQueryParameter("url"),
                uri.getQueryParameter("title"));
        }

        return null;
    }
}
