/*
 * Stand-in, not part of the first commit: the in-memory data of the replacement backend
 * (BackendServer). It holds users (with their profile, bookmarks and membership), sessions,
 * crowd reports with their NG marks, opinions, password-mail requests, withdrawal reasons, the
 * official operation notices a test adds, and the sign-in stand-in's tokens and posted statuses.
 * Nothing is written to disk; a new server starts empty.
 *
 * Every method is synchronized on the store, so the handlers may call it from any thread. The
 * record classes have public fields so that tests can read what the app sent.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory store of the backend.
 */
public final class Store {

    /** How long a session lasts. */
    public static final long SESSION_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /**
     * A registered user and the profile the app shows for them.
     */
    public static final class User {
        public final long id;
        public String mail;
        public String loginId;
        public String password;
        public String nickname = "";
        /** Prefecture name as the profile edit sends it. */
        public String area = "";
        /** Index into the app's generation list. */
        public String generation = "0";
        /** Index into the app's sex list. */
        public String sex = "0";
        public String message = "";
        /** Screen name of the linked sign-in account, "" when none. */
        public String twUserId = "";
        /** "Twitter" when the avatar comes from the linked account, else "". */
        public String imageType = "";
        /** Paid member; set only by a purchase or restore that passed the check. */
        public boolean member;
        /** Bookmarked trains (JSON array of MyTrainValue) last sent by the app. */
        public JsonNode trains;
        /** Bookmarked stations (JSON array of MyStationValue) last sent by the app. */
        public JsonNode stations;

        User(long id) {
            this.id = id;
        }
    }

    /**
     * A user confirmed by userconfirm and not yet registered.
     */
    public static final class Pending {
        public final String mail;
        public final String loginId;
        public final String password;

        Pending(String mail, String loginId, String password) {
            this.mail = mail;
            this.loginId = loginId;
            this.password = password;
        }
    }

    /**
     * A session, named by the token the app sends back in X-session.
     */
    public static final class Session {
        public final String token;
        public final String deviceId;
        public final long expiresAt;
        /** The logged-in user, null before login or registration. */
        public Long userId;
        /** The confirmed user waiting for userregist. */
        public Pending pending;

