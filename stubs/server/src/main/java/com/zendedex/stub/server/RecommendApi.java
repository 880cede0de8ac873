/*
 * Answers the app's recommendation requests. Articles come from the data files and are joined with
 * Matches to build list and detail replies, which are sorted and paged in memory. What the app
 * posts (articles, comments, likes, follows, orders, applications) goes into one Store per State,
 * kept in a WeakHashMap and filled with recommend.json's comments the first time store() runs for
 * that State. articles() gives the data's records followed by deep copies of the published ones,
 * and article() adds NewsApi's euro articles. Calls into a Store lock on that Store, and changes
 * to a user's analyst flag lock on the State.
 */
package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static com.zendedex.stub.server.Router.V;

/**
 * Expert recommendations (方案 / 荐单): the Recommend tab's lists, an article's page (detail,
 * comments, likes, reports, following the author), buying (the order is made but never paid), the
 * buyers and purchase lists, publishing (the publish check, the match lists, a match's odds, the
 * publish itself) and the analyst application. Pictures go up through AccountApi's OSSUPLOAD_URL.
 *
 * The articles are the experts' of articles.json (their pick, analysis text and first comments in
 * recommend.json) and those users publish through the app. What the app posts is kept in a Store
 * per server (beside State), so later calls see it: a published article is listed and opens like
 * the others. An article is paid for a user only when a test marked "article:&lt;id&gt;" paid
 * (State.markPaid); orders made here stay unpaid.
 */
final class RecommendApi {

    /** Items per page of the Recommend tab's lists (the app pages by 10). */
    private static final int RANKING_PAGE = 10;

    /** The price choices of the publish screen, in hundredths of a diamond. */
    private static final int[] PRICES = {0, 1800, 3800, 6800, 12800, 18800};
    private static final String[] PRICE_NAMES = {"免费", "18钻石", "38钻石", "68钻石", "128钻石", "188钻石"};

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private RecommendApi() {
    }

    static void register(Router r) {
        r.on(V + "/xqty/rankingRecommend/v3", RecommendApi::rankingByMatch);
        r.on(V + "/xqty/rankingRecommend/v2", RecommendApi::rankingByRecord);
        r.on(V + "/rec/detail", RecommendApi::detail);
        r.on(V + "/reviewNews/show", RecommendApi::detail);
        r.on(V + "/comment/add", RecommendApi::addComment);
        r.on(V + "/like/add", RecommendApi::like);
        r.on(V + "/report", RecommendApi::report);
        r.on(V + "/focus/add", RecommendApi::follow);
        r.on(V + "/focus/remove", RecommendApi::unfollow);
        r.on(V + "/pay/app/alipay", RecommendApi::alipayOrder);
        r.on(V + "/pay/appPay", RecommendApi::wechatOrder);
        r.on(V + "/order/newsPaySuccess", RecommendApi::paySuccess);
        r.on(V + "/order/payUsers", RecommendApi::payUsers);
        r.on(V + "/buy/listUser", RecommendApi::bought);
        r.on(V + "/pc/recommend/checkPublish", RecommendApi::checkPublish);
        r.on("/duizhen/all/time.json", RecommendApi::matchesByTime);
        r.on("/duizhen/all/league.json", RecommendApi::matchesByLeague);
        r.on(V + "/pc/recommend/schedule/show", RecommendApi::scheduleShow);
        r.on(V + "/pc/recommend/publish", RecommendApi::publish);
        r.on(V + "/user/auth/id_card", RecommendApi::checkIdCard);
        r.onFlag(AccountApi.ACCOUNT, "15", RecommendApi::applyAnalyst);
        // the older and other article screens
        r.on(V + "/rec/freeRecommend", RecommendApi::freeRecommend);
        r.on(V + "/v22/recommend/listIndex", RecommendApi::listIndex);
        r.on(V + "/recommend/listIndex", RecommendApi::listIndex);
        r.on(V + "/rec/hall", RecommendApi::hall);
        r.on(V + "/recommend/listUser", RecommendApi::listUser);
        r.on("/recommend/*.json", RecommendApi::leagues);
        r.on("/interface/recommend/schedule/show", RecommendApi::oddsPage);
        r.on("/interface/recommend/add", RecommendApi::addOld);
        r.on(V + "/recommend/upload", RecommendApi::uploadImages);
    }

    // ---------------------------------------------------------------- what the app posted

    /** Published articles, comments, votes, reports, follows, orders, applications. */
    static final class Store {
        final List<JsonObject> published = new ArrayList<>();
        final Map<String, List<JsonObject>> comments = new HashMap<>();
        final Map<String, Set<String>> likes = new HashMap<>();
        final Map<String, Set<String>> hates = new HashMap<>();
        final Map<String, Integer> reads = new HashMap<>();
        final Map<String, Set<String>> follows = new HashMap<>();
        final List<JsonObject> reports = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final Map<String, JsonObject> applications = new LinkedHashMap<>();
        int nextArticle = 6001;
        int nextComment = 1;
        int nextOrder = 1;
        boolean seeded;

        Set<String> set(Map<String, Set<String>> map, String key) {
            Set<String> s = map.get(key);
            if (s == null) {
                s = new LinkedHashSet<>();
                map.put(key, s);
            }
            return s;
        }
    }

    private static final Map<State, Store> STORES = new WeakHashMap<>();

