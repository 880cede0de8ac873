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
 * fixtures by date, the change feed it polls, and the followed matches. Match search
 * (SearchScroeActivity) shares the live list's path with a "query" parameter.
 *
 * The lists answer in the envelope; FragmentScoreBase parses the whole answer as GQScoreNewData
 * ({"data":{"matchs":[...],"dates":[...]}}), which the envelope satisfies.
 */
final class ScoresApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private ScoresApi() {
    }

    static void register(Router r) {
        r.on(V + "/bifen2/live", ScoresApi::live);
        r.on(V + "/bifen2/matchs", ScoresApi::byDate);
        r.on("/jsbf/change/change.json", ScoresApi::changes);
        r.on(V + "/focus/matches", ScoresApi::followed);
    }

    /**
     * URL_SEARCH_SCORE: today's matches (and any still running), live ones first, then those to
     * come, then the finished; with "query", every match whose teams or league contain it.
     * return_fmt=1 groups them by league ({"label", "items"}).
     */
    static Reply live(Request req) throws IOException {
        long now = System.currentTimeMillis();
        String query = req.param("query", "");
        String today = Matches.day(now);
        List<Matches.Match> list = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), now)) {
            if (query.isEmpty() ? today.equals(m.date()) || m.live() : matchesQuery(req.data(), m, query)) {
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

    /** Keeps the lottery ("sub": jc, bd, zc) and the filter ({"key", "val": league ids}) asked for. */
    private static List<Matches.Match> select(Request req, List<Matches.Match> list) {
        String lottery = null;
        for (String sub : req.params("sub")) {
            if (sub.equals("jc") || sub.equals("bd") || sub.equals("zc")) {
                lottery = sub;
            }
        }
        Set<String> leagues = new HashSet<>();
        String filter = req.param("filter", "");
        if (!filter.isEmpty()) {
            try {
                for (JsonElement v : JsonParser.parseString(filter).getAsJsonObject().getAsJsonArray("val")) {
                    leagues.add(v.getAsString());
                }
            } catch (RuntimeException e) {
                // an unreadable filter keeps every league
            }
        }
        List<Matches.Match> kept = new ArrayList<>();
        for (Matches.Match m : list) {
            if ((lottery == null || m.in(lottery))
                    && (leagues.isEmpty() || leagues.contains(Data.str(m.src, "leagueId")))) {
                kept.add(m);
            }
        }
        return kept;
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
