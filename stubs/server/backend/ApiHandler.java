/*
 * Stand-in, not part of the first commit: the JSON API of the replacement backend
 * (BackendServer), as the app's app.api.UrlBuilder names it and its screens read it.
 *
 * Requests: POST bodies are key=value& pairs (URL-encoded UTF-8, trailing '&', no Content-Type);
 * GET requests carry nothing, so the user comes from the session. Headers read: X-device-id,
 * X-session. Headers written (com.sysazo.property.SessionHeaders): X-session and X-session-expire
 * when a session starts (login, twitterlogin, userconfirm, userregist), X-encrypt-device-id,
 * X-member ("1" for a paid member), X-force-update: 1 while that switch is on.
 * Answers: HTTP 200 always; an error is {"error":{"title","message","code"}}, and a success body
 * never holds the key "error". Error codes: 100 bad input, 101 login failed, 102 login needed,
 * 103 not found, 104 already registered, 105 not allowed, 998 forced update, 999 service ended.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend's JSON API.
 */
final class ApiHandler {

    /** Package name the purchase data must name (the app's manifest package). */
    static final String APP_PACKAGE = "com.sysazo.local.crowdreport";

    /** Keys of an official operation notice (OfficialOperationInfoValue). */
    static final String[] OPERATION_KEYS = {"railRoadCode", "operationTitle", "operationBody",
            "operationCondition", "timeConvert", "time", "companyCode", "companyName", "railRoadName",
            "stationCode", "operationInfo", "operationClass"};

    /** Reports newer than this are "recent": the timelines and rail/station lists show them. */
    static final long RECENT_MILLIS = 24L * 60 * 60 * 1000;
    /** Most reports one list holds. */
    static final int LIST_LIMIT = 100;
    private static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static final Set<String> PATHS = new HashSet<String>(Arrays.asList(
            "search/searchAllReport", "search/SearchReportByRailStation", "search/searchRailOperation",
            "search/searchMyReport", "report/submit", "report/delete", "report/score/markNGReport",
            "initial/check", "account/google/subscription/purchase", "account/google/subscription/restore",
            "account/manage/crowdreport/twitterlogin", "account/manage/crowdreport/login",
            "account/manage/crowdreport/passwordsend", "account/manage/crowdreport/logout",
            "account/manage/crowdreport/withdraw", "account/manage/crowdreport/userconfirm",
            "account/manage/crowdreport/userregist", "account/profile/show", "account/profile/showReporter",
            "account/profile/edit", "opinion/sendopinion", "report/notify/bookmark"));

    /** An answer in the app's error format. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String title;
        final String code;

        ApiError(String code, String title, String message) {
            super(message);
            this.code = code;
            this.title = title;
        }
    }

    /** One request: who sent it and what it sent. */
    static final class Call {
        final String path;
        final String deviceId;
        final Map<String, String> form;
        Store.Session session;
        /** Set when this call starts a session; its token goes out in X-session. */
        Store.Session started;

        Call(String path, String deviceId, Store.Session session, Map<String, String> form) {
            this.path = path;
            this.deviceId = deviceId;
            this.session = session;
            this.form = form;
        }

        String param(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }
    }

    private final BackendServer server;
    private final Store store;

