package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zendedex.stub.server.Router.V;

/**
 * The Scores tab (FragmentTab2 and fragments.score.FragmentScore1-4): the live list, results and
 * fixtures by date, the change feed it polls, the followed matches (follow / unfollow), the league
 * and handicap filter (GQFilterActivity) and the red-packet banner. Match search
 * (SearchScroeActivity) shares the live list's path with a "query" parameter.
 * The match detail page (GQMatchDetailActivity): one match by id, its live-video lines, its intel
 * (FragmentScoreIntel; the paid part stays locked, nothing can be paid) and the chat history
 * (ChatFragment; the chat itself is the websocket in ChatSocket).
 * The live odds detail (LiveInfoActivity / LiveInfoJQActivity, fragments.liveinfo): how one line of
 * a match moved before and during play (liveodds.json), handed as it comes to the pages' appweb().
 *
 * The lists answer in the envelope; FragmentScoreBase parses the whole answer as GQScoreNewData
 * ({"data":{"matchs":[...],"dates":[...]}}), which the envelope satisfies.
 */
final class ScoresApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Handicaps and goal lines the filter offers; an id is the position in its list plus one. */
    private static final String[] HANDICAPS = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半",
            "受平手/半球", "受半球", "受半球/一球", "受一球"};
    private static final String[] GOAL_LINES = {"2", "2/2.5", "2.5", "2.5/3", "3", "3/3.5", "3.5"};
    /** The leagues the filter lists as hot; the others come under other_items. */
    private static final Set<String> HOT_LEAGUES = new HashSet<>(java.util.Arrays.asList("36", "31", "8", "34"));

    private ScoresApi() {
    }

    static void register(Router r) {
        r.on(V + "/bifen2/live", ScoresApi::live);
        r.on(V + "/bifen2/matchs", ScoresApi::byDate);
        r.on("/jsbf/change/change.json", ScoresApi::changes);
        r.on(V + "/focus/matches", ScoresApi::followed);
        r.on(V + "/attentionSchedule/add", req -> follow(req, true));
        r.on(V + "/attentionSchedule/del", req -> follow(req, false));
        r.on(V + "/bifen2/filter", ScoresApi::filter);
        r.on(V + "/redpacket/pic", ScoresApi::redPacket);
        r.onFlag(V + "/match", "3", ScoresApi::match);
        r.on(V + "/livestv/list", ScoresApi::lives);
        r.on(V + "/info/oneMatch/v2", ScoresApi::intel);
        r.on(V + "/unlock/info", ScoresApi::unlockIntel);
        r.on("/msgs", ScoresApi::chatHistory);
        r.on("/phone/AnalyOddsDetail.aspx", req -> liveOdds(req, "1".equals(req.param("isHalf"))
                ? "2".equals(req.param("oddsType")) ? "halfTotal" : "halfLetgoal"
                : "2".equals(req.param("oddsType")) ? "total" : "letgoal", req.param("scheid", "")));
        r.on("/phone/cornerdetail.aspx", req -> liveOdds(req,
                "2".equals(req.param("kind")) ? "cornerTotal" : "cornerLetgoal", req.param("sid", "")));
        r.on("/qtapi/airlive", ScoresApi::airLive);
        r.on("/jsbf/live/newlive_*.json", ScoresApi::liveText);
        r.on("/jsbf/live/newbacklive_*.json", ScoresApi::liveStats);
    }

    /**
     * URL_SEARCH_SCORE: today's matches (and any still running), live ones first, then those to
     * come, then the finished; with "query", every match whose teams or league contain it.
     * return_fmt=1 groups them by league ({"label", "items"}).
     */
    static Reply live(Request req) throws IOException {
        long now = System.currentTimeMillis();
        // a search sends "query": an empty word finds nothing
        String query = req.param("query");
        String today = Matches.day(now);
        List<Matches.Match> list = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            if (query == null ? today.equals(m.date()) || m.live()
                    : !query.trim().isEmpty() && matchesQuery(req.data(), m, query.trim())) {
                list.add(m);
            }
        }
        list = select(req, list);
        Collections.sort(list, (a, b) -> group(a) != group(b) ? group(a) - group(b) : Long.compare(a.kickoff, b.kickoff));
        JsonObject data = new JsonObject();
        data.add("matchs", rows(req, list, "1".equals(req.param("return_fmt"))));
        return Reply.ok(data);
    }

    /**
     * /bifen2/matchs: results (timeline=old, finished matches) or fixtures (timeline=new, matches
     * still to come) of one date (a ScorePeriodBean val, yyyyMMdd; default today), with the week
     * of dates to choose from (the one shown is selected).
     */
    static Reply byDate(Request req) throws IOException {
        long now = System.currentTimeMillis();
        boolean old = !"new".equals(req.param("timeline"));
        String date = dateParam(req, "date", Matches.day(now));
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 7; i++) {
            long day = now + (old ? -i : i) * DAY;
            JsonObject d = period(day);
            d.addProperty("selected", date.equals(Matches.day(day)));
            d.addProperty("iscurrent", i == 0 ? 1 : 0);
            dates.add(d);
        }
        List<Matches.Match> list = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            boolean wanted = old ? m.state == Matches.FINISHED || m.state <= Matches.CANCELLED && m.kickoff < now
                    : m.state == Matches.NOT_STARTED || m.state <= Matches.CANCELLED && m.kickoff >= now;
            if (wanted && date.equals(m.date())) {
                list.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("matchs", rows(req, select(req, list), false));
        data.add("dates", dates);
        return Reply.ok(data);
    }

    /**
     * URL_PERIOD_CHANGE: the change feed, a plain list of ScoreLocalBean for the matches that are
     * running or ended within the last half hour.
     */
    static Reply changes(Request req) throws IOException {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            if (m.live() || m.state == Matches.FINISHED && now - m.kickoff < (105 + 30) * 60 * 1000L) {
                list.add(Matches.change(m));
            }
        }
        return Reply.json(list);
    }

    /**
     * URL_FOCUS_MATCH: the logged-in user's followed matches ("matches"), the dates they fall on
     * ("dates"), and their count ("focusNum"); "day" (a date's val) keeps that date's matches.
     */
    static Reply followed(Request req) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        long now = System.currentTimeMillis();
        Set<String> follows = req.state().follows(user.id);
        String day = dateParam(req, "day", "");
        JsonArray matches = new JsonArray();
        Map<String, Long> days = new LinkedHashMap<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            if (follows.contains(m.mid)) {
                days.put(m.date(), m.kickoff);
                if (day.isEmpty() || day.equals(m.date())) {
                    matches.add(Matches.scoreBean(req.data(), m, follows));
                }
            }
        }
        JsonArray dates = new JsonArray();
        for (Map.Entry<String, Long> d : days.entrySet()) {
            JsonObject p = period(d.getValue());
            p.addProperty("selected", d.getKey().equals(day));
            p.addProperty("iscurrent", d.getKey().equals(Matches.day(now)) ? 1 : 0);
            dates.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("matches", matches);
        data.add("dates", dates);
        data.addProperty("focusNum", String.valueOf(follows.size()));
        return Reply.ok(data);
    }

    /** Follow (URL_FOCUS_URL) or unfollow (URL_FOCUSDEL_URL) the match "scheduleId". */
    static Reply follow(Request req, boolean add) throws IOException {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        String mid = req.param("scheduleId", "");
        if (Matches.find(req.data(), mid, System.currentTimeMillis()) == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        if (add) {
            req.state().follow(user.id, mid);
            return Reply.okMsg("关注成功");
        }
        req.state().unfollow(user.id, mid);
        return Reply.okMsg("关注已取消");
    }

    /**
     * URL_BIFEN_FILTER: what the filter pages offer for a list ("timeline" live, old or new, with
     * "date" for the last two): tab "sclass" the leagues of its matches in the lottery "sub"
     * (hot_items / other_items), tab "pankou_rq" / "pankou_dx" their handicaps / goal lines
     * (items). Each comes with its match count; the ones in the current "filter" are selected
     * (all of them without one).
     */
    static Reply filter(Request req) throws IOException {
        long now = System.currentTimeMillis();
        String timeline = req.param("timeline", "live");
        String date = dateParam(req, "date", Matches.day(now));
        String tab = req.param("tab", "sclass");
        String key = tab.equals("sclass") ? "sclasss" : tab;
        List<Matches.Match> matches = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            boolean wanted;
            if (timeline.equals("old")) {
                wanted = date.equals(m.date()) && (m.state == Matches.FINISHED || m.state <= Matches.CANCELLED && m.kickoff < now);
            } else if (timeline.equals("new")) {
                wanted = date.equals(m.date()) && (m.state == Matches.NOT_STARTED || m.state <= Matches.CANCELLED && m.kickoff >= now);
            } else {
                wanted = Matches.day(now).equals(m.date()) || m.live();
            }
            String sub = req.param("sub", "all");
            if (wanted && (sub.equals("all") || m.in(sub))) {
                matches.add(m);
            }
        }
        Set<String> chosen = new HashSet<>();
        try {
            JsonObject f = JsonParser.parseString(req.param("filter", "")).getAsJsonObject();
            if (key.equals(Data.str(f, "key"))) {
                for (JsonElement v : f.getAsJsonArray("val")) {
                    chosen.add(v.getAsString());
                }
            }
        } catch (RuntimeException e) {
            // no filter: everything is selected
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Matches.Match m : matches) {
            String id = filterId(m, key);
            if (!id.isEmpty()) {
                counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
            }
        }
        JsonArray hot = new JsonArray();
        JsonArray other = new JsonArray();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            String id = c.getKey();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            String name;
            if (key.equals("sclasss")) {
                name = Data.str(req.data().league(id), "name");
            } else {
                name = (key.equals("pankou_rq") ? HANDICAPS : GOAL_LINES)[Integer.parseInt(id) - 1];
            }
            item.addProperty("name", name);
            item.addProperty("count", c.getValue());
            item.addProperty("index", name.substring(0, 1));
            item.addProperty("selected", chosen.isEmpty() || chosen.contains(id));
            if (!key.equals("sclasss")) {
                items.add(item);
            } else if (HOT_LEAGUES.contains(id)) {
                hot.add(item);
            } else {
                other.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hot_items", hot);
        data.add("other_items", other);
        data.add("items", items);
        return Reply.ok(data);
    }

    /** URL_RED_ACTIVE: the activity banner on the live list, a GQActivityBean. */
    static Reply redPacket(Request req) throws IOException {
        JsonObject banner = req.data().object("redpacket");
        banner.addProperty("picture", req.abs(Data.str(banner, "picture")));
        banner.addProperty("sharePicture", req.abs(Data.str(banner, "sharePicture")));
        return Reply.ok(banner);
    }

    /** URL_SCORE_DATA flag 3: the match "sid" as a ScoreBean (followed or not for the user). */
    static Reply match(Request req) throws IOException {
        Matches.Match m = Matches.find(req.data(), req.param("sid", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        State.User user = req.user();
        return Reply.ok(Matches.scoreBean(req.data(), m, user == null ? null : req.state().follows(user.id)));
    }

    /** URL_LIVESTV_LIST: the video lines of a match with a TV signal (GQLivesBean: name, url). */
    static Reply lives(Request req) throws IOException {
        Matches.Match m = Matches.find(req.data(), req.param("mid", ""), System.currentTimeMillis());
        JsonArray lines = new JsonArray();
        if (m != null && Data.flag(m.src, "tv")) {
            String[] names = {"线路一", "线路二"};
            for (int i = 0; i < names.length; i++) {
                JsonObject line = new JsonObject();
                line.addProperty("name", names[i]);
                line.addProperty("url", req.base() + "/live/" + m.mid + "/" + (i + 1) + ".m3u8");
                lines.add(line);
            }
        }
        return Reply.ok(lines);
    }

    /**
     * URL_SCORE_INTEL_LIST2: a match's intel as a ScoreIntelPageBean (intel.json; a European Cup
     * match's, euro.json "intel", as free items). The free items always come; the home, neutral
     * and away items only for a user a test marked "intel:&lt;mid&gt;" paid. Otherwise payCount
     * (how many have opened them) is above 0, which is what makes the app show the unlock banner
     * instead.
     */
    static Reply intel(Request req) throws IOException {
        String mid = req.param("matchId", "");
        JsonObject page = new JsonObject();
        JsonObject src = null;
        for (JsonElement e : req.data().array("intel")) {
            if (mid.equals(Data.str(e.getAsJsonObject(), "mid"))) {
                src = e.getAsJsonObject();
            }
        }
        if (src == null) {
            src = new JsonObject();
            src.add("free", NewsApi.euroNews(req, req.data().object("euro").getAsJsonArray("intel"), mid));
        }
        Matches.Match m = Matches.find(req.data(), mid, System.currentTimeMillis());
        page.add("freeInfo", intelRows(req, src, "free", mid, m));
        JsonArray home = intelRows(req, src, "home", mid, m);
        JsonArray neutral = intelRows(req, src, "neutral", mid, m);
        JsonArray away = intelRows(req, src, "away", mid, m);
        int hidden = home.size() + neutral.size() + away.size();
        State.User user = req.user();
        boolean paid = user != null && req.state().isPaid(user.id, "intel:" + mid);
        page.addProperty("hidecount", paid ? 0 : hidden);
        page.addProperty("payCount", paid || hidden == 0 ? 0 : Data.num(src, "payCount"));
        page.add("homeInfo", paid ? home : new JsonArray());
        page.add("neutralInfo", paid ? neutral : new JsonArray());
        page.add("awayInfo", paid ? away : new JsonArray());
        return Reply.ok(page);
    }

    private static JsonArray intelRows(Request req, JsonObject src, String part, String mid, Matches.Match m) {
        JsonArray rows = new JsonArray();
        if (src != null && src.has(part)) {
            for (JsonElement e : src.getAsJsonArray(part)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("match_id", mid);
                if (m != null) {
                    // the home and guest headers name their team from their rows
                    row.addProperty("HomeTeam", Data.str(req.data().team(Data.str(m.src, "home")), "name"));
                    row.addProperty("GuestTeam", Data.str(req.data().team(Data.str(m.src, "guest")), "name"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * URL_INTEL_UNLOCK: the app asks after a share to open a match's paid intel. Sharing can't be
     * done here and nothing can be paid, so it stays locked.
     */
    static Reply unlockIntel(Request req) {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        if (req.state().isPaid(user.id, "intel:" + req.param("scheduleId", ""))) {
            return Reply.okMsg("情报已解锁");
        }
        return Reply.fail("1002", "情报未解锁：未完成支付");
    }

    /**
     * URL_CHAT_MSG: a room's messages (GQChatMsgBean, code 180), oldest first; with "xtime" only
     * those after it (what was missed while disconnected).
     */
    static Reply chatHistory(Request req) {
        String room = req.param("room", "");
        long after = 0;
        try {
            after = Long.parseLong(req.param("xtime", "0"));
        } catch (NumberFormatException e) {
            // all of them
        }
        JsonArray list = new JsonArray();
        for (JsonObject msg : req.state().records("chat:" + room)) {
            if (msg.get("msgTime").getAsLong() > after) {
                list.add(msg);
            }
        }
        return Reply.ok(list);
    }

    /** When a line move of the given match minute happened: second-half minutes come after the fifteen of half time. */
    private static long moveAt(Matches.Match m, int minute) {
        return m.kickoff + (minute > 45 ? minute + 15 : minute) * 60 * 1000L;
    }

    /**
     * AnalyOddsDetail.aspx (scheid; isHalf 0/1 full match or first half, oddsType 1 handicap or 2
     * goal line) and cornerdetail.aspx (sid; kind 1 corner handicap, 2 corner total): the line
     * "series" of liveodds.json (entries [match minute, "home,line,guest"], a negative minute before
     * kick-off) as far as the match has got, newest first, each with the score then (the half-time
     * score for the half lines, the corner count for the corner ones). Plain JSON, no envelope.
     */
    static Reply liveOdds(Request req, String series, String mid) throws IOException {
        long now = System.currentTimeMillis();
        Matches.Match m = Matches.find(req.data(), mid, now);
        if (m == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        JsonObject lines = req.data().object("liveodds").getAsJsonObject(mid);
        JsonArray rows = new JsonArray();
        if (lines != null && lines.has(series)) {
            for (JsonElement e : lines.getAsJsonArray(series)) {
                int minute = e.getAsJsonArray().get(0).getAsInt();
                long at = moveAt(m, minute);
                if (at > now) {
                    continue;
                }
                Matches.Match then = Matches.find(req.data(), mid, at);
                String[] odds = e.getAsJsonArray().get(1).getAsString().split(",");
                JsonObject row = new JsonObject();
                row.addProperty("time", Matches.time(at));
                row.addProperty("minute", minute < 0 ? "" : String.valueOf(minute));
                row.addProperty("score", series.startsWith("corner") ? then.homeCorner + "-" + then.guestCorner
                        : series.startsWith("half") ? then.homeHalf + "-" + then.guestHalf
                        : then.homeScore + "-" + then.guestScore);
                row.addProperty("home", odds[0]);
                row.addProperty("line", odds[1]);
                row.addProperty("guest", odds[2]);
                rows.add(row);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("sid", mid);
        o.addProperty("hometeam", Data.str(req.data().team(Data.str(m.src, "home")), "name"));
        o.addProperty("guestteam", Data.str(req.data().team(Data.str(m.src, "guest")), "name"));
        o.addProperty("matchstate", m.state);
        o.addProperty("kind", series);
        o.add("list", newestFirst);
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- the live pages' data
    // LivePageFragment and LivePageFragmentJS/TJ/ZR hand these three answers, as they come, to
    // zhibo.html (appweb); plain JSON, no envelope.

    /**
     * URL_JS_ODDS (/qtapi/airlive, "matchid"): the in-play lines as they stand, each series of
     * liveodds.json (letgoal, total, their half and corner lines) at its latest move so far:
     * minute, home, line, guest.
     */
    static Reply airLive(Request req) throws IOException {
        String mid = req.param("matchid", "");
        Matches.Match m = Matches.find(req.data(), mid, System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sid", mid);
        o.addProperty("matchstate", m.state);
        JsonObject lines = req.data().object("liveodds").getAsJsonObject(mid);
        for (Map.Entry<String, JsonElement> series : lines == null ? new JsonObject().entrySet() : lines.entrySet()) {
            for (JsonElement e : series.getValue().getAsJsonArray()) {
                int minute = e.getAsJsonArray().get(0).getAsInt();
                if (moveAt(m, minute) <= System.currentTimeMillis()) {
                    String[] odds = e.getAsJsonArray().get(1).getAsString().split(",");
                    JsonObject line = new JsonObject();
                    line.addProperty("minute", minute < 0 ? "" : String.valueOf(minute));
                    line.addProperty("home", odds[0]);
                    line.addProperty("line", odds[1]);
                    line.addProperty("guest", odds[2]);
                    o.add(series.getKey(), line);
                }
            }
        }
        return Reply.json(o);
    }

    /** The match of a jsbf/live/new(back)live_&lt;mid&gt;.json path, as it stands now. */
    private static Matches.Match pathMatch(Request req) throws IOException {
        String p = req.path();
        return Matches.find(req.data(), p.substring(p.lastIndexOf('_') + 1, p.length() - ".json".length()),
                System.currentTimeMillis());
    }

    /**
     * jsbf/live/newlive_&lt;mid&gt;.json, the text live: the match as it stands (a ScoreBean) with
     * its goals and cards so far, newest first ("events": minute, side home / guest, type goal /
     * yellow / red, and the line of text).
     */
    static Reply liveText(Request req) throws IOException {
        Matches.Match m = pathMatch(req);
        if (m == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        List<JsonObject> events = new ArrayList<>();
        for (String kind : new String[]{"goals", "cards"}) {
            for (JsonElement e : m.src.has(kind) ? m.src.getAsJsonArray(kind) : new JsonArray()) {
                int minute = e.getAsJsonArray().get(0).getAsInt();
                String code = e.getAsJsonArray().get(1).getAsString();
                if (minute > m.played) {
                    continue;
                }
                boolean home = code.startsWith("h");
                String type = "goals".equals(kind) ? "goal" : code.endsWith("r") ? "red" : "yellow";
                JsonObject o = new JsonObject();
                o.addProperty("minute", minute);
                o.addProperty("side", home ? "home" : "guest");
                o.addProperty("type", type);
                o.addProperty("text", minute + "' " + Data.str(req.data().team(Data.str(m.src, home ? "home" : "guest")), "name")
                        + ("goal".equals(type) ? " 进球" : "red".equals(type) ? " 红牌" : " 黄牌"));
                events.add(o);
            }
        }
        events.sort((a, b) -> b.get("minute").getAsInt() - a.get("minute").getAsInt());
        JsonArray list = new JsonArray();
        events.forEach(list::add);
        JsonObject o = Matches.scoreBean(req.data(), m, null);
        o.add("events", list);
        return Reply.json(o);
    }

    /**
     * jsbf/live/newbacklive_&lt;mid&gt;.json, the match's figures so far ("stats": name, home,
     * guest for goals, half-time goals, corners, yellow and red cards) and the minute played.
     */
    static Reply liveStats(Request req) throws IOException {
        Matches.Match m = pathMatch(req);
        if (m == null) {
            return Reply.fail("1001", "赛事不存在");
        }
        String[] names = {"进球", "半场进球", "角球", "黄牌", "红牌"};
        int[][] figures = {{m.homeScore, m.guestScore}, {m.homeHalf, m.guestHalf}, {m.homeCorner, m.guestCorner},
                {m.homeYellow, m.guestYellow}, {m.homeRed, m.guestRed}};
        JsonArray stats = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("name", names[i]);
            s.addProperty("home", figures[i][0]);
            s.addProperty("guest", figures[i][1]);
            stats.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sid", m.mid);
        o.addProperty("matchstate", m.state);
        o.addProperty("minute", Math.max(0, m.played));
        o.add("stats", stats);
        return Reply.json(o);
    }

    /**
     * Keeps the lottery ("sub": jc, bd, zc) and the filter asked for: {"key", "val": ids}, key
     * "sclasss" for league ids, "pankou_rq" / "pankou_dx" for the handicap / goal-line ids of
     * handicapFilter.
     */
    private static List<Matches.Match> select(Request req, List<Matches.Match> list) {
        String lottery = null;
        for (String sub : req.params("sub")) {
            if (sub.equals("jc") || sub.equals("bd") || sub.equals("zc")) {
                lottery = sub;
            }
        }
        String key = "";
        Set<String> ids = new HashSet<>();
        String filter = req.param("filter", "");
        if (!filter.isEmpty()) {
            try {
                JsonObject f = JsonParser.parseString(filter).getAsJsonObject();
                key = Data.str(f, "key");
                for (JsonElement v : f.getAsJsonArray("val")) {
                    ids.add(v.getAsString());
                }
            } catch (RuntimeException e) {
                // an unreadable filter keeps every match
            }
        }
        List<Matches.Match> kept = new ArrayList<>();
        for (Matches.Match m : list) {
            if ((lottery == null || m.in(lottery)) && (ids.isEmpty() || ids.contains(filterId(m, key)))) {
                kept.add(m);
            }
        }
        return kept;
    }

    /** The id a filter key picks a match by: its league, or its handicap or goal line. */
    private static String filterId(Matches.Match m, String key) {
        if (key.equals("pankou_rq") || key.equals("pankou_dx")) {
            String[] line = Data.str(m.src, key.equals("pankou_rq") ? "letgoal" : "total").split(",");
            String[] names = key.equals("pankou_rq") ? HANDICAPS : GOAL_LINES;
            for (int i = 0; line.length == 3 && i < names.length; i++) {
                if (names[i].equals(line[1])) {
                    return String.valueOf(i + 1);
                }
            }
            return "";
        }
        return Data.str(m.src, "leagueId");
    }

    private static JsonArray rows(Request req, List<Matches.Match> list, boolean byLeague) {
        State.User user = req.user();
        Set<String> follows = user == null ? null : req.state().follows(user.id);
        JsonArray rows = new JsonArray();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (Matches.Match m : list) {
            JsonObject row = Matches.scoreBean(req.data(), m, follows);
            if (byLeague) {
                String label = Data.str(row, "league");
                JsonArray items = groups.get(label);
                if (items == null) {
                    items = new JsonArray();
                    groups.put(label, items);
                }
                items.add(row);
            } else {
                rows.add(row);
            }
        }
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject league = new JsonObject();
            league.addProperty("label", g.getKey());
            league.add("items", g.getValue());
            rows.add(league);
        }
        return rows;
    }

    /** Live first, then to come, then finished, then postponed and the like. */
    private static int group(Matches.Match m) {
        return m.live() ? 0 : m.state == Matches.NOT_STARTED ? 1 : m.state == Matches.FINISHED ? 2 : 3;
    }

    private static boolean matchesQuery(Data data, Matches.Match m, String query) {
        return Data.str(data.team(Data.str(m.src, "home")), "name").contains(query)
                || Data.str(data.team(Data.str(m.src, "guest")), "name").contains(query)
                || Data.str(data.league(Data.str(m.src, "leagueId")), "name").contains(query);
    }

    /** A date parameter as yyyy-MM-dd; the app sends back a period's val (yyyyMMdd). */
    private static String dateParam(Request req, String name, String def) {
        String v = req.param(name, def).replace("-", "");
        return v.length() == 8 ? v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6) : def;
    }

    /**
     * A ScorePeriodBean for the day holding the given time: val yyyyMMdd (GQPeriod2Adapter reads
     * it with Utils.dateyMd), name yyyy-MM-dd (GQPeriodAdapter's first try), item "MM-dd 周X".
     */
    private static JsonObject period(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        String date = Matches.day(millis);
        String week = WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1];
        JsonObject p = new JsonObject();
        p.addProperty("val", date.replace("-", ""));
        p.addProperty("name", date);
        p.addProperty("date", date.substring(5));
        p.addProperty("week", week);
        p.addProperty("item", date.substring(5) + " " + week);
        p.addProperty("time", date + " " + week);
        return p;
    }
}