        Session(String token, String deviceId, long expiresAt) {
            this.token = token;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * A crowd report built from a post.
     */
    public static final class Report {
        public final long id;
        /** Poster, null for a post made without login. */
        public final Long userId;
        public final String deviceId;
        /** Post time, epoch milliseconds. */
        public final long time;
        public String railcode = "";
        public String railname = "";
        public String direction = "";
        public String stationcode = "";
        public String stationname = "";
        public String congestionStatus = "2";
        public String operatingStatus = "0";
        public String ridingPosition = "";
        public String memo = "";
        public String twUserId = "";
        public String twStatus = "";
        public String accuracyMode = "";
        /** Users who marked this report NG. */
        public final Set<Long> ngMarks = new HashSet<Long>();

        Report(long id, Long userId, String deviceId, long time) {
            this.id = id;
            this.userId = userId;
            this.deviceId = deviceId;
            this.time = time;
        }
    }

    /**
     * A free-text opinion.
     */
    public static final class Opinion {
        public final long time;
        public final Long userId;
        public final String deviceId;
        public final String text;

        Opinion(long time, Long userId, String deviceId, String text) {
            this.time = time;
            this.userId = userId;
            this.deviceId = deviceId;
            this.text = text;
        }
    }

    /**
     * A status posted through the sign-in stand-in.
     */
    public static final class Status {
        public final long id;
        public final String screenName;
        public final String text;
        public final long time;

        Status(long id, String screenName, String text, long time) {
            this.id = id;
            this.screenName = screenName;
            this.text = text;
            this.time = time;
        }
    }

    /**
     * An OAuth token of the sign-in stand-in: a request token until exchanged, then an access token.
     */
    static final class OAuthToken {
        final String token;
        final String secret;
        final String callback;
        String verifier;
        String screenName;

        OAuthToken(String token, String secret, String callback) {
            this.token = token;
            this.secret = secret;
            this.callback = callback;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, String> encryptedDeviceIds = new HashMap<String, String>();
    private final List<Report> reports = new ArrayList<Report>();
    private final List<Opinion> opinions = new ArrayList<Opinion>();
    private final List<String> passwordMails = new ArrayList<String>();
    private final List<String> withdrawReasons = new ArrayList<String>();
    private final List<Map<String, String>> railOperations = new ArrayList<Map<String, String>>();
    private final Map<String, OAuthToken> requestTokens = new HashMap<String, OAuthToken>();
    private final Map<String, OAuthToken> accessTokens = new HashMap<String, OAuthToken>();
    private final Map<String, Long> screenNameIds = new HashMap<String, Long>();
    private final List<Status> statuses = new ArrayList<Status>();
    private long nextUserId = 1;
    private long nextReportId = 1;
    private long nextStatusId = 1000;

    /** @return a random hex string of the given number of bytes */
    synchronized String newToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ----- users -----

    /**
     * Adds a user with a login id and password (registration, or a test seeding one).
     */
    public synchronized User addUser(String mail, String loginId, String password) {
        User user = new User(nextUserId++);
        user.mail = mail;
        user.loginId = loginId;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    public synchronized User user(Long id) {
        return id == null ? null : users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<User>(users.values());
    }

    public synchronized User findByLoginId(String loginId) {
        for (User u : users.values()) {
            if (loginId != null && loginId.equals(u.loginId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User findByMail(String mail) {
        for (User u : users.values()) {
            if (mail != null && mail.equalsIgnoreCase(u.mail)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User findByTwitterId(String screenName) {
        for (User u : users.values()) {
            if (screenName != null && screenName.equals(u.twUserId)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Removes a user and ends their sessions. Their reports stay, without an author.
     */
    public synchronized void removeUser(long id, String reason) {
        users.remove(id);
        sessions.values().removeIf(s -> s.userId != null && s.userId == id);
        withdrawReasons.add(reason);
    }

    public synchronized List<String> withdrawReasons() {
        return new ArrayList<String>(withdrawReasons);
    }

    // ----- sessions -----

    public synchronized Session newSession(String deviceId) {
        Session s = new Session(newToken(16), deviceId, System.currentTimeMillis() + SESSION_MILLIS);
        sessions.put(s.token, s);
        return s;
    }

    /** @return the live session of this token, or null */
    public synchronized Session session(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessions.get(token);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    public synchronized void endSession(Session s) {
        if (s != null) {
            sessions.remove(s.token);
        }
    }

    public synchronized int sessionCount() {
        return sessions.size();
    }

    /** @return the opaque id this backend gives a device, made on first sight */
    public synchronized String encryptedDeviceId(String deviceId) {
        String id = encryptedDeviceIds.get(deviceId);
        if (id == null) {
            id = newToken(16);
            encryptedDeviceIds.put(deviceId, id);
        }
        return id;
    }

    // ----- reports -----

    public synchronized Report addReport(Long userId, String deviceId, long time) {
        Report r = new Report(nextReportId++, userId, deviceId, time);
        reports.add(r);
        return r;
    }

    public synchronized Report report(String reportId) {
        for (Report r : reports) {
            if (String.valueOf(r.id).equals(reportId)) {
                return r;
            }
        }
        return null;
    }

    public synchronized boolean removeReport(Report r) {
        return reports.remove(r);
    }

    /** @return all stored reports, newest first */
    public synchronized List<Report> reports() {
        List<Report> list = new ArrayList<Report>(reports);
        Collections.sort(list, (a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        return list;
    }

    // ----- opinions, mails -----

    public synchronized void addOpinion(Opinion o) {
        opinions.add(o);
    }

    public synchronized List<Opinion> opinions() {
        return new ArrayList<Opinion>(opinions);
    }

    public synchronized void addPasswordMail(String mail) {
        passwordMails.add(mail);
    }

    /** @return the addresses a password mail was requested for, in order */
    public synchronized List<String> passwordMails() {
        return new ArrayList<String>(passwordMails);
    }

    // ----- official operation notices -----

    public synchronized void addRailOperation(Map<String, String> operation) {
        railOperations.add(new LinkedHashMap<String, String>(operation));
    }

    public synchronized List<Map<String, String>> railOperations() {
        return new ArrayList<Map<String, String>>(railOperations);
    }

    // ----- sign-in stand-in -----

    synchronized OAuthToken newRequestToken(String callback) {
        OAuthToken t = new OAuthToken(newToken(12), newToken(16), callback);
        requestTokens.put(t.token, t);
        return t;
    }

    synchronized OAuthToken requestToken(String token) {
        return token == null ? null : requestTokens.get(token);
    }

    /**
     * Exchanges an approved request token for an access token; the request token is used up.
     */
    synchronized OAuthToken exchange(OAuthToken request) {
        requestTokens.remove(request.token);
        long uid = screenNameId(request.screenName);
        OAuthToken t = new OAuthToken(uid + "-" + newToken(12), newToken(16), null);
        t.screenName = request.screenName;
        accessTokens.put(t.token, t);
        return t;
    }

    synchronized OAuthToken accessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /** @return a stable numeric id for a screen name of the stand-in */
    synchronized long screenNameId(String screenName) {
        Long id = screenNameIds.get(screenName);
        if (id == null) {
            id = 100000L + screenNameIds.size() + 1;
            screenNameIds.put(screenName, id);
        }
        return id;
    }

    synchronized Status addStatus(String screenName, String text) {
        Status s = new Status(nextStatusId++, screenName, text, System.currentTimeMillis());
        statuses.add(s);
        return s;
    }

    /** @return the statuses posted through the sign-in stand-in, in order */
    public synchronized List<Status> statuses() {
        return new ArrayList<Status>(statuses);
    }
}
