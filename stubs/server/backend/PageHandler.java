/*
 * Stand-in, not part of the first commit: the web pages the app opens (app.api.UrlBuilder's
 * WebPage and getInductionUrl), served by the replacement backend (BackendServer) as plain HTML:
 * news, help, terms, privacy, guideline and licence pages, the membership page with the
 * device:billing links the app's MemberStateWebViewClient acts on, the induction page, and the
 * news dialog file that initial/check names. The texts are short placeholders written for this
 * stand-in. Pages fetched by the app's request engine get the same session headers as the API.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend's web pages.
 */
final class PageHandler {

    /** Default news dialog file (initial/check's newsfile). */
    static final String NEWS_DIALOG_PATH = "storage/smartphone/news_dialog.html";

    static final String MEMBERSHIP_PATH = "account/manage/android/top";
    static final String INDUCTION_PATH = "account/induction";
    static final String MONTHLY_LINK = "device:billing?type=monthly&invite=";
    static final String RESTORE_LINK = "device:billing?type=restore";

    /** Path to {title, body} of the fixed pages. */
    private static final Map<String, String[]> PAGES = new LinkedHashMap<String, String[]>();

    static {
        page("storage/smartphone/android_crowdreport.html", "お知らせ",
                "<p>現在お知らせはありません。</p><p>混雑レポートをご利用いただきありがとうございます。</p>");
        page("storage/smartphone/smartpass_crowdreport.html", "お知らせ",
                "<p>現在お知らせはありません。</p>");
        page("help/support", "よくある質問",
                "<h2>混雑レポートとは</h2><p>電車に乗っている人が、車内の混み具合や運行状況を投稿し合うアプリです。</p>"
                + "<h2>投稿するには</h2><p>路線と駅を選び、混雑度と運行状況を選んで送信します。</p>"
                + "<h2>マイ路線・マイ駅</h2><p>星印を押すと登録され、ホームのタブに表示されます。</p>");
        page("view/info/tokuteishou.html", "特定商取引法に基づく表記",
                "<p>販売価格、支払方法、提供時期などの表記です(このサーバでは見本の文面です)。</p>");
        page("view/info/post_guideline.html", "投稿ガイドライン",
                "<p>他の利用者が不快になる投稿、個人を特定できる投稿、事実と異なる投稿はしないでください。</p>");
        page("view/info/intro_transfer_app.html", "乗り換えアプリのご紹介", "<p>乗り換えを調べるアプリのご紹介ページです。</p>");
        page("view/info/account.html", "アカウントについて", "<p>ログインすると投稿にニックネームが表示されます。</p>");
        page("view/info/account_pro.html", "会員について", "<p>月額会員は運行情報を利用できます。</p>");
        page("view/info/account_smartpass.html", "会員について", "<p>この版では会員機能がすべて使えます。</p>");
        page("view/info/agreement.html", "月額会員規約",
                "<p>月額会員の利用条件です。会員期間は購入日から1か月ごとに自動更新されます。</p>");
        page("touchstorage/html/crowdreport/terms_of_service.html", "利用規約",
                "<p>本アプリの利用条件を定めるものです。</p>");
        page("touchstorage/html/app/crowdreport/common/privacy.html", "プライバシーポリシー",
                "<p>投稿内容と端末識別子は、サービスの提供のためにのみ利用します。</p>");
        page("regulation_smartpass.html", "利用規約", "<p>本アプリの利用条件を定めるものです。</p>");
        page("privacypolicy_smartpass.html", "プライバシーポリシー", "<p>投稿内容はサービスの提供のためにのみ利用します。</p>");
        page("touchstorage/html/info/about_trademark.html", "商標について",
                "<p>記載の会社名・製品名は各社の商標または登録商標です。</p>");
        page("info/datalicense_traininfo", "運行情報データについて", "<p>運行情報は各事業者の提供するデータに基づきます。</p>");
    }

    private static void page(String path, String title, String body) {
        PAGES.put(path, new String[] {title, body});
    }

    private final BackendServer server;

    PageHandler(BackendServer server) {
        this.server = server;
    }

    void handle(HttpExchange ex, String path) throws IOException {
        String deviceId = ex.getRequestHeaders().getFirst("X-device-id");
        Store.Session session = server.store().session(ex.getRequestHeaders().getFirst("X-session"));
        String html;
        int status = 200;
        if (PAGES.containsKey(path)) {
            String[] p = PAGES.get(path);
            html = html(p[0], p[1]);
        } else if (MEMBERSHIP_PATH.equals(path)) {
            html = membershipPage(session);
        } else if (INDUCTION_PATH.equals(path)) {
            html = inductionPage(query(ex, "page_id"));
        } else if (path.equals(server.newsFilePath())) {
            html = html("お知らせ", "<p>混雑レポートからのお知らせです(お知らせ番号 " + server.getNewsVersion() + ")。</p>");
        } else {
            status = 404;
            html = html("ページが見つかりません", "<p>" + escape(path) + " はありません。</p>");
        }
        ApiHandler.writeSessionHeaders(server, ex, deviceId == null ? "" : deviceId, session, null);
        BackendServer.send(ex, status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String membershipPage(Store.Session session) {
        Store.User user = session == null ? null : server.store().user(session.userId);
        String state;
        if (user == null) {
            state = "<p>ログインしていません。購入の前にログインしてください。</p>";
        } else if (user.member) {
            state = "<p>月額会員です。運行情報をご利用いただけます。</p>";
        } else {
            state = "<p>月額会員ではありません。</p>";
        }
        return html("月額会員", state
                + "<p>月額会員になると、マイ路線の運行情報を確認できます。</p>"
                + "<p><a href=\"" + MONTHLY_LINK + "\">月額会員に登録する</a></p>"
                + "<p><a href=\"" + RESTORE_LINK + "\">購入済みの会員情報を復元する</a></p>");
    }

    private String inductionPage(String pageId) {
        String lead = "train_operation_induction".equals(pageId)
                ? "<p>運行情報は月額会員向けの機能です。</p>"
                : "<p>月額会員向けの機能のご案内です。</p>";
        return html("月額会員のご案内", lead
                + "<p><a href=\"" + MONTHLY_LINK + "\">月額会員に登録する</a></p>"
                + "<p><a href=\"" + RESTORE_LINK + "\">購入済みの会員情報を復元する</a></p>");
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        return BackendServer.parseForm(q).getOrDefault(key, "");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"ja\"><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body><h1>" + escape(title) + "</h1>\n"
                + body + "\n</body></html>\n";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