    ApiHandler(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static boolean handles(String path) {
        return PATHS.contains(path);
    }

    void handle(HttpExchange ex, String path) throws IOException {
        String deviceId = nullToEmpty(ex.getRequestHeaders().getFirst("X-device-id"));
        Map<String, String> form = BackendServer.parseForm(BackendServer.readBody(ex));
        JsonNode answer;
        Call call;
        synchronized (store) {
            call = new Call(path, deviceId, store.session(ex.getRequestHeaders().getFirst("X-session")), form);
            try {
                if (server.isForceUpdate()) {
                    throw new ApiError("998", "アップデートのお知らせ", "新しいバージョンのアプリに更新してください。");
                }
                if (server.isServiceEnded()) {
                    throw new ApiError("999", "サービス終了のお知らせ", "本サービスは終了いたしました。ご利用ありがとうございました。");
                }
                answer = route(call);
            } catch (ApiError e) {
                answer = errorBody(e);
            }
            writeSessionHeaders(server, ex, deviceId, call.started != null ? call.started : call.session, call.started);
        }
        BackendServer.send(ex, 200, "application/json; charset=UTF-8",
                BackendServer.JSON.writeValueAsString(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the session headers of an app-facing answer (the pages use them too).
     *
     * @param current the session after the call, or null
     * @param started the session this call started, or null
     */
    static void writeSessionHeaders(BackendServer server, HttpExchange ex, String deviceId,
                                    Store.Session current, Store.Session started) {
        Store store = server.store();
        if (!deviceId.isEmpty()) {
            ex.getResponseHeaders().set("X-encrypt-device-id", store.encryptedDeviceId(deviceId));
        }
        Store.User user = current == null ? null : store.user(current.userId);
        ex.getResponseHeaders().set("X-member", user != null && user.member ? "1" : "0");
        if (started != null) {
            ex.getResponseHeaders().set("X-session", started.token);
            ex.getResponseHeaders().set("X-session-expire", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(started.expiresAt)));
        }
        if (server.isForceUpdate()) {
            ex.getResponseHeaders().set("X-force-update", "1");
        }
    }

    private JsonNode route(Call c) {
        switch (c.path) {
            case "search/searchAllReport": return searchAll(c);
            case "search/SearchReportByRailStation": return searchRailStation(c);
            case "search/searchRailOperation": return searchOperation(c);
            case "search/searchMyReport": return searchMine(c);
            case "report/submit": return submit(c);
            case "report/delete": return delete(c);
            case "report/score/markNGReport": return markNg(c);
            case "initial/check": return initialCheck();
            case "account/google/subscription/purchase":
            case "account/google/subscription/restore": return membership(c);
            case "account/manage/crowdreport/twitterlogin": return twitterLogin(c);
            case "account/manage/crowdreport/login": return login(c);
            case "account/manage/crowdreport/passwordsend": return passwordSend(c);
            case "account/manage/crowdreport/logout": return logout(c);
            case "account/manage/crowdreport/withdraw": return withdraw(c);
            case "account/manage/crowdreport/userconfirm": return userConfirm(c);
            case "account/manage/crowdreport/userregist": return userRegist(c);
            case "account/profile/show": return profileShow(c);
            case "account/profile/showReporter": return profileReporter(c);
            case "account/profile/edit": return profileEdit(c);
            case "opinion/sendopinion": return opinion(c);
            case "report/notify/bookmark": return bookmark(c);
            default: throw new ApiError("103", "エラー", "不明な要求です。");
        }
    }

    // ----- searches -----

    /** search/searchAllReport: stationValue = BookmarkValue JSON or "". */
    private JsonNode searchAll(Call c) {
        Bookmarks bm = bookmarks(c.param("stationValue"));
        ObjectNode out = obj();
        ArrayNode national = out.putArray("nationalTimeLineList");
        ArrayNode matched = out.putArray("railCongestionList");
        long now = System.currentTimeMillis();
        for (Store.Report r : visibleRecent(c, now)) {
            if (national.size() < LIST_LIMIT) {
                national.add(reportJson(r, c, now));
            }
            if (bm.matches(r) && matched.size() < LIST_LIMIT) {
                matched.add(reportJson(r, c, now));
            }
        }
        out.set("railOperationList", operations(bm));
        return out;
    }

    /** search/SearchReportByRailStation: stationValue = BookmarkValue of one rail/station or my rails. */
    private JsonNode searchRailStation(Call c) {
        Bookmarks bm = bookmarks(c.param("stationValue"));
        ObjectNode out = obj();
        ArrayNode matched = out.putArray("railCongestionList");
        long now = System.currentTimeMillis();
        for (Store.Report r : visibleRecent(c, now)) {
            if (bm.matches(r) && matched.size() < LIST_LIMIT) {
                matched.add(reportJson(r, c, now));
            }
        }
        return out;
    }

    /** search/searchRailOperation: the notices added by a test, when the bookmark has rails. */
    private JsonNode searchOperation(Call c) {
        Bookmarks bm = bookmarks(c.param("stationValue"));
        ObjectNode out = obj();
        out.set("railOperationList", operations(bm));
        return out;
    }

    /** search/searchMyReport: the session user's reports between fromDate and toDate. */
    private JsonNode searchMine(Call c) {
        Store.User user = requireUser(c);
        long from = parseDate(c.param("fromDate"));
        long to = parseDate(c.param("toDate"));
        ObjectNode out = obj();
        ArrayNode list = out.putArray("userReportList");
        long now = System.currentTimeMillis();
        for (Store.Report r : store.reports()) {
            if (r.userId != null && r.userId == user.id && r.time >= from && r.time <= to + 999) {
                list.add(reportJson(r, c, now));
            }
        }
        return out;
    }

    private List<Store.Report> visibleRecent(Call c, long now) {
        Store.User viewer = currentUser(c);
        List<Store.Report> list = new ArrayList<Store.Report>();
        for (Store.Report r : store.reports()) {
            if (now - r.time > RECENT_MILLIS) {
                continue;
            }
            // A report the viewer marked NG is no longer shown to them.
            if (viewer != null && r.ngMarks.contains(viewer.id)) {
                continue;
            }
            list.add(r);
        }
        return list;
    }

    private ArrayNode operations(Bookmarks bm) {
        ArrayNode list = BackendServer.JSON.createArrayNode();
        if (bm.trains.isEmpty()) {
            return list;
        }
        // The app matches notices to its rails itself (by rail code groups and titles).
        for (Map<String, String> op : store.railOperations()) {
            ObjectNode o = list.addObject();
            for (Map.Entry<String, String> e : op.entrySet()) {
                o.put(e.getKey(), e.getValue());
            }
        }
        return list;
    }

    /**
     * The bookmarks a search sends, and the app's matching rule: a train bookmark takes reports
     * of its rail name, in its direction unless the bookmark has none (the app stores belt-line
     * bookmarks without a direction and keys their reports by name only); a station bookmark
     * takes reports of its station name.
     */
    static final class Bookmarks {
        final List<String[]> trains = new ArrayList<String[]>();
        final Set<String> stations = new HashSet<String>();

        boolean matches(Store.Report r) {
            for (String[] t : trains) {
                if (t[0].equals(r.railname) && (t[1].isEmpty() || t[1].equals(r.direction))) {
                    return true;
                }
            }
            return stations.contains(r.stationname);
        }
    }

    private Bookmarks bookmarks(String stationValue) {
        Bookmarks bm = new Bookmarks();
        if (stationValue.trim().isEmpty()) {
            return bm;
        }
        JsonNode root = parseJson(stationValue);
        for (JsonNode t : root.path("trains")) {
            String name = t.path("name").asText("");
            if (!name.isEmpty()) {
                bm.trains.add(new String[] {name, t.path("direction").asText("")});
            }
        }
        for (JsonNode s : root.path("stations")) {
            String name = s.path("name").asText("");
            if (!name.isEmpty()) {
                bm.stations.add(name);
            }
        }
        return bm;
    }

    /** A stored report as the app's ReportValue. */
    private ObjectNode reportJson(Store.Report r, Call c, long now) {
        Store.User poster = store.user(r.userId);
        Store.User viewer = currentUser(c);
        ObjectNode o = obj();
        o.put("reportId", String.valueOf(r.id));
        o.put("railcode", r.railcode);
        o.put("railname", r.railname);
        o.put("direction", r.direction);
        o.put("nodeid", r.stationcode);
        o.put("stationname", r.stationname);
        // The post names no prefecture, and this backend has no station list to look it up in.
        o.put("nodeAreaName", "");
        o.put("congestionStatus", r.congestionStatus);
        o.put("operatingStatus", r.operatingStatus);
        o.put("ridingPosition", r.ridingPosition);
        o.put("memo", r.memo);
        o.put("accuracyMode", r.accuracyMode);
        o.put("twUserId", r.twUserId);
        o.put("twStatus", r.twStatus);
        o.put("nickname", poster == null ? "" : poster.nickname);
        o.put("imageType", poster == null ? "" : poster.imageType);
        o.put("imageTw", poster != null && "Twitter".equals(poster.imageType) ? poster.twUserId : "");
        o.put("registertime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.time)));
        o.put("beforeTimeString", beforeTime(now - r.time));
        o.put("mine", viewer != null && r.userId != null && r.userId == viewer.id ? "1" : "0");
        return o;
    }

    static String beforeTime(long ageMillis) {
        long minutes = Math.max(0, ageMillis) / 60000;
        if (minutes < 60) {
            return minutes + "分前";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + "時間前";
        }
        return (minutes / (24 * 60)) + "日前";
    }

    // ----- reports -----

    /** report/submit: stationValue = PostCongestionValue JSON. */
    private JsonNode submit(Call c) {
        JsonNode v = parseJson(c.param("stationValue"));
        String railname = v.path("railname").asText("");
        String stationname = v.path("stationname").asText("");
        if (railname.isEmpty() || stationname.isEmpty()) {
            throw badInput("路線と駅を選択してください。");
        }
        String congestion = v.path("congestionStatus").asText("2");
        String operation = v.path("operationStatus").asText("0");
        if (!isIndex(congestion) || !isIndex(operation)) {
            throw badInput("混雑度と運行状況を選択してください。");
        }
        Store.User user = currentUser(c);
        Store.Report r = store.addReport(user == null ? null : user.id, c.deviceId, System.currentTimeMillis());
        r.railcode = v.path("railcode").asText("");
        r.railname = railname;
        r.direction = v.path("direction").asText("");
        r.stationcode = v.path("stationcode").asText("");
        r.stationname = stationname;
        r.congestionStatus = congestion;
        r.operatingStatus = operation;
        r.ridingPosition = v.path("ridingPosition").asText("");
        r.memo = v.path("memo").asText("");
        r.twUserId = v.path("twUserId").asText("");
        r.twStatus = v.path("twStatus").asText("");
        r.accuracyMode = v.path("accuracyMode").asText("");
        return success();
    }

    /** report/delete: stationValue (or json) = ReportValue; only the poster may delete. */
    private JsonNode delete(Call c) {
        Store.User user = requireUser(c);
        Store.Report r = reportOf(c);
        if (r.userId == null || r.userId != user.id) {
            throw new ApiError("105", "エラー", "この投稿は削除できません。");
        }
        store.removeReport(r);
        return success();
    }

    /** report/score/markNGReport: json (or stationValue) = ReportValue. */
    private JsonNode markNg(Call c) {
        Store.User user = requireUser(c);
        Store.Report r = reportOf(c);
        r.ngMarks.add(user.id);
        return success();
    }

    private Store.Report reportOf(Call c) {
        String value = !c.param("json").isEmpty() ? c.param("json") : c.param("stationValue");
        String id = parseJson(value).path("reportId").asText("");
        Store.Report r = store.report(id);
        if (r == null) {
            throw new ApiError("103", "エラー", "投稿が見つかりません。");
        }
        return r;
    }

    // ----- start-up check -----

    private JsonNode initialCheck() {
        ObjectNode out = obj();
        out.put("newsversion", String.valueOf(server.getNewsVersion()));
        out.put("newsfile", server.getNewsFileUrl());
        return out;
    }

    // ----- membership -----

    /**
     * Purchase and restore: the session user becomes a member when the purchase data looks right
     * (serviceId "4", version "v3", a Base64 signature, JSON whose orders name this app's
     * package). The signature itself cannot be verified here: the store's key is not at hand.
     */
    private JsonNode membership(Call c) {
        Store.User user = currentUser(c);
        boolean ok = user != null && "4".equals(c.param("serviceId")) && "v3".equals(c.param("version"))
                && isBase64(c.param("signature")) && namesApp(c.param("signedData"));
        if (ok) {
            user.member = true;
        }
        ObjectNode out = obj();
        out.put("isMember", ok);
        return out;
    }

    private static boolean isBase64(String s) {
        if (s.isEmpty()) {
            return false;
        }
        try {
            Base64.getDecoder().decode(s);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean namesApp(String signedData) {
        try {
            for (JsonNode order : BackendServer.JSON.readTree(signedData).path("orders")) {
                if (APP_PACKAGE.equals(order.path("packageName").asText())) {
                    return true;
                }
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        return false;
    }

    // ----- account -----

    /** twitterlogin: twitterid = screen name; a first sign-in makes the user. */
    private JsonNode twitterLogin(Call c) {
        String screenName = c.param("twitterid").trim();
        if (screenName.isEmpty()) {
            throw badInput("アカウント名がありません。");
        }
        Store.User user = store.findByTwitterId(screenName);
        if (user == null) {
            user = store.addUser("", "", "");
            user.twUserId = screenName;
            user.imageType = "Twitter";
            user.nickname = screenName;
        }
        startSession(c, user);
        return success();
    }

    private JsonNode login(Call c) {
        Store.User user = store.findByLoginId(c.param("loginid"));
        if (user == null || user.password.isEmpty() || !user.password.equals(c.param("password"))) {
            throw new ApiError("101", "ログインエラー", "ログインIDまたはパスワードが正しくありません。");
        }
        startSession(c, user);
        return success();
    }

    /** passwordsend: records the mail this backend would send; unknown addresses are refused. */
    private JsonNode passwordSend(Call c) {
        String mail = c.param("mailaddress");
        if (mail.isEmpty()) {
            throw badInput("メールアドレスを入力してください。");
        }
        if (store.findByMail(mail) == null) {
            throw new ApiError("103", "エラー", "登録されていないメールアドレスです。");
        }
        store.addPasswordMail(mail);
        return success();
    }

    private JsonNode logout(Call c) {
        store.endSession(c.session);
        c.session = null;
        return success();
    }

    /** withdraw: json = {"reason": "..."}; the user goes, their reports stay without an author. */
    private JsonNode withdraw(Call c) {
        Store.User user = requireUser(c);
        String json = c.param("json");
        String reason = json.isEmpty() ? "" : parseJson(json).path("reason").asText("");
        store.removeUser(user.id, reason);
        c.session = null;
        return success();
    }

    /** userconfirm: mailaddress, loginid, password; kept in the session until userregist. */
    private JsonNode userConfirm(Call c) {
        String mail = c.param("mailaddress");
        String loginId = c.param("loginid");
        String password = c.param("password");
        checkNewUser(mail, loginId, password);
        Store.Session s = c.session;
        if (s == null) {
            s = store.newSession(c.deviceId);
            c.session = s;
            c.started = s;
        }
        s.pending = new Store.Pending(mail, loginId, password);
        return success();
    }

    /** userregist: registers the user confirmed in this session and logs them in. */
    private JsonNode userRegist(Call c) {
        Store.Pending p = c.session == null ? null : c.session.pending;
        if (p == null) {
            throw new ApiError("103", "エラー", "確認済みの登録内容がありません。もう一度入力してください。");
        }
        checkNewUser(p.mail, p.loginId, p.password);
        Store.User user = store.addUser(p.mail, p.loginId, p.password);
        c.session.pending = null;
        startSession(c, user);
        return success();
    }

    private void checkNewUser(String mail, String loginId, String password) {
        if (mail.isEmpty() || !mail.contains("@")) {
            throw badInput("メールアドレスを正しく入力してください。");
        }
        if (!loginId.matches("\\A\\p{Alnum}{4,}\\z")) {
            throw badInput("ログインIDは4文字以上の半角英数字で入力してください。");
        }
        if (!password.matches("\\A\\p{Alnum}{4,}\\z")) {
            throw badInput("パスワードは4文字以上の半角英数字で入力してください。");
        }
        if (store.findByLoginId(loginId) != null) {
            throw new ApiError("104", "エラー", "このログインIDは既に使われています。");
        }
        if (store.findByMail(mail) != null) {
            throw new ApiError("104", "エラー", "このメールアドレスは既に登録されています。");
        }
    }

    /** Starts a new session for the user (the old one ends). */
    private void startSession(Call c, Store.User user) {
        store.endSession(c.session);
        Store.Session s = store.newSession(c.deviceId);
        s.userId = user.id;
        c.session = s;
        c.started = s;
    }

    // ----- profile -----

    private JsonNode profileShow(Call c) {
        Store.User user = requireUser(c);
        ObjectNode profile = profileJson(user);
        profile.put("mail", user.mail);
        profile.put("loginId", user.loginId);
        ObjectNode out = obj();
        out.set("profile", profile);
        return out;
    }

    /** showReporter: json = ReportValue; the public profile of its poster. */
    private JsonNode profileReporter(Call c) {
        String id = parseJson(c.param("json")).path("reportId").asText("");
        Store.Report r = store.report(id);
        Store.User poster = r == null ? null : store.user(r.userId);
        if (poster == null) {
            throw new ApiError("103", "エラー", "投稿者の情報がありません。");
        }
        ObjectNode out = obj();
        out.set("profile", profileJson(poster));
        return out;
    }

    /** edit: json = ProfileValue; nickname, area, generation, sex, message, twUserId, imageType. */
    private JsonNode profileEdit(Call c) {
        Store.User user = requireUser(c);
        JsonNode v = parseJson(c.param("json"));
        String generation = v.path("generation").asText(user.generation);
        String sex = v.path("sex").asText(user.sex);
        if (!isIndex(generation) || !isIndex(sex)) {
            throw badInput("年代と性別を選択してください。");
        }
        user.nickname = v.path("nickname").asText(user.nickname);
        user.area = v.path("area").asText(user.area);
        user.generation = generation;
        user.sex = sex;
        user.message = v.path("message").asText(user.message);
        user.twUserId = v.path("twUserId").asText(user.twUserId);
        user.imageType = v.path("imageType").asText(user.imageType);
        return success();
    }

    /** The public part of a profile, with counts and ranks from the stored reports. */
    private ObjectNode profileJson(Store.User user) {
        long now = System.currentTimeMillis();
        ObjectNode p = obj();
        p.put("nickname", user.nickname);
        p.put("area", user.area);
        p.put("generation", user.generation);
        p.put("sex", user.sex);
        p.put("message", user.message);
        p.put("twUserId", user.twUserId);
        p.put("imageType", user.imageType);
        int all = count(user.id, 0, now);
        int week = count(user.id, now - WEEK_MILLIS, now);
        int rank = 1;
        int weeklyRank = 1;
        for (Store.User other : store.users()) {
            if (other.id == user.id) {
                continue;
            }
            if (count(other.id, 0, now) > all) {
                rank++;
            }
            if (count(other.id, now - WEEK_MILLIS, now) > week) {
                weeklyRank++;
            }
        }
        p.put("mineCount", String.valueOf(all));
        p.put("weeklyMineCount", String.valueOf(week));
        p.put("rank", String.valueOf(rank));
        p.put("weeklyRank", String.valueOf(weeklyRank));
        p.put("favCount", "0");
        return p;
    }

    private int count(long userId, long from, long to) {
        int n = 0;
        for (Store.Report r : store.reports()) {
            if (r.userId != null && r.userId == userId && r.time >= from && r.time <= to) {
                n++;
            }
        }
        return n;
    }

    // ----- opinion, bookmark -----

    /** sendopinion: stationValue = the free text. */
    private JsonNode opinion(Call c) {
        String text = c.param("stationValue");
        if (text.trim().isEmpty()) {
            throw badInput("ご意見を入力してください。");
        }
        Store.User user = currentUser(c);
        store.addOpinion(new Store.Opinion(System.currentTimeMillis(), user == null ? null : user.id, c.deviceId, text));
        return success();
    }

    /** bookmark: json = {"train":"[..]","station":"[..]"} (arrays sent as strings, "" for none). */
    private JsonNode bookmark(Call c) {
        Store.User user = requireUser(c);
        JsonNode v = parseJson(c.param("json"));
        user.trains = arrayOf(v.path("train").asText(""));
        user.stations = arrayOf(v.path("station").asText(""));
        return success();
    }

    private JsonNode arrayOf(String text) {
        if (text.trim().isEmpty()) {
            return BackendServer.JSON.createArrayNode();
        }
        JsonNode n = parseJson(text);
        if (!n.isArray()) {
            throw badInput("ブックマークの形式が正しくありません。");
        }
        return n;
    }

    // ----- helpers -----

    private Store.User currentUser(Call c) {
        return c.session == null ? null : store.user(c.session.userId);
    }

    private Store.User requireUser(Call c) {
        Store.User user = currentUser(c);
        if (user == null) {
            throw new ApiError("102", "ログインエラー", "ログインしてください。");
        }
        return user;
    }

    private static JsonNode parseJson(String text) {
        try {
            JsonNode n = BackendServer.JSON.readTree(text);
            if (n == null || n.isMissingNode()) {
                throw badInput("送信内容がありません。");
            }
            return n;
        } catch (IOException e) {
            throw badInput("送信内容の形式が正しくありません。");
        }
    }

    private static long parseDate(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setLenient(false);
        try {
            return f.parse(text).getTime();
        } catch (ParseException e) {
            throw badInput("日付の形式が正しくありません。");
        }
    }

    private static boolean isIndex(String s) {
        return s.matches("\\A[0-9]{1,3}\\z");
    }

    private static ApiError badInput(String message) {
        return new ApiError("100", "入力エラー", message);
    }

    private static ObjectNode obj() {
        return BackendServer.JSON.createObjectNode();
    }

    private static ObjectNode success() {
        ObjectNode o = obj();
        o.put("success", "1");
        return o;
    }

    private static ObjectNode errorBody(ApiError e) {
        ObjectNode o = obj();
        ObjectNode err = o.putObject("error");
        err.put("title", e.title);
        err.put("message", e.getMessage());
        err.put("code", e.code);
        return o;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