    /** The store of the server that answers this request (seeded with recommend.json's comments). */
    static Store store(Request req) throws IOException {
        Store s;
        synchronized (STORES) {
            s = STORES.get(req.state());
            if (s == null) {
                s = new Store();
                STORES.put(req.state(), s);
            }
        }
        synchronized (s) {
            if (!s.seeded) {
                s.seeded = true;
                JsonObject extras = req.data().object("recommend");
                for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
                    for (JsonElement c : e.getValue().getAsJsonObject().getAsJsonArray("comments")) {
                        JsonObject src = c.getAsJsonObject();
                        JsonObject comment = new JsonObject();
                        comment.addProperty("id", s.nextComment++);
                        comment.addProperty("newsId", e.getKey());
                        comment.addProperty("userId", Data.str(src, "userId"));
                        comment.addProperty("content", Data.str(src, "text"));
                        comment.addProperty("created", System.currentTimeMillis() - Data.num(src, "minutesAgo") * 60 * 1000L);
                        comment.addProperty("parentId", "");
                        comment.addProperty("toUsername", "");
                        commentsOf(s, e.getKey()).add(comment);
                    }
                }
            }
        }
        return s;
    }

    private static List<JsonObject> commentsOf(Store s, String newsId) {
        List<JsonObject> l = s.comments.get(newsId);
        if (l == null) {
            l = new ArrayList<>();
            s.comments.put(newsId, l);
        }
        return l;
    }

    // ---------------------------------------------------------------- articles

    /**
     * Every article, as articles.json's records (with recommend.json's pick and text, and
     * "created" in milliseconds) followed by the published ones.
     */
    static List<JsonObject> articles(Request req) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        JsonObject extras = req.data().object("recommend");
        for (JsonElement e : req.data().array("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("created", req.data().at(a, "createdIn"));
            JsonObject x = extras.getAsJsonObject(Data.str(a, "id"));
            if (x != null) {
                a.addProperty("choice", Data.num(x, "choice"));
                a.addProperty("multiple", Data.num(x, "multiple"));
                a.addProperty("content", Data.str(x, "content"));
                a.addProperty("contentInfo", Data.str(x, "content"));
            }
            all.add(a);
        }
        Store s = store(req);
        synchronized (s) {
            for (JsonObject a : s.published) {
                all.add(a.deepCopy());
            }
        }
        return all;
    }

    static JsonObject article(Request req, String id) throws IOException {
        if (id == null) {
            return null;
        }
        List<JsonObject> all = articles(req);
        all.addAll(NewsApi.euroArticles(req));
        for (JsonObject a : all) {
            if (id.trim().equals(Data.str(a, "id"))) {
                return a;
            }
        }
        return null;
    }

    /** Whether a user may read an article: free, their own, or paid. */
    static boolean canSee(Request req, JsonObject a, State.User user) {
        return Data.num(a, "amount") == 0
                || user != null && (user.id.equals(Data.str(a, "userId")) || req.state().isPaid(user.id, "article:" + Data.str(a, "id")));
    }

    /** The play code the lists use: 1 胜平负, 2 让球, 3 大小球. */
    private static String playType(JsonObject a) {
        String play = Data.str(a, "play");
        return "spf".equals(play) ? "1" : "ya".equals(play) ? "2" : "3";
    }

    /** The odds line of the article's play, e.g. ["1.95","3.50","3.60"] or ["0.92","半球","0.96"]. */
    private static JsonArray odds(JsonObject a, Matches.Match m) {
        if (a.has("odds")) {
            return a.getAsJsonArray("odds").deepCopy();
        }
        String play = Data.str(a, "play");
        String[] parts = Data.str(m.src, "spf".equals(play) ? "standard" : "ya".equals(play) ? "letgoal" : "total").split(",");
        JsonArray l = new JsonArray();
        if (parts.length == 3) {
            for (String p : parts) {
                l.add(p);
            }
        }
        return l;
    }

    /** The result code the article page reads: 2 红, -2 黑, "" while undecided. */
    private static String result(JsonObject a) {
        String r = Data.str(a, "result");
        return "red".equals(r) ? "2" : "black".equals(r) ? "-2" : "";
    }

    private static JsonObject expertOf(State.User u) {
        return u == null || u.expert == null ? new JsonObject() : u.expert;
    }

    private static String matchTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    // ---------------------------------------------------------------- the Recommend tab's lists

    /** One author with their recommendations on matches still to come. */
    private static final class Entry {
        final State.User author;
        final List<JsonObject> recs = new ArrayList<>();
        long soonest = Long.MAX_VALUE;
        long newest;

        Entry(State.User author) {
            this.author = author;
        }
    }

    /**
     * UR_RANKINNG_RECOMMEND_V3 ("page" from 1, "type"): type 1 即将开赛, the authors whose next
     * match kicks off first; type 2 刚刚发布, the authors who published last. A ProgrammeDean of
     * RankingRecommend, each with its not-started recommendations (NotStartRecommend).
     */
    static Reply rankingByMatch(Request req) throws IOException {
        if ("1".equals(req.param("type"))) {
            return ranking(req, (x, y) -> Long.compare(x.soonest, y.soonest), (x, y) -> Long.compare(x.get("MatchTime").getAsLong(), y.get("MatchTime").getAsLong()));
        }
        return ranking(req, (x, y) -> Long.compare(y.newest, x.newest), (x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
    }

    /**
     * URL_RANKINNG_RECOMMEND ("page", "type"): type 3 胜率优先, authors by their win rate; type 2
     * 连红优先, by their current streak of wins. Same shape as rankingByMatch.
     */
    static Reply rankingByRecord(Request req) throws IOException {
        Comparator<JsonObject> newestFirst = (x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong());
        if ("3".equals(req.param("type"))) {
            return ranking(req, (x, y) -> Double.compare(rate(Data.str(expertOf(y.author), "winRate")), rate(Data.str(expertOf(x.author), "winRate"))), newestFirst);
        }
        return ranking(req, (x, y) -> Integer.compare(Data.num(expertOf(y.author), "red"), Data.num(expertOf(x.author), "red")), newestFirst);
    }

    private static double rate(String percent) {
        try {
            return Double.parseDouble(percent.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply ranking(Request req, Comparator<Entry> order, Comparator<JsonObject> recOrder) throws IOException {
        return ranking(req, order, recOrder, false, "rankingRecommend");
    }

    private static Reply ranking(Request req, Comparator<Entry> order, Comparator<JsonObject> recOrder,
                                 boolean freeOnly, String listKey) throws IOException {
        long now = System.currentTimeMillis();
        State.User user = req.user();
        Map<String, Entry> byAuthor = new LinkedHashMap<>();
        for (JsonObject a : articles(req)) {
            Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
            if (m == null || m.state != Matches.NOT_STARTED || freeOnly && Data.num(a, "amount") != 0) {
                continue;
            }
            String authorId = Data.str(a, "userId");
            Entry entry = byAuthor.get(authorId);
            if (entry == null) {
                entry = new Entry(req.state().user(authorId));
                byAuthor.put(authorId, entry);
            }
            entry.recs.add(notStartRecommend(req, a, m, user));
            entry.soonest = Math.min(entry.soonest, m.kickoff);
            entry.newest = Math.max(entry.newest, a.get("created").getAsLong());
        }
        List<Entry> entries = new ArrayList<>(byAuthor.values());
        entries.sort(order);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * RANKING_PAGE; i < Math.min(entries.size(), page * RANKING_PAGE); i++) {
            Entry e = entries.get(i);
            e.recs.sort(recOrder);
            list.add(rankingRecommend(req, e));
        }
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        return Reply.ok(data);
    }

    /** The free-recommendation area (FreeSpecialAreaDean "list"): authors with free recommendations to come. */
    static Reply freeRecommend(Request req) throws IOException {
        return ranking(req, (x, y) -> Long.compare(x.soonest, y.soonest),
                (x, y) -> Long.compare(x.get("MatchTime").getAsLong(), y.get("MatchTime").getAsLong()), true, "list");
    }

    private static JsonObject rankingRecommend(Request req, Entry e) {
        State.User u = e.author;
        JsonObject x = expertOf(u);
        JsonObject o = new JsonObject();
        o.addProperty("userID", u == null ? 0 : Integer.parseInt(u.id));
        o.addProperty("nickName", u == null ? "" : u.nickname);
        o.addProperty("pic", u == null ? "" : req.abs(u.pic));
        o.addProperty("analystLabel", u == null ? "" : u.analystLabel);
        o.addProperty("analystname", u == null ? "" : u.analystname);
        o.addProperty("analysttype", u == null ? 0 : Integer.parseInt(u.analysttype.isEmpty() ? "0" : u.analysttype));
        o.addProperty("winRate", Data.str(x, "winRate"));
        o.addProperty("profitRate", Data.str(x, "profitRate"));
        o.addProperty("red", Data.num(x, "red"));
        o.addProperty("rateType", Data.num(x, "rateType"));
        o.addProperty("notStartRecommendCount", e.recs.size());
        JsonArray recs = new JsonArray();
        for (JsonObject r : e.recs) {
            recs.add(r);
        }
        o.add("notStartRecommend", recs);
        return o;
    }

    private static JsonObject notStartRecommend(Request req, JsonObject a, Matches.Match m, State.User user) throws IOException {
        return ExpertApi.notStartRecommend(req, a, m, user, a.get("created").getAsLong(), readCount(req, a), commentCount(req, a));
    }

    private static int readCount(Request req, JsonObject a) throws IOException {
        Store s = store(req);
        synchronized (s) {
            Integer n = s.reads.get(Data.str(a, "id"));
            return Data.num(a, "readCount") + (n == null ? 0 : n);
        }
    }

    /** The comments kept on an article (recommend.json's and those written through the app). */
    static int commentCount(Request req, JsonObject a) throws IOException {
        Store s = store(req);
        synchronized (s) {
            List<JsonObject> l = s.comments.get(Data.str(a, "id"));
            return l == null ? 0 : l.size();
        }
    }

    // ---------------------------------------------------------------- an article's page

    /**
     * URL_RECOMMENT_INFO / URL_RECOMMENT_INFO2 ("newsId"): an ArticleDetailBean, the article
     * ("news", with its pick and text only for a reader who may see it), the author's other
     * recommendations still to come ("recs") and the comments, newest first. Each view counts as
     * a read.
     */
    static Reply detail(Request req) throws IOException {
        long now = System.currentTimeMillis();
        JsonObject a = article(req, req.param("newsId"));
        if (a == null) {
            return Reply.fail("1004", "该方案不存在");
        }
        Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
        if (m == null) {
            m = NewsApi.euroMatch(req, Data.str(a, "mid"));
        }
        if (m == null) {
            return Reply.fail("1004", "该方案不存在");
        }
        Store s = store(req);
        String id = Data.str(a, "id");
        synchronized (s) {
            Integer n = s.reads.get(id);
            s.reads.put(id, n == null ? 1 : n + 1);
        }
        State.User user = req.user();
        JsonObject data = new JsonObject();
        data.add("news", news(req, a, m, user));
        JsonArray recs = new JsonArray();
        for (JsonObject other : articles(req)) {
            if (other == a || id.equals(Data.str(other, "id")) || !Data.str(a, "userId").equals(Data.str(other, "userId"))) {
                continue;
            }
            Matches.Match om = Matches.find(req.data(), Data.str(other, "mid"), now);
            if (om != null && om.state == Matches.NOT_STARTED) {
                recs.add(articleBean(req, other, om, user));
            }
        }
        data.add("recs", recs);
        data.add("comments", comments(req, id, user));
        return Reply.ok(data);
    }

    /** The article as ArticleInfoBean reads it. */
    private static JsonObject news(Request req, JsonObject a, Matches.Match m, State.User user) throws IOException {
        Data data = req.data();
        Store s = store(req);
        String id = Data.str(a, "id");
        State.User author = req.state().user(Data.str(a, "userId"));
        JsonObject x = expertOf(author);
        JsonObject home = data.team(Data.str(m.src, "home"));
        JsonObject guest = data.team(Data.str(m.src, "guest"));
        JsonObject league = data.league(Data.str(m.src, "leagueId"));
        boolean see = canSee(req, a, user);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("newsId", id);
        o.addProperty("user_id", Data.str(a, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("pic", author == null ? "" : req.abs(author.pic));
        o.addProperty("userinfo", author == null ? "" : author.userinfo);
        o.addProperty("analystLabel", author == null ? "" : author.analystLabel);
        o.addProperty("levelName", Data.str(x, "levelName"));
        o.addProperty("red", Data.num(x, "red"));
        o.addProperty("winRate", Data.str(x, "winRate"));
        o.addProperty("slogan", Data.str(a, "slogan"));
        o.addProperty("amount", Data.num(a, "amount"));
        o.addProperty("multiple", Math.max(1, Data.num(a, "multiple")));
        o.addProperty("see", see);
        o.addProperty("canSee", see);
        if (see) {
            o.addProperty("choice", Data.num(a, "choice"));
            o.addProperty("contentInfo", Data.str(a, "contentInfo"));
            o.addProperty("content", Data.str(a, "content"));
        }
        o.addProperty("result", result(a));
        o.add(Data.str(a, "play"), odds(a, m));
        o.addProperty("playType", playType(a));
        o.addProperty("HomeTeam", Data.str(home, "name"));
        o.addProperty("GuestTeam", Data.str(guest, "name"));
        o.addProperty("HomeTeamID", Data.str(home, "id"));
        o.addProperty("GuestTeamID", Data.str(guest, "id"));
        o.addProperty("MatchTime", matchTime(m.kickoff));
        o.addProperty("Name_JS", Data.str(league, "name"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("MatchState", m.state);
        o.addProperty("HomeScore", m.homeScore);
        o.addProperty("GuestScore", m.guestScore);
        o.addProperty("match_id", m.mid);
        o.addProperty("create_time", String.valueOf(a.get("created").getAsLong()));
        o.addProperty("read_count", String.valueOf(readCount(req, a)));
        o.addProperty("goodSclassType", Data.num(a, "goodSclass"));
        o.addProperty("goodSclass", Data.num(a, "goodSclass") == 1 ? Data.str(league, "name") : "");
        o.addProperty("comment_count", commentCount(req, a));
        JsonArray payUsers = new JsonArray();
        synchronized (s) {
            o.addProperty("like_count", s.set(s.likes, "1:" + id).size());
            o.addProperty("hate_count", s.set(s.hates, "1:" + id).size());
            o.addProperty("liked", user != null && s.set(s.likes, "1:" + id).contains(user.id));
            o.addProperty("hated", user != null && s.set(s.hates, "1:" + id).contains(user.id));
            o.addProperty("focused", user != null && s.set(s.follows, user.id).contains(Data.str(a, "userId")));
            for (State.User buyer : buyers(req, s, id)) {
                JsonObject h = new JsonObject();
                h.addProperty("pic", req.abs(buyer.pic));
                payUsers.add(h);
            }
        }
        o.addProperty("buyCount", String.valueOf(payUsers.size()));
        o.addProperty("payUsers_count", payUsers.size());
        o.add("payUsers", payUsers);
        o.addProperty("status", "1");
        return o;
    }

    /** Another recommendation as an ArticleBean (the article page's other recommendations, the European Cup's by day). */
    static JsonObject articleBean(Request req, JsonObject a, Matches.Match m, State.User user) throws IOException {
        Data data = req.data();
        State.User author = req.state().user(Data.str(a, "userId"));
        JsonObject league = data.league(Data.str(m.src, "leagueId"));
        JsonObject o = new JsonObject();
        String id = Data.str(a, "id");
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("newsId", id);
        o.addProperty("userId", Data.str(a, "userId"));
        o.addProperty("user_id", Data.str(a, "userId"));
        o.addProperty("nickName", author == null ? "" : author.nickname);
        o.addProperty("pic", author == null ? "" : req.abs(author.pic));
        o.addProperty("avatar", author == null ? "" : req.abs(author.pic));
        o.addProperty("red", Data.num(expertOf(author), "red"));
        o.addProperty("slogan", Data.str(a, "slogan"));
        o.addProperty("leagueName", Data.str(league, "name"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("goodSclass", Data.num(a, "goodSclass") == 1 ? Data.str(league, "name") : "");
        o.addProperty("homeTeam", Data.str(data.team(Data.str(m.src, "home")), "name"));
        o.addProperty("guestTeam", Data.str(data.team(Data.str(m.src, "guest")), "name"));
        o.addProperty("matchTime", String.valueOf(m.kickoff));
        o.addProperty("recommendTime", String.valueOf(a.get("created").getAsLong()));
        o.addProperty("matchState", m.state);
        o.addProperty("homeScore", m.homeScore);
        o.addProperty("guestScore", m.guestScore);
        o.addProperty("playType", playType(a));
        o.add(Data.str(a, "play"), odds(a, m));
        o.addProperty("amount", Data.num(a, "amount"));
        o.addProperty("canSee", canSee(req, a, user));
        o.addProperty("readCount", String.valueOf(readCount(req, a)));
        o.addProperty("commentCount", commentCount(req, a));
        o.addProperty("recommendResult", result(a));
        return o;
    }

    /** The comments of an article (GQCommentBean), newest first, replies as their parent's "child". */
    private static JsonArray comments(Request req, String newsId, State.User user) throws IOException {
        Store s = store(req);
        JsonArray list = new JsonArray();
        synchronized (s) {
            List<JsonObject> all = new ArrayList<>(commentsOf(s, newsId));
            Collections.reverse(all);
            for (JsonObject c : all) {
                if (!Data.str(c, "parentId").isEmpty()) {
                    continue;
                }
                JsonObject bean = commentBean(req, s, c, user);
                JsonArray child = new JsonArray();
                for (JsonObject reply : commentsOf(s, newsId)) {
                    if (Data.str(c, "id").equals(Data.str(reply, "parentId"))) {
                        child.add(commentBean(req, s, reply, user));
                    }
                }
                bean.add("child", child);
                bean.addProperty("commentCount", child.size());
                list.add(bean);
            }
        }
        return list;
    }

    private static JsonObject commentBean(Request req, Store s, JsonObject c, State.User user) {
        State.User writer = req.state().user(Data.str(c, "userId"));
        Set<String> likers = s.set(s.likes, "2:" + Data.str(c, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("userid", Data.str(c, "userId"));
        o.addProperty("nickname", writer == null ? "" : writer.nickname);
        o.addProperty("userpic", writer == null ? "" : req.abs(writer.pic));
        o.addProperty("content", Data.str(c, "content"));
        o.addProperty("createtime", String.valueOf(c.get("created").getAsLong()));
        o.addProperty("likeCount", likers.size());
        o.addProperty("ilike", user != null && likers.contains(user.id) ? 1 : 0);
        o.addProperty("toUsername", Data.str(c, "toUsername"));
        return o;
    }

    /**
     * URL_RECOMMENT_ADD: a comment ("content") on "newsId", or a reply to comment "parentId" for
     * "toUserid"/"toUsername"; the one replied to gets a message.
     */
    static Reply addComment(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        String newsId = req.param("newsId", "");
        String content = req.param("content", "").trim();
        if (newsId.isEmpty()) {
            return Reply.fail("1006", "参数错误");
        }
        if (content.isEmpty()) {
            return Reply.fail("1006", "评论内容不能为空");
        }
        Store s = store(req);
        synchronized (s) {
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextComment++);
            c.addProperty("newsId", newsId);
            c.addProperty("type", req.param("type", "0"));
            c.addProperty("userId", user.id);
            c.addProperty("content", content);
            c.addProperty("created", System.currentTimeMillis());
            c.addProperty("parentId", req.param("parentId", ""));
            c.addProperty("toUsername", req.param("toUsername", ""));
            commentsOf(s, newsId).add(c);
        }
        String toUser = req.param("toUserid", "");
        if (!toUser.isEmpty() && !toUser.equals(user.id)) {
            req.state().addMessage(toUser, user.nickname + "回复了你：" + content);
        }
        return Reply.okMsg("评论成功");
    }

    /** URL_PRAISE: "lclass" 1 supports, 2 opposes "targetId" (an article for "type" 1, a comment for 2). */
    static Reply like(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        String target = req.param("type", "1") + ":" + req.param("targetId", "");
        Store s = store(req);
        synchronized (s) {
            if ("2".equals(req.param("lclass"))) {
                s.set(s.hates, target).add(user.id);
            } else {
                s.set(s.likes, target).add(user.id);
            }
        }
        return Reply.okMsg("操作成功");
    }

    /** URL_ILLEGAL: a report ("type" reason) on article "newsid" or comment "commentid". */
    static Reply report(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.id);
        o.addProperty("type", req.param("type", ""));
        o.addProperty("newsId", req.param("newsid", req.param("targetId", "")));
        o.addProperty("commentId", req.param("commentid", ""));
        o.addProperty("violationUserId", req.param("violationUserId", ""));
        Store s = store(req);
        synchronized (s) {
            s.reports.add(o);
        }
        BackendServer.log("[report] " + o);
        return Reply.okMsg("举报成功");
    }

    /** URL_COLLECT_ADD: "followerId" follows "leaderId". */
    static Reply follow(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        String leader = req.param("leaderId", "");
        if (req.state().user(leader) == null) {
            return Reply.fail("1004", "用户不存在");
        }
        Store s = store(req);
        synchronized (s) {
            s.set(s.follows, user.id).add(leader);
        }
        return Reply.okMsg("关注成功");
    }

    /** URL_COLLECT_CANCEL: "followerId" stops following "leaderId". */
    static Reply unfollow(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        Store s = store(req);
        synchronized (s) {
            s.set(s.follows, user.id).remove(req.param("leaderId", ""));
        }
        return Reply.okMsg("已取消关注");
    }

    // ---------------------------------------------------------------- buying (stays unpaid)

    /** An unpaid order of the logged-in user for article "outerId", or a failure reply. */
    private static Object newOrder(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        JsonObject a = article(req, req.param("outerId"));
        if (a == null) {
            return Reply.fail("1004", "该方案不存在");
        }
        if (canSee(req, a, user)) {
            return Reply.fail("7002", "您已购买过该方案");
        }
        Store s = store(req);
        synchronized (s) {
            JsonObject order = new JsonObject();
            order.addProperty("oid", String.format("R%s%06d", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), s.nextOrder++));
            order.addProperty("userId", user.id);
            order.addProperty("newsId", Data.str(a, "id"));
            order.addProperty("amount", Data.num(a, "amount"));
            order.addProperty("created", System.currentTimeMillis());
            s.orders.add(order);
            return order;
        }
    }

    /** URL_RECOMMEND_ALIPAY ("outerId", "oType" 1): the order string handed to Alipay's PayTask. */
    static Reply alipayOrder(Request req) throws IOException {
        Object o = newOrder(req);
        if (o instanceof Reply) {
            return (Reply) o;
        }
        JsonObject order = (JsonObject) o;
        String info = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + Data.str(order, "oid")
                + "&total_amount=" + String.format("%.2f", Data.num(order, "amount") / 100.0)
                + "&subject=" + "方案" + Data.str(order, "newsId");
        return Reply.ok(info);
    }

    /** /pay/appPay ("outerId", "oType"): a WeChat order (PayResultBean) for WeChat's PayReq. */
    static Reply wechatOrder(Request req) throws IOException {
        Object o = newOrder(req);
        if (o instanceof Reply) {
            return (Reply) o;
        }
        JsonObject order = (JsonObject) o;
        JsonObject p = new JsonObject();
        p.addProperty("appid", "YOUR_WECHAT_APP_ID");
        p.addProperty("partnerid", "stand-in");
        p.addProperty("prepayid", "wx" + Data.str(order, "oid"));
        p.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "");
        return Reply.ok(p);
    }

    /** URL_NEWS_PAY_SUCCESS ("outerId", "userId"): whether the article is paid for the user. */
    static Reply paySuccess(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        if (req.state().isPaid(user.id, "article:" + req.param("outerId", ""))) {
            return Reply.okMsg("支付成功");
        }
        return Reply.fail("7001", "订单未支付");
    }

    /** The users who paid for an article (those with an order that a payment completed). */
    private static List<State.User> buyers(Request req, Store s, String newsId) {
        Map<String, State.User> found = new LinkedHashMap<>();
        for (JsonObject order : s.orders) {
            String userId = Data.str(order, "userId");
            if (newsId.equals(Data.str(order, "newsId")) && req.state().isPaid(userId, "article:" + newsId)) {
                found.put(userId, req.state().user(userId));
            }
        }
        return new ArrayList<>(found.values());
    }

    /** URL_PAY_USERS ("newsId"): the buyers of an article (UserPayBean), first buyer first. */
    static Reply payUsers(Request req) throws IOException {
        String newsId = req.param("newsId", "");
        Store s = store(req);
        JsonArray list = new JsonArray();
        synchronized (s) {
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject order : s.orders) {
                String userId = Data.str(order, "userId");
                if (!newsId.equals(Data.str(order, "newsId")) || !req.state().isPaid(userId, "article:" + newsId) || !seen.add(userId)) {
                    continue;
                }
                State.User u = req.state().user(userId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", Long.parseLong(userId));
                o.addProperty("nickname", u.nickname);
                o.addProperty("extension2", req.abs(u.pic));
                o.addProperty("created", order.get("created").getAsLong());
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /**
     * URL_BUY_ARTICLE ("userId" or the logged-in user, "limitStart", "limitNum"): the articles the
     * user has paid for (BuyArticleBean, "otype" 1), last bought first.
     */
    static Reply bought(Request req) throws IOException {
        State.User user = req.param("userId") != null ? req.state().user(req.param("userId")) : req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        long now = System.currentTimeMillis();
        Store s = store(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles(req)) {
            String id = Data.str(a, "id");
            if (!req.state().isPaid(user.id, "article:" + id)) {
                continue;
            }
            Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
            if (m == null) {
                continue;
            }
            JsonObject order = null;
            synchronized (s) {
                for (JsonObject o : s.orders) {
                    if (id.equals(Data.str(o, "newsId")) && user.id.equals(Data.str(o, "userId"))) {
                        order = o;
                    }
                }
            }
            list.add(buyArticleBean(req, a, m, order));
        }
        list.sort((x, y) -> Long.compare(y.get("bought").getAsLong(), x.get("bought").getAsLong()));
        int start = Math.max(0, req.intParam("limitStart", 0));
        int num = Math.max(1, req.intParam("limitNum", 20));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + num); i++) {
            list.get(i).remove("bought");
            page.add(list.get(i));
        }
        return Reply.ok(page);
    }

    private static JsonObject buyArticleBean(Request req, JsonObject a, Matches.Match m, JsonObject order) {
        Data data = req.data();
        State.User author = req.state().user(Data.str(a, "userId"));
        JsonObject league = data.league(Data.str(m.src, "leagueId"));
        long paid = order == null ? a.get("created").getAsLong() : order.get("created").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(Data.str(a, "id")));
        o.addProperty("otype", "1");
        o.addProperty("user_id", Data.str(a, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("pic", author == null ? "" : req.abs(author.pic));
        o.addProperty("oid", order == null ? "" : Data.str(order, "oid"));
        o.addProperty("paystatus", "已支付");
        o.addProperty("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(paid)));
        o.addProperty("amount", Data.num(a, "amount"));
        o.addProperty("playtype", playType(a));
        o.addProperty("matchTime", matchTime(m.kickoff));
        o.addProperty("name_JS", Data.str(league, "name"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("homeTeam", Data.str(data.team(Data.str(m.src, "home")), "name"));
        o.addProperty("guestTeam", Data.str(data.team(Data.str(m.src, "guest")), "name"));
        o.addProperty("matchState", m.state);
        o.addProperty("homeScore", m.homeScore);
        o.addProperty("guestScore", m.guestScore);
        o.addProperty("result", result(a));
        o.addProperty("see", true);
        o.addProperty("bought", paid);
        return o;
    }

    // ---------------------------------------------------------------- publishing

    /**
     * URL_CHECK_PUBLISH: 200 lets an analyst ("analyst" 1) publish; a user whose application
     * waits ("analyst" 2) gets 7016 (the application screen shows it under review); any other
     * user 7012 (asked to apply).
     */
    static Reply checkPublish(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        String analyst;
        synchronized (req.state()) {
            analyst = user.analyst;
        }
        if ("1".equals(analyst)) {
            return Reply.okMsg("可以发布");
        }
        if ("2".equals(analyst)) {
            return Reply.fail("7016", "您的分析师申请正在审核中");
        }
        return Reply.fail("7012", "只有分析师才能发布推荐，是否申请成为分析师？");
    }

    /** URL_RECOMMOND_FLITER_TIME_ALL: matches open for recommendations, by kick-off day (GQGuessBean, no envelope). */
    static Reply matchesByTime(Request req) throws IOException {
        Map<String, List<Matches.Match>> groups = new LinkedHashMap<>();
        for (Matches.Match m : openMatches(req)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(m.kickoff);
            String key = WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1] + m.date();
            List<Matches.Match> l = groups.get(key);
            if (l == null) {
                l = new ArrayList<>();
                groups.put(key, l);
            }
            l.add(m);
        }
        return Reply.json(groups(req, groups, true));
    }

    /** URL_RECOMMOND_FLITER_LEAGUE: the same matches by league. */
    static Reply matchesByLeague(Request req) throws IOException {
        Map<String, List<Matches.Match>> groups = new LinkedHashMap<>();
        for (Matches.Match m : openMatches(req)) {
            String key = "联赛：" + Data.str(req.data().league(Data.str(m.src, "leagueId")), "name");
            List<Matches.Match> l = groups.get(key);
            if (l == null) {
                l = new ArrayList<>();
                groups.put(key, l);
            }
            l.add(m);
        }
        return Reply.json(groups(req, groups, false));
    }

    /** Matches not started (and not postponed), by kick-off. */
    private static List<Matches.Match> openMatches(Request req) throws IOException {
        List<Matches.Match> open = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if (m.state == Matches.NOT_STARTED) {
                open.add(m);
            }
        }
        open.sort((x, y) -> Long.compare(x.kickoff, y.kickoff));
        return open;
    }

    private static JsonArray groups(Request req, Map<String, List<Matches.Match>> groups, boolean byTime) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Matches.Match>> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("time", byTime ? g.getValue().get(0).date() : "");
            o.addProperty("index", g.getKey());
            o.addProperty("count", g.getValue().size());
            JsonArray matchs = new JsonArray();
            for (Matches.Match m : g.getValue()) {
                matchs.add(guessMatch(req, m));
            }
            o.add("matchs", matchs);
            list.add(o);
        }
        return list;
    }

    /** A match with its odds as GQGuessMatchBean reads it (spf: win/draw/loss, rq: handicap, dx: goals). */
    private static JsonObject guessMatch(Request req, Matches.Match m) {
        Data data = req.data();
        JsonObject league = data.league(Data.str(m.src, "leagueId"));
        JsonObject home = data.team(Data.str(m.src, "home"));
        JsonObject guest = data.team(Data.str(m.src, "guest"));
        JsonObject o = new JsonObject();
        o.addProperty("sid", m.mid);
        o.addProperty("sort", Data.str(m.src, "sort"));
        o.addProperty("league", Data.str(league, "name"));
        o.addProperty("leagueId", Data.str(league, "id"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("matchtime", String.valueOf(m.kickoff));
        o.addProperty("hometeam", Data.str(home, "name"));
        o.addProperty("hometeamid", Data.str(home, "id"));
        o.addProperty("guestteam", Data.str(guest, "name"));
        o.addProperty("guestteamid", Data.str(guest, "id"));
        o.add("spf", oddsList(Data.str(m.src, "standard"), false));
        o.add("rq", oddsList(Data.str(m.src, "letgoal"), true));
        o.add("dx", oddsList(Data.str(m.src, "total"), true));
        return o;
    }

    /** One company's odds (OddsBean) from "up,goal,down"; for a line its name is kept as goalname and each side's desc. */
    private static JsonArray oddsList(String line, boolean named) {
        JsonArray l = new JsonArray();
        String[] parts = line.split(",");
        if (parts.length == 3) {
            JsonObject o = new JsonObject();
            o.addProperty("company", "澳门");
            o.addProperty("upodds", parts[0]);
            o.addProperty("goal", parts[1]);
            o.addProperty("downodds", parts[2]);
            // the draw price or the line: GQGuessAddActivity posts upodds,odds,downodds
            o.addProperty("odds", parts[1]);
            if (named) {
                o.addProperty("goalname", parts[1]);
                // the line beside each side's odds (GQGuessAddActivity's homeDesc/guestDesc): the guest
                // takes a handicap's other side (受 dropped or added, 平手 the same), a goal line ("2.5") as it is
                o.addProperty("homeDesc", parts[1]);
                o.addProperty("guestDesc", parts[1].startsWith("受") ? parts[1].substring(1)
                        : parts[1].equals("平手") || Character.isDigit(parts[1].charAt(0)) ? parts[1] : "受" + parts[1]);
            }
            l.add(o);
        }
        return l;
    }

    /** URL_SCHEDULE_SHOW ("ScheduleID"): the match's odds now and the price list (SendRecommendBean). */
    static Reply scheduleShow(Request req) throws IOException {
        Matches.Match m = Matches.find(req.data(), req.param("ScheduleID", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("contentavailable", m.state == Matches.NOT_STARTED);
        // the screen reads instantOdds always, and closes when a match not open has no odds
        JsonObject odds = guessMatch(req, m);
        if (m.state != Matches.NOT_STARTED) {
            for (String play : new String[]{"spf", "rq", "dx"}) {
                odds.add(play, new JsonArray());
            }
        }
        o.add("instantOdds", odds);
        JsonArray prices = new JsonArray();
        for (int i = 0; i < PRICES.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("amount", PRICES[i]);
            p.addProperty("desc", PRICE_NAMES[i]);
            prices.add(p);
        }
        o.add("priceList", prices);
        return Reply.ok(o);
    }

    /**
     * URL_ARTICLE_ADD: an analyst's recommendation on "matchId" ("choice", the odds line in
     * "spf"/"ya"/"dx", "amount", "multiple", "slogan", "contentInfo", "content"); answers the new
     * article's id, and the article is listed from then on.
     */
    static Reply publish(Request req) throws IOException {
        return publish(req, "slogan", "方案标题不能为空");
    }

    /**
     * The older publish screen's /interface/recommend/add: the same as URL_ARTICLE_ADD without a
     * title or price (free), the reason in "content". Answers the new id.
     */
    static Reply addOld(Request req) throws IOException {
        return publish(req, "content", "请把您的推荐理由分享给众多的小伙伴");
    }

    /**
     * Both publish screens: an analyst, on a match not yet started, with the text "textParam"
     * given (the newer screen's title "slogan" is kept as the article's title).
     */
    private static Reply publish(Request req, String textParam, String emptyText) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        if (!"1".equals(user.analyst)) {
            return Reply.fail("7012", "只有分析师才能发布推荐");
        }
        Matches.Match m = Matches.find(req.data(), req.param("matchId", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        if (m.state != Matches.NOT_STARTED) {
            return Reply.fail("7020", "比赛已开始，不能发布推荐");
        }
        String text = req.param(textParam, "").trim();
        if (text.isEmpty()) {
            return Reply.fail("1006", emptyText);
        }
        return create(req, user, m, "slogan".equals(textParam) ? text : "");
    }

    private static Reply create(Request req, State.User user, Matches.Match m, String slogan) throws IOException {
        String play = req.param("spf") != null ? "spf" : req.param("ya") != null ? "ya" : req.param("dx") != null ? "dx" : "";
        String choice = req.param("choice", "");
        if (play.isEmpty() || !choice.matches("[310]") || "1".equals(choice) && !"spf".equals(play)) {
            return Reply.fail("1006", "请选择推荐选项");
        }
        int amount = req.intParam("amount", 0);
        boolean priced = false;
        for (int p : PRICES) {
            priced |= p == amount;
        }
        if (!priced) {
            return Reply.fail("1006", "价格不正确");
        }
        JsonArray odds;
        try {
            odds = JsonParser.parseString(req.param(play).replace('\'', '"')).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("1006", "赔率不正确");
        }
        Store s = store(req);
        String id;
        synchronized (s) {
            id = String.valueOf(s.nextArticle++);
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("userId", user.id);
            a.addProperty("mid", m.mid);
            a.addProperty("play", play);
            a.addProperty("slogan", slogan);
            a.addProperty("amount", amount);
            a.addProperty("goodSclass", 0);
            a.addProperty("readCount", 0);
            a.addProperty("created", System.currentTimeMillis());
            a.addProperty("choice", Integer.parseInt(choice));
            a.addProperty("multiple", Math.max(1, req.intParam("multiple", 1)));
            a.addProperty("contentInfo", req.param("contentInfo", req.param("content", "")));
            a.addProperty("content", req.param("content", ""));
            a.add("odds", odds);
            s.published.add(a);
        }
        return Reply.ok(id);
    }

    // ---------------------------------------------------------------- the other article lists

    /** A test on an article's record. */
    private interface ArticleFilter {
        boolean keep(JsonObject a, Matches.Match m) throws IOException;
    }

    /** Articles (ArticleBean) the filter keeps, newest first, "limitStart"/"limitNum" at a time. */
    private static Reply articleList(Request req, ArticleFilter filter) throws IOException {
        long now = System.currentTimeMillis();
        State.User user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles(req)) {
            Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
            if (m != null && filter.keep(a, m)) {
                JsonObject bean = articleBean(req, a, m, user);
                bean.addProperty("created", a.get("created").getAsLong());
                found.add(bean);
            }
        }
        found.sort((x, y) -> Long.compare(y.get("created").getAsLong(), x.get("created").getAsLong()));
        int start = Math.max(0, req.intParam("limitStart", 0));
        int num = Math.max(1, req.intParam("limitNum", 10));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + num); i++) {
            found.get(i).remove("created");
            page.add(found.get(i));
        }
        return Reply.ok(page);
    }

    /** Whether the logged-in user follows an article's author. */
    private static boolean followed(Request req, JsonObject a) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return false;
        }
        Store s = store(req);
        synchronized (s) {
            return s.set(s.follows, user.id).contains(Data.str(a, "userId"));
        }
    }

    /**
     * The recommendation lists (v22/recommend/listIndex): "focuse" 1 keeps the followed authors'
     * ones, "nickname" those of authors whose name holds it.
     */
    static Reply listIndex(Request req) throws IOException {
        final boolean focus = "1".equals(req.param("focuse"));
        final String nickname = req.param("nickname", "");
        return articleList(req, (a, m) -> {
            State.User author = req.state().user(Data.str(a, "userId"));
            return (!focus || followed(req, a))
                    && (nickname.isEmpty() || author != null && author.nickname.contains(nickname));
        });
    }

    /**
     * URL_RECOMMENT_HALL, in the hall's own codes: "playType" 3 胜平负, 1 让球, 2 进球数 (0 all);
     * "fee" 1 收费, 2 免费; "matchState" 2 未开赛, 1 已完场, 3 比赛中 (0 all); "focuse" 1 followed
     * authors.
     */
    static Reply hall(Request req) throws IOException {
        final String play = req.param("playType", "0");
        final String fee = req.param("fee", "0");
        final String state = req.param("matchState", "0");
        final boolean focus = "1".equals(req.param("focuse"));
        return articleList(req, (a, m) -> ("0".equals(play) || play.equals(hallPlayType(a)))
                && (!"1".equals(fee) || Data.num(a, "amount") > 0)
                && (!"2".equals(fee) || Data.num(a, "amount") == 0)
                && (!"2".equals(state) || m.state == Matches.NOT_STARTED)
                && (!"1".equals(state) || m.state == Matches.FINISHED)
                && (!"3".equals(state) || m.live())
                && (!focus || followed(req, a)));
    }

    /** The play code the hall sends: 3 胜平负, 1 让球, 2 进球数. */
    private static String hallPlayType(JsonObject a) {
        String play = Data.str(a, "play");
        return "spf".equals(play) ? "3" : "ya".equals(play) ? "1" : "2";
    }

    /** An author's recommendations (recommend/listUser "userId"), "oddstype" 1-3 for one play (the v22 one is ExpertApi's). */
    static Reply listUser(Request req) throws IOException {
        final String userId = req.param("userId", "");
        final String play = req.param("oddstype", "0");
        return articleList(req, (a, m) -> userId.equals(Data.str(a, "userId"))
                && ("0".equals(play) || !play.matches("[123]") || play.equals(playType(a))));
    }

    /**
     * The recommendation filter's leagues (/recommend/all.json, hot, jc, bd, zc): the leagues of
     * matches with recommendations, as GQScoreLeagueBean (no envelope).
     */
    static Reply leagues(Request req) throws IOException {
        String name = req.path().substring(req.path().lastIndexOf('/') + 1).replace(".json", "");
        long now = System.currentTimeMillis();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : articles(req)) {
            Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
            if (m == null || !("all".equals(name) || "hot".equals(name) || m.in(name))) {
                continue;
            }
            String league = Data.str(m.src, "leagueId");
            Integer n = counts.get(league);
            counts.put(league, n == null ? 1 : n + 1);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject league = req.data().league(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", Data.str(league, "name"));
            o.addProperty("count", e.getValue());
            o.addProperty("index", "hot".equals(name) ? "热门" : "全部");
            list.add(o);
        }
        return Reply.json(list);
    }

    /** The older publish screen's odds of a match ("ScheduleID"), as OddsPageBean. */
    static Reply oddsPage(Request req) throws IOException {
        Matches.Match m = Matches.find(req.data(), req.param("ScheduleID", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        JsonObject o = new JsonObject();
        JsonArray spf = new JsonArray();
        String[] std = Data.str(m.src, "standard").split(",");
        if (std.length == 3) {
            JsonObject odds = new JsonObject();
            odds.addProperty("company", "澳门");
            odds.addProperty("win", std[0]);
            odds.addProperty("draw", std[1]);
            odds.addProperty("lose", std[2]);
            spf.add(odds);
        }
        o.add("spf", spf);
        o.add("ya", oddsList(Data.str(m.src, "letgoal"), true));
        o.add("dx", oddsList(Data.str(m.src, "total"), true));
        return Reply.ok(o);
    }

    /** The older publish screen's picture upload: the pictures ("file") kept, as GQImageBean list. */
    static Reply uploadImages(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (byte[] file : req.files().values()) {
            String name = req.state().putUpload(file, ".jpg");
            JsonObject o = new JsonObject();
            o.addProperty("picurl", name);
            o.addProperty("image", req.base() + "/" + name);
            o.addProperty("thumb", req.base() + "/" + name);
            list.add(o);
        }
        if (list.size() == 0) {
            return Reply.fail("1006", "请选择上传图片");
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- analyst application

    /** URL_AUTH_CARD ("cardNo", "userName"): checks an identity card number's form and check digit. */
    static Reply checkIdCard(Request req) {
        String no = req.param("cardNo", "").trim().toUpperCase();
        if (req.param("userName", "").trim().isEmpty()) {
            return Reply.fail("1006", "请填写真实姓名");
        }
        if (!no.matches("\\d{17}[\\dX]")) {
            return Reply.fail("1006", "身份证号码格式不正确");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != no.charAt(17)) {
            return Reply.fail("1006", "身份证号码不正确");
        }
        return Reply.okMsg("认证通过");
    }

    /**
     * /account flag 15: an analyst application ("realname", "wechat", "applyreason", the identity
     * photo "cardPic1", ...). It waits for review from then on: the user's "analyst" becomes 2
     * (审核中), and the publish check answers 7016.
     */
    static Reply applyAnalyst(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        synchronized (req.state()) {
            if ("1".equals(user.analyst)) {
                return Reply.fail("7013", "您已经是分析师了");
            }
        }
        if (req.param("realname", "").trim().isEmpty() || req.param("wechat", "").trim().isEmpty()) {
            return Reply.fail("1006", "请填写完整的申请资料");
        }
        if (req.param("cardPic1", "").trim().isEmpty()) {
            return Reply.fail("1006", "请上传手持身份证照片");
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"realname", "wechat", "qq", "mobile", "applyreason", "cardPic1", "league", "type"}) {
            o.addProperty(key, req.param(key, ""));
        }
        o.addProperty("created", System.currentTimeMillis());
        Store s = store(req);
        synchronized (s) {
            s.applications.put(user.id, o);
        }
        synchronized (req.state()) {
            user.analyst = "2";
        }
        return Reply.okMsg("提交成功");
    }
}
