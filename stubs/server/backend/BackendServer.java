/*
 * Stand-in, not part of the first commit: a small working replacement of the app's own backend,
 * which cannot be had here. Plain Java on the JDK's com.sun.net.httpserver; JSON through Jackson.
 * It keeps users, sessions, reports, bookmarks, profiles and opinions in memory (Store) and answers
 * the API the app calls (ApiHandler), the web pages the app opens (PageHandler) and the OAuth and
 * status endpoints twitter4j calls (SignInHandler, a sign-in stand-in that signs nobody in for
 * real).
 *
 * Run alone: java backend.BackendServer [--port N] [--force-update] [--service-ended]
 *            [--news-version N] [--news-file PATH_OR_URL]
 * or with the system properties backend.port, backend.forceUpdate, backend.serviceEnded,
 * backend.newsVersion, backend.newsFile. Default port 8080, the app's default base URL.
 * Tests: new BackendServer().start(0), then port()/baseUrl(), the switches below, and stop().
 */
package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: its HTTP server, its settings and the switches tests use.
 */
public final class BackendServer {

    /** Port of the app's default base URL (com.sysazo.property.ServerConfig). */
    public static final int DEFAULT_PORT = 8080;

    static final ObjectMapper JSON = new ObjectMapper();

    private final Store store = new Store();
    private final ApiHandler api = new ApiHandler(this);
    private final PageHandler pages = new PageHandler(this);
    private final SignInHandler signIn = new SignInHandler(this);

    private volatile boolean forceUpdate;
    private volatile boolean serviceEnded;
    private volatile int newsVersion = 1;
    private volatile String newsFile = PageHandler.NEWS_DIALOG_PATH;

    private HttpServer server;
    private ExecutorService executor;

    /**
     * Starts serving on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     * @return this server
     */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", this::dispatch);
        s.start();
        server = s;
        return this;
    }

    /** Stops serving; the stored data is kept until the object is dropped. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** @return the port served on */
    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** @return the base URL the app must use (the crowdreport.server setting), ending in "/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** Every app-facing answer then carries X-force-update: 1, and the API does no work. */
    public void setForceUpdate(boolean on) {
        forceUpdate = on;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /** Every API call then answers the error with code "999" (service ended). */
    public void setServiceEnded(boolean on) {
        serviceEnded = on;
    }

    public boolean isServiceEnded() {
        return serviceEnded;
    }

    /** The news version initial/check answers. */
    public void setNewsVersion(int version) {
        newsVersion = version;
    }

    public int getNewsVersion() {
        return newsVersion;
    }

    /**
     * The news dialog file initial/check names: a path on this server (served as a news page) or a
     * full URL.
     */
    public void setNewsFile(String pathOrUrl) {
        newsFile = pathOrUrl;
    }

    /** @return the news dialog file as the full URL initial/check sends */
    public String getNewsFileUrl() {
        String f = newsFile;
        if (f.startsWith("http://") || f.startsWith("https://")) {
            return f;
        }
        return baseUrl() + (f.startsWith("/") ? f.substring(1) : f);
    }

    /** @return the news dialog path on this server, or null when the file is elsewhere */
    String newsFilePath() {
        String f = newsFile;
        if (f.startsWith("http://") || f.startsWith("https://")) {
            return null;
        }
        return f.startsWith("/") ? f.substring(1) : f;
    }

    /**
     * Adds an official operation notice, answered by search/searchRailOperation and
     * search/searchAllReport. Keys of OfficialOperationInfoValue: railRoadCode (numeric),
     * operationTitle, operationBody, operationCondition ("56" circle, "9" stop, else caution),
     * timeConvert, time, companyCode, companyName, railRoadName, stationCode, operationInfo,
     * operationClass. Other keys are dropped.
     */
    public void addRailOperation(Map<String, String> operation) {
        Map<String, String> kept = new LinkedHashMap<String, String>();
        for (String key : ApiHandler.OPERATION_KEYS) {
            if (operation.get(key) != null) {
                kept.put(key, operation.get(key));
            }
        }
        store.addRailOperation(kept);
    }

    // ----- HTTP -----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = normalize(requestPath(ex.getRequestURI()));
            if (path.startsWith(SignInHandler.PREFIX)) {
                signIn.handle(ex, path);
            } else if (ApiHandler.handles(path)) {
                api.handle(ex, path);
            } else {
                pages.handle(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The decoded path of a request. A target starting with "//" would parse as an authority, so
     * the raw target is read up to its query.
     */
    static String requestPath(URI uri) {
        if (uri.getScheme() != null) {
            return uri.getPath();
        }
        String raw = uri.toString();
        int q = raw.indexOf('?');
        if (q >= 0) {
            raw = raw.substring(0, q);
        }
        int h = raw.indexOf('#');
        if (h >= 0) {
            raw = raw.substring(0, h);
        }
        return decode(raw.replace("+", "%2B"));
    }

    /** Strips the leading slashes and collapses repeated ones ("//a//b" becomes "a/b"). */
    static String normalize(String path) {
        String p = path == null ? "" : path;
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Parses key=value&amp; pairs, URL-encoded UTF-8 (a trailing '&amp;' and empty pairs are fine).
     */
    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            form.put(key, value);
        }
        return form;
    }

    static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    // ----- running alone -----

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer backend = new BackendServer();
        backend.setForceUpdate(Boolean.getBoolean("backend.forceUpdate"));
        backend.setServiceEnded(Boolean.getBoolean("backend.serviceEnded"));
        backend.setNewsVersion(Integer.getInteger("backend.newsVersion", backend.getNewsVersion()));
        if (System.getProperty("backend.newsFile") != null) {
            backend.setNewsFile(System.getProperty("backend.newsFile"));
        }
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if ("--port".equals(a) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--force-update".equals(a)) {
                backend.setForceUpdate(true);
            } else if ("--service-ended".equals(a)) {
                backend.setServiceEnded(true);
            } else if ("--news-version".equals(a) && i + 1 < args.length) {
                backend.setNewsVersion(Integer.parseInt(args[++i]));
            } else if ("--news-file".equals(a) && i + 1 < args.length) {
                backend.setNewsFile(args[++i]);
            } else {
                System.err.println("usage: java backend.BackendServer [--port N] [--force-update]"
                        + " [--service-ended] [--news-version N] [--news-file PATH_OR_URL]");
                System.exit(2);
            }
        }
        backend.start(port);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.stop();
            done.countDown();
        }));
        done.await();
    }
}
