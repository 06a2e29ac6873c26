/*
 * Turns page and endpoint enums into absolute URLs by joining a base from ServerConfig with a
 * relative path. It also builds the form-parameter maps that request bodies send. Each URL method
 * sets a Uri.Builder's path to the whole base, appends the relative path as one segment, and then
 * decodes the result. Decoding makes characters the builder escaped, such as slashes inside the
 * appended path, read literally again. Parameter methods either put plain strings under fixed keys
 * or serialize a value object with JsonUtil under one key such as json or stationValue. Every
 * method is static and no state is kept.
 */
package app.api;

import android.net.Uri;

import app.util.StringUtils;
import app.rail.DateUtil;
import app.rail.JsonUtil;

import app.common.collect.HashMapFactory;

import com.sysazo.property.ServerConfig;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.PostCongestionValue;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.ReportValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

public final class UrlBuilder {
    /**
     * Relative page paths; getPageUrl picks the configured base each one is joined to, so a new
     * constant also needs a case there or it gets no server prefix.
     */
    public static enum WebPage {
        INFORMATION("storage/smartphone/android_crowdreport.html"),

        INFORMATION_SMARTPASS("storage/smartphone/smartpass_crowdreport.html"),

        FAQ("help/support"),

        TRANSACTION("view/info/tokuteishou.html"),

        POST_GUIDELINE("view/info/post_guideline.html"),

        INTRO_TRANSFER_APP("view/info/intro_transfer_app.html"),

        ACCOUNT_USE("view/info/account.html"),

        ACCOUNT_USE_PRO("view/info/account_pro.html"),

        ACCOUNT_USE_SMARTPASS("view/info/account_smartpass.html"),

        GOOGLE_WALLET_TERMS("view/info/agreement.html"),

        GOOGLE_WALLET_TOP("account/manage/android/top"),

        TERMS("touchstorage/html/crowdreport/terms_of_service.html"),

        PRIVACY("touchstorage/html/app/crowdreport/common/privacy.html"),

        TERMS_SMARTPASS("regulation_smartpass.html"),

        PRIVACY_SMARTPASS("privacypolicy_smartpass.html"),

        TRADEMARK("touchstorage/html/info/about_trademark.html"),

        LICENSE_TRAININFO("info/datalicense_traininfo");

        private final String url;

        private WebPage(String url) {
            this.url = url;
        }

        public String getURL() {
            return url;
        }
    }

    /**
     * Relative API paths joined to the server URL. Withdraw and UserWithdraw resolve to the same
     * path, and NONE has an empty one.
     */
    public static enum ApiEndpoint {
        SearchAllReport("search/searchAllReport"),

        SearchRailStationReport("search/SearchReportByRailStation"),

        SearchRailOperation("search/searchRailOperation"),

        PostCrowdReport("report/submit"),

        DeleteReport("report/delete"),

        MarkNgReport("report/score/markNGReport"),

        UpdateInformationCheck("initial/check"),

        GoogleWalletPurchase("account/google/subscription/purchase"),

        GoogleWalletRestore("account/google/subscription/restore"),

        LoginByTwitter("account/manage/crowdreport/twitterlogin"),

        Login("account/manage/crowdreport/login"),

        ResendPassword("account/manage/crowdreport/passwordsend"),

        Logout("account/manage/crowdreport/logout"),

        Withdraw("account/manage/crowdreport/withdraw"),

        Profile("account/profile/show"),

        ProfileReporter("account/profile/showReporter"),

        ProfileEdit("account/profile/edit"),

        MyReport("search/searchMyReport"),

        UserConfirm("account/manage/crowdreport/userconfirm"),

        UserRegist("account/manage/crowdreport/userregist"),

        UserWithdraw("account/manage/crowdreport/withdraw"),

        Opinion("opinion/sendopinion"),

        AddToken("report/notify/addToken"),

        DeleteToken("report/notify/deleteToken"),

        Bookmark("report/notify/bookmark"),

        NotifyReceivedCheck("report/notify/checked"),

        NONE("");

        private final String url;

