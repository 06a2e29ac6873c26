/*
 * Stand-in, not part of the first commit: the OAuth 1.0a and status endpoints that twitter4j 4.0.7
 * calls for the app's social sign-in and post-sharing, served by the replacement backend
 * (BackendServer) under /twitter/. It is a sign-in stand-in: it signs nobody in for real, checks
 * no signature, and gives a token and a screen name of its own to any request. It does keep the
 * OAuth sequence honest: an access token needs a request token approved on the authorize page and
 * its verifier, and a status needs an access token it issued.
 *
 * Paths (src/main/resources/twitter4j.properties points twitter4j here):
 *   POST twitter/oauth/request_token   oauth_token, oauth_token_secret, oauth_callback_confirmed
 *   GET  twitter/oauth/authorize       page; with screen_name=NAME it approves and redirects to the
 *                                      callback with oauth_token and oauth_verifier
 *   GET  twitter/oauth/authenticate    the same page
 *   POST twitter/oauth/access_token    oauth_token, oauth_token_secret, user_id, screen_name
 *   POST twitter/1.1/statuses/update.json   a minimal status JSON; the status is kept in the Store
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sign-in stand-in for twitter4j.
 */
final class SignInHandler {

    static final String PREFIX = "twitter/";

    private static final Pattern OAUTH_PARAM = Pattern.compile("([A-Za-z0-9_]+)=\"([^\"]*)\"");
    private static final Pattern SCREEN_NAME = Pattern.compile("[A-Za-z0-9_]{1,15}");

    private final BackendServer server;
    private final Store store;

    SignInHandler(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.putAll(BackendServer.parseForm(ex.getRequestURI().getRawQuery()));
        params.putAll(BackendServer.parseForm(BackendServer.readBody(ex)));
        params.putAll(oauthHeader(ex.getRequestHeaders().getFirst("Authorization")));
        synchronized (store) {
            switch (path) {
                case "twitter/oauth/request_token":
                    requestToken(ex, params);
                    return;
                case "twitter/oauth/authorize":
                case "twitter/oauth/authenticate":
                    authorize(ex, params);
                    return;
                case "twitter/oauth/access_token":
                    accessToken(ex, params);
                    return;
                case "twitter/1.1/statuses/update.json":
                    updateStatus(ex, params);
                    return;
                default:
                    text(ex, 404, "not found");
            }
        }
    }

    private void requestToken(HttpExchange ex, Map<String, String> p) throws IOException {
        // Any non-empty consumer key is accepted here, whereas the real API refuses a key that
        // belongs to no registered app.
        if (p.getOrDefault("oauth_consumer_key", "").isEmpty()) {
            text(ex, 401, "consumer key missing");
            return;
        }
        Store.OAuthToken t = store.newRequestToken(p.getOrDefault("oauth_callback", "oob"));
        text(ex, 200, "oauth_token=" + t.token + "&oauth_token_secret=" + t.secret + "&oauth_callback_confirmed=true");
    }

    private void authorize(HttpExchange ex, Map<String, String> p) throws IOException {
        Store.OAuthToken t = store.requestToken(p.get("oauth_token"));
        if (t == null) {
            page(ex, 400, "連携できません", "<p>この認証要求は無効か、期限が切れています。</p>");
            return;
        }
        String screenName = p.get("screen_name");
        if (screenName == null) {
            String suggested = "standin_" + store.newToken(3);
            page(ex, 200, "アカウント連携(スタンドイン)",
                    "<p>このページは実際のサービスには接続しません。入力した名前で連携したことにします。</p>"
                    + "<form method=\"get\" action=\"/" + PREFIX + "oauth/authorize\">"
                    + "<input type=\"hidden\" name=\"oauth_token\" value=\"" + PageHandler.escape(t.token) + "\">"
                    + "<p>表示名: <input type=\"text\" name=\"screen_name\" value=\"" + suggested + "\"></p>"
                    + "<p><button type=\"submit\">連携する</button></p></form>"
                    + "<p><a href=\"/" + PREFIX + "oauth/authorize?oauth_token=" + enc(t.token) + "&amp;screen_name="
                    + suggested + "\">" + suggested + " で連携する</a></p>");
            return;
        }
        if (!SCREEN_NAME.matcher(screenName).matches()) {
            page(ex, 400, "連携できません", "<p>表示名は15文字以内の半角英数字と _ で入力してください。</p>");
            return;
        }
        t.screenName = screenName;
        t.verifier = store.newToken(8);
        if (t.callback == null || t.callback.isEmpty() || "oob".equals(t.callback)) {
            page(ex, 200, "連携しました", "<p>確認コード: " + t.verifier + "</p>");
            return;
        }
        String location = t.callback + (t.callback.contains("?") ? "&" : "?")
                + "oauth_token=" + enc(t.token) + "&oauth_verifier=" + enc(t.verifier);
        ex.getResponseHeaders().set("Location", location);
        page(ex, 302, "連携しました", "<p><a href=\"" + PageHandler.escape(location) + "\">アプリに戻る</a></p>");
    }

