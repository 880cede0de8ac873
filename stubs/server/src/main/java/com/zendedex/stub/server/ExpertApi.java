/*
 * Serves the expert side of the stub backend: register() binds URL paths on the Router to handlers
 * for the Discover scheme list, rankings, an expert's page and statistics, follow lists and
 * nickname search. Picks are built per request from records.json plus RecommendApi's articles,
 * then summed by Tally into win/lose/draw counts, win rate and profit. figures() combines those
 * sums with follower counts and open picks. ranked() then sorts experts by the requested order,
 * and expertRow() writes one figure set under the many field names the app's beans read. Follow
 * data is read from RecommendApi's shared store inside synchronized blocks on that store. Nothing
 * is cached between requests: the data files are copied and every figure is recomputed on each
 * call.
 */
package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zendedex.stub.server.Router.V;

/**
 * Experts and their recommendations (方案): experts.json and articles.json. An article is paid for
 * a user only when a test marked "article:&lt;id&gt;" paid (State.markPaid).
 *
 * Rankings, expert pages, follows and search: an expert's record is computed from their finished
 * recommendations (records.json, times in days before the server's start, plus the articles of
 * articles.json that carry a result). A pick stakes 100: red wins (odds - 1) * 100, black loses
 * 100, a draw (走) gives 0; the win rate counts red against red + black. Who follows whom is what
 * the app posted to /focus/add and /focus/remove (RecommendApi's store of follows).
 */
final class ExpertApi {

    /** Experts per page of the Discover tab's scheme list. */
    private static final int SELECTED_PAGE = 3;

    private ExpertApi() {
    }

    static void register(Router r) {
        r.on(V + "/xqty/index/selected/v2", ExpertApi::selected);
        // rankings of the Recommend tab (ProgrammeTabFragment)
        r.on(V + "/xqty/specialRanking", req -> tabRanking(req, "special"));
        r.on(V + "/xqty/winRateRanking", req -> tabRanking(req, "winRate"));
        r.on(V + "/xqty/redRanking", req -> tabRanking(req, "red"));
        r.on(V + "/xqty/profitRanking", req -> tabRanking(req, "profit"));
        // the older ranking screens
        r.on(V + "/new/ranking/sevenDays", req -> rqRanking(req, WEEK, "winRate"));
        r.on(V + "/new/ranking/thirtyDays", req -> rqRanking(req, MONTH, "winRate"));
        r.on(V + "/new/ranking/week", req -> rqRanking(req, WEEK, "profit"));
        r.on(V + "/new/ranking/month", req -> rqRanking(req, MONTH, "profit"));
        r.on(V + "/new/ranking/profit", req -> rqRanking(req, ALL, "profit"));
        r.on(V + "/new/ranking/red", req -> rqRanking(req, ALL, "red"));
        r.on(V + "/new/ranking/renqi", req -> rqRanking(req, ALL, "fans"));
        r.on(V + "/queryhotexpert", req -> Reply.ok(rankingList(req, ALL, "fans", null)));
        r.on(V + "/hotexpert/list", req -> pagedRanking(req, "fans"));
        r.on(V + "/rec/hotsalers/list", req -> pagedRanking(req, "reads"));
        r.on(V + "/quiz/quizRank", ExpertApi::quizRank);
        r.on(V + "/ranking/query", ExpertApi::rankingQuery);
        r.on(V + "/rankmobile/stage.do", ExpertApi::rankingStage);
        r.on(V + "/ranking/sclass", ExpertApi::rankingLeagues);
        // the expert's page
        r.on(V + "/user/info", ExpertApi::userInfo);
        r.on("/interface/user/info", ExpertApi::userInfo);
        r.on(V + "/user/v2/statis", ExpertApi::statis);
        r.on(V + "/v22/recommend/listUser", ExpertApi::listUser);
        r.on(V + "/analysis/rank", ExpertApi::analysisRank);
        r.on(V + "/ucenter/usercatestatis", ExpertApi::categoryStatis);
        r.on(V + "/recommend/listBySclassId", ExpertApi::listByLeague);
        r.on(V + "/ucenter/statistics", ExpertApi::statistics);
        r.on("/interface/ucenter/statistics", ExpertApi::statistics);
        // follows (adding and removing is RecommendApi's /focus/add and /focus/remove)
        r.on("/interface/focus/add", RecommendApi::follow);
        r.on("/interface/focus/remove", RecommendApi::unfollow);
        r.on(V + "/focus/list", req -> userList(req, true));
        r.on("/interface/focus/list", req -> userList(req, true));
        r.on(V + "/follower/list", req -> userList(req, false));
        r.on("/interface/follower/list", req -> userList(req, false));
        r.on(V + "/xqty/focus/recommend/list", ExpertApi::followFeed);
        r.on(V + "/xqty/focus/list", ExpertApi::followedExperts);
        // search
        r.on(V + "/searchExpert", ExpertApi::searchExpert);
        r.onFlag(AccountApi.ACCOUNT, "14", ExpertApi::searchUsers);
    }

