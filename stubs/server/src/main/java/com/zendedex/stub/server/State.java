package com.zendedex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the app has posted, kept in memory for the server's life: accounts (the experts of
 * experts.json among them), login and refresh tokens, SMS codes, followed matches, circle posts,
 * messages and the items a test marked paid. Every method is synchronized: the server answers on
 * several threads.
 *
 * Payment answers unpaid: coin balances are 0 and nothing is paid until a test calls
 * markPaid(userId, item) (items are named "article:&lt;id&gt;", "model:&lt;modelType&gt;", ...).
 */
public final class State {

    /** One account. Fields the app can change are plain fields, guarded by the State lock. */
    public static final class User {
        public final String id;
        public String mobile = "";
        public String password = "";
        public String nickname = "";
        public String pic = "";
        public String userinfo = "";
        /** "1" for an analyst (expert), else "0". */
        public String analyst = "0";
        public String analysttype = "0";
        public String analystLabel = "";
        public String analystname = "";
        public int followerCount;
        public final long created = System.currentTimeMillis();
        /** The expert's record from experts.json, or null for an app user. */
        public JsonObject expert;
        /** Real-name verification (flag 16): "1" once verified. */
        public String autonym = "0";
        public String realname = "";
        public String cardid = "";
        /** Third-party accounts bound to this one: sign-in source ("3" QQ, "4" WeChat, "5" Weibo) to openId. */
        public final Map<String, String> bound = new LinkedHashMap<>();
        /** Push types the user asked for (URL_PUSH), comma separated. */
        public String pushTypes = "1,32,64,128,256";
        /** Alipay payout account (wallet/binding), "" when none. */
        public String alipay = "";
        /** Withdrawable earnings in fen; 0 unless a test credits them (addEarnings). */
        public long earnings;
        /** Feedback the user sent and wallet records (withdrawals), newest last. */
        public final List<JsonObject> feedback = new ArrayList<>();
        public final List<JsonObject> deals = new ArrayList<>();
        /** Notice ids (/interface/notice mid) the user has read. */
        public final Set<String> readNotices = new HashSet<>();

