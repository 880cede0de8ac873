package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.zendedex.stub.server.Router.V;

/**
 * Experts and their recommendations (方案): experts.json and articles.json. An article is paid for
 * a user only when a test marked "article:&lt;id&gt;" paid (State.markPaid).
 */
final class ExpertApi {

    /** Experts per page of the Discover tab's scheme list. */
    private static final int SELECTED_PAGE = 3;

    private ExpertApi() {
    }

    static void register(Router r) {
        r.on(V + "/xqty/index/selected/v2", ExpertApi::selected);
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
                found.add(notStartRecommend(req, a, m, user));
            }
        }
        found.sort((x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) {
            list.add(o);
        }
        return list;
    }

    static JsonObject notStartRecommend(Request req, JsonObject a, Matches.Match m, State.User user) {
        Data data = req.data();
        JsonObject home = data.team(Data.str(m.src, "home"));
        JsonObject guest = data.team(Data.str(m.src, "guest"));
        String id = Data.str(a, "id");
        String play = Data.str(a, "play");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("user_id", Integer.parseInt(Data.str(a, "userId")));
        o.addProperty("create_time", data.at(a, "createdIn"));
        o.addProperty("slogan", Data.str(a, "slogan"));
        o.addProperty("goodSclass", Data.num(a, "goodSclass"));
        o.addProperty("read_count", Data.num(a, "readCount"));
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
        o.addProperty("CommentCount", Data.num(a, "commentCount"));
        return o;
    }
}