    /**
     * URL_INDEX_SELECTED: one page ("page", from 1) of experts with recommendations on matches
     * still to come, as ProgrammeDean {"rankingRecommend": [RankingRecommend]}; each carries its
     * not-started recommendations (NotStartRecommend). A page past the end is empty.
     */
    static Reply selected(Request req) throws IOException {
        long now = System.currentTimeMillis();
        State.User user = req.user();
        List<JsonObject> experts = new ArrayList<>();
        for (JsonElement e : req.data().array("experts")) {
            JsonObject expert = e.getAsJsonObject();
            JsonArray open = notStarted(req, Data.str(expert, "id"), user, now);
            if (open.size() > 0) {
                experts.add(rankingRecommend(req, expert, open));
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * SELECTED_PAGE; i < Math.min(experts.size(), page * SELECTED_PAGE); i++) {
            list.add(experts.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rankingRecommend", list);
        return Reply.ok(data);
    }

    /** A RankingRecommend: the expert's figures and recommendations. */
    static JsonObject rankingRecommend(Request req, JsonObject expert, JsonArray recommendations) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", Integer.parseInt(Data.str(expert, "id")));
        o.addProperty("nickName", Data.str(expert, "nickname"));
        o.addProperty("pic", req.abs(Data.str(expert, "pic")));
        o.addProperty("analystLabel", Data.str(expert, "analystLabel"));
        o.addProperty("analystname", Data.str(expert, "analystname"));
        o.addProperty("analysttype", Data.num(expert, "analysttype"));
        o.addProperty("winRate", Data.str(expert, "winRate"));
        o.addProperty("profitRate", Data.str(expert, "profitRate"));
        o.addProperty("red", Data.num(expert, "red"));
        o.addProperty("rateType", Data.num(expert, "rateType"));
        o.addProperty("notStartRecommendCount", recommendations.size());
        o.add("notStartRecommend", recommendations);
        return o;
    }

    /** An expert's recommendations on matches not started yet, newest first (NotStartRecommend). */
    static JsonArray notStarted(Request req, String expertId, State.User user, long now) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : req.data().array("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!expertId.equals(Data.str(a, "userId"))) {
                continue;
            }
            Matches.Match m = Matches.find(req.data(), Data.str(a, "mid"), now);
            if (m != null && m.state == Matches.NOT_STARTED) {
                found.add(notStartRecommend(req, a, m, user, req.data().at(a, "createdIn"), Data.num(a, "readCount"), RecommendApi.commentCount(req, a)));
            }
        }
        found.sort((x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) {
            list.add(o);
        }
        return list;
    }

    /** A NotStartRecommend row of article "a" on match "m" (also RecommendApi's, with its own counts). */
    static JsonObject notStartRecommend(Request req, JsonObject a, Matches.Match m, State.User user, long created, int reads, int comments) {
        Data data = req.data();
        JsonObject home = data.team(Data.str(m.src, "home"));
        JsonObject guest = data.team(Data.str(m.src, "guest"));
        String id = Data.str(a, "id");
        String play = Data.str(a, "play");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("user_id", Integer.parseInt(Data.str(a, "userId")));
        o.addProperty("create_time", created);
        o.addProperty("slogan", Data.str(a, "slogan"));
        o.addProperty("goodSclass", Data.num(a, "goodSclass"));
        o.addProperty("read_count", reads);
        o.addProperty("amount", Data.num(a, "amount"));
        o.addProperty("MatchTime", m.kickoff);
        o.addProperty("ScheduleID", Integer.parseInt(m.mid));
        o.addProperty("HomeTeamID", Integer.parseInt(Data.str(home, "id")));
        o.addProperty("GuestTeamID", Integer.parseInt(Data.str(guest, "id")));
        o.addProperty("HomeTeam", Data.str(home, "name"));
        o.addProperty("GuestTeam", Data.str(guest, "name"));
        o.addProperty("Name_JS", Data.str(data.league(Data.str(m.src, "leagueId")), "name"));
        o.addProperty("spf", "spf".equals(play) ? "1" : "");
        o.addProperty("ya", "ya".equals(play) ? Data.str(m.src, "letgoal") : "");
        o.addProperty("dx", "dx".equals(play) ? Data.str(m.src, "total") : "");
        o.addProperty("sort", Data.str(m.src, "sort"));
        o.addProperty("payed", user != null && req.state().isPaid(user.id, "article:" + id));
        // the list rows read CommentCount, the header cards commentCount
        o.addProperty("CommentCount", comments);
        o.addProperty("commentCount", comments);
        return o;
    }

    // ================================================================ experts' records

    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Periods in days; ALL has no limit. */
    static final int WEEK = 7, MONTH = 30, ALL = 0;

    /** One recommendation of an expert, finished (with a result) or still open. */
    static final class Pick {
        String id, userId, leagueId, home, guest, play, result = "", slogan;
        String homeScore = "", guestScore = "";
        /** The match's state (Matches' codes); records.json's matches are over. */
        int state = Matches.FINISHED;
        double odds;
        long time, created;
        int amount, readCount, commentCount;
        /** An article of articles.json (or published through the app); records.json's are not. */
        JsonObject article;

        /** Stake 100: red wins (odds - 1) * 100, black loses it, 走 gives 0. */
        double profit() {
            return "红".equals(result) ? (odds - 1) * 100 : "黑".equals(result) ? -100 : 0;
        }

        /** 1 胜平负, 2 让球, 3 大小球 (playType / playtype / oddstype). */
        int playType() {
            return "spf".equals(play) ? 1 : "ya".equals(play) ? 2 : 3;
        }
    }

    /** Win / draw / loss counts and profit of a set of picks. */
    static final class Tally {
        int total, win, lose, go;
        double profit;

        void add(Pick p) {
            total++;
            if ("红".equals(p.result)) {
                win++;
            } else if ("黑".equals(p.result)) {
                lose++;
            } else {
                go++;
            }
            profit += p.profit();
        }

        double winRate() {
            return win + lose == 0 ? 0 : win * 100.0 / (win + lose);
        }

        double profitRate() {
            return total == 0 ? 0 : profit / total;
        }
    }

    static String pct(double v) {
        return String.format(java.util.Locale.ROOT, "%.1f", v);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String dateTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** Every pick of an expert, newest match first. */
    static List<Pick> picks(Request req, String userId) throws IOException {
        Data data = req.data();
        long now = System.currentTimeMillis();
        List<Pick> list = new ArrayList<>();
        for (JsonElement e : data.array("records")) {
            JsonObject r = e.getAsJsonObject();
            if (!Data.str(r, "userId").equals(userId)) {
                continue;
            }
            Pick p = new Pick();
            p.id = Data.str(r, "id");
            p.userId = userId;
            p.leagueId = Data.str(r, "leagueId");
            p.home = Data.str(r, "home");
            p.guest = Data.str(r, "guest");
            p.play = Data.str(r, "play");
            p.odds = r.get("odds").getAsDouble();
            p.result = Data.str(r, "result");
            String[] score = Data.str(r, "score").split(":");
            p.homeScore = score[0];
            p.guestScore = score.length > 1 ? score[1] : "";
            p.time = data.anchor - Data.num(r, "daysAgo") * DAY + (Data.num(r, "hour") - 12) * 60 * 60 * 1000L;
            p.created = p.time - 5 * 60 * 60 * 1000L;
            p.slogan = Data.str(r, "slogan");
            p.amount = Data.num(r, "amount");
            p.readCount = Data.num(r, "readCount");
            p.commentCount = Data.num(r, "commentCount");
            list.add(p);
        }
        for (JsonObject a : RecommendApi.articles(req)) {
            if (!Data.str(a, "userId").equals(userId)) {
                continue;
            }
            Matches.Match m = Matches.find(data, Data.str(a, "mid"), now);
            if (m == null) {
                continue;
            }
            Pick p = new Pick();
            p.article = a;
            p.id = Data.str(a, "id");
            p.userId = userId;
            p.leagueId = Data.str(m.src, "leagueId");
            p.home = Data.str(m.src, "home");
            p.guest = Data.str(m.src, "guest");
            p.play = Data.str(a, "play");
            p.odds = 1.9;
            String result = Data.str(a, "result");
            p.result = "red".equals(result) ? "红" : "black".equals(result) ? "黑" : "draw".equals(result) ? "走" : "";
            if (m.started()) {
                p.homeScore = String.valueOf(m.homeScore);
                p.guestScore = String.valueOf(m.guestScore);
            }
            p.state = m.state;
            p.time = m.kickoff;
            p.created = a.has("created") ? a.get("created").getAsLong() : m.kickoff;
            p.slogan = Data.str(a, "slogan");
            p.amount = Data.num(a, "amount");
            p.readCount = Data.num(a, "readCount");
            p.commentCount = RecommendApi.commentCount(req, a);
            list.add(p);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    /** The finished picks of a period (days before now; ALL for every one). */
    static List<Pick> finished(List<Pick> picks, int days) {
        long from = days == ALL ? Long.MIN_VALUE : System.currentTimeMillis() - days * DAY;
        List<Pick> list = new ArrayList<>();
        for (Pick p : picks) {
            if (!p.result.isEmpty() && p.time >= from) {
                list.add(p);
            }
        }
        return list;
    }

    static Tally tally(List<Pick> picks) {
        Tally t = new Tally();
        for (Pick p : picks) {
            t.add(p);
        }
        return t;
    }

    /** Red results in a row from the newest finished pick on. */
    static int currentRed(List<Pick> finished) {
        int n = 0;
        for (Pick p : finished) {
            if ("走".equals(p.result)) {
                continue;
            }
            if (!"红".equals(p.result)) {
                break;
            }
            n++;
        }
        return n;
    }

    /** The longest run of red results (draws neither break nor extend it). */
    static int bestRed(List<Pick> finished) {
        int best = 0, run = 0;
        for (Pick p : finished) {
            if ("红".equals(p.result)) {
                best = Math.max(best, ++run);
            } else if ("黑".equals(p.result)) {
                run = 0;
            }
        }
        return best;
    }

    /** Follows as the app posted them: user id to the ids that user follows. */
    static Set<String> leadersOf(Request req, String userId) throws IOException {
        RecommendApi.Store s = RecommendApi.store(req);
        synchronized (s) {
            return new LinkedHashSet<>(s.set(s.follows, userId));
        }
    }

    static List<String> fansOf(Request req, String leaderId) throws IOException {
        RecommendApi.Store s = RecommendApi.store(req);
        List<String> fans = new ArrayList<>();
        synchronized (s) {
            for (Map.Entry<String, Set<String>> e : s.follows.entrySet()) {
                if (e.getValue().contains(leaderId)) {
                    fans.add(e.getKey());
                }
            }
        }
        return fans;
    }

    static boolean follows(Request req, State.User follower, String leaderId) throws IOException {
        return follower != null && leadersOf(req, follower.id).contains(leaderId);
    }

    /** experts.json's followers plus the app's users who follow. */
    static int fansCount(Request req, State.User u) throws IOException {
        return u.followerCount + fansOf(req, u.id).size();
    }

    /** The experts (analysts) of experts.json, as accounts. */
    static List<State.User> experts(Request req) throws IOException {
        List<State.User> list = new ArrayList<>();
        for (JsonElement e : req.data().array("experts")) {
            list.add(req.state().user(Data.str(e.getAsJsonObject(), "id")));
        }
        return list;
    }

    /** One expert's figures, computed once per answer. */
    static final class Figures {
        State.User user;
        Tally period;
        Tally all;
        int red, bestRed, fans, open, today, reads;
        boolean focused;
        String goodLeague = "", goodLeagueRate = "", goodPlay = "", goodPlayRate = "";
    }

    static Figures figures(Request req, State.User u, int days) throws IOException {
        Figures f = new Figures();
        f.user = u;
        List<Pick> picks = picks(req, u.id);
        List<Pick> done = finished(picks, ALL);
        f.period = tally(finished(picks, days));
        f.all = tally(done);
        f.red = currentRed(done);
        f.bestRed = bestRed(done);
        f.fans = fansCount(req, u);
        f.focused = follows(req, req.user(), u.id);
        long now = System.currentTimeMillis();
        for (Pick p : picks) {
            f.reads += p.readCount;
            if (p.article != null && p.time > now) {
                f.open++;
                if (p.created > now - DAY) {
                    f.today++;
                }
            }
        }
        Map<String, Tally> leagues = byKey(done, p -> p.leagueId);
        String league = best(leagues);
        if (league != null) {
            f.goodLeague = Data.str(req.data().league(league), "name");
            f.goodLeagueRate = pct(leagues.get(league).winRate()) + "%";
        }
        Map<String, Tally> plays = byKey(done, p -> String.valueOf(p.playType()));
        String play = best(plays);
        if (play != null) {
            f.goodPlay = playName(Integer.parseInt(play));
            f.goodPlayRate = pct(plays.get(play).winRate()) + "%";
        }
        return f;
    }

    static String playName(int playType) {
        return playType == 1 ? "胜平负" : playType == 2 ? "让球" : "大小球";
    }

    static Map<String, Tally> byKey(List<Pick> picks, java.util.function.Function<Pick, String> key) {
        Map<String, Tally> map = new LinkedHashMap<>();
        for (Pick p : picks) {
            Tally t = map.get(key.apply(p));
            if (t == null) {
                t = new Tally();
                map.put(key.apply(p), t);
            }
            t.add(p);
        }
        return map;
    }

    /** The key with the best win rate (more picks first on a tie), or null. */
    static String best(Map<String, Tally> map) {
        String best = null;
        for (Map.Entry<String, Tally> e : map.entrySet()) {
            Tally b = best == null ? null : map.get(best);
            if (b == null || e.getValue().winRate() > b.winRate()
                    || e.getValue().winRate() == b.winRate() && e.getValue().total > b.total) {
                best = e.getKey();
            }
        }
        return best;
    }

    /**
     * An expert as the ranking, follow and search lists read one (ProgrammeTabBean, ListDataBean,
     * FollowExpert(Progamme), SearchExpertBean, UserCollectBean, IndexUserListBean): the figures
     * of the period under each list's names.
     */
    static JsonObject expertRow(Request req, Figures f, int rank) {
        State.User u = f.user;
        JsonObject x = u.expert;
        JsonObject o = new JsonObject();
        o.addProperty("rank", rank);
        o.addProperty("userID", Integer.parseInt(u.id));
        o.addProperty("userid", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("id", u.id);
        o.addProperty("nickName", u.nickname);
        o.addProperty("nickname", u.nickname);
        o.addProperty("pic", req.abs(u.pic));
        o.addProperty("avatar", req.abs(u.pic));
        o.addProperty("extension2", req.abs(u.pic));
        o.addProperty("userinfo", u.userinfo);
        o.addProperty("userintro", u.userinfo);
        o.addProperty("slogan", u.userinfo);
        o.addProperty("manualtitle", u.userinfo);
        o.addProperty("analystLabel", u.analystLabel);
        o.addProperty("analystname", u.analystname);
        o.addProperty("analysttype", Integer.parseInt(u.analysttype.isEmpty() ? "0" : u.analysttype));
        int level = "2".equals(u.analysttype) ? 3 : "1".equals(u.analysttype) ? 2 : 0;
        o.addProperty("level", level);
        o.addProperty("levelName", Data.str(x, "levelName"));
        o.addProperty("levelname", Data.str(x, "levelName"));
        o.addProperty("monthChampionCount", Data.num(x, "monthChampionCount"));
        o.addProperty("weekChampionCount", Data.num(x, "weekChampionCount"));
        o.addProperty("totalCount", f.period.total);
        o.addProperty("count", f.period.total);
        o.addProperty("recommend_count", f.all.total);
        o.addProperty("winCount", f.period.win);
        o.addProperty("winNum", f.period.win);
        o.addProperty("levelCount", f.period.go);
        o.addProperty("drawNum", f.period.go);
        o.addProperty("goNum", f.period.go);
        o.addProperty("loseCount", f.period.lose);
        o.addProperty("loseNum", f.period.lose);
        o.addProperty("winRate", pct(f.period.winRate()) + "%");
        o.addProperty("profitRate", pct(f.period.profitRate()) + "%");
        o.addProperty("totalProfit", Math.round(f.period.profit));
        o.addProperty("red", f.red);
        o.addProperty("currentRed", f.red);
        o.addProperty("hisRed", f.bestRed);
        o.addProperty("fans", f.fans);
        o.addProperty("followcount", f.fans);
        o.addProperty("follower_count", f.fans);
        o.addProperty("focus_count", 0);
        o.addProperty("isFocus", f.focused ? 1 : 0);
        o.addProperty("hasFocus", f.focused);
        o.addProperty("focused", f.focused);
        o.addProperty("notStartRecommendCount", f.open);
        o.addProperty("newRecommendCount", f.open);
        o.addProperty("recCount", f.open);
        o.addProperty("dayRecommend", f.today);
        o.addProperty("remarkWinNum", f.all.win);
        o.addProperty("goodSclass", f.goodLeague);
        o.addProperty("sclassWinRate", f.goodLeagueRate);
        o.addProperty("goodPlay", f.goodPlay);
        o.addProperty("playWinRate", f.goodPlayRate);
        o.addProperty("rateType", Data.num(x, "rateType"));
        return o;
    }

    /**
     * The experts ranked over a period: "winRate" (then picks), "profit" (profit rate), "red"
     * (current red run, then the best run), "fans" (followers), "reads" (views of their picks).
     * Experts without a finished pick in the period are left out of the win-rate and profit
     * rankings. leagueId (not null or "-1") keeps the picks of that league only.
     */
    static List<Figures> ranked(Request req, int days, String order, String leagueId) throws IOException {
        List<Figures> list = new ArrayList<>();
        for (State.User u : experts(req)) {
            Figures f = figures(req, u, days);
            if (leagueId != null && !"-1".equals(leagueId)) {
                List<Pick> picks = new ArrayList<>();
                for (Pick p : finished(picks(req, u.id), days)) {
                    if (leagueId.equals(p.leagueId)) {
                        picks.add(p);
                    }
                }
                f.period = tally(picks);
            }
            if (f.period.total == 0 && ("winRate".equals(order) || "profit".equals(order))) {
                continue;
            }
            list.add(f);
        }
        java.util.Comparator<Figures> c;
        if ("winRate".equals(order)) {
            c = java.util.Comparator.comparingDouble((Figures f) -> f.period.winRate()).thenComparingInt(f -> f.period.total);
        } else if ("profit".equals(order)) {
            c = java.util.Comparator.comparingDouble((Figures f) -> f.period.profitRate());
        } else if ("red".equals(order)) {
            c = java.util.Comparator.comparingInt((Figures f) -> f.red).thenComparingInt(f -> f.bestRed);
        } else if ("reads".equals(order)) {
            c = java.util.Comparator.comparingInt((Figures f) -> f.reads);
        } else {
            c = java.util.Comparator.comparingInt((Figures f) -> f.fans);
        }
        list.sort(c.reversed());
        return list;
    }

    static JsonArray rankingList(Request req, int days, String order, String leagueId) throws IOException {
        JsonArray list = new JsonArray();
        int rank = 1;
        for (Figures f : ranked(req, days, order, leagueId)) {
            list.add(expertRow(req, f, rank++));
        }
        return list;
    }

    // ================================================================ rankings

    /**
     * UR_SPECIAL_RANKING / URL_WINRATE_RANKING / UR_RED_RANKING / UR_PROFIT_RANKING: the Recommend
     * tab's four rankings as ProgrammeTabBean rows, over the last month. "special" lists the
     * special experts (analysttype 2, 特约专家) by win rate; "red" leaves out experts on no run.
     */
    static Reply tabRanking(Request req, String kind) throws IOException {
        JsonArray list = new JsonArray();
        int rank = 1;
        for (Figures f : ranked(req, MONTH, "special".equals(kind) ? "winRate" : kind, null)) {
            if ("special".equals(kind) && !"2".equals(f.user.analysttype) || "red".equals(kind) && f.red == 0) {
                continue;
            }
            list.add(expertRow(req, f, rank++));
        }
        return Reply.ok(list);
    }

    /**
     * The older ranking screens' ListRQBean: "rank_items" and "my", the logged-in user's own row
     * when they are on the list (else an empty row).
     */
    static Reply rqRanking(Request req, int days, String order) throws IOException {
        JsonArray items = rankingList(req, days, order, null);
        JsonObject my = new JsonObject();
        State.User user = req.user();
        for (JsonElement e : items) {
            if (user != null && user.id.equals(Data.str(e.getAsJsonObject(), "userid"))) {
                my = e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.add("my", my);
        o.add("rank_items", items);
        return Reply.ok(o);
    }

    /** hotexpert/list, rec/hotsalers/list: a page ("limitStart", "limitNum") of a ranking. */
    static Reply pagedRanking(Request req, String order) throws IOException {
        JsonArray all = rankingList(req, ALL, order, null);
        return Reply.ok(page(all, req.intParam("limitStart", 0), req.intParam("limitNum", 10)));
    }

    static JsonArray page(JsonArray all, int start, int num) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, start); i < Math.min(all.size(), start + Math.max(0, num)); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** URL_LIST_DATA_GUESS: "type" 1 the last 7 days, 11 this week, 12 this month, 3 all. */
    static Reply quizRank(Request req) throws IOException {
        int type = req.intParam("type", 3);
        int days = type == 1 || type == 11 ? WEEK : type == 12 ? MONTH : ALL;
        return Reply.ok(rankingList(req, days, "winRate", null));
    }

    /**
     * URL_LIST_DATA: "type" 1 the last 7 days, 2 the week, 3 the last 30 days, 4 the month;
     * "ranktype" 2 ranks by profit, else by win rate; "sclassid" a league (-1 all).
     */
    static Reply rankingQuery(Request req) throws IOException {
        int type = req.intParam("type", 1);
        int days = type == 1 || type == 2 ? WEEK : MONTH;
        String order = "2".equals(req.param("ranktype")) ? "profit" : "winRate";
        return Reply.ok(rankingList(req, days, order, req.param("sclassid")));
    }

    /** URL_LIST_DATA2: "type" 1 the week, 2 the month, by profit. */
    static Reply rankingStage(Request req) throws IOException {
        return Reply.ok(rankingList(req, req.intParam("type", 1) == 1 ? WEEK : MONTH, "profit", null));
    }

    /** URL_LIST_MATCHS: the leagues a ranking can be filtered by (ListMatchBean). */
    static Reply rankingLeagues(Request req) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : req.data().array("leagues")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.str(e.getAsJsonObject(), "id"));
            o.addProperty("name", Data.str(e.getAsJsonObject(), "name"));
            list.add(o);
        }
        return Reply.ok(list);
    }

    // ================================================================ the expert's page

    /**
     * URL_USER_INFO: the user "id" names as a UserBean, with their follow counts and whether the
     * logged-in user follows them ("focused").
     */
    static Reply userInfo(Request req) throws IOException {
        State.User u = req.state().user(req.param("id"));
        if (u == null) {
            return Reply.fail("1004", "用户不存在");
        }
        JsonObject o = AccountApi.userBean(req, u);
        o.addProperty("focused", follows(req, req.user(), u.id));
        o.addProperty("roleId", "1".equals(u.analyst) ? 3 : 1);
        o.addProperty("usertitle", u.analystLabel);
        return Reply.ok(o);
    }

    /** A period of UserStatisBean (seven / week / month / all). */
    static JsonObject periodStatis(Request req, List<Pick> finished, String userId) {
        Tally t = tally(finished);
        JsonObject o = new JsonObject();
        o.addProperty("userId", Integer.parseInt(userId));
        o.addProperty("totalNum", t.total);
        o.addProperty("winNum", t.win);
        o.addProperty("loseNum", t.lose);
        o.addProperty("goNum", t.go);
        o.addProperty("winRate", pct(t.winRate()) + "%");
        o.addProperty("profitRate", pct(t.profitRate()) + "%");
        o.addProperty("profit", money(t.profit));
        o.addProperty("profitFormat", money(t.profit));
        JsonArray leagues = new JsonArray();
        for (Map.Entry<String, Tally> e : byKey(finished, p -> p.leagueId).entrySet()) {
            JsonObject league = req.data().league(e.getKey());
            JsonObject l = tableRow(e.getValue(), userId);
            l.addProperty("sclassid", Integer.parseInt(e.getKey()));
            l.addProperty("sclassname", Data.str(league, "name"));
            l.addProperty("sclasscolor", Data.str(league, "color"));
            l.addProperty("winRate", Double.parseDouble(pct(e.getValue().winRate())));
            l.addProperty("profitRate", Double.parseDouble(pct(e.getValue().profitRate())));
            leagues.add(l);
        }
        o.add("goodSclass", leagues);
        JsonArray plays = new JsonArray();
        for (Map.Entry<String, Tally> e : byKey(finished, p -> String.valueOf(p.playType())).entrySet()) {
            JsonObject l = tableRow(e.getValue(), userId);
            l.addProperty("playtype", Integer.parseInt(e.getKey()));
            plays.add(l);
        }
        o.add("goodPlays", plays);
        return o;
    }

    /** The counts of a statistics row: recommendCount, winnum, losenum, gonum, rates, profit. */
    static JsonObject tableRow(Tally t, String userId) {
        JsonObject l = new JsonObject();
        l.addProperty("userid", Integer.parseInt(userId));
        l.addProperty("recommendCount", t.total);
        l.addProperty("totalNum", t.total);
        l.addProperty("winnum", t.win);
        l.addProperty("losenum", t.lose);
        l.addProperty("gonum", t.go);
        l.addProperty("winRate", pct(t.winRate()));
        l.addProperty("profitRate", pct(t.profitRate()));
        l.addProperty("profit", Math.round(t.profit));
        return l;
    }

    /**
     * URL_STATIS: an expert's record (UserStatisBean): the last 7 and 30 days and all time, their
     * leagues and plays, the current and best red runs and the last ten results, newest first.
     */
    static Reply statis(Request req) throws IOException {
        String userId = req.param("userId", "");
        if (req.state().user(userId) == null) {
            return Reply.fail("1004", "用户不存在");
        }
        List<Pick> picks = picks(req, userId);
        List<Pick> done = finished(picks, ALL);
        JsonObject o = new JsonObject();
        JsonObject rank = new JsonObject();
        int red = currentRed(done);
        rank.addProperty("red", red > 0 ? red + "连红" : "无连红");
        rank.addProperty("historyRed", bestRed(done) + "连红");
        o.add("rank", rank);
        o.add("seven", periodStatis(req, finished(picks, WEEK), userId));
        o.add("week", periodStatis(req, finished(picks, WEEK), userId));
        o.add("month", periodStatis(req, finished(picks, MONTH), userId));
        o.add("all", periodStatis(req, done, userId));
        JsonArray recent = new JsonArray();
        for (int i = 0; i < Math.min(10, done.size()); i++) {
            recent.add(done.get(i).result);
        }
        o.add("recent", recent);
        return Reply.ok(o);
    }

    /** A UserBottomBean (the expert page's and league statistics' recommendation row). */
    static JsonObject bottomRow(Request req, Pick p, State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("newsId", Integer.parseInt(p.id));
        o.addProperty("slogan", p.slogan);
        o.addProperty("leagueName", Data.str(req.data().league(p.leagueId), "name"));
        o.addProperty("goodSclass", Data.str(req.data().league(p.leagueId), "name"));
        o.addProperty("matchTime", dateTime(p.time));
        o.addProperty("recommendTime", dateTime(p.created));
        o.addProperty("homeTeam", Data.str(req.data().team(p.home), "name"));
        o.addProperty("guestTeam", Data.str(req.data().team(p.guest), "name"));
        // numbers, as ArticleBean (MyRecommendArticleActivity) reads them; 0 while the match is open
        o.addProperty("homeScore", p.homeScore.isEmpty() ? 0 : Integer.parseInt(p.homeScore));
        o.addProperty("guestScore", p.guestScore.isEmpty() ? 0 : Integer.parseInt(p.guestScore));
        o.addProperty("matchState", p.state);
        o.addProperty("playType", p.playType());
        o.addProperty("amount", p.amount);
        o.addProperty("canSee", p.article == null || RecommendApi.canSee(req, p.article, user));
        // 2 red, 0 draw (走), -2 black; none while the match is open
        o.addProperty("recommendResult", "红".equals(p.result) ? "2" : "走".equals(p.result) ? "0" : "黑".equals(p.result) ? "-2" : "");
        o.addProperty("commentCount", p.commentCount);
        o.addProperty("readCount", p.readCount);
        return o;
    }

    /**
     * URL_RECOMMEND_LISTUSER: a page ("limitStart", "limitNum") of an expert's recommendations,
     * newest first; "oddstype" 1 胜平负, 2 让球, 3 大小球, else all.
     */
    static Reply listUser(Request req) throws IOException {
        int type = req.intParam("oddstype", 0);
        JsonArray all = new JsonArray();
        for (Pick p : picks(req, req.param("userId", ""))) {
            if (type < 1 || type > 3 || p.playType() == type) {
                all.add(bottomRow(req, p, req.user()));
            }
        }
        return Reply.ok(page(all, req.intParam("limitStart", 0), req.intParam("limitNum", 10)));
    }

    /**
     * USER_ANALYSIS_RANK: where the expert stands this week, month and overall in the profit
     * ("casua") and win-rate ("casuatwo") rankings; "" where they are not ranked.
     */
    static Reply analysisRank(Request req) throws IOException {
        String userId = req.param("userId", "");
        JsonObject o = new JsonObject();
        int[] periods = {WEEK, MONTH, ALL};
        String[] names = {"week", "month", "all"};
        for (int i = 0; i < periods.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("casua", place(ranked(req, periods[i], "profit", null), userId));
            r.addProperty("casuatwo", place(ranked(req, periods[i], "winRate", null), userId));
            o.add(names[i], r);
        }
        return Reply.ok(o);
    }

    static String place(List<Figures> ranked, String userId) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).user.id.equals(userId)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /**
     * URL_UCENTER_USERCATESTATISC: an expert's statistics by league, play, odds and time of day,
     * "type" 0 all time, 1 the last 30 days, 2 the last 7. One answer serves both
     * UserStatisticTablePageBean (league statistics) and UserStatisticPageBean (the statistics
     * page, with "userinfo" and "nearten").
     */
    static Reply categoryStatis(Request req) throws IOException {
        String userId = req.param("userId", "");
        State.User u = req.state().user(userId);
        if (u == null) {
            return Reply.fail("1004", "用户不存在");
        }
        int type = req.intParam("type", 0);
        List<Pick> picks = picks(req, userId);
        List<Pick> done = finished(picks, type == 1 ? MONTH : type == 2 ? WEEK : ALL);
        JsonObject o = new JsonObject();
        JsonArray leagues = new JsonArray();
        for (Map.Entry<String, Tally> e : byKey(done, p -> p.leagueId).entrySet()) {
            JsonObject league = req.data().league(e.getKey());
            JsonObject l = tableRow(e.getValue(), userId);
            l.addProperty("sclassid", e.getKey());
            l.addProperty("sclassname", Data.str(league, "name"));
            l.addProperty("sclasscolor", Data.str(league, "color"));
            leagues.add(l);
        }
        o.add("sclassStatis", leagues);
        JsonArray plays = new JsonArray();
        for (Map.Entry<String, Tally> e : byKey(done, p -> String.valueOf(p.playType())).entrySet()) {
            JsonObject l = tableRow(e.getValue(), userId);
            l.addProperty("playtype", e.getKey());
            l.addProperty("playname", playName(Integer.parseInt(e.getKey())));
            plays.add(l);
        }
        o.add("playStatis", plays);
        o.add("playAllStatis", plays);
        o.add("playYaStatis", playRows(done, "ya", userId));
        o.add("playOuStatis", playRows(done, "spf", userId));
        o.add("playDxStatis", playRows(done, "dx", userId));
        o.add("yaPanStatis", oddsRows(done, "ya", userId));
        o.add("ouPanStatis", oddsRows(done, "spf", userId));
        o.add("dxPanStatis", oddsRows(done, "dx", userId));
        JsonArray times = new JsonArray();
        String[] spans = {"0:00-6:00", "6:00-12:00", "12:00-18:00", "18:00-24:00"};
        Map<String, Tally> byTime = byKey(done, p -> String.valueOf(hourOf(p.time) / 6));
        for (int i = 0; i < spans.length; i++) {
            Tally t = byTime.get(String.valueOf(i));
            JsonObject l = tableRow(t == null ? new Tally() : t, userId);
            l.addProperty("timeinv", spans[i]);
            l.addProperty("type", String.valueOf(i));
            times.add(l);
        }
        o.add("timeStatis", times);
        o.add("chuanGuanStatis", new JsonArray());
        o.add("groupTimeMonthStatis", new JsonArray());
        o.add("groupTimeWeekStatis", new JsonArray());
        Tally t = tally(done);
        JsonObject info = new JsonObject();
        info.addProperty("id", u.id);
        info.addProperty("nickname", u.nickname);
        info.addProperty("pic", req.abs(u.pic));
        info.addProperty("userinfo", u.userinfo);
        info.addProperty("recommend_count", String.valueOf(t.total));
        info.addProperty("winnum", String.valueOf(t.win));
        info.addProperty("gonum", String.valueOf(t.go));
        info.addProperty("losenum", String.valueOf(t.lose));
        info.addProperty("win_rate", pct(t.winRate()));
        info.addProperty("profit_rate", pct(t.profitRate()));
        info.addProperty("follower_count", String.valueOf(fansCount(req, u)));
        info.addProperty("focus_count", String.valueOf(leadersOf(req, u.id).size()));
        o.add("userinfo", info);
        JsonArray nearten = new JsonArray();
        for (int i = 0; i < Math.min(10, done.size()); i++) {
            nearten.add(done.get(i).result);
        }
        o.add("nearten", nearten);
        return Reply.ok(o);
    }

    static int hourOf(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(java.util.Calendar.HOUR_OF_DAY);
    }

    static JsonArray playRows(List<Pick> done, String play, String userId) {
        JsonArray rows = new JsonArray();
        List<Pick> picks = new ArrayList<>();
        for (Pick p : done) {
            if (play.equals(p.play)) {
                picks.add(p);
            }
        }
        if (!picks.isEmpty()) {
            JsonObject l = tableRow(tally(picks), userId);
            l.addProperty("playname", playName(picks.get(0).playType()));
            rows.add(l);
        }
        return rows;
    }

    /** Rows by odds band ("paninv") of one play. */
    static JsonArray oddsRows(List<Pick> done, String play, String userId) {
        JsonArray rows = new JsonArray();
        List<Pick> picks = new ArrayList<>();
        for (Pick p : done) {
            if (play.equals(p.play)) {
                picks.add(p);
            }
        }
        for (Map.Entry<String, Tally> e : byKey(picks, p -> p.odds < 1.9 ? "1.90以下" : p.odds < 2.2 ? "1.90-2.20" : "2.20以上").entrySet()) {
            JsonObject l = tableRow(e.getValue(), userId);
            l.addProperty("paninv", e.getKey());
            rows.add(l);
        }
        return rows;
    }

    /**
     * URL_RECOMMEND_LISTBYSCLASSID: a page of an expert's ("analystid") finished recommendations
     * in one league ("sclassid"), newest first (StatisticsBean rows).
     */
    static Reply listByLeague(Request req) throws IOException {
        String league = req.param("sclassid", "");
        JsonArray all = new JsonArray();
        for (Pick p : finished(picks(req, req.param("analystid", "")), ALL)) {
            if (league.equals(p.leagueId)) {
                all.add(bottomRow(req, p, req.user()));
            }
        }
        return Reply.ok(page(all, req.intParam("limitStart", 0), req.intParam("limitNum", 10)));
    }

    /** A StatisticSourceBean row: rounds, rates and the label the row is for. */
    static JsonObject sourceRow(Tally t) {
        JsonObject o = new JsonObject();
        o.addProperty("rounds", String.valueOf(t.total));
        o.addProperty("winRate", pct(t.winRate()) + "%");
        o.addProperty("profitRate", pct(t.profitRate()) + "%");
        return o;
    }

    /**
     * The old statistics page (StatisticSourcePageBean) of "userId": for all time, the month and
     * the week, the overall record, one point per finished pick (running rates), and the rows by
     * league, play (0 大小球, 1 胜平负, 2 让球), odds band (0-7), time of day (0-3) and picks a
     * week and a month.
     */
    static Reply statistics(Request req) throws IOException {
        String userId = req.param("userId", "");
        if (req.state().user(userId) == null) {
            return Reply.fail("1004", "用户不存在");
        }
        List<Pick> picks = picks(req, userId);
        JsonObject o = new JsonObject();
        int[] periods = {ALL, MONTH, WEEK};
        String[] names = {"all", "month", "week"};
        double[] bands = {1.20, 1.50, 1.80, 2.10, 2.40, 2.70, 3.00};
        for (int i = 0; i < periods.length; i++) {
            List<Pick> done = finished(picks, periods[i]);
            JsonArray record = new JsonArray();
            if (!done.isEmpty()) {
                record.add(sourceRow(tally(done)));
            }
            o.add("record_" + names[i], record);
            JsonArray detail = new JsonArray();
            Tally running = new Tally();
            for (int k = done.size() - 1; k >= 0; k--) {
                running.add(done.get(k));
                detail.add(sourceRow(running));
            }
            o.add("record_" + names[i] + "_detail", detail);
            JsonArray leagues = new JsonArray();
            for (Map.Entry<String, Tally> e : byKey(done, p -> p.leagueId).entrySet()) {
                JsonObject l = sourceRow(e.getValue());
                l.addProperty("leagueName", Data.str(req.data().league(e.getKey()), "name"));
                leagues.add(l);
            }
            o.add("league_" + names[i], leagues);
            JsonArray plays = new JsonArray();
            for (Map.Entry<String, Tally> e : byKey(done, p -> "dx".equals(p.play) ? "0" : "spf".equals(p.play) ? "1" : "2").entrySet()) {
                JsonObject l = sourceRow(e.getValue());
                l.addProperty("type", Integer.parseInt(e.getKey()));
                l.addProperty("odds", "1.90");
                plays.add(l);
            }
            o.add("play_" + names[i], plays);
            JsonArray odds = new JsonArray();
            for (Map.Entry<String, Tally> e : byKey(done, p -> {
                int band = 0;
                while (band < bands.length && p.odds > bands[band]) {
                    band++;
                }
                return String.valueOf(band);
            }).entrySet()) {
                JsonObject l = sourceRow(e.getValue());
                l.addProperty("type", Integer.parseInt(e.getKey()));
                odds.add(l);
            }
            o.add("odds_" + names[i], odds);
            JsonArray times = new JsonArray();
            for (Map.Entry<String, Tally> e : byKey(done, p -> String.valueOf(hourOf(p.time) / 6)).entrySet()) {
                JsonObject l = sourceRow(e.getValue());
                l.addProperty("type", Integer.parseInt(e.getKey()));
                times.add(l);
            }
            o.add("time_" + names[i], times);
            JsonArray frequence = new JsonArray();
            if (!done.isEmpty()) {
                double weeks = Math.max(1, (periods[i] == ALL ? 60 : periods[i]) / 7.0);
                double months = Math.max(1, (periods[i] == ALL ? 60 : periods[i]) / 30.0);
                JsonObject l = new JsonObject();
                l.addProperty("weekCount", pct(done.size() / weeks));
                l.addProperty("monthCount", pct(done.size() / months));
                frequence.add(l);
            }
            o.add("frequence_" + names[i], frequence);
        }
        return Reply.ok(o);
    }

    // ================================================================ follows

    /**
     * URL_USER_COLLECTS / URL_USER_FANS: whom "targetId" (else the logged-in user) follows, or who
     * follows them, as UserCollectBean rows.
     */
    static Reply userList(Request req, boolean leaders) throws IOException {
        String target = req.param("targetId", "");
        if (target.isEmpty() && req.user() != null) {
            target = req.user().id;
        }
        if (req.state().user(target) == null) {
            return Reply.fail("1004", "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (String id : leaders ? new ArrayList<>(leadersOf(req, target)) : fansOf(req, target)) {
            State.User u = req.state().user(id);
            if (u == null) {
                continue;
            }
            if (u.expert != null) {
                list.add(expertRow(req, figures(req, u, ALL), 0));
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("nickname", u.nickname);
                o.addProperty("pic", req.abs(u.pic));
                o.addProperty("userinfo", u.userinfo);
                o.addProperty("level", 0);
                o.addProperty("focused", follows(req, req.user(), u.id));
                o.addProperty("follower_count", fansCount(req, u));
                o.addProperty("focus_count", leadersOf(req, u.id).size());
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /**
     * URL_FOLLOW_RECOMMEND: the experts the logged-in user follows that have recommendations on
     * matches still to come, with those recommendations ({"list": [FollowExpertProgamme]}).
     */
    static Reply followFeed(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (String id : leadersOf(req, user.id)) {
            State.User u = req.state().user(id);
            if (u == null || u.expert == null) {
                continue;
            }
            JsonArray open = notStarted(req, id, user, now);
            if (open.size() > 0) {
                JsonObject o = expertRow(req, figures(req, u, MONTH), 0);
                o.add("notStartRecommend", open);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    /** URL_Follow_Expert: the experts the logged-in user follows ({"list": [FollowExpert]}). */
    static Reply followedExperts(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (String id : leadersOf(req, user.id)) {
            State.User u = req.state().user(id);
            if (u != null && u.expert != null) {
                list.add(expertRow(req, figures(req, u, MONTH), 0));
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ================================================================ search

    /** UR_SEARCHEXPERT: experts whose nickname holds "search" (SearchExpertBean); none for "". */
    static Reply searchExpert(Request req) throws IOException {
        return Reply.ok(expertsNamed(req, req.param("search", "")));
    }

    /** /account flag 14: experts whose nickname holds "nickname" (IndexUserListBean). */
    static Reply searchUsers(Request req) throws IOException {
        return Reply.ok(expertsNamed(req, req.param("nickname", "")));
    }

    static JsonArray expertsNamed(Request req, String word) throws IOException {
        word = word.trim();
        JsonArray list = new JsonArray();
        if (!word.isEmpty()) {
            for (State.User u : experts(req)) {
                if (u.nickname.contains(word)) {
                    list.add(expertRow(req, figures(req, u, MONTH), 0));
                }
            }
        }
        return list;
    }
}