        User(String id) {
            this.id = id;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Set<String> verifiedMobiles = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> paid = new HashMap<>();
    private final Map<String, List<String>> unread = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private int nextUserId = 20001;

    State(Data data) throws IOException {
        for (JsonElement e : data.array("experts")) {
            JsonObject x = e.getAsJsonObject();
            User u = new User(Data.str(x, "id"));
            u.nickname = Data.str(x, "nickname");
            u.pic = Data.str(x, "pic");
            u.userinfo = Data.str(x, "userinfo");
            u.analyst = "1";
            u.analysttype = Data.str(x, "analysttype");
            u.analystLabel = Data.str(x, "analystLabel");
            u.analystname = Data.str(x, "analystname");
            u.followerCount = Data.num(x, "followerCount");
            u.expert = x;
            users.put(u.id, u);
        }
    }

    // ---------------------------------------------------------------- accounts

    /** Creates an account; the password is kept as the app sends it (already encrypted). */
    public synchronized User addUser(String mobile, String password, String nickname) {
        User u = new User(String.valueOf(nextUserId++));
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname == null || nickname.isEmpty()
                ? "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile) : nickname;
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByNickname(String nickname) {
        for (User u : users.values()) {
            if (u.nickname.equals(nickname)) {
                return u;
            }
        }
        return null;
    }

    /** The account a third-party sign-in (source "3" QQ, "4" WeChat, "5" Weibo, openId) is bound to, or null. */
    public synchronized User userByBound(String resource, String openId) {
        if (openId == null || openId.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (openId.equals(u.bound.get(resource))) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    /** Starts a login session: returns {token, refreshToken}. */
    public synchronized String[] login(User u) {
        String token = newToken();
        String refresh = newToken();
        tokens.put(token, u.id);
        refreshTokens.put(refresh, u.id);
        return new String[]{token, refresh};
    }

    /**
     * Trades a refresh token for a new pair, or null when it is unknown. The refresh token stays
     * valid: MainActivity asks twice with the same one when it starts (initView and the TokenBean
     * event of its first onResume).
     */
    public synchronized String[] refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.get(refreshToken);
        User u = users.get(userId);
        return u == null ? null : login(u);
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a 6-digit code for a phone and purpose (type), as an SMS gateway would send it. */
    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        lastSms.put(mobile, code);
        return code;
    }

    /** The last code sent to a phone (what its owner would read in the SMS), or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Checks a code for a phone and purpose; a matching code is used up. */
    public synchronized boolean checkSms(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    /** Registration step 1 (checkAuthCode) passed for a phone: step 2 may create its account once. */
    public synchronized void markVerified(String mobile) {
        verifiedMobiles.add(mobile);
    }

    /** Uses up a phone's passed registration check; false when there was none. */
    public synchronized boolean useVerified(String mobile) {
        return verifiedMobiles.remove(mobile);
    }

    // ---------------------------------------------------------------- follows, messages, posts

    /** The match ids a user follows (a copy, in the order followed). */
    public synchronized Set<String> follows(String userId) {
        Set<String> s = follows.get(userId);
        return s == null ? Collections.<String>emptySet() : new LinkedHashSet<>(s);
    }

    public synchronized void follow(String userId, String mid) {
        Set<String> s = follows.get(userId);
        if (s == null) {
            s = new LinkedHashSet<>();
            follows.put(userId, s);
        }
        s.add(mid);
    }

    public synchronized void unfollow(String userId, String mid) {
        Set<String> s = follows.get(userId);
        if (s != null) {
            s.remove(mid);
        }
    }

    /** Leaves a message for a user (a reply, a notice); it counts as unread until read. */
    public synchronized void addMessage(String userId, String text) {
        List<String> l = unread.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            unread.put(userId, l);
        }
        l.add(text);
    }

    public synchronized int unreadCount(String userId) {
        List<String> l = unread.get(userId);
        return l == null ? 0 : l.size();
    }

    /** Circle posts written through the app, newest last. */
    public synchronized List<JsonObject> posts() {
        return new ArrayList<>(posts);
    }

    public synchronized void addPost(JsonObject post) {
        posts.add(post);
    }

    // ---------------------------------------------------------------- records of an area

    /** Records an area's routes keep by kind (circle comments, news comments, intel, guesses, ...). */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private int nextRecordId = 700001;

    /** The records of a kind, oldest first (a copy of the list; the records themselves are shared). */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> l = records.get(kind);
        return l == null ? new ArrayList<JsonObject>() : new ArrayList<>(l);
    }

    public synchronized void addRecord(String kind, JsonObject record) {
        List<JsonObject> l = records.get(kind);
        if (l == null) {
            l = new ArrayList<>();
            records.put(kind, l);
        }
        l.add(record);
    }

    /** A new id for a record (unique across kinds). */
    public synchronized String newRecordId() {
        return String.valueOf(nextRecordId++);
    }

    // ---------------------------------------------------------------- uploaded pictures

    /** Keeps an uploaded picture; returns its name ("upload/N.ext"), served under that path. */
    public synchronized String putUpload(byte[] bytes, String ext) {
        String name = "upload/" + (uploads.size() + 1) + ext;
        uploads.put(name, bytes);
        return name;
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- payment

    /** A user's coin balance: always 0, since nothing can be paid in. */
    public synchronized int coins(String userId) {
        return 0;
    }

    /** Test-only: credits an analyst's withdrawable earnings (fen), as sales of his tips would. */
    public synchronized void addEarnings(String userId, long fen) {
        User u = users.get(userId);
        if (u != null) {
            u.earnings += fen;
        }
    }

    /** Test-only: marks an item paid for a user, as a completed payment would. */
    public synchronized void markPaid(String userId, String item) {
        Set<String> s = paid.get(userId);
        if (s == null) {
            s = new LinkedHashSet<>();
            paid.put(userId, s);
        }
        s.add(item);
    }

    public synchronized boolean isPaid(String userId, String item) {
        Set<String> s = userId == null ? null : paid.get(userId);
        return s != null && s.contains(item);
    }
}