    private void accessToken(HttpExchange ex, Map<String, String> p) throws IOException {
        Store.OAuthToken request = store.requestToken(p.get("oauth_token"));
        if (request == null || request.verifier == null || !request.verifier.equals(p.get("oauth_verifier"))) {
            text(ex, 401, "invalid request token or verifier");
            return;
        }
        Store.OAuthToken access = store.exchange(request);
        text(ex, 200, "oauth_token=" + access.token + "&oauth_token_secret=" + access.secret
                + "&user_id=" + store.screenNameId(access.screenName) + "&screen_name=" + access.screenName);
    }

    private void updateStatus(HttpExchange ex, Map<String, String> p) throws IOException {
        Store.OAuthToken access = store.accessToken(p.get("oauth_token"));
        if (access == null) {
            json(ex, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
            return;
        }
        String text = p.getOrDefault("status", "");
        if (text.isEmpty()) {
            json(ex, 403, "{\"errors\":[{\"code\":170,\"message\":\"Missing required parameter: status.\"}]}");
            return;
        }
        // The text is stored with no length limit, and a repeat of an earlier status is accepted
        // again; the real API refuses both.
        Store.Status s = store.addStatus(access.screenName, text);
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long uid = store.screenNameId(access.screenName);
        ObjectNode o = BackendServer.JSON.createObjectNode();
        o.put("created_at", f.format(new Date(s.time)));
        o.put("id", s.id);
        o.put("id_str", String.valueOf(s.id));
        o.put("text", s.text);
        o.put("source", "crowdreport");
        o.put("truncated", false);
        o.put("retweet_count", 0);
        o.put("favorite_count", 0);
        o.put("favorited", false);
        o.put("retweeted", false);
        // The language is fixed rather than detected from the text. The entities below always stay
        // empty even when the text holds hashtags, mentions or links, whereas the real API fills
        // them in.
        o.put("lang", "ja");
        ObjectNode entities = o.putObject("entities");
        entities.putArray("hashtags");
        entities.putArray("symbols");
        entities.putArray("user_mentions");
        entities.putArray("urls");
        ObjectNode user = o.putObject("user");
        user.put("id", uid);
        user.put("id_str", String.valueOf(uid));
        user.put("name", access.screenName);
        user.put("screen_name", access.screenName);
        user.put("created_at", f.format(new Date(s.time)));
        user.put("protected", false);
        user.put("followers_count", 0);
        user.put("friends_count", 0);
        // The count is fixed at 1 however many statuses the account has posted; the real API
        // reports the account's actual total.
        user.put("statuses_count", 1);
        json(ex, 200, BackendServer.JSON.writeValueAsString(o));
    }

    /** Reads the oauth_* parameters of an "Authorization: OAuth k="v", ..." header. */
    static Map<String, String> oauthHeader(String header) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (header == null || !header.regionMatches(true, 0, "OAuth ", 0, 6)) {
            return map;
        }
        Matcher m = OAUTH_PARAM.matcher(header.substring(6));
        while (m.find()) {
            map.put(m.group(1), BackendServer.decode(m.group(2)));
        }
        return map;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void text(HttpExchange ex, int status, String body) throws IOException {
        BackendServer.send(ex, status, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        BackendServer.send(ex, status, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void page(HttpExchange ex, int status, String title, String body) throws IOException {
        BackendServer.send(ex, status, "text/html; charset=UTF-8",
                PageHandler.html(title, body).getBytes(StandardCharsets.UTF_8));
    }
}
