/*
 * Turns each entry of the data's "matches" array into a Match whose state and counts are worked
 * out for a given time. The constructor takes the minutes since kickoff, counts only goals and
 * cards at or before the minute played, and scales the corner totals by played/90. A non-empty
 * "status" replaces the clock and must be one of the five words fixedState knows, or construction
 * throws. all builds and sorts every match by kickoff on each call, and find scans that fresh
 * list. scoreBean, change and indexMatch copy a Match plus its league and team records from Data
 * into the JSON shapes the app reads.
 */
package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The matches of matches.json as they stand at a given time. A match's state follows the clock
 * from its kick-off: first half for 45 minutes (state 1), half time for 15 (2), second half for 45
 * (3), then finished (-1); before kick-off it is 0. A "status" in the file (postponed, cancelled,
 * ...) fixes the state instead. Goals and cards count from their minute on, corners grow with the
 * minutes played, so the live lists and the change feed move while the server runs.
 */
public final class Matches {

    /** The state codes GQScoreAdapter reads. */
    public static final int NOT_STARTED = 0, FIRST_HALF = 1, HALF_TIME = 2, SECOND_HALF = 3,
            FINISHED = -1, CANCELLED = -10, UNDECIDED = -11, ABANDONED = -12, INTERRUPTED = -13,
            POSTPONED = -14;

    /** One match at one moment. */
    public static final class Match {
        public final JsonObject src;
        public final String mid;
        public final long kickoff;
        public int state;
        public int homeScore, guestScore, homeHalf, guestHalf;
        public int homeYellow, guestYellow, homeRed, guestRed, homeCorner, guestCorner;
        /** Minutes played (90 once finished), -1 before kick-off or with a fixed status. */
        public final int played;

        Match(Data data, JsonObject src, long now) {
            this.src = src;
            this.mid = Data.str(src, "mid");
            this.kickoff = data.at(src, "kickoffIn");
            String status = Data.str(src, "status");
            if (!status.isEmpty()) {
                state = fixedState(status);
                played = -1;
            } else {
                long minutes = Math.floorDiv(now - kickoff, 60 * 1000L);
                if (minutes < 0) {
                    state = NOT_STARTED;
                    played = -1;
                } else if (minutes < 45) {
                    state = FIRST_HALF;
                    played = (int) minutes;
                } else if (minutes < 60) {
                    state = HALF_TIME;
                    played = 45;
                } else if (minutes < 105) {
                    state = SECOND_HALF;
                    played = (int) minutes - 15;
                } else {
                    state = FINISHED;
                    played = 90;
                }
            }
            for (JsonElement g : array(src, "goals")) {
                int minute = g.getAsJsonArray().get(0).getAsInt();
                boolean home = "h".equals(g.getAsJsonArray().get(1).getAsString());
                if (minute <= played) {
                    if (home) homeScore++; else guestScore++;
                    if (minute <= 45) {
                        if (home) homeHalf++; else guestHalf++;
                    }
                }
            }
            for (JsonElement c : array(src, "cards")) {
                if (c.getAsJsonArray().get(0).getAsInt() <= played) {
                    switch (c.getAsJsonArray().get(1).getAsString()) {
                        case "hy": homeYellow++; break;
                        case "gy": guestYellow++; break;
                        case "hr": homeRed++; break;
                        case "gr": guestRed++; break;
                        default: break;
                    }
                }
            }
            JsonArray corners = array(src, "corners");
            if (played > 0 && corners.size() == 2) {
                homeCorner = corners.get(0).getAsInt() * played / 90;
                guestCorner = corners.get(1).getAsInt() * played / 90;
            }
        }

        public boolean started() {
            return state == FIRST_HALF || state == HALF_TIME || state == SECOND_HALF || state == FINISHED;
        }

        public boolean live() {
            return state == FIRST_HALF || state == HALF_TIME || state == SECOND_HALF;
        }

        /** The local date of kick-off, yyyy-MM-dd. */
        public String date() {
            return day(kickoff);
        }

        /** Start of the second half, as the adapter's minute count reads it, or "". */
        public String secondHalfStart() {
            return state == SECOND_HALF || state == FINISHED ? time(kickoff + 60 * 60 * 1000L) : "";
        }

        /** Whether the match carries a lottery flag: "jc", "bd" or "zc". */
        public boolean in(String lottery) {
            return Data.flag(src, lottery);
        }
    }

    private Matches() {
    }

    /** Every match at the given time, in kick-off order. */
    public static List<Match> all(Data data, long now) throws IOException {
        List<Match> list = new ArrayList<>();
        for (JsonElement e : data.array("matches")) {
            list.add(new Match(data, e.getAsJsonObject(), now));
        }
        Collections.sort(list, (a, b) -> Long.compare(a.kickoff, b.kickoff));
        return list;
    }

    public static Match find(Data data, String mid, long now) throws IOException {
        for (Match m : all(data, now)) {
            if (m.mid.equals(mid)) {
                return m;
            }
        }
        return null;
    }

