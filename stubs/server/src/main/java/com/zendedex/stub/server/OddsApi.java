package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.zendedex.stub.server.Router.V;

/**
 * The odds and index screens of the Discover entry grid (爆冷, 同赔, 赔率助手, 赔率异常, 历史记录,
 * 指数), the other odds screens (必发交易, 指数详情, 动画直播), and the model services with their
 * payment.
 *
 * The figures are worked out from two data files: odds.json holds, for each match of
 * matches.json, one company's opening line (1x2 "standard", handicap "letgoal", goals "total";
 * times in minutes from the anchor, as matches.json) with the moves that followed and the Betfair
 * volumes; oddshistory.json holds finished matches with their opening ("standard", ...) and closing
 * ("close") lines and their scores. A move counts once its time has passed, so the lines move
 * while the server runs. Same-odds statistics look up finished matches with the same opening line,
 * the upset index and the records look at each team's finished matches.
 *
 * Model services: the price list per model type; buying answers unpaid (coins are 0, an Alipay or
 * WeChat order never completes, there are no coupons). A model is open for a user only when a test
 * marked "model:&lt;modelType&gt;" paid (State.markPaid).
 */
final class OddsApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Handicap names by quarter goals the home side gives; "受" in front when it receives. */
    private static final String[] GOALS = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半",
            "球半/两球", "两球"};
    private static final String WIN_COLOR = "#E53935", DRAW_COLOR = "#1E88E5", LOSE_COLOR = "#43A047";
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /** Markets: 1 胜平负 (standard), 2 让球 (letgoal), 3 大小球 (total). */
    private static final String[] MARKET = {"", "standard", "letgoal", "total"};
    /** Outcome words per market, indexed by outcome 1 (home win / covers / over), 2, 3. */
    private static final String[][] OUTCOME = {{}, {"", "胜", "平", "负"}, {"", "赢", "走", "输"}, {"", "大", "走", "小"}};
    /** Model types 1-6 as GQModePayActivity names them. */
    private static final String[] MODEL = {"", "临场胜平负", "临场亚盘", "八维大小球", "初盘胜平负", "初盘亚盘", "高赔爆冷"};

    private OddsApi() {
    }

    static void register(Router r) {
        r.on(V + "/surprisestatis", OddsApi::coldList);
        r.on(V + "/surprise", OddsApi::coldInfo);
        r.on(V + "/sameOdd/newIndex", OddsApi::sameOdds);
        r.on(V + "/sameOdd/detail", OddsApi::sameOddsDetail);
        r.on(V + "/letgoalAbnormal/index", OddsApi::handicapMonitor);
        r.on(V + "/oddsAbnormal/index", OddsApi::oddsAbnormal);
        r.on(V + "/recordodds", OddsApi::records);
        r.onFlag(V + "/basic", "3", OddsApi::recentForm);
        r.on(V + "/oddsindex", OddsApi::oddsIndex);
        r.on(V + "/bifaindex", OddsApi::bifa);
        r.on("/radar", OddsApi::radar);

        r.on(V + "/modelPay/pre/new/v2", OddsApi::modelServices);
        r.on(V + "/couponcount", OddsApi::couponCount);
        r.on(V + "/couponlist", OddsApi::coupons);
        r.on(V + "/pay/alipay/model", OddsApi::modelAlipay);
        r.on(V + "/pay/modelPay/new", OddsApi::modelWechat);
        r.on(V + "/pay/coin/pay", OddsApi::modelPay);
        r.on(V + "/pay/couponpay/model", OddsApi::couponPay);
    }

    // ---------------------------------------------------------------- the data

    /** A match of matches.json with its company's line as it stands now. */
    static final class Line {
        final Matches.Match m;
        final JsonObject odds;
        /** Opening and current line per market (index 1-3), e.g. "0.92,半球,0.96". */
        final String[] open = new String[4], now = new String[4];
        /** Every state of each market in time order: {time ms, line}. The first is the opening. */
        final List<List<Object[]>> steps = new ArrayList<>();
        final long openAt;

        Line(Data data, Matches.Match m, JsonObject odds, long time) {
            this.m = m;
            this.odds = odds;
            JsonObject first = odds.getAsJsonObject("open");
            openAt = data.at(first, "at");
            steps.add(null);
            for (int k = 1; k <= 3; k++) {
                open[k] = Data.str(first, MARKET[k]);
                now[k] = open[k];
                List<Object[]> s = new ArrayList<>();
                s.add(new Object[]{openAt, open[k]});
                for (JsonElement e : odds.getAsJsonArray("moves")) {
                    JsonObject mv = e.getAsJsonObject();
                    long at = data.at(mv, "at");
                    if (mv.has(MARKET[k]) && at <= time) {
                        now[k] = Data.str(mv, MARKET[k]);
                        s.add(new Object[]{at, now[k]});
                    }
                }
                steps.add(s);
            }
        }

        String[] open(int k) {
            return open[k].split(",");
        }

        String[] now(int k) {
            return now[k].split(",");
        }

        /** Time of the last move of a market (the opening when it never moved). */
        long movedAt(int k) {
            List<Object[]> s = steps.get(k);
            return (Long) s.get(s.size() - 1)[0];
        }
    }

    /** A finished match of oddshistory.json. */
    static final class Past {
        final JsonObject src;
        final long kickoff;
        final int hs, gs;

        Past(Data data, JsonObject src) {
            this.src = src;
            this.kickoff = data.at(src, "kickoffIn");
            String[] score = Data.str(src, "score").split("-");
            hs = Integer.parseInt(score[0]);
            gs = Integer.parseInt(score[1]);
        }

        String home() {
            return Data.str(src, "home");
        }

        String guest() {
            return Data.str(src, "guest");
        }

        String line(int market) {
            return Data.str(src, MARKET[market]);
        }

        String close(int market) {
            return Data.str(src.getAsJsonObject("close"), MARKET[market]);
        }

        /** The home side's outcome in a market: 1 win / covers / over, 2 draw / push, 3 the other. */
        int outcome(int market) {
            int x;
            if (market == 1) {
                x = hs - gs;
            } else if (market == 2) {
                x = (hs - gs) * 4 - goalSteps(line(2).split(",")[1]);
            } else {
                x = (hs + gs) * 4 - totalSteps(line(3).split(",")[1]);
            }
            return x > 0 ? 1 : x == 0 ? 2 : 3;
        }

        /** A team's outcome (from its own side): a home-side outcome turned round for the guest. */
        int outcomeFor(String teamId, int market) {
            int o = outcome(market);
            return teamId.equals(home()) || market == 3 ? o : 4 - o;
        }

        /** The side the opening 1x2 line favours. */
        String favourite() {
            String[] s = line(1).split(",");
            return Double.parseDouble(s[0]) <= Double.parseDouble(s[2]) ? home() : guest();
        }

        boolean upset() {
            String fav = favourite();
            return fav.equals(home()) ? hs <= gs : gs <= hs;
        }
    }

    static List<Line> lines(Request req) throws IOException {
        long now = System.currentTimeMillis();
        JsonObject odds = req.data().object("odds");
        List<Line> list = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            JsonElement o = odds.get(m.mid);
            if (o != null) {
                list.add(new Line(req.data(), m, o.getAsJsonObject(), now));
            }
        }
        return list;
    }

    static Line line(Request req, String mid) throws IOException {
        for (Line l : lines(req)) {
            if (l.m.mid.equals(mid)) {
                return l;
            }
        }
        return null;
    }

    /** Matches on sale: not started (and not postponed or cancelled). */
    static List<Line> onSale(Request req) throws IOException {
        List<Line> list = new ArrayList<>();
        for (Line l : lines(req)) {
            if (l.m.state == Matches.NOT_STARTED && Data.str(l.m.src, "status").isEmpty()) {
                list.add(l);
            }
        }
        return list;
    }

    /** Finished matches, newest first. */
    static List<Past> history(Request req) throws IOException {
        List<Past> list = new ArrayList<>();
        for (JsonElement e : req.data().array("oddshistory")) {
            list.add(new Past(req.data(), e.getAsJsonObject()));
        }
        list.sort((a, b) -> Long.compare(b.kickoff, a.kickoff));
        return list;
    }

    static List<Past> ofTeam(List<Past> history, String teamId) {
        List<Past> list = new ArrayList<>();
        for (Past p : history) {
            if (teamId.equals(p.home()) || teamId.equals(p.guest())) {
                list.add(p);
            }
        }
        return list;
    }

    static int goalSteps(String name) {
        boolean receives = name.startsWith("受");
        String n = receives ? name.substring(1) : name;
        for (int i = 0; i < GOALS.length; i++) {
            if (GOALS[i].equals(n)) {
                return receives ? -i : i;
            }
        }
        throw new IllegalArgumentException("unknown handicap " + name);
    }

    /** A goals line ("2.5", "2.5/3") in quarter goals. */
    static int totalSteps(String name) {
        double sum = 0;
        String[] parts = name.split("/");
        for (String p : parts) {
            sum += Double.parseDouble(p);
        }
        return (int) Math.round(sum / parts.length * 4);
    }

    /**
     * Whether a match is in the lottery a filter names. Each list has its own codes: "jc", "bd" and
     * "zc" are given in that list's code for each; "0", "" or an unknown code keeps every match.
     */
    static boolean inLottery(Matches.Match m, String code, String jc, String bd, String zc) {
        if (code == null) {
            return true;
        }
        if (code.equals(jc)) {
            return m.in("jc");
        } else if (code.equals(bd)) {
            return m.in("bd");
        } else if (code.equals(zc)) {
            return m.in("zc");
        }
        return true;
    }

    static String teamName(Data data, String id) {
        return Data.str(data.team(id), "name");
    }

    static String leagueName(Data data, String id) {
        return Data.str(data.league(id), "name");
    }

    static String leagueColor(Data data, String id) {
        return Data.str(data.league(id), "color");
    }

    /** The lottery number of a match on sale, e.g. "周三007" (its weekday and "sort"). */
    static String symbol(Matches.Match m) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(m.kickoff);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] + Data.str(m.src, "sort");
    }

    static String shortTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(millis));
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100f / whole));
    }

    static String color(int outcome) {
        return outcome == 1 ? WIN_COLOR : outcome == 2 ? DRAW_COLOR : LOSE_COLOR;
    }

    static List<JsonObject> page(List<JsonObject> rows, int start, int num) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(0, start); i < Math.min(rows.size(), start + Math.max(1, num)); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- 爆冷指数 (upset index)

    /**
     * URL_COLD_LIST: the matches on sale whose favourite (the side with the lower opening odds)
     * has failed to win before, as GQColdBean: "num" upsets in "historyresult" matches as
     * favourite, "mostresult" the longest run of them, and "sort" the team's upset rate against
     * the average of all finished matches (in points; above 0 is more often upset). Highest first.
     */
    static Reply coldList(Request req) throws IOException {
        List<Past> history = history(req);
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : onSale(req)) {
            JsonObject row = coldBean(req, l, history);
            if (row != null && Data.num(row, "num") > 0) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Data.num(b, "sort") - Data.num(a, "sort"));
        return Reply.ok(array(rows));
    }

    /** The upset summary of a match on sale, or null when its favourite has no history. */
    static JsonObject coldBean(Request req, Line l, List<Past> history) {
        Data data = req.data();
        String[] open = l.open(1);
        String home = Data.str(l.m.src, "home"), guest = Data.str(l.m.src, "guest");
        String fav = Double.parseDouble(open[0]) <= Double.parseDouble(open[2]) ? home : guest;
        List<Past> asFavourite = new ArrayList<>();
        for (Past p : ofTeam(history, fav)) {
            if (fav.equals(p.favourite())) {
                asFavourite.add(p);
            }
        }
        if (asFavourite.isEmpty()) {
            return null;
        }
        String league = Data.str(l.m.src, "leagueId");
        JsonObject o = upsetSummary(asFavourite, history);
        o.addProperty("id", Long.parseLong(l.m.mid));
        o.addProperty("mid", Long.parseLong(l.m.mid));
        o.addProperty("kind", 0);
        o.addProperty("teamid", Long.parseLong(fav));
        o.addProperty("teamname", teamName(data, fav));
        o.addProperty("hometeam", teamName(data, home));
        o.addProperty("guestteam", teamName(data, guest));
        o.addProperty("league", leagueName(data, league));
        o.addProperty("sclassColor", leagueColor(data, league));
        o.addProperty("sortone", l.m.in("jc") ? symbol(l.m) : "");
        o.addProperty("mtime", l.m.kickoff);
        o.addProperty("matchtime", l.m.kickoff);
        o.addProperty("win", open[0]);
        o.addProperty("draw", open[1]);
        o.addProperty("lose", open[2]);
        return o;
    }

    /** num (upsets), historyresult (matches), mostresult (longest run) and sort (index). */
    static JsonObject upsetSummary(List<Past> matches, List<Past> history) {
        int upsets = 0, run = 0, longest = 0;
        for (int i = matches.size() - 1; i >= 0; i--) {
            if (matches.get(i).upset()) {
                upsets++;
                run++;
                longest = Math.max(longest, run);
            } else {
                run = 0;
            }
        }
        int allUpsets = 0;
        for (Past p : history) {
            if (p.upset()) {
                allUpsets++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("num", upsets);
        o.addProperty("historyresult", matches.size());
        o.addProperty("mostresult", longest);
        o.addProperty("sort", matches.isEmpty() ? 0
                : Math.round(upsets * 100f / matches.size()) - Math.round(allUpsets * 100f / history.size()));
        return o;
    }

    /**
     * URL_COLD_INFO ("id", a match on sale): its favourite's upsets as GQColdInfoBean; each part a
     * GQRecordBean with the summary ("body") and the upset matches ("list", GQColdBean rows):
     * "allcoldinfo" every match as favourite, "leaguecoldinfo" those of this league,
     * "historycoldinfo" the meetings of the two teams.
     */
    static Reply coldInfo(Request req) throws IOException {
        Line l = line(req, req.param("id", ""));
        List<Past> history = history(req);
        JsonObject summary = l == null ? null : coldBean(req, l, history);
        if (summary == null) {
            return Reply.fail("1004", "暂无该场比赛的爆冷数据");
        }
        String fav = String.valueOf(summary.get("teamid").getAsLong());
        String home = Data.str(l.m.src, "home"), guest = Data.str(l.m.src, "guest");
        String league = Data.str(l.m.src, "leagueId");
        List<Past> all = new ArrayList<>(), sameLeague = new ArrayList<>(), meetings = new ArrayList<>();
        for (Past p : ofTeam(history, fav)) {
            if (fav.equals(p.favourite())) {
                all.add(p);
                if (league.equals(Data.str(p.src, "leagueId"))) {
                    sameLeague.add(p);
                }
            }
            String other = fav.equals(p.home()) ? p.guest() : p.home();
            if (other.equals(fav.equals(home) ? guest : home)) {
                meetings.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("allcoldinfo", coldRecord(req, summary, all, history));
        o.add("leaguecoldinfo", coldRecord(req, summary, sameLeague, history));
        o.add("historycoldinfo", coldRecord(req, summary, meetings, history));
        return Reply.ok(o);
    }

    static JsonObject coldRecord(Request req, JsonObject summary, List<Past> matches, List<Past> history) {
        Data data = req.data();
        JsonObject body = summary.deepCopy();
        for (Map.Entry<String, JsonElement> e : upsetSummary(matches, history).entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        JsonArray list = new JsonArray();
        for (Past p : matches) {
            if (p.upset()) {
                String[] s = p.line(1).split(",");
                JsonObject row = new JsonObject();
                row.addProperty("mid", Long.parseLong(Data.str(p.src, "mid")));
                row.addProperty("league", leagueName(data, Data.str(p.src, "leagueId")));
                row.addProperty("matchtime", p.kickoff);
                row.addProperty("hometeam", teamName(data, p.home()));
                row.addProperty("guestteam", teamName(data, p.guest()));
                row.addProperty("homescore", p.hs);
                row.addProperty("guestscore", p.gs);
                row.addProperty("FirstHomeWin", s[0]);
                row.addProperty("FirstStandoff", s[1]);
                row.addProperty("FirstGuestWin", s[2]);
                list.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("body", body);
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- 同赔统计 (same odds)

    /**
     * URL_SAMEODDS: the matches on sale ("type" 0 all, 4 竞彩, 1 北单, 2 足彩) that share their
     * opening line in a market ("playType" 1 胜平负, 2 让球, 3 大小球) with finished matches, as
     * OddsBean: the line (win, draw, lose), how many share it ("num") and the outcome most of them
     * had ("rateDesc", "rate" in percent). Most shared first.
     */
    static Reply sameOdds(Request req) throws IOException {
        int market = Math.max(1, Math.min(3, req.intParam("playType", 1)));
        List<Past> history = history(req);
        Data data = req.data();
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : onSale(req)) {
            if (!inLottery(l.m, req.param("type", "0"), "4", "1", "2")) {
                continue;
            }
            int[] count = new int[4];
            int num = 0;
            for (Past p : history) {
                if (p.line(market).equals(l.open[market])) {
                    count[p.outcome(market)]++;
                    num++;
                }
            }
            if (num == 0) {
                continue;
            }
            int top = count[1] >= count[2] && count[1] >= count[3] ? 1 : count[3] >= count[2] ? 3 : 2;
            String[] open = l.open(market);
            String league = Data.str(l.m.src, "leagueId");
            JsonObject o = new JsonObject();
            o.addProperty("scheduleId", Long.parseLong(l.m.mid));
            o.addProperty("sclassId", league);
            o.addProperty("sclassName", leagueName(data, league));
            o.addProperty("sclassColor", leagueColor(data, league));
            o.addProperty("symbol", l.m.in("jc") ? symbol(l.m) : "");
            o.addProperty("matchTime", shortTime(l.m.kickoff));
            o.addProperty("homeTeam", teamName(data, Data.str(l.m.src, "home")));
            o.addProperty("guestTeam", teamName(data, Data.str(l.m.src, "guest")));
            o.addProperty("win", open[0]);
            o.addProperty("draw", open[1]);
            o.addProperty("lose", open[2]);
            o.addProperty("num", String.valueOf(num));
            o.addProperty("rate", percent(count[top], num));
            o.addProperty("rateDesc", outcomeDesc(market, top));
            o.addProperty("resultColor", color(top));
            rows.add(o);
        }
        rows.sort((a, b) -> Integer.parseInt(Data.str(b, "num")) - Integer.parseInt(Data.str(a, "num")));
        return Reply.ok(array(rows));
    }

    static String outcomeDesc(int market, int outcome) {
        if (market == 1) {
            return outcome == 1 ? "主胜" : outcome == 2 ? "平局" : "主负";
        } else if (market == 2) {
            return outcome == 1 ? "赢盘" : outcome == 2 ? "走盘" : "输盘";
        }
        return outcome == 1 ? "大球" : outcome == 2 ? "走盘" : "小球";
    }

    /**
     * URL_SAMEODDS_INFO ("scheduleId"): for each market ("spf", "ya", "dx") the finished matches
     * with the same opening line, "all" of them and the "same" league's, as GQRecordBean with the
     * share of each outcome (winRate.., "胜3场" in winRateDesc..) and the matches (OddsBean rows
     * with their opening and closing lines and result).
     */
    static Reply sameOddsDetail(Request req) throws IOException {
        Line l = line(req, req.param("scheduleId", ""));
        if (l == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        List<Past> history = history(req);
        JsonObject o = new JsonObject();
        String[] keys = {"", "spf", "ya", "dx"};
        for (int market = 1; market <= 3; market++) {
            List<Past> all = new ArrayList<>(), same = new ArrayList<>();
            for (Past p : history) {
                if (p.line(market).equals(l.open[market])) {
                    all.add(p);
                    if (Data.str(p.src, "leagueId").equals(Data.str(l.m.src, "leagueId"))) {
                        same.add(p);
                    }
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("all", sameRecord(req, l, market, all));
            detail.add("same", sameRecord(req, l, market, same));
            o.add(keys[market], detail);
        }
        return Reply.ok(o);
    }

    static JsonObject sameRecord(Request req, Line l, int market, List<Past> matches) {
        Data data = req.data();
        int[] count = new int[4];
        JsonArray rows = new JsonArray();
        for (Past p : matches) {
            int outcome = p.outcome(market);
            count[outcome]++;
            String[] first = p.line(market).split(","), last = p.close(market).split(",");
            String league = Data.str(p.src, "leagueId");
            JsonObject r = new JsonObject();
            r.addProperty("scheduleId", Long.parseLong(Data.str(p.src, "mid")));
            r.addProperty("sclassName", leagueName(data, league));
            r.addProperty("sclassColor", leagueColor(data, league));
            r.addProperty("matchTime", new SimpleDateFormat("yy-MM-dd").format(new Date(p.kickoff)));
            r.addProperty("homeTeam", teamName(data, p.home()));
            r.addProperty("guestTeam", teamName(data, p.guest()));
            r.addProperty("homeScore", String.valueOf(p.hs));
            r.addProperty("guestScore", String.valueOf(p.gs));
            r.addProperty("firstWin", first[0]);
            r.addProperty("firstDraw", first[1]);
            r.addProperty("firstLose", first[2]);
            r.addProperty("finalWin", last[0]);
            r.addProperty("finalDraw", last[1]);
            r.addProperty("finalLose", last[2]);
            r.addProperty("result", OUTCOME[market][outcome]);
            r.addProperty("resultColor", color(outcome));
            rows.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("homeTeam", teamName(data, Data.str(l.m.src, "home")));
        o.addProperty("guestTeam", teamName(data, Data.str(l.m.src, "guest")));
        o.addProperty("matchNum", String.valueOf(matches.size()));
        o.addProperty("winRate", percent(count[1], matches.size()));
        o.addProperty("drawRate", percent(count[2], matches.size()));
        o.addProperty("loseRate", percent(count[3], matches.size()));
        o.addProperty("winRateDesc", OUTCOME[market][1] + count[1] + "场");
        o.addProperty("drawRateDesc", OUTCOME[market][2] + count[2] + "场");
        o.addProperty("loseRateDesc", OUTCOME[market][3] + count[3] + "场");
        o.add("matchs", rows);
        return o;
    }

    // ---------------------------------------------------------------- 赔率助手 / 赔率异常 (line moves)

    /** Hours before kick-off of the "timeType" filters 1-4 (0: any time). */
    static long window(Request req) {
        switch (req.param("timeType", "0")) {
            case "1": return 24 * HOUR;
            case "2": return 12 * HOUR;
            case "3": return 6 * HOUR;
            case "4": return 3 * HOUR;
            default: return Long.MAX_VALUE;
        }
    }

    /** The states of a market inside the time window: the one before it, then the moves in it. */
    static List<Object[]> inWindow(Line l, int market, long window) {
        List<Object[]> all = l.steps.get(market);
        List<Object[]> in = new ArrayList<>();
        for (Object[] s : all) {
            long at = (Long) s[0];
            if (window == Long.MAX_VALUE || at >= l.m.kickoff - window) {
                if (in.isEmpty() && all.indexOf(s) > 0) {
                    in.add(all.get(all.indexOf(s) - 1));
                }
                in.add(s);
            }
        }
        return in;
    }

    /** The common part of an OddsListBean row (match, company, lottery number). */
    static JsonObject oddsRow(Request req, Line l) {
        Data data = req.data();
        JsonObject o = new JsonObject();
        o.addProperty("id", l.m.mid);
        o.addProperty("scheduleId", l.m.mid);
        o.addProperty("sid", l.m.mid);
        o.addProperty("companyId", Data.num(l.odds, "companyId"));
        o.addProperty("companyid", Data.num(l.odds, "companyId"));
        o.addProperty("oddsId", l.odds.get("oddsId").getAsLong());
        o.addProperty("oddsid", l.odds.get("oddsId").getAsLong());
        o.addProperty("companyName", Data.str(l.odds, "company"));
        o.addProperty("sclassName", leagueName(data, Data.str(l.m.src, "leagueId")));
        o.addProperty("matchTime", shortTime(l.m.kickoff));
        o.addProperty("homeTeam", teamName(data, Data.str(l.m.src, "home")));
        o.addProperty("guestTeam", teamName(data, Data.str(l.m.src, "guest")));
        o.addProperty("symbol", l.m.in("jc") ? symbol(l.m) : "");
        return o;
    }

    /**
     * URL_YA_HELP: handicap moves of the matches on sale, as OddsListBean, paged by "limitStart"
     * and "limitNum". "type" 1 lists the matches whose handicap changed ("amp" in quarter-goal
     * steps, up for the home side giving more), 2 those whose water moved with the handicap kept
     * ("amp" the home water's change in percent; "changeNum" 1 home, 2 guest water moved most).
     * "matchType" (1 竞彩, 2 北单, 3 足彩) and "timeType" (moves within 24/12/6/3 hours of
     * kick-off) filter; "panProcess" is the line's history.
     */
    static Reply handicapMonitor(Request req) throws IOException {
        boolean goals = !"2".equals(req.param("type"));
        long window = window(req);
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : onSale(req)) {
            if (!inLottery(l.m, req.param("matchType"), "1", "2", "3")) {
                continue;
            }
            List<Object[]> moves = inWindow(l, 2, window);
            if (moves.size() < 2) {
                continue;
            }
            String[] first = ((String) moves.get(0)[1]).split(","), last = ((String) moves.get(moves.size() - 1)[1]).split(",");
            int steps = goalSteps(last[1]) - goalSteps(first[1]);
            int changes = 0;
            for (int i = 1; i < moves.size(); i++) {
                String before = ((String) moves.get(i - 1)[1]).split(",")[1];
                if (!before.equals(((String) moves.get(i)[1]).split(",")[1])) {
                    changes++;
                }
            }
            if (goals ? steps == 0 : changes > 0) {
                continue;
            }
            JsonObject o = oddsRow(req, l);
            o.addProperty("type", goals ? 1 : 2);
            o.addProperty("firstWin", first[0]);
            o.addProperty("firstDraw", first[1]);
            o.addProperty("firstLose", first[2]);
            o.addProperty("finalWin", last[0]);
            o.addProperty("finalDraw", last[1]);
            o.addProperty("finalLose", last[2]);
            o.addProperty("firstTime", String.valueOf(moves.get(0)[0]));
            o.addProperty("finalTime", String.valueOf(moves.get(moves.size() - 1)[0]));
            if (goals) {
                o.addProperty("amp", String.valueOf(steps));
                o.addProperty("changeNum", String.valueOf(changes));
            } else {
                double home = (Double.parseDouble(last[0]) - Double.parseDouble(first[0])) / Double.parseDouble(first[0]) * 100;
                double guest = (Double.parseDouble(last[2]) - Double.parseDouble(first[2])) / Double.parseDouble(first[2]) * 100;
                o.addProperty("amp", String.format("%.1f", home));
                o.addProperty("changeNum", Math.abs(home) >= Math.abs(guest) ? "1" : "2");
            }
            JsonArray process = new JsonArray();
            for (Object[] s : moves) {
                String[] v = ((String) s[1]).split(",");
                JsonObject p = new JsonObject();
                p.addProperty("upodds", v[0]);
                p.addProperty("goal", v[1]);
                p.addProperty("downodds", v[2]);
                p.addProperty("modifyTime", String.valueOf(s[0]));
                process.add(p);
            }
            o.add("panProcess", process);
            rows.add(o);
        }
        rows.sort((a, b) -> Double.compare(Math.abs(Double.parseDouble(Data.str(b, "amp"))),
                Math.abs(Double.parseDouble(Data.str(a, "amp")))));
        return Reply.ok(array(page(rows, req.intParam("limitStart", 0), req.intParam("limitNum", 20))));
    }

    /**
     * URL_ODDS_LIST_URL_NEW: 1x2 moves of today's matches as OddsListBean: each outcome's change
     * in percent (winAmp, drawAmp, loseAmp), the biggest as "amp" with its outcome as "type" (1 胜,
     * 2 平, 3 负). "oddType" picks the lines compared: 1 初盘 (the opening and its first move, matches
     * on sale), 2 即时 (the opening and now, matches on sale), 3 终盘 (the opening and the closing
     * line, matches that kicked off), 0 all of them. "matchType", "timeType" and the paging as
     * URL_YA_HELP. Biggest moves first.
     */
    static Reply oddsAbnormal(Request req) throws IOException {
        long window = window(req);
        String oddType = req.param("oddType", "0");
        long dayStart = System.currentTimeMillis() - DAY;
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : lines(req)) {
            boolean onSale = l.m.state == Matches.NOT_STARTED && Data.str(l.m.src, "status").isEmpty();
            boolean started = l.m.started() && l.m.kickoff >= dayStart;
            if (!(oddType.equals("3") ? started : oddType.equals("0") ? onSale || started : onSale)
                    || !inLottery(l.m, req.param("matchType"), "1", "2", "3")) {
                continue;
            }
            List<Object[]> moves = inWindow(l, 1, window);
            if (oddType.equals("1") && moves.size() > 2) {
                moves = moves.subList(0, 2);
            }
            if (moves.size() < 2) {
                continue;
            }
            String[] first = ((String) moves.get(0)[1]).split(","), last = ((String) moves.get(moves.size() - 1)[1]).split(",");
            double[] amp = new double[4];
            int type = 1;
            for (int i = 0; i < 3; i++) {
                amp[i + 1] = (Double.parseDouble(last[i]) - Double.parseDouble(first[i])) / Double.parseDouble(first[i]) * 100;
                if (Math.abs(amp[i + 1]) > Math.abs(amp[type])) {
                    type = i + 1;
                }
            }
            if (amp[type] == 0) {
                continue;
            }
            JsonObject o = oddsRow(req, l);
            o.addProperty("type", type);
            o.addProperty("firstWin", first[0]);
            o.addProperty("firstDraw", first[1]);
            o.addProperty("firstLose", first[2]);
            o.addProperty("finalWin", last[0]);
            o.addProperty("finalDraw", last[1]);
            o.addProperty("finalLose", last[2]);
            o.addProperty("winAmp", String.format("%.1f", amp[1]));
            o.addProperty("drawAmp", String.format("%.1f", amp[2]));
            o.addProperty("loseAmp", String.format("%.1f", amp[3]));
            o.addProperty("amp", String.format("%.1f", amp[type]));
            o.addProperty("firstTime", String.valueOf(moves.get(0)[0]));
            o.addProperty("finalTime", String.valueOf(moves.get(moves.size() - 1)[0]));
            rows.add(o);
        }
        rows.sort((a, b) -> Double.compare(Math.abs(Double.parseDouble(Data.str(b, "amp"))),
                Math.abs(Double.parseDouble(Data.str(a, "amp")))));
        return Reply.ok(array(page(rows, req.intParam("limitStart", 0), req.intParam("limitNum", 20))));
    }

    // ---------------------------------------------------------------- 历史记录 / 指数 (records)

    /**
     * URL_RECORD_DATA, by "oddstype" (1 胜平负, 2 让球, 3 大小球) for the teams of the matches on
     * sale, or of the day "statisdate" (yyyy-MM-dd) names ("mtype" 4 竞彩, 1 北单, 2 足彩), each team
     * once (with its match), as GQRecordBean:
     * - "probabilitype" 1: each team's most frequent outcome and its share ("wwresult", "80%";
     *   "type" the outcome), highest first, paged by "limitStart" and "limitEnd" (the page size);
     * - otherwise: each team's current run of one outcome (two or more matches): "mostresult" its
     *   length, "historymostresult" the longest run of that outcome, "type" the outcome, "result" the
     *   recent outcomes as codes (3 胜/赢/大, 1 平/走, 0 负/输/小). The "type" parameter keeps the
     *   runs of one outcome: 1 胜/赢/大, 2 平 (胜平负; else the bad runs, as the two-page lists
     *   状态差, 连续输, 连续小 ask), 3 负/输/小; 0 or none all of them.
     */
    static Reply records(Request req) throws IOException {
        int market = Math.max(1, Math.min(3, req.intParam("oddstype", 1)));
        boolean rates = "1".equals(req.param("probabilitype"));
        List<Past> history = history(req);
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        String day = req.param("statisdate", "");
        for (Line l : day.isEmpty() ? onSale(req) : lines(req)) {
            if (!day.isEmpty() && !day.equals(l.m.date()) || !inLottery(l.m, req.param("mtype", "0"), "4", "1", "2")) {
                continue;
            }
            for (String team : new String[]{Data.str(l.m.src, "home"), Data.str(l.m.src, "guest")}) {
                List<Past> played = ofTeam(history, team);
                if (played.isEmpty() || seen.contains(team)) {
                    continue;
                }
                JsonObject row = rates ? rateRow(market, team, played) : runRow(market, team, played, req.param("type", "0"), "1".equals(req.param("oddstype")));
                if (row != null) {
                    seen.add(team);
                    rows.add(recordRow(req, l, market, team, row));
                }
            }
        }
        if (rates) {
            rows.sort((a, b) -> Integer.parseInt(Data.str(b, "wwresult").replace("%", ""))
                    - Integer.parseInt(Data.str(a, "wwresult").replace("%", "")));
            return Reply.ok(array(page(rows, req.intParam("limitStart", 0), req.intParam("limitEnd", 20))));
        }
        rows.sort((a, b) -> Integer.parseInt(Data.str(b, "mostresult")) - Integer.parseInt(Data.str(a, "mostresult")));
        return Reply.ok(array(rows));
    }

    static JsonObject rateRow(int market, String team, List<Past> played) {
        int[] count = new int[4];
        for (Past p : played) {
            count[p.outcomeFor(team, market)]++;
        }
        int top = count[1] >= count[2] && count[1] >= count[3] ? 1 : count[3] >= count[2] ? 3 : 2;
        JsonObject o = new JsonObject();
        o.addProperty("type", String.valueOf(top));
        o.addProperty("wwresult", percent(count[top], played.size()) + "%");
        return o;
    }

    static JsonObject runRow(int market, String team, List<Past> played, String kind, boolean results) {
        int outcome = played.get(0).outcomeFor(team, market);
        int run = 0;
        while (run < played.size() && played.get(run).outcomeFor(team, market) == outcome) {
            run++;
        }
        if (run < 2 || "1".equals(kind) && outcome != 1 || "2".equals(kind) && (results ? outcome != 2 : outcome == 1)
                || "3".equals(kind) && outcome != 3) {
            return null;
        }
        int longest = 0, current = 0;
        StringBuilder recent = new StringBuilder();
        for (int i = played.size() - 1; i >= 0; i--) {
            current = played.get(i).outcomeFor(team, market) == outcome ? current + 1 : 0;
            longest = Math.max(longest, current);
        }
        for (int i = 0; i < Math.min(6, played.size()); i++) {
            recent.append(i > 0 ? "," : "").append(new int[]{0, 3, 1, 0}[played.get(i).outcomeFor(team, market)]);
        }
        String word = market == 1 ? new String[]{"", "连胜", "连平", "连负"}[outcome]
                : market == 2 ? new String[]{"", "连续赢盘", "连续走盘", "连续输盘"}[outcome]
                : new String[]{"", "连续大球", "连续走盘", "连续小球"}[outcome];
        JsonObject o = new JsonObject();
        o.addProperty("type", String.valueOf(outcome));
        o.addProperty("mostresult", String.valueOf(run));
        o.addProperty("historymostresult", String.valueOf(longest));
        o.addProperty("result", recent.toString());
        o.addProperty("name", "当前" + word);
        o.addProperty("maxname", "最长" + word);
        return o;
    }

    static JsonObject recordRow(Request req, Line l, int market, String team, JsonObject o) {
        Data data = req.data();
        String league = Data.str(l.m.src, "leagueId");
        String[] open = l.open(market);
        o.addProperty("sid", l.m.mid);
        o.addProperty("playType", market);
        o.addProperty("teamid", team);
        o.addProperty("teamname", teamName(data, team));
        o.addProperty("hometeam", teamName(data, Data.str(l.m.src, "home")));
        o.addProperty("hometeamid", Data.str(l.m.src, "home"));
        o.addProperty("guestteam", teamName(data, Data.str(l.m.src, "guest")));
        o.addProperty("guestteamid", Data.str(l.m.src, "guest"));
        o.addProperty("league", leagueName(data, league));
        o.addProperty("sclassColor", leagueColor(data, league));
        o.addProperty("sortone", l.m.in("jc") ? symbol(l.m) : "");
        o.addProperty("sort", l.m.in("jc") ? symbol(l.m) : "");
        o.addProperty("mtime", shortTime(l.m.kickoff));
        o.addProperty("win", open[0]);
        o.addProperty("draw", open[1]);
        o.addProperty("lose", open[2]);
        return o;
    }

    /**
     * URL_RECODE_DETAILS_URL flag 3 ("sid"): both teams' recent matches as GQRecordInfoBean:
     * "homeAll"/"guestAll" all of them, "home"/"guest" those at home / away, each a
     * GQRecordItemBean with its score, result (胜平负) and handicap result (赢走输).
     */
    static Reply recentForm(Request req) throws IOException {
        Line l = line(req, req.param("sid", ""));
        if (l == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        List<Past> history = history(req);
        String home = Data.str(l.m.src, "home"), guest = Data.str(l.m.src, "guest");
        JsonObject o = new JsonObject();
        o.add("homeAll", formList(req, home, ofTeam(history, home), false));
        o.add("home", formList(req, home, ofTeam(history, home), true));
        o.add("guestAll", formList(req, guest, ofTeam(history, guest), false));
        o.add("guest", formList(req, guest, ofTeam(history, guest), true));
        return Reply.ok(o);
    }

    static JsonArray formList(Request req, String team, List<Past> played, boolean atHome) {
        Data data = req.data();
        JsonArray list = new JsonArray();
        for (Past p : played) {
            if (atHome && !team.equals(p.home())) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("mtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(p.kickoff)));
            o.addProperty("league", leagueName(data, Data.str(p.src, "leagueId")));
            o.addProperty("homeTeam", teamName(data, p.home()));
            o.addProperty("homeTeamId", p.home());
            o.addProperty("guestTeam", teamName(data, p.guest()));
            o.addProperty("guestTeamId", p.guest());
            o.addProperty("score", p.hs + "-" + p.gs);
            o.addProperty("result", OUTCOME[1][p.outcomeFor(team, 1)]);
            o.addProperty("pan", OUTCOME[2][p.outcomeFor(team, 2)]);
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- 指数详情 (one company's line)

    /**
     * URL_ODDS_DETAILS_URL. With "companyid" and "oddsid": that company's line of the match
     * ("flag" 1 or 4 胜平负, 2 or 5 让球, 3 or 6 大小球; the H5 pages' links use 4-6) as
     * OddsDetailsData: its history ("detailodds"), the
     * opening line with how often it won / drew / lost before ("samefirstodds": odds1-3, the counts
     * bwin/bslice/blose and their shares win/slice/lose in percent) and the same for the current
     * line ("sameodds"). With "sid" only: each company's line of the match.
     */
    static Reply oddsIndex(Request req) throws IOException {
        int flag = req.intParam("flag", 1);
        int market = Math.max(1, Math.min(3, flag >= 4 ? flag - 3 : flag));
        Line l = null;
        for (Line x : lines(req)) {
            if (req.param("oddsid", "").equals(x.odds.get("oddsId").getAsString())
                    || req.param("companyid") == null && req.param("sid", "").equals(x.m.mid)) {
                l = x;
            }
        }
        if (l == null) {
            return Reply.fail("1004", "暂无指数数据");
        }
        if (req.param("companyid") == null) {
            String[] open = l.open(market), now = l.now(market);
            JsonObject o = new JsonObject();
            o.addProperty("companyid", Data.num(l.odds, "companyId"));
            o.addProperty("oddsid", l.odds.get("oddsId").getAsLong());
            o.addProperty("company", Data.str(l.odds, "company"));
            o.addProperty("first", String.join(",", open));
            o.addProperty("now", String.join(",", now));
            JsonArray list = new JsonArray();
            list.add(o);
            return Reply.ok(list);
        }
        List<Past> history = history(req);
        JsonArray detail = new JsonArray();
        List<Object[]> steps = new ArrayList<>(l.steps.get(market));
        Collections.reverse(steps);
        for (Object[] s : steps) {
            String[] v = ((String) s[1]).split(",");
            JsonObject d = new JsonObject();
            d.addProperty("modifytime", Matches.time((Long) s[0]));
            if (market == 1) {
                double w = Double.parseDouble(v[0]), dr = Double.parseDouble(v[1]), lo = Double.parseDouble(v[2]);
                double back = 1 / (1 / w + 1 / dr + 1 / lo);
                d.addProperty("homewin", w);
                d.addProperty("standoff", dr);
                d.addProperty("guestwin", lo);
                // with one company the average chances are its own, so each Kelly index is its pay-out rate
                d.addProperty("winKellyIdx", round2(back));
                d.addProperty("drawKellyIdx", round2(back));
                d.addProperty("loseKellyIdx", round2(back));
            } else {
                d.addProperty("upodds", Double.parseDouble(v[0]));
                d.addProperty("goal", v[1]);
                d.addProperty("downodds", Double.parseDouble(v[2]));
            }
            detail.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("detailodds", detail);
        o.add("samefirstodds", sameLine(history, market, l.open[market]));
        o.add("sameodds", sameLine(history, market, l.now[market]));
        return Reply.ok(o);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** SameOdds for a line: the line (odds1-3) and how the finished matches that opened on it ended. */
    static JsonObject sameLine(List<Past> history, int market, String line) {
        int[] count = new int[4];
        int n = 0;
        for (Past p : history) {
            if (p.line(market).equals(line)) {
                count[p.outcome(market)]++;
                n++;
            }
        }
        String[] v = line.split(",");
        JsonObject o = new JsonObject();
        o.addProperty("odds1", Double.parseDouble(v[0]));
        o.addProperty("odds2", market == 1 ? Double.parseDouble(v[1])
                : market == 2 ? goalSteps(v[1]) / 4.0 : totalSteps(v[1]) / 4.0);
        o.addProperty("odds3", Double.parseDouble(v[2]));
        o.addProperty("bwin", count[1]);
        o.addProperty("bslice", count[2]);
        o.addProperty("blose", count[3]);
        o.addProperty("win", Long.parseLong(percent(count[1], n)));
        o.addProperty("slice", Long.parseLong(percent(count[2], n)));
        o.addProperty("lose", Long.parseLong(percent(count[3], n)));
        return o;
    }

    // ---------------------------------------------------------------- 必发交易 (Betfair volumes)

    /**
     * URL_TRANSACTION_DATA. "flag" 2 with "sid": one match's trading as GQTransactionInfoBean
     * ("bifa": volume, share, price and the deviation of each outcome; "history": the 1x2 line).
     * "flag" 1: the matches of today and the days around it, or of the day "statisdate" (yyyy-MM-dd)
     * names ("mtype" 1 竞彩, 2 北单, 3 足彩) by
     * "type": 1 the bookmaker's best outcome (盈利), 2 its worst (亏损), 3 by total volume, as
     * GQTransactionBean with the three outcomes in "deal" (名称, 成交价, 成交量, 盈亏); 4 the
     * outcome whose share of the volume is furthest from its odds (投注异常): as GQTransactionBean
     * (its deviation in "maxval", each outcome's share in "profit") when the list of a day asks
     * ("datatype"), else as OddsListBean with that outcome in "deal" (type 3 胜, 1 平, 0 负).
     */
    static Reply bifa(Request req) throws IOException {
        if ("2".equals(req.param("flag"))) {
            return bifaMatch(req);
        }
        int type = req.intParam("type", 3);
        String day = req.param("statisdate", "");
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : lines(req)) {
            if (Data.str(l.m.src, "status").length() > 0 || !day.isEmpty() && !day.equals(l.m.date())
                    || !inLottery(l.m, req.param("mtype", "0"), "1", "2", "3")) {
                continue;
            }
            Trade t = new Trade(l);
            JsonObject o = new JsonObject();
            Data data = req.data();
            o.addProperty("sid", Long.parseLong(l.m.mid));
            o.addProperty("scheduleId", l.m.mid);
            o.addProperty("hometeam", teamName(data, Data.str(l.m.src, "home")));
            o.addProperty("guestteam", teamName(data, Data.str(l.m.src, "guest")));
            o.addProperty("league", leagueName(data, Data.str(l.m.src, "leagueId")));
            o.addProperty("sort", l.m.in("jc") ? symbol(l.m) : "");
            o.addProperty("mtime", shortTime(l.m.kickoff));
            if (type == 4 && req.param("datatype") == null) {
                int i = t.mostDeviating();
                JsonObject deal = t.deal(i);
                deal.addProperty("returnRate", t.share(i) + "%");
                o.add("deal", deal);
                rows.add(o);
                continue;
            }
            o.addProperty("homescore", l.m.homeScore);
            o.addProperty("guestscore", l.m.guestScore);
            o.addProperty("matchstate", l.m.state);
            JsonArray deals = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject deal = t.deal(i);
                if (type == 4) {
                    deal.addProperty("profit", t.share(i) + "%");
                }
                deals.add(deal);
            }
            o.add("deal", deals);
            int pick = type == 1 ? t.best() : type == 2 ? t.worst() : type == 4 ? t.mostDeviating() : -1;
            o.addProperty("type", pick < 0 ? 3 : Trade.CODE[pick]);
            o.addProperty("maxval", pick < 0 ? t.total : type == 4 ? Math.abs(t.deviation(pick)) : Math.abs(t.profit(pick)));
            o.addProperty("bifa", String.valueOf(t.total));
            if (type == 1 && t.profit(pick) <= 0 || type == 2 && t.profit(pick) >= 0) {
                continue;
            }
            rows.add(o);
        }
        rows.sort((a, b) -> !a.has("maxval") ? 0 : Long.compare(b.get("maxval").getAsLong(), a.get("maxval").getAsLong()));
        return Reply.ok(array(rows));
    }

    /** The Betfair volumes of a match against its current 1x2 line. */
    static final class Trade {
        static final int[] CODE = {3, 1, 0};
        static final String[] NAME = {"主胜", "平局", "客胜"};
        final long[] vol = new long[3];
        final double[] price = new double[3];
        final long total;

        Trade(Line l) {
            JsonObject b = l.odds.getAsJsonObject("bifa");
            vol[0] = b.get("home").getAsLong();
            vol[1] = b.get("draw").getAsLong();
            vol[2] = b.get("guest").getAsLong();
            String[] now = l.now(1);
            for (int i = 0; i < 3; i++) {
                price[i] = Double.parseDouble(now[i]);
            }
            total = vol[0] + vol[1] + vol[2];
        }

        /** What the book keeps when outcome i comes in: all stakes less that outcome's pay-out. */
        long profit(int i) {
            return Math.round(total - vol[i] * price[i]);
        }

        long share(int i) {
            return Math.round(vol[i] * 100.0 / total);
        }

        /** Share of the volume less the chance the price implies, in points. */
        long deviation(int i) {
            double sum = 1 / price[0] + 1 / price[1] + 1 / price[2];
            return share(i) - Math.round(100 / price[i] / sum);
        }

        int best() {
            int b = 0;
            for (int i = 1; i < 3; i++) {
                if (profit(i) > profit(b)) {
                    b = i;
                }
            }
            return b;
        }

        int worst() {
            int w = 0;
            for (int i = 1; i < 3; i++) {
                if (profit(i) < profit(w)) {
                    w = i;
                }
            }
            return w;
        }

        int mostDeviating() {
            int d = 0;
            for (int i = 1; i < 3; i++) {
                if (Math.abs(deviation(i)) > Math.abs(deviation(d))) {
                    d = i;
                }
            }
            return d;
        }

        JsonObject deal(int i) {
            JsonObject d = new JsonObject();
            d.addProperty("type", String.valueOf(CODE[i]));
            d.addProperty("name", NAME[i]);
            d.addProperty("price", String.format("%.2f", price[i]));
            d.addProperty("deal", String.valueOf(vol[i]));
            d.addProperty("profit", String.valueOf(profit(i)));
            d.addProperty("deviation", (deviation(i) > 0 ? "+" : "") + deviation(i) + "%");
            return d;
        }
    }

    static Reply bifaMatch(Request req) throws IOException {
        Line l = line(req, req.param("sid", ""));
        if (l == null) {
            return Reply.fail("1004", "暂无交易数据");
        }
        Trade t = new Trade(l);
        String[] key = {"win", "draw", "lost"};
        JsonObject b = new JsonObject();
        b.addProperty("bifadeal", String.valueOf(t.total));
        b.addProperty("totaldealrank", "1");
        b.addProperty("bifadealrank", "1");
        double sum = 1 / t.price[0] + 1 / t.price[1] + 1 / t.price[2];
        long hottest = Math.max(t.vol[0], Math.max(t.vol[1], t.vol[2]));
        for (int i = 0; i < 3; i++) {
            b.addProperty(key[i] + "price", String.format("%.2f", t.price[i]));
            b.addProperty(key[i] + "odds", String.format("%.2f", t.price[i]));
            b.addProperty(key[i] + "probability", Math.round(100 / t.price[i] / sum) + "%");
            b.addProperty(key[i] + "totaldeal", String.valueOf(t.vol[i]));
            b.addProperty(key[i] + "bifadeal", String.valueOf(t.vol[i]));
            b.addProperty(key[i] + "dealrate", t.share(i) + "%");
            b.addProperty(key[i] + "dealhot", String.valueOf(Math.round(t.vol[i] * 100.0 / hottest)));
            b.addProperty(key[i] + "deviation", (t.deviation(i) > 0 ? "+" : "") + t.deviation(i) + "%");
        }
        String[] open = l.open(1);
        JsonObject h = new JsonObject();
        h.addProperty("time", shortTime(l.openAt));
        h.addProperty("win", open[0]);
        h.addProperty("draw", open[1]);
        h.addProperty("lost", open[2]);
        JsonObject o = new JsonObject();
        o.add("bifa", b);
        o.add("history", h);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- 动画直播 (radar)

    /**
     * URL_ANIMATION_CATEGORY / URL_ANIMATION_DATA ("action" getDays | getDayData with "day", the
     * day from today: -1, 0, 1; the app may send "day" twice, the last is meant). getDays answers
     * GQAnimationCategoryBean (the days with matches, "active" the day picked first: today); getDayData the
     * matches of that day as GQAnimationLiveBean.
     */
    static Reply radar(Request req) throws IOException {
        long now = System.currentTimeMillis();
        List<Matches.Match> all = Matches.all(req.data(), now);
        if ("getDayData".equals(req.param("action"))) {
            List<String> days = req.params("day");
            int offset = 0;
            try {
                offset = Integer.parseInt(days.get(days.size() - 1).trim());
            } catch (RuntimeException e) {
                // no day: today
            }
            String day = Matches.day(now + offset * DAY);
            JsonArray list = new JsonArray();
            for (Matches.Match m : all) {
                if (day.equals(m.date())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.mid);
                    o.addProperty("mid", m.mid);
                    o.addProperty("startTime", m.kickoff);
                    o.addProperty("statusId", m.state);
                    o.addProperty("status", m.live() ? "进行中" : m.state == Matches.FINISHED ? "完场" : "未开赛");
                    o.addProperty("event", leagueName(req.data(), Data.str(m.src, "leagueId")));
                    o.addProperty("home", teamName(req.data(), Data.str(m.src, "home")));
                    o.addProperty("homeUid", Data.str(m.src, "home"));
                    o.addProperty("away", teamName(req.data(), Data.str(m.src, "guest")));
                    o.addProperty("awayUid", Data.str(m.src, "guest"));
                    list.add(o);
                }
            }
            return Reply.ok(list);
        }
        JsonArray days = new JsonArray();
        String[] names = {"昨天", "今天", "明天"};
        for (int offset = -1; offset <= 1; offset++) {
            String day = Matches.day(now + offset * DAY);
            boolean any = false;
            for (Matches.Match m : all) {
                any |= day.equals(m.date());
            }
            if (any) {
                JsonObject d = new JsonObject();
                d.addProperty("day", offset);
                d.addProperty("name", names[offset + 1]);
                days.add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("active", 0);   // today's offset
        o.add("data", days);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- model services and payment

    /** The price (fen) of a service of a model: type 1 one match, 2 seven days, 3 thirty, 4 ninety. */
    static int price(int model, int service) {
        int match = model == 6 ? 800 : model == 3 ? 600 : 500;
        return service == 1 ? match : service == 2 ? match * 5 : service == 3 ? match * 18 : match * 48;
    }

    static int days(int service) {
        return service == 2 ? 7 : service == 3 ? 30 : service == 4 ? 90 : 1;
    }

    static int modelType(Request req) {
        int t = req.intParam("modelType", 0);
        return t >= 1 && t < MODEL.length ? t : 0;
    }

    /**
     * MODE_PAY_PRE ("modelType" 1-6): the services of a model as UserModePayBean: the price list
     * (modelTypeVOList: type 1 one match, 2/3/4 seven/thirty/ninety days, the price in fen and the
     * date a purchase today would run to) and whether the user has it open ("remain" days, "0"
     * when not, with "effectivePeriod").
     */
    static Reply modelServices(Request req) {
        int model = modelType(req);
        if (model == 0) {
            return Reply.fail("1006", "模型类型错误");
        }
        State.User user = req.user();
        boolean open = user != null && req.state().isPaid(user.id, "model:" + model);
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonArray list = new JsonArray();
        for (int service = 1; service <= 4; service++) {
            JsonObject s = new JsonObject();
            s.addProperty("type", String.valueOf(service));
            s.addProperty("price", String.valueOf(price(model, service)));
            s.addProperty("remark", service == 1 ? "单场解密" : MODEL[model] + "全部赛事");
            s.addProperty("effectiveTime", day.format(new Date(now + days(service) * DAY)));
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", "4");
        o.addProperty("remain", open ? "30" : "0");
        o.addProperty("isDisplay", "1");
        o.addProperty("effectivePeriod", open ? day.format(new Date(now + 30 * DAY)) : "");
        o.add("modelTypeVOList", list);
        return Reply.ok(o);
    }

    /** URL_COUPONCOUNT: the user's usable coupons, a bare number; nobody holds any. */
    static Reply couponCount(Request req) {
        if (req.user() == null) {
            return AccountApi.notLoggedIn();
        }
        return Reply.ok(0);
    }

    /** URL_COUPONLIST ("limitStart", "limitNum"): the user's coupons (CouponBean); none are given out. */
    static Reply coupons(Request req) {
        if (req.user() == null) {
            return AccountApi.notLoggedIn();
        }
        return Reply.ok(new JsonArray());
    }

    /** The order a model purchase asks for, or the failure that stops it. */
    static Object modelOrder(Request req) {
        State.User user = req.user();
        if (user == null) {
            return AccountApi.notLoggedIn();
        }
        int model = modelType(req);
        int service = req.intParam("serviceType", 0);
        if (model == 0 || service < 1 || service > 4) {
            return Reply.fail("1006", "参数错误");
        }
        if (service == 1 && req.param("matchId", "0").equals("0")) {
            return Reply.fail("1006", "请选择要解密的比赛");
        }
        JsonObject order = new JsonObject();
        order.addProperty("oid", "M" + System.currentTimeMillis() % 100000000 + user.id);
        order.addProperty("amount", price(model, service));
        order.addProperty("subject", MODEL[model] + (service == 1 ? "单场" : days(service) + "天"));
        return order;
    }

    static Reply alipayOrder(JsonObject order, int amount) {
        return Reply.ok("app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                + Data.str(order, "oid") + "&total_amount=" + String.format("%.2f", amount / 100.0)
                + "&subject=" + Data.str(order, "subject"));
    }

    static Reply wechatOrder(JsonObject order) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        p.addProperty("partnerid", "stand-in");
        p.addProperty("prepayid", "wx" + Data.str(order, "oid"));
        p.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "");
        return Reply.ok(p);
    }

    /** URL_MODE_ALIPAY ("modelType", "serviceType", "matchId" for one match): an Alipay order string. */
    static Reply modelAlipay(Request req) {
        Object o = modelOrder(req);
        return o instanceof Reply ? (Reply) o : alipayOrder((JsonObject) o, Data.num((JsonObject) o, "amount"));
    }

    /** /pay/modelPay/new: a WeChat order (PayResultBean) for one match of a model. */
    static Reply modelWechat(Request req) {
        Object o = modelOrder(req);
        return o instanceof Reply ? (Reply) o : wechatOrder((JsonObject) o);
    }

    /**
     * URL_COIN_PAY: buys a model service, "coin" of it in coins and the rest through "payway" (0
     * WeChat, 1 Alipay), whose order it answers. Coins beyond the balance (always 0) are refused.
     */
    static Reply modelPay(Request req) {
        Object o = modelOrder(req);
        if (o instanceof Reply) {
            return (Reply) o;
        }
        JsonObject order = (JsonObject) o;
        int coins;
        try {
            coins = (int) Math.round(Double.parseDouble(req.param("coin", "0")));
        } catch (NumberFormatException e) {
            return Reply.fail("1006", "金币数量错误");
        }
        if (coins > req.state().coins(req.user().id)) {
            return Reply.fail("1007", "金币余额不足");
        }
        int rest = Data.num(order, "amount") - coins;
        if ("0".equals(req.param("payway"))) {
            return wechatOrder(order);
        } else if ("1".equals(req.param("payway"))) {
            return alipayOrder(order, rest);
        }
        return Reply.fail("1007", "请选择支付方式");
    }

    /** URL_COUPON_PAY ("cid"): buys one match with a coupon; no coupons are given out. */
    static Reply couponPay(Request req) {
        Object o = modelOrder(req);
        if (o instanceof Reply) {
            return (Reply) o;
        }
        return Reply.fail("1008", "优惠券不可用");
    }
}