        private ApiEndpoint(String url) {
            this.url = url;
        }

        public String getURL() {
            return url;
        }
    }

    /**
     * Used where the server expects a whole serialized payload in a single form field.
     */
    private static Map<String, String> toSingletonMap(String key, String value) {
        Map<String, String> map = HashMapFactory.newHashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The induction path is appended after the server URL, and page_id carries the enum's path,
     * which is empty for NONE. The final decode also unescapes that query value.
     */
    public static String getInductionUrl(InductionPage page) {
        Uri.Builder url = new Uri.Builder();
        url.path(ServerConfig.getServerUrl());
        url.appendPath("account/induction");
        url.appendQueryParameter("page_id", page.path);
        return Uri.decode(url.toString());
    }

    public static String getPageUrl(WebPage page) {
        Uri.Builder url = new Uri.Builder();
        String server = null;
        // INFORMATION and INFORMATION_SMARTPASS use the API base URL. TERMS, PRIVACY, TRADEMARK
        // and LICENSE_TRAININFO use the touch URL, and TERMS_SMARTPASS and PRIVACY_SMARTPASS use
        // the crowd-report URL. Every other page uses the server URL.
        switch (page) {
            case INFORMATION:
            case INFORMATION_SMARTPASS:
                server = ServerConfig.getApiBaseUrl();
                url.path(server);
                break;
            case GOOGLE_WALLET_TOP:
            case GOOGLE_WALLET_TERMS:
                server = ServerConfig.getServerUrl();
                url.path(server);
                break;
            case FAQ:
            case TRANSACTION:
            case POST_GUIDELINE:
            case INTRO_TRANSFER_APP:
            case ACCOUNT_USE:
            case ACCOUNT_USE_PRO:
            case ACCOUNT_USE_SMARTPASS:
                server = ServerConfig.getServerUrl();
                url.path(server);
                break;
            case TERMS:
            case PRIVACY:
                server = ServerConfig.getTouchUrl();
                url.path(server);
                break;
            case TERMS_SMARTPASS:
            case PRIVACY_SMARTPASS:
                server = ServerConfig.getCrowdReportUrl();
                url.path(server);
                break;
            case TRADEMARK:
            case LICENSE_TRAININFO:
                server = ServerConfig.getTouchUrl();
                url.path(server);
                break;
        }
        // The whole page path is one segment to the builder, so its inner slashes get escaped here
        // and are restored by Uri.decode on the next line.
        url.appendPath(page.getURL());
        return Uri.decode(url.toString());
    }

    /**
     * Throws MalformedURLException when the decoded string is not a valid URL, for example if the
     * configured server URL lacks a protocol.
     */
    public static URL getApiUrl(ApiEndpoint endpoint) throws MalformedURLException {
        Uri.Builder url = new Uri.Builder();
        url.path(ServerConfig.getServerUrl());
        url.appendPath(endpoint.getURL());

        return new URL(Uri.decode(url.toString()));
    }

    /**
     * Null input yields null rather than an empty map. Trains and stations are each serialized
     * first, and then the map holding them is serialized again. The json field therefore holds
     * JSON whose train and station values are themselves JSON text, and a missing list becomes an
     * empty string.
     */
    public static Map<String, String> bookmarkParams(BookmarkValue bookmarkValue) {
        if (bookmarkValue == null) {
            return null;
        }
        Map<String, String> map = HashMapFactory.newHashMap();
        map.put("train", bookmarkValue.getTrains() != null ? JsonUtil.toJson(bookmarkValue.getTrains()) : "");
        map.put("station", bookmarkValue.getStations() != null ? JsonUtil.toJson(bookmarkValue.getStations()) : "");

        return toSingletonMap("json", JsonUtil.toJson(map));
    }

    public static Map<String, String> postCongestionParams(PostCongestionValue value) {
        if (value == null) {
            return null;
        }
        return toSingletonMap("stationValue", JsonUtil.toJson(value));
    }

    /**
     * Unlike the other value helpers, this one never returns null. A null value, or one with
     * neither stations nor trains, sends stationValue as an empty string; otherwise the whole
     * value is serialized.
     */
    public static Map<String, String> bookmarkStationParams(BookmarkValue bookmarkValue) {
        boolean hasStationValue = bookmarkValue != null && (bookmarkValue.getStations() != null || bookmarkValue.getTrains() != null);
        return toSingletonMap("stationValue", hasStationValue ? JsonUtil.toJson(bookmarkValue) : "");
    }

    public static Map<String, String> profileParams(ProfileValue profileValue) {
        if (profileValue == null) {
            return null;
        }
        return toSingletonMap("json", JsonUtil.toJson(profileValue));
    }

    /**
     * Whitespace is stripped only from the address; the login id and password go through
     * unchanged.
     */
    public static Map<String, String> loginParams(String auth, String loginId, String password) {
        Map<String, String> map = HashMapFactory.newHashMap();
        map.put("mailaddress", StringUtils.removeWhitespace(auth));
        map.put("loginid", loginId);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> reportParams(ReportValue reportValue) {
        if (reportValue == null) {
            return null;
        }
        return toSingletonMap("json", JsonUtil.toJson(reportValue));
    }

    /**
     * Same serialization as reportParams, but sent under stationValue instead of json.
     */
    public static Map<String, String> reportStationParams(ReportValue reportValue) {
        if (reportValue == null) {
            return null;
        }
        return toSingletonMap("stationValue", JsonUtil.toJson(reportValue));
    }

    /**
     * Produces the same URL that getApiUrl gives for GoogleWalletPurchase.
     */
    public static URL getGoogleWalletPurchaseUrl() throws MalformedURLException {
        Uri.Builder url = new Uri.Builder();
        url.path(ServerConfig.getServerUrl());
        url.appendPath(ApiEndpoint.GoogleWalletPurchase.getURL());
        return new URL(Uri.decode(url.toString()));
    }

    /**
     * Produces the same URL that getApiUrl gives for GoogleWalletRestore.
     */
    public static URL getGoogleWalletRestoreUrl() throws MalformedURLException {
        Uri.Builder url = new Uri.Builder();
        url.path(ServerConfig.getServerUrl());
        url.appendPath(ApiEndpoint.GoogleWalletRestore.getURL());
        return new URL(Uri.decode(url.toString()));
    }

    /**
     * toDate is formatted before the calendar is moved back, which is what makes the two dates
     * differ. Both come from the device clock in the default time zone, and Calendar.add clamps
     * the day when the earlier month is shorter.
     */
    public static Map<String, String> dateRangeParams() {
        Map<String, String> params = HashMapFactory.newHashMap();
        Calendar cal = Calendar.getInstance();
        params.put("toDate", DateUtil.format(cal.getTime()));
        // three months back (field 2 is Calendar.MONTH)
        cal.add(2, -3);
        params.put("fromDate", DateUtil.format(cal.getTime()));
        return params;
    }

    /**
     * Same keys as loginParams minus the address field.
     */
    public static Map<String, String> credentialParams(String loginId, String password) {
        Map<String, String> params = HashMapFactory.newHashMap();
        params.put("loginid", loginId);
        params.put("password", password);
        return params;
    }

    public static Map<String, String> twitterParams(String value) {
        Map<String, String> params = HashMapFactory.newHashMap();
        params.put("twitterid", value);
        return params;
    }

    public static Map<String, String> stationValueParams(String stationValue) {
        Map<String, String> params = HashMapFactory.newHashMap();
        params.put("stationValue", stationValue);
        return params;
    }

    public static Map<String, String> mailParams(String mailaddress) {
        Map<String, String> params = HashMapFactory.newHashMap();
        params.put("mailaddress", StringUtils.removeWhitespace(mailaddress));
        return params;
    }

    /**
     * The reason is wrapped in a one-key map before serializing, so the json field holds an object
     * with a reason member rather than the bare text.
     */
    public static Map<String, String> reasonParams(String reason) {
        Map<String, String> params = HashMapFactory.newHashMap();
        params.put("reason", reason);
        return toSingletonMap("json", JsonUtil.toJson(params));
    }
}