    /** A ScoreBean (the score lists' row). */
    public static JsonObject scoreBean(Data data, Match m, Set<String> followed) {
        JsonObject src = m.src;
        JsonObject league = data.league(Data.str(src, "leagueId"));
        JsonObject home = data.team(Data.str(src, "home"));
        JsonObject guest = data.team(Data.str(src, "guest"));
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        o.addProperty("league", Data.str(league, "name"));
        o.addProperty("leagueId", Data.str(league, "id"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("color", Data.str(league, "color"));
        o.addProperty("season", Data.str(league, "season"));
        o.addProperty("hometeamid", Data.str(home, "id"));
        o.addProperty("hometeam", Data.str(home, "name"));
        o.addProperty("homeOrder", Data.str(league, "name") + Data.str(home, "rank"));
        o.addProperty("guestteamid", Data.str(guest, "id"));
        o.addProperty("guestteam", Data.str(guest, "name"));
        o.addProperty("guestOrder", Data.str(league, "name") + Data.str(guest, "rank"));
        o.addProperty("matchtime", time(m.kickoff));
        o.addProperty("matchtime2", m.secondHalfStart());
        o.addProperty("match_time_long", m.kickoff);
        o.addProperty("matchstate", m.state);
        o.addProperty("homescore", String.valueOf(m.homeScore));
        o.addProperty("guestscore", String.valueOf(m.guestScore));
        o.addProperty("homehalfscore", String.valueOf(m.homeHalf));
        o.addProperty("guesthalfscore", String.valueOf(m.guestHalf));
        o.addProperty("homeRed", String.valueOf(m.homeRed));
        o.addProperty("homeYellow", String.valueOf(m.homeYellow));
        o.addProperty("guestRed", String.valueOf(m.guestRed));
        o.addProperty("guestYellow", String.valueOf(m.guestYellow));
        o.addProperty("homeCorner", m.homeCorner);
        o.addProperty("guestCorner", m.guestCorner);
        o.addProperty("letgoal", Data.str(src, "letgoal"));
        o.addProperty("standard", Data.str(src, "standard"));
        o.addProperty("total", Data.str(src, "total"));
        o.addProperty("sort", Data.str(src, "sort"));
        o.addProperty("info", String.valueOf(Data.num(src, "info")));
        o.addProperty("recommand", String.valueOf(Data.num(src, "recommand")));
        o.addProperty("neutrality", Data.flag(src, "neutrality"));
        o.addProperty("islive", Data.flag(src, "tv"));
        o.addProperty("location", Data.str(src, "location"));
        o.addProperty("weather", Data.str(src, "weather"));
        o.addProperty("remark", Data.str(src, "remark"));
        boolean focus = followed != null && followed.contains(m.mid);
        o.addProperty("isCollcet", focus);
        o.addProperty("focus", focus);
        return o;
    }

    /** A ScoreLocalBean (one entry of the change feed). */
    public static JsonObject change(Match m) {
        JsonObject o = new JsonObject();
        o.addProperty("sid", m.mid);
        o.addProperty("code", m.state);
        o.addProperty("hsc", String.valueOf(m.homeScore));
        o.addProperty("gsc", String.valueOf(m.guestScore));
        o.addProperty("half", m.homeHalf + "-" + m.guestHalf);
        o.addProperty("homeRed", String.valueOf(m.homeRed));
        o.addProperty("homeYellow", String.valueOf(m.homeYellow));
        o.addProperty("guestRed", String.valueOf(m.guestRed));
        o.addProperty("guestYellow", String.valueOf(m.guestYellow));
        o.addProperty("htime", m.secondHalfStart());
        o.addProperty("homeCorner", m.homeCorner);
        o.addProperty("guestCorner", m.guestCorner);
        return o;
    }

    /** A FindIndexMatchBean (the Discover tab's featured match). */
    public static JsonObject indexMatch(Data data, Match m) {
        JsonObject src = m.src;
        JsonObject league = data.league(Data.str(src, "leagueId"));
        JsonObject home = data.team(Data.str(src, "home"));
        JsonObject guest = data.team(Data.str(src, "guest"));
        String[] letgoal = Data.str(src, "letgoal").split(",");
        JsonObject o = new JsonObject();
        o.addProperty("mid", Integer.parseInt(m.mid));
        o.addProperty("league", Data.str(league, "name"));
        o.addProperty("color", Data.str(league, "color"));
        o.addProperty("hometeam", Data.str(home, "name"));
        o.addProperty("hometeamid", Integer.parseInt(Data.str(home, "id")));
        o.addProperty("guestteam", Data.str(guest, "name"));
        o.addProperty("guestteamid", Integer.parseInt(Data.str(guest, "id")));
        o.addProperty("homeScore", m.homeScore);
        o.addProperty("guestScore", m.guestScore);
        o.addProperty("matchState", m.state);
        o.addProperty("matchtime", String.valueOf(m.kickoff));
        o.addProperty("infoCount", Data.num(src, "info"));
        o.addProperty("recommendCount", Data.num(src, "recommand"));
        o.addProperty("modelCount", Data.num(src, "models"));
        o.addProperty("live", Data.flag(src, "tv"));
        o.addProperty("quiz", Data.flag(src, "quiz"));
        o.addProperty("upodds", letgoal.length == 3 ? letgoal[0] : "");
        o.addProperty("goals", letgoal.length == 3 ? letgoal[1] : "");
        o.addProperty("downodds", letgoal.length == 3 ? letgoal[2] : "");
        return o;
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static int fixedState(String status) {
        switch (status) {
            case "postponed": return POSTPONED;
            case "interrupted": return INTERRUPTED;
            case "abandoned": return ABANDONED;
            case "undecided": return UNDECIDED;
            case "cancelled": return CANCELLED;
            default: throw new IllegalArgumentException("unknown match status " + status);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
