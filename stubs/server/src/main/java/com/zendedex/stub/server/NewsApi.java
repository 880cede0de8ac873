/*
 * Registers handlers on the Router for flash-news comments and likes, intel, information articles,
 * pickable match lists and periods, free guesses, the European Cup and the old home page. Each
 * handler reads a Request and returns a Reply. Entries from the data files are merged with records
 * added through State, which follow the file entries, so the newest-first lists reverse that
 * combined order. Match handlers look matches up through Matches at the current time, so states
 * and scores move with the clock. The European Cup schedule is rebuilt from euro.json on every
 * call, with scores fixed by team-id arithmetic and knockouts seeded from the group tables.
 */
package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.zendedex.stub.server.Router.V;

/**
 * News and intel, guesses, the European Cup and the old home page:
 * - flash-news comments, replies and likes (the comments of news.json "flashComments" and those
 *   written through the app, State records "flashComment"; likes in "flashLike");
 * - intel (情报) on matches: the lists, the match navigation, the tags and publishing, related
 *   intel, an intel's page and a user's intel (news.json "intel" and records "intel");
 * - 资讯 information (/information, keyed by "flag"; news.json "information" and records
 *   "information");
 * - the match lists a publisher picks from (duizhen/&lt;lottery&gt;/*.json) and the lottery periods
 *   (jsbf/stage/&lt;lottery&gt;.json);
 * - guesses (quiz/*: records "quiz") and the European Cup (eurocup/*: euro.json, records
 *   "euroChamp" and "euroQuiz"; its intel and recommendations by day: euro.json "intel" and
 *   "articles");
 * - the old home page (/newindex).
 * Times in the files are minutes relative to the server's start, as in the other data files.
 */
final class NewsApi {

    static final String FLASH_COMMENTS = "flashComment", FLASH_LIKES = "flashLike", INTEL = "intel",
            INFORMATION = "information", QUIZ = "quiz", EURO_CHAMP = "euroChamp", EURO_QUIZ = "euroQuiz";

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private NewsApi() {
    }

    static void register(Router r) {
        r.on(V + "/flashnews/comments", NewsApi::flashComments);
        r.on(V + "/flashnews/comments/count", NewsApi::flashCommentCount);
        r.on(V + "/flashnews/comment", NewsApi::flashComment);
        r.on(V + "/flashnews/like", NewsApi::flashLike);

        r.on(V + "/news/v1.2/infolist", NewsApi::intelList);
        r.on(V + "/news/v1.1/infolist", NewsApi::intelList);
        r.on(V + "/mobile/news/fullList", NewsApi::intelNavigation);
        r.on(V + "/info/schedule/show", NewsApi::intelTags);
        r.on(V + "/info/add", NewsApi::intelAdd);
        r.on(V + "/schedule/infolist", NewsApi::relatedIntel);
        r.on(V + "/info/show", NewsApi::intelShow);
        r.on(V + "/info/listUser", NewsApi::userIntel);

        r.onFlag(V + "/information", "0", NewsApi::informationList);
        r.onFlag(V + "/information", "1", NewsApi::informationDetail);
        r.onFlag(V + "/information", "2", NewsApi::informationTags);
        r.onFlag(V + "/information", "4", NewsApi::informationAdd);
        r.onFlag(V + "/information", "5", NewsApi::informationList);

        r.on("/duizhen/*/time.json", NewsApi::matchesByTime);
        r.on("/duizhen/*/league.json", NewsApi::matchesByLeague);
        r.on("/duizhen/*/filter.json", NewsApi::matchFilter);
        r.on("/jsbf/stage/*", NewsApi::periods);

        r.on(V + "/quiz/addQuiz", NewsApi::addQuiz);
        r.on(V + "/quiz/myQuizList", NewsApi::quizList);
        r.on(V + "/quiz/myQuizStatis", NewsApi::quizStatistic);

        r.on(V + "/eurocup/isquiz", NewsApi::euroIsQuiz);
        r.on(V + "/eurocup/champ", NewsApi::euroChamp);
        r.on(V + "/eurocup/passwd", NewsApi::euroPasswd);
        r.on(V + "/eurocup/score", NewsApi::euroScore);
        r.on(V + "/eurocup/match", NewsApi::euroMatches);
        r.on(V + "/eurocup/quizmatch", NewsApi::euroMatches);
        r.on(V + "/eurocup/matchquiz", NewsApi::euroMatchQuiz);
        r.on(V + "/eurocup/rank", NewsApi::euroRank);
        r.on(V + "/eurocup/myquiz", NewsApi::euroMyQuiz);
        r.on(V + "/recommend/listByDay", NewsApi::articlesByDay);

        r.on(V + "/newindex", NewsApi::oldIndex);
    }

    // ---------------------------------------------------------------- flash-news comments

    /** The comments on a flash news item, file ones first, each with a "created" time. */
    private static List<JsonObject> flashCommentsOf(Request req, String newsid) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.data().object("news").getAsJsonArray("flashComments")) {
            JsonObject c = e.getAsJsonObject();
            if (newsid.equals(Data.str(c, "newsid"))) {
                c.addProperty("created", req.data().at(c, "createdIn"));
                list.add(c);
            }
        }
        for (JsonObject c : req.state().records(FLASH_COMMENTS)) {
            if (newsid.equals(Data.str(c, "newsid"))) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * URL_NEWS_COMMENTS: with "parentId" 0 the news item's comments, newest first, as a list of
     * GQCommentBean ("limitStart" offset, "limitNum" size); with a comment id that comment as
     * "parent" and its replies as "son" (GQNewsBean).
     */
    static Reply flashComments(Request req) throws IOException {
        String newsid = req.param("newsid", "");
        String parentId = req.param("parentId", "0");
        List<JsonObject> all = flashCommentsOf(req, newsid);
        State.User me = req.user();
        int start = Math.max(0, req.intParam("limitStart", 0));
        int size = Math.max(1, req.intParam("limitNum", 20));
        if ("0".equals(parentId)) {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : all) {
                if ("0".equals(Data.str(c, "parentId"))) {
                    top.add(0, c);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(top.size(), start + size); i++) {
                list.add(commentBean(req, top.get(i), all, me));
            }
            return Reply.ok(list);
        }
        JsonObject parent = null;
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject c : all) {
            if (parentId.equals(Data.str(c, "commentId"))) {
                parent = c;
            } else if (parentId.equals(Data.str(c, "parentId"))) {
                replies.add(c);
            }
        }
        if (parent == null) {
            return Reply.fail("1012", "评论不存在");
        }
        JsonObject o = new JsonObject();
        o.add("parent", commentBean(req, parent, all, me));
        JsonArray son = new JsonArray();
        for (int i = start; i < Math.min(replies.size(), start + size); i++) {
            son.add(commentBean(req, replies.get(i), all, me));
        }
        o.add("son", son);
        return Reply.ok(o);
    }

    /** URL_COMMENT_COUNT: the number of comments and replies on "newsid", as a bare number. */
    static Reply flashCommentCount(Request req) throws IOException {
        return Reply.ok(flashCommentsOf(req, req.param("newsid", "")).size());
    }

    /** URL_POST_COMMENT: the logged-in user's comment on "newsid", or reply when "parentId" is not 0. */
    static Reply flashComment(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String newsid = req.param("newsid", "");
        String content = req.param("content", "");
        String parentId = req.param("parentId", "0");
        if (content.trim().isEmpty()) {
            return Reply.fail("1010", "评论内容不能为空");
        }
        if (!"0".equals(parentId)) {
            boolean found = false;
            for (JsonObject c : flashCommentsOf(req, newsid)) {
                found |= parentId.equals(Data.str(c, "commentId"));
            }
            if (!found) {
                return Reply.fail("1012", "评论不存在");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("newsid", newsid);
        c.addProperty("commentId", req.state().newRecordId());
        c.addProperty("parentId", parentId);
        c.addProperty("userId", u.id);
        c.addProperty("content", content);
        c.addProperty("module", req.param("module", ""));
        c.addProperty("likeCount", 0);
        c.addProperty("created", System.currentTimeMillis());
        req.state().addRecord(FLASH_COMMENTS, c);
        return Reply.okMsg("评论成功");
    }

    /** URL_NEWS_PRIASE: the logged-in user likes comment "parentid" (once). */
    static Reply flashLike(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String commentId = req.param("parentid", "");
        if (likedBy(req, commentId, u.id)) {
            return Reply.fail("1013", "您已经赞过了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("commentId", commentId);
        like.addProperty("userId", u.id);
        req.state().addRecord(FLASH_LIKES, like);
        return Reply.okMsg("点赞成功");
    }

    private static boolean likedBy(Request req, String commentId, String userId) {
        for (JsonObject l : req.state().records(FLASH_LIKES)) {
            if (commentId.equals(Data.str(l, "commentId")) && Data.str(l, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A GQCommentBean: author, text, time, likes (the file's and the app's) and reply count. */
    private static JsonObject commentBean(Request req, JsonObject c, List<JsonObject> all, State.User me) {
        String id = Data.str(c, "commentId");
        State.User author = req.state().user(Data.str(c, "userId"));
        int likes = Data.num(c, "likeCount");
        for (JsonObject l : req.state().records(FLASH_LIKES)) {
            if (id.equals(Data.str(l, "commentId"))) {
                likes++;
            }
        }
        int replies = 0;
        for (JsonObject x : all) {
            if (id.equals(Data.str(x, "parentId"))) {
                replies++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentId", Integer.parseInt(id));
        o.addProperty("userId", Data.str(c, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("content", Data.str(c, "content"));
        o.addProperty("date", Matches.time(c.get("created").getAsLong()));
        o.addProperty("likeCount", likes);
        o.addProperty("liked", me != null && likedBy(req, id, me.id));
        o.addProperty("commentCount", replies);
        return o;
    }

    // ---------------------------------------------------------------- intel

    /** Every intel, the file's and those published through the app, oldest first. */
    static List<JsonObject> allIntel(Request req) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.data().object("news").getAsJsonArray("intel")) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("created", req.data().at(i, "createdIn"));
            list.add(i);
        }
        list.addAll(req.state().records(INTEL));
        return list;
    }

    private static JsonObject intelTag(Request req, int id) throws IOException {
        for (JsonElement e : req.data().object("news").getAsJsonArray("intelTags")) {
            if (Data.num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * URL_INFO_LIST / URL_INDEX_INTEL: intel rows (GQIntelBean: the intel with its match), newest
     * first. "type" 1/2/3 keeps the matches of jc/bd/zc, "name" (or "day") the matches of that day
     * (yyyy-MM-dd); "limitStart" offset, "limitNum" size. With "leagueId" the European Cup's intel
     * by day instead (euroIntel).
     */
    static Reply intelList(Request req) throws IOException {
        if (!req.param("leagueId", "").isEmpty()) {
            return euroIntel(req, req.param("leagueId"));
        }
        String lottery = lottery(req.param("type", "0"));
        String day = req.param("name", req.param("day", ""));
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : allIntel(req)) {
            Matches.Match m = Matches.find(req.data(), Data.str(i, "mid"), now);
            if (m == null || (lottery != null && !m.in(lottery)) || (!day.isEmpty() && !day.equals(m.date()))) {
                continue;
            }
            rows.add(0, intelBean(req, i, m));
        }
        int start = Math.max(0, req.intParam("limitStart", 0));
        int size = Math.max(1, req.intParam("limitNum", 20));
        JsonArray list = new JsonArray();
        for (int k = start; k < Math.min(rows.size(), start + size); k++) {
            list.add(rows.get(k));
        }
        return Reply.ok(list);
    }

    /** URL_INTEL_NAVI: the matches not yet finished, by kick-off, with their intel counts. */
    static Reply intelNavigation(Request req) throws IOException {
        JsonArray list = new JsonArray();
        List<JsonObject> intel = allIntel(req);
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if (m.state != Matches.FINISHED) {
                JsonObject o = matchIntelBean(req, m);
                int count = 0;
                for (JsonObject i : intel) {
                    if (m.mid.equals(Data.str(i, "mid"))) {
                        count++;
                    }
                }
                o.addProperty("info_count", count);
                o.addProperty("infoCount", String.valueOf(count));
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** URL_INTEL_TAGS ("matchId"): the intel types one may publish (IntelTagPageBean). */
    static Reply intelTags(Request req) throws IOException {
        if (Matches.find(req.data(), req.param("matchId", ""), System.currentTimeMillis()) == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        JsonArray tags = new JsonArray();
        for (JsonElement e : req.data().object("news").getAsJsonArray("intelTags")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.num(t, "id"));
            o.addProperty("name", Data.str(t, "name"));
            o.addProperty("newsTypeName", Data.str(t, "name"));
            o.addProperty("newsTypeColor", Data.str(t, "color"));
            tags.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("newsType", tags);
        return Reply.ok(o);
    }

    /**
     * URL_INTEL_ADD: the logged-in user's intel on "matchId": "title", "content", "choice" (3 home,
     * 1 draw, 0 away) and its type "newsTypeId". Only before the match ends.
     */
    static Reply intelAdd(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        Matches.Match m = Matches.find(req.data(), req.param("matchId", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        if (m.state == Matches.FINISHED) {
            return Reply.fail("7021", "比赛已结束，不能发布情报");
        }
        String title = req.param("title", "").trim();
        String content = req.param("content", "").trim();
        int type = req.intParam("newsTypeId", 0);
        if (title.isEmpty() || content.isEmpty()) {
            return Reply.fail("1010", "请输入情报标题和内容");
        }
        if (intelTag(req, type) == null) {
            return Reply.fail("1010", "请选择情报标签");
        }
        JsonObject i = new JsonObject();
        i.addProperty("id", req.state().newRecordId());
        i.addProperty("mid", m.mid);
        i.addProperty("userId", u.id);
        i.addProperty("newsTypeId", type);
        i.addProperty("choice", req.intParam("choice", 1));
        i.addProperty("title", title);
        i.addProperty("content", content);
        i.addProperty("created", System.currentTimeMillis());
        req.state().addRecord(INTEL, i);
        return Reply.okMsg("发布成功");
    }

    /** URL_RELATE_INTEL ("sid"): the intel on a match, newest first (RelateIntelBean). */
    static Reply relatedIntel(Request req) throws IOException {
        String sid = req.param("sid", "");
        JsonArray list = new JsonArray();
        List<JsonObject> intel = allIntel(req);
        for (int k = intel.size() - 1; k >= 0; k--) {
            JsonObject i = intel.get(k);
            if (sid.equals(Data.str(i, "mid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", Data.str(i, "title"));
                o.addProperty("createtime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(i.get("created").getAsLong())));
                o.addProperty("choice", Data.num(i, "choice"));
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** URL_INTEL_INFO ("newsId"): an intel with its match and its comments (IntelDetailBean). */
    static Reply intelShow(Request req) throws IOException {
        String id = req.param("newsId", "");
        for (JsonObject i : allIntel(req)) {
            if (id.equals(Data.str(i, "id"))) {
                JsonObject o = new JsonObject();
                o.add("news", userIntelBean(req, i));
                JsonArray comments = new JsonArray();
                for (JsonObject c : commentsOn(req, id)) {
                    State.User author = req.state().user(Data.str(c, "userId"));
                    JsonObject a = new JsonObject();
                    a.addProperty("userid", Data.str(c, "userId"));
                    a.addProperty("nickname", author == null ? "" : author.nickname);
                    a.addProperty("userpic", author == null ? "" : req.abs(author.pic));
                    a.addProperty("content", Data.str(c, "content"));
                    a.addProperty("createtime", String.valueOf(c.get("created").getAsLong()));
                    comments.add(a);
                }
                o.add("comment", comments);
                return Reply.ok(o);
            }
        }
        return Reply.fail("1004", "情报不存在");
    }

    /** URL_USER_INTEL: the intel of "userId" (or the logged-in user), newest first (UserIntelBean). */
    static Reply userIntel(Request req) throws IOException {
        String userId = req.param("userId");
        if (userId == null || userId.isEmpty()) {
            State.User u = req.user();
            if (u == null) {
                return AccountApi.notLoggedIn();
            }
            userId = u.id;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject i : allIntel(req)) {
            if (userId.equals(Data.str(i, "userId"))) {
                mine.add(0, i);
            }
        }
        int start = Math.max(0, req.intParam("limitStart", 0));
        int size = Math.max(1, req.intParam("limitNum", 20));
        JsonArray list = new JsonArray();
        for (int k = start; k < Math.min(mine.size(), start + size); k++) {
            list.add(userIntelBean(req, mine.get(k)));
        }
        return Reply.ok(list);
    }

    /** A match as GQIntelBean carries it (the intel list's and the navigation's row). */
    private static JsonObject matchIntelBean(Request req, Matches.Match m) {
        Data data = req.data();
        JsonObject league = data.league(Data.str(m.src, "leagueId"));
        JsonObject home = data.team(Data.str(m.src, "home"));
        JsonObject guest = data.team(Data.str(m.src, "guest"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(m.kickoff);
        JsonObject o = new JsonObject();
        o.addProperty("sid", m.mid);
        o.addProperty("mid", m.mid);
        o.addProperty("sort", Data.str(m.src, "sort"));
        o.addProperty("league", Data.str(league, "name"));
        o.addProperty("leagueId", Data.str(league, "id"));
        o.addProperty("leagueColor", Data.str(league, "color"));
        o.addProperty("color", Data.str(league, "color"));
        o.addProperty("hometeam", Data.str(home, "name"));
        o.addProperty("hometeamid", Data.str(home, "id"));
        o.addProperty("guestteam", Data.str(guest, "name"));
        o.addProperty("guestteamid", Data.str(guest, "id"));
        o.addProperty("homescore", String.valueOf(m.homeScore));
        o.addProperty("guestscore", String.valueOf(m.guestScore));
        o.addProperty("matchstate", m.state);
        o.addProperty("mtime", m.kickoff);
        o.addProperty("matchtime", m.kickoff);
        o.addProperty("matchtime2", Matches.time(m.kickoff));
        o.addProperty("weekDayName", WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1] + Data.str(m.src, "sort"));
        String[] letgoal = Data.str(m.src, "letgoal").split(",");
        if (letgoal.length == 3) {
            o.addProperty("upodds", letgoal[0]);
            o.addProperty("goals", letgoal[1]);
            o.addProperty("downodds", letgoal[2]);
        }
        return o;
    }

    /** One intel as a GQIntelBean row: its match plus the intel's title, text and times. */
    private static JsonObject intelBean(Request req, JsonObject i, Matches.Match m) throws IOException {
        JsonObject o = matchIntelBean(req, m);
        JsonObject tag = intelTag(req, Data.num(i, "newsTypeId"));
        o.addProperty("newsid", Data.str(i, "id"));
        o.addProperty("title", Data.str(i, "title"));
        o.addProperty("content", Data.str(i, "content"));
        o.addProperty("tag", Data.str(tag, "name"));
        o.addProperty("choice", Data.num(i, "choice"));
        o.addProperty("createtime", i.get("created").getAsLong());
        return o;
    }

    /** One intel as a UserIntelBean (its page and the user's list). */
    private static JsonObject userIntelBean(Request req, JsonObject i) throws IOException {
        Matches.Match m = Matches.find(req.data(), Data.str(i, "mid"), System.currentTimeMillis());
        JsonObject tag = intelTag(req, Data.num(i, "newsTypeId"));
        State.User author = req.state().user(Data.str(i, "userId"));
        String id = Data.str(i, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("title", Data.str(i, "title"));
        o.addProperty("content", Data.str(i, "content"));
        o.addProperty("choice", Data.num(i, "choice"));
        o.addProperty("newsTypeId", Data.num(i, "newsTypeId"));
        o.addProperty("newsTypeName", Data.str(tag, "name"));
        o.addProperty("newsTypeColor", Data.str(tag, "color"));
        o.addProperty("user_id", Data.str(i, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("pic", author == null ? "" : req.abs(author.pic));
        o.addProperty("create_time", i.get("created").getAsLong());
        o.addProperty("createTime", Matches.time(i.get("created").getAsLong()));
        o.addProperty("comment_count", commentsOn(req, id).size());
        o.addProperty("status", "1");
        if (m != null) {
            JsonObject league = req.data().league(Data.str(m.src, "leagueId"));
            JsonObject home = req.data().team(Data.str(m.src, "home"));
            JsonObject guest = req.data().team(Data.str(m.src, "guest"));
            o.addProperty("match_id", Integer.parseInt(m.mid));
            o.addProperty("ScheduleID", m.mid);
            o.addProperty("Name_JS", Data.str(league, "name"));
            o.addProperty("HomeTeam", Data.str(home, "name"));
            o.addProperty("HomeTeamID", Data.str(home, "id"));
            o.addProperty("GuestTeam", Data.str(guest, "name"));
            o.addProperty("GuestTeamID", Data.str(guest, "id"));
            // read with new Date(String), which takes "yyyy/MM/dd HH:mm:ss"
            o.addProperty("MatchTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(m.kickoff)));
            o.addProperty("Location", Data.str(m.src, "location"));
        }
        return o;
    }

    // ---------------------------------------------------------------- information (资讯)

    /** Every information article, the file's and those published through the app. */
    private static List<JsonObject> allInformation(Request req) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.data().object("news").getAsJsonArray("information")) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("created", req.data().at(i, "createdIn"));
            list.add(i);
        }
        list.addAll(req.state().records(INFORMATION));
        return list;
    }

    /**
     * URL_INFORMATION flag 0: the articles, pinned first then newest; flag 5: those on match
     * "sid". "limitStart" offset, "limitNum" size (InformationBean).
     */
    static Reply informationList(Request req) throws IOException {
        String sid = "5".equals(req.param("flag")) ? req.param("sid", "") : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : allInformation(req)) {
            if (sid.isEmpty() || sid.equals(Data.str(i, "mid"))) {
                rows.add(i);
            }
        }
        rows.sort((a, b) -> {
            int top = Data.str(b, "top").compareTo(Data.str(a, "top"));
            return top != 0 ? top : Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong());
        });
        int start = Math.max(0, req.intParam("limitStart", 0));
        int size = Math.max(1, req.intParam("limitNum", 20));
        JsonArray list = new JsonArray();
        for (int k = start; k < Math.min(rows.size(), start + size); k++) {
            list.add(informationBean(req, rows.get(k)));
        }
        return Reply.ok(list);
    }

    /** URL_INFORMATION flag 1 ("id"): one article with its comments (InformationDetailsData). */
    static Reply informationDetail(Request req) throws IOException {
        String id = req.param("id", "");
        for (JsonObject i : allInformation(req)) {
            if (id.equals(Data.str(i, "id"))) {
                JsonObject o = new JsonObject();
                o.add("information", informationBean(req, i));
                JsonArray comments = new JsonArray();
                for (JsonObject c : commentsOn(req, id)) {
                    State.User author = req.state().user(Data.str(c, "userId"));
                    JsonObject a = new JsonObject();
                    a.addProperty("id", Data.num(c, "id"));
                    a.addProperty("userid", Data.str(c, "userId"));
                    a.addProperty("userId", Data.str(c, "userId"));
                    a.addProperty("nickname", author == null ? "" : author.nickname);
                    a.addProperty("userpic", author == null ? "" : req.abs(author.pic));
                    a.addProperty("content", Data.str(c, "content"));
                    a.addProperty("toUsername", Data.str(c, "toUsername"));
                    a.addProperty("createtime", String.valueOf(c.get("created").getAsLong()));
                    a.addProperty("date", Matches.time(c.get("created").getAsLong()));
                    comments.add(a);
                }
                o.add("comments", comments);
                return Reply.ok(o);
            }
        }
        return Reply.fail("1004", "资讯不存在");
    }

    /** URL_INFORMATION flag 2: the labels an article may carry (GQNewsTagBean). */
    static Reply informationTags(Request req) throws IOException {
        return Reply.ok(req.data().object("news").getAsJsonArray("newsTags"));
    }

    /** URL_INFORMATION flag 4: the logged-in user's article: "title" (required), "content" (HTML), "labelid", "thumb". */
    static Reply informationAdd(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String title = req.param("title", "").trim();
        String content = req.param("content", "");
        if (title.isEmpty()) {
            return Reply.fail("1010", "请输入标题");
        }
        String label = "";
        for (JsonElement e : req.data().object("news").getAsJsonArray("newsTags")) {
            if (req.param("labelid", "").equals(Data.str(e.getAsJsonObject(), "id"))) {
                label = Data.str(e.getAsJsonObject(), "name");
            }
        }
        JsonObject i = new JsonObject();
        i.addProperty("id", req.state().newRecordId());
        i.addProperty("type", 1);
        i.addProperty("label", label);
        i.addProperty("userId", u.id);
        i.addProperty("title", title);
        i.addProperty("content", content);
        JsonArray pics = new JsonArray();
        for (String thumb : req.param("thumb", "").split(",")) {
            if (!thumb.isEmpty()) {
                pics.add(thumb);
            }
        }
        i.add("pics", pics);
        i.addProperty("top", "0");
        i.addProperty("created", System.currentTimeMillis());
        req.state().addRecord(INFORMATION, i);
        return Reply.okMsg("发布成功");
    }

    private static JsonObject informationBean(Request req, JsonObject i) throws IOException {
        State.User author = req.state().user(Data.str(i, "userId"));
        String id = Data.str(i, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", Data.num(i, "type"));
        o.addProperty("title", Data.str(i, "title"));
        o.addProperty("content", Data.str(i, "content"));
        o.addProperty("label", Data.str(i, "label"));
        o.addProperty("itop", Data.str(i, "top"));
        o.addProperty("userid", Data.str(i, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("userpic", author == null ? "" : req.abs(author.pic));
        JsonArray pics = new JsonArray();
        JsonElement list = i.get("pics");
        if (list != null && list.isJsonArray()) {
            for (JsonElement p : list.getAsJsonArray()) {
                pics.add(req.abs(p.getAsString()));
            }
        }
        o.add("pics", pics);
        o.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        o.addProperty("commentcount", commentsOn(req, id).size());
        o.addProperty("time", Matches.time(i.get("created").getAsLong()));
        Matches.Match m = Matches.find(req.data(), Data.str(i, "mid"), System.currentTimeMillis());
        if (m != null) {
            // the match line: its kick-off, league and teams
            o.addProperty("mtime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(m.kickoff)));
            o.addProperty("league", Data.str(req.data().league(Data.str(m.src, "leagueId")), "name"));
            o.addProperty("hometeam", Data.str(req.data().team(Data.str(m.src, "home")), "name"));
            o.addProperty("guestteam", Data.str(req.data().team(Data.str(m.src, "guest")), "name"));
        }
        return o;
    }

    // ---------------------------------------------------------------- match lists and periods

    /** "jc", "bd", "zc" for lottery type 1, 2, 3 (also the path names); null for all. */
    private static String lottery(String type) {
        switch (type) {
            case "1": case "jc": return "jc";
            case "2": case "bd": return "bd";
            case "3": case "zc": return "zc";
            default: return null;
        }
    }

    /** The path's lottery: /duizhen/&lt;lottery&gt;/x.json or /jsbf/stage/&lt;lottery&gt;.json. */
    private static String pathLottery(Request req, int fromEnd) {
        String[] parts = req.path().replace(".json", "").split("/");
        return lottery(parts[parts.length - fromEnd]);
    }

    /** The matches not started of the path's lottery, by kick-off. */
    private static List<Matches.Match> openMatches(Request req) throws IOException {
        String lottery = pathLottery(req, 2);
        List<Matches.Match> open = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if (m.state == Matches.NOT_STARTED && (lottery == null || m.in(lottery))) {
                open.add(m);
            }
        }
        return open;
    }

    /** duizhen/&lt;lottery&gt;/time.json: the open matches by day (GQGuessBean groups, no envelope). */
    static Reply matchesByTime(Request req) throws IOException {
        Map<String, List<Matches.Match>> groups = new LinkedHashMap<>();
        for (Matches.Match m : openMatches(req)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(m.kickoff);
            add(groups, WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + m.date(), m);
        }
        return Reply.json(groups(req, groups, true));
    }

    /** duizhen/&lt;lottery&gt;/league.json: the same matches by league. */
    static Reply matchesByLeague(Request req) throws IOException {
        Map<String, List<Matches.Match>> groups = new LinkedHashMap<>();
        for (Matches.Match m : openMatches(req)) {
            add(groups, Data.str(req.data().league(Data.str(m.src, "leagueId")), "name"), m);
        }
        return Reply.json(groups(req, groups, false));
    }

    /** duizhen/&lt;lottery&gt;/filter.json: the leagues of those matches (GQGuessDataBean). */
    static Reply matchFilter(Request req) throws IOException {
        Map<String, List<Matches.Match>> byLeague = new LinkedHashMap<>();
        for (Matches.Match m : openMatches(req)) {
            add(byLeague, Data.str(m.src, "leagueId"), m);
        }
        JsonArray all = new JsonArray();
        JsonArray jc = new JsonArray();
        for (Map.Entry<String, List<Matches.Match>> e : byLeague.entrySet()) {
            JsonObject l = new JsonObject();
            l.addProperty("id", e.getKey());
            l.addProperty("name", Data.str(req.data().league(e.getKey()), "name"));
            l.addProperty("count", e.getValue().size());
            l.addProperty("selected", true);
            all.add(l);
            if (e.getValue().get(0).in("jc")) {
                jc.add(l);
            }
        }
        JsonObject o = new JsonObject();
        o.add("allindex", all);
        o.add("jcindex", jc);
        o.add("oddsindex", new JsonArray());
        return Reply.json(o);
    }

    private static void add(Map<String, List<Matches.Match>> groups, String key, Matches.Match m) {
        List<Matches.Match> l = groups.get(key);
        if (l == null) {
            l = new ArrayList<>();
            groups.put(key, l);
        }
        l.add(m);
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
                JsonObject x = matchIntelBean(req, m);
                x.addProperty("matchtime", String.valueOf(m.kickoff));
                matchs.add(x);
            }
            o.add("matchs", matchs);
            list.add(o);
        }
        return list;
    }

    /**
     * jsbf/stage/&lt;lottery&gt;.json: the days with matches of that lottery, as ScorePeriodBean
     * (name yyyy-MM-dd); today, or the first day after it, is the current one. No envelope.
     */
    static Reply periods(Request req) throws IOException {
        String lottery = pathLottery(req, 1);
        List<String> days = new ArrayList<>();
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if ((lottery == null || m.in(lottery)) && !days.contains(m.date())) {
                days.add(m.date());
            }
        }
        // the stage list is a window of a week around today, whether or not a day has matches
        for (int i = -7; i <= 7; i++) {
            String d = Matches.day(System.currentTimeMillis() + i * 86400000L);
            if (!days.contains(d)) {
                days.add(d);
            }
        }
        days.sort(null);
        String today = Matches.day(System.currentTimeMillis());
        String current = null;
        for (String d : days) {
            if (current == null && d.compareTo(today) >= 0) {
                current = d;
            }
        }
        JsonArray list = new JsonArray();
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("name", d);
            o.addProperty("date", d);
            o.addProperty("val", d);
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(d));
                o.addProperty("week", WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1]);
            } catch (java.text.ParseException e) {
                o.addProperty("week", "");
            }
            o.addProperty("iscurrent", d.equals(current) ? 1 : 0);
            list.add(o);
        }
        return Reply.json(list);
    }

    // ---------------------------------------------------------------- guesses

    /**
     * URL_GUESS_ADD: the logged-in user's free guess on "scheduleId": "playType" (1 win/draw/loss,
     * 2 handicap, 3 goals), "choice" (3/1/0) and the "odds" picked. Only before kick-off, once
     * per match and play.
     */
    static Reply addQuiz(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        Matches.Match m = Matches.find(req.data(), req.param("scheduleId", ""), System.currentTimeMillis());
        if (m == null) {
            return Reply.fail("1004", "比赛不存在");
        }
        if (m.state != Matches.NOT_STARTED) {
            return Reply.fail("7020", "比赛已开始，不能竞猜");
        }
        String play = req.param("playType", "1");
        String choice = req.param("choice", "");
        if (!play.matches("[123]") || !choice.matches("[310]")) {
            return Reply.fail("1010", "请选择推荐内容");
        }
        for (JsonObject q : req.state().records(QUIZ)) {
            if (u.id.equals(Data.str(q, "userId")) && m.mid.equals(Data.str(q, "mid")) && play.equals(Data.str(q, "playType"))) {
                return Reply.fail("7022", "您已竞猜过该玩法");
            }
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", req.state().newRecordId());
        q.addProperty("userId", u.id);
        q.addProperty("mid", m.mid);
        q.addProperty("playType", play);
        q.addProperty("choice", choice);
        q.addProperty("odds", req.param("odds", ""));
        q.addProperty("created", System.currentTimeMillis());
        req.state().addRecord(QUIZ, q);
        return Reply.okMsg("竞猜成功");
    }

    /**
     * URL_GUESS_HISTORY: the guesses of "userId" (or the logged-in user), newest first, as
     * ArticleBean rows; "playtype" 1/2/3 keeps one play, 0 all of them. "result" is 2 right, -2
     * wrong, "" while undecided.
     */
    static Reply quizList(Request req) throws IOException {
        String userId = req.param("userId");
        if (userId == null || userId.isEmpty()) {
            State.User u = req.user();
            if (u == null) {
                return AccountApi.notLoggedIn();
            }
            userId = u.id;
        }
        String play = req.param("playtype", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : req.state().records(QUIZ)) {
            if (userId.equals(Data.str(q, "userId")) && ("0".equals(play) || play.equals(Data.str(q, "playType")))) {
                rows.add(0, q);
            }
        }
        int start = Math.max(0, req.intParam("limitStart", 0));
        int size = Math.max(1, req.intParam("limitNum", 20));
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (int k = start; k < Math.min(rows.size(), start + size); k++) {
            JsonObject q = rows.get(k);
            Matches.Match m = Matches.find(req.data(), Data.str(q, "mid"), now);
            JsonObject league = req.data().league(Data.str(m.src, "leagueId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.str(q, "id"));
            o.addProperty("Name_JS", Data.str(league, "name"));
            o.addProperty("leagueColor", Data.str(league, "color"));
            o.addProperty("matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.kickoff)));
            o.addProperty("homeTeam", Data.str(req.data().team(Data.str(m.src, "home")), "name"));
            o.addProperty("guestTeam", Data.str(req.data().team(Data.str(m.src, "guest")), "name"));
            o.addProperty("HomeTeamID", Data.str(m.src, "home"));
            o.addProperty("GuestTeamID", Data.str(m.src, "guest"));
            o.addProperty("homeScore", m.homeScore);
            o.addProperty("guestScore", m.guestScore);
            o.addProperty("matchState", m.state);
            o.addProperty("choice", Integer.parseInt(Data.str(q, "choice")));
            o.addProperty("playtype", Data.str(q, "playType"));
            o.add("spf", oddsLine(Data.str(m.src, "standard")));
            o.add("ya", oddsLine(Data.str(m.src, "letgoal")));
            o.add("dx", oddsLine(Data.str(m.src, "total")));
            o.addProperty("multiple", 1);
            o.addProperty("create_time", String.valueOf(q.get("created").getAsLong()));
            int result = quizResult(m, Data.str(q, "playType"), Data.str(q, "choice"));
            o.addProperty("result", result < 0 ? "" : result == 1 ? "2" : "-2");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** "up,goal,down" as one company's OddsBean (the hot match banner's odds). */
    private static JsonObject odds(String line) {
        String[] parts = line.split(",");
        JsonObject o = new JsonObject();
        if (parts.length == 3) {
            o.addProperty("upodds", parts[0]);
            o.addProperty("goal", parts[1]);
            o.addProperty("downodds", parts[2]);
        }
        return o;
    }

    /** "up,goal,down" as a three-item list (the history row's odds). */
    private static JsonArray oddsLine(String line) {
        JsonArray l = new JsonArray();
        for (String part : line.split(",")) {
            if (!part.isEmpty()) {
                l.add(part);
            }
        }
        return l;
    }

    /** URL_USER_STATISTIC_GUESS_INFO: counts of "userId"'s guesses and how many were right. */
    static Reply quizStatistic(Request req) throws IOException {
        String userId = req.param("userId", "");
        int total = 0, finished = 0, won = 0;
        long now = System.currentTimeMillis();
        for (JsonObject q : req.state().records(QUIZ)) {
            if (userId.equals(Data.str(q, "userId"))) {
                total++;
                Matches.Match m = Matches.find(req.data(), Data.str(q, "mid"), now);
                int result = quizResult(m, Data.str(q, "playType"), Data.str(q, "choice"));
                if (result >= 0) {
                    finished++;
                    won += result;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("finished", finished);
        o.addProperty("win", won);
        o.addProperty("lost", finished - won);
        o.addProperty("winRate", finished == 0 ? "0%" : (won * 100 / finished) + "%");
        return Reply.ok(o);
    }

    /** 1 right, 0 wrong, -1 not decided yet (only win/draw/loss guesses on finished matches are judged). */
    private static int quizResult(Matches.Match m, String play, String choice) {
        if (m == null || m.state != Matches.FINISHED || !"1".equals(play)) {
            return -1;
        }
        String outcome = m.homeScore > m.guestScore ? "3" : m.homeScore == m.guestScore ? "1" : "0";
        return outcome.equals(choice) ? 1 : 0;
    }

    // ---------------------------------------------------------------- European Cup

    /** One European Cup match: group, round, teams, kick-off and (once played) its score. */
    static final class EuroMatch {
        String sid, group;
        int round;
        String home, guest;
        long kickoff;
        int homeScore, guestScore;
        boolean finished;
    }

    /**
     * The tournament, made from euro.json's groups around the server's start: the three group
     * rounds (two matches per group and round, the groups three hours apart) were played 20, 16
     * and 12 days before; the round of 16 eight days before, between the first two of each group
     * and the thirds of groups A to D; the quarter-finals four days and the semi-finals one day
     * before; the final starts two hours after the server. Round 5 holds quarter-finals to final.
     * A played match scores teamId % 3 to teamId % 2; a drawn knockout goes to the home side.
     */
    static List<EuroMatch> euroSchedule(Request req) throws IOException {
        JsonObject groups = req.data().object("euro").getAsJsonObject("groups");
        int[][] pairs = {{0, 1}, {2, 3}, {0, 2}, {1, 3}, {3, 0}, {1, 2}};
        long day = 24 * 60;
        List<EuroMatch> list = new ArrayList<>();
        List<List<String>> tables = new ArrayList<>();
        int g = 0;
        for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
            JsonArray teams = e.getValue().getAsJsonArray();
            List<EuroMatch> groupMatches = new ArrayList<>();
            for (int k = 0; k < pairs.length; k++) {
                int round = k / 2 + 1;
                EuroMatch m = euroMatch(req, String.valueOf(90000 + g * 10 + k), e.getKey(), round,
                        teams.get(pairs[k][0]).getAsString(), teams.get(pairs[k][1]).getAsString(),
                        -20 * day + (round - 1) * 4 * day + g * 180 + (k % 2) * 90);
                groupMatches.add(m);
                list.add(m);
            }
            tables.add(table(teams, groupMatches));
            g++;
        }
        List<String> r16 = new ArrayList<>();
        int[][] seeds = {{0, 0, 1, 1}, {1, 0, 0, 1}, {2, 0, 3, 1}, {3, 0, 2, 1}, {4, 0, 5, 1}, {5, 0, 4, 1}, {0, 2, 2, 2}, {1, 2, 3, 2}};
        for (int[] s : seeds) {
            r16.add(tables.get(s[0]).get(s[1]));
            r16.add(tables.get(s[2]).get(s[3]));
        }
        List<String> quarter = knockout(req, list, r16, 4, "16强", 91000, -8 * day);
        List<String> semi = knockout(req, list, quarter, 5, "8强", 91100, -4 * day);
        List<String> fin = knockout(req, list, semi, 5, "半决赛", 91200, -day);
        knockout(req, list, fin, 5, "决赛", 91300, 120);
        return list;
    }

    private static EuroMatch euroMatch(Request req, String sid, String group, int round, String home, String guest, long minutes) {
        EuroMatch m = new EuroMatch();
        m.sid = sid;
        m.group = group;
        m.round = round;
        m.home = home;
        m.guest = guest;
        m.kickoff = req.data().anchor + minutes * 60 * 1000L;
        m.finished = m.kickoff + 105 * 60 * 1000L < System.currentTimeMillis();
        if (m.finished) {
            m.homeScore = Integer.parseInt(home) % 3;
            m.guestScore = Integer.parseInt(guest) % 2;
        }
        return m;
    }

    /** Plays one knockout stage between teams 0-1, 2-3, ...; answers the winners (the home side of a draw). */
    private static List<String> knockout(Request req, List<EuroMatch> list, List<String> teams, int round, String stage,
                                         int firstSid, long minutes) {
        List<String> winners = new ArrayList<>();
        for (int i = 0; i + 1 < teams.size(); i += 2) {
            EuroMatch m = euroMatch(req, String.valueOf(firstSid + i / 2), stage, round, teams.get(i), teams.get(i + 1),
                    minutes + (i / 2) * 180);
            list.add(m);
            winners.add(m.homeScore >= m.guestScore ? m.home : m.guest);
        }
        return winners;
    }

    /** A group's teams by points, goal difference, goals scored (then as listed). */
    private static List<String> table(JsonArray teams, List<EuroMatch> matches) {
        final Map<String, int[]> rows = new LinkedHashMap<>();
        for (JsonElement t : teams) {
            rows.put(t.getAsString(), new int[3]);
        }
        for (EuroMatch m : matches) {
            int[] h = rows.get(m.home);
            int[] a = rows.get(m.guest);
            h[0] += m.homeScore > m.guestScore ? 3 : m.homeScore == m.guestScore ? 1 : 0;
            a[0] += m.guestScore > m.homeScore ? 3 : m.homeScore == m.guestScore ? 1 : 0;
            h[1] += m.homeScore - m.guestScore;
            a[1] += m.guestScore - m.homeScore;
            h[2] += m.homeScore;
            a[2] += m.guestScore;
        }
        List<String> order = new ArrayList<>(rows.keySet());
        order.sort((x, y) -> {
            int[] a = rows.get(x), b = rows.get(y);
            return a[0] != b[0] ? b[0] - a[0] : a[1] != b[1] ? b[1] - a[1] : b[2] - a[2];
        });
        return order;
    }

    private static String euroName(Request req, String teamId) throws IOException {
        return Data.str(req.data().object("euro").getAsJsonObject("names"), teamId);
    }

    /** The result code of a finished match: 3 home win, 1 draw, 0 away win. */
    private static String euroResult(EuroMatch m) {
        return m.homeScore > m.guestScore ? "3" : m.homeScore == m.guestScore ? "1" : "0";
    }

    /** URL_ECUP_ISQUIZ ("id"): the champion the user picked, as a bare team id ("0" for none). */
    static Reply euroIsQuiz(Request req) {
        String id = req.param("id", "");
        String team = "0";
        for (JsonObject c : req.state().records(EURO_CHAMP)) {
            if (id.equals(Data.str(c, "userId"))) {
                team = Data.str(c, "teamid");
            }
        }
        return Reply.ok(team);
    }

    /** URL_ECUP_CHAMP: the logged-in user picks champion "teamid" (once). */
    static Reply euroChamp(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String team = req.param("teamid", "");
        if (euroName(req, team).isEmpty()) {
            return Reply.fail("1004", "球队不存在");
        }
        for (JsonObject c : req.state().records(EURO_CHAMP)) {
            if (u.id.equals(Data.str(c, "userId"))) {
                return Reply.fail("7022", "您已竞猜过冠军");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", u.id);
        c.addProperty("teamid", team);
        req.state().addRecord(EURO_CHAMP, c);
        return Reply.okMsg("竞猜成功");
    }

    /** URL_ECUP_PASSWD: the red-packet password of the day (EuroBriberyBean). */
    static Reply euroPasswd(Request req) throws IOException {
        return Reply.ok(req.data().object("euro").getAsJsonObject("passwd"));
    }

    /** URL_ECUP_SCORE: each group's table from the matches played (EuroScorePageBean). */
    static Reply euroScore(Request req) throws IOException {
        JsonObject groups = req.data().object("euro").getAsJsonObject("groups");
        List<EuroMatch> matches = euroSchedule(req);
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                String team = t.getAsString();
                int win = 0, draw = 0, lost = 0, get = 0, loss = 0;
                for (EuroMatch m : matches) {
                    if (!m.finished || m.round > 3 || (!team.equals(m.home) && !team.equals(m.guest))) {
                        continue;
                    }
                    int mine = team.equals(m.home) ? m.homeScore : m.guestScore;
                    int theirs = team.equals(m.home) ? m.guestScore : m.homeScore;
                    get += mine;
                    loss += theirs;
                    if (mine > theirs) win++; else if (mine == theirs) draw++; else lost++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("teamid", team);
                row.addProperty("teamname", euroName(req, team));
                row.addProperty("win", String.valueOf(win));
                row.addProperty("draw", String.valueOf(draw));
                row.addProperty("lost", String.valueOf(lost));
                row.addProperty("get", String.valueOf(get));
                row.addProperty("loss", String.valueOf(loss));
                row.addProperty("score", String.valueOf(win * 3 + draw));
                rows.add(row);
            }
            rows.sort((a, b) -> Integer.parseInt(Data.str(b, "score")) - Integer.parseInt(Data.str(a, "score")));
            JsonArray table = new JsonArray();
            for (JsonObject row : rows) {
                table.add(row);
            }
            o.add(e.getKey() + "score", table);
        }
        return Reply.ok(o);
    }

    /**
     * URL_ECUP_MATCH / URL_ECUP_USER_MATCH ("round"): the round's matches (MatchBean); "isquiz"
     * is the logged-in user's pick on each (3/1/0) or -1.
     */
    static Reply euroMatches(Request req) throws IOException {
        int round = req.intParam("round", 1);
        State.User u = req.user();
        List<JsonObject> picks = euroPicks(req);
        JsonArray list = new JsonArray();
        for (EuroMatch m : euroSchedule(req)) {
            if (m.round != round) {
                continue;
            }
            int pick = -1;
            for (JsonObject p : picks) {
                if (u != null && u.id.equals(Data.str(p, "userId")) && m.sid.equals(Data.str(p, "matchid"))) {
                    pick = Integer.parseInt(Data.str(p, "codes"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("sid", m.sid);
            o.addProperty("round", m.round);
            o.addProperty("grouping", m.group);
            o.addProperty("grouping2", m.group);
            o.addProperty("hometeam", euroName(req, m.home));
            o.addProperty("hometeamid", m.home);
            o.addProperty("guestteam", euroName(req, m.guest));
            o.addProperty("guestteamid", m.guest);
            o.addProperty("homescore", m.homeScore);
            o.addProperty("guestscore", m.guestScore);
            o.addProperty("matchstate", m.finished ? Matches.FINISHED : Matches.NOT_STARTED);
            o.addProperty("matchtime", Matches.time(m.kickoff));
            o.addProperty("isquiz", pick);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** The match picks on file (euro.json "picks") and those made through the app. */
    private static List<JsonObject> euroPicks(Request req) throws IOException {
        List<JsonObject> picks = new ArrayList<>();
        for (JsonElement e : req.data().object("euro").getAsJsonArray("picks")) {
            picks.add(e.getAsJsonObject());
        }
        picks.addAll(req.state().records(EURO_QUIZ));
        return picks;
    }

    /** URL_ECUP_QUIZ_MATCH: the logged-in user's pick "codes" (3/1/0) on "matchid", once, before kick-off. */
    static Reply euroMatchQuiz(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String sid = req.param("matchid", "");
        String codes = req.param("codes", "");
        if (!codes.matches("[310]")) {
            return Reply.fail("1010", "请选择竞猜结果");
        }
        for (EuroMatch m : euroSchedule(req)) {
            if (m.sid.equals(sid)) {
                if (m.kickoff <= System.currentTimeMillis()) {
                    return Reply.fail("7020", "比赛已开始，不能竞猜");
                }
                for (JsonObject p : req.state().records(EURO_QUIZ)) {
                    if (u.id.equals(Data.str(p, "userId")) && sid.equals(Data.str(p, "matchid"))) {
                        return Reply.fail("7022", "您已竞猜过该场比赛");
                    }
                }
                JsonObject p = new JsonObject();
                p.addProperty("userId", u.id);
                p.addProperty("matchid", sid);
                p.addProperty("codes", codes);
                req.state().addRecord(EURO_QUIZ, p);
                return Reply.okMsg("竞猜成功");
            }
        }
        return Reply.fail("1004", "比赛不存在");
    }

    /**
     * URL_ECUP_RANK: the users who picked (euro.json "picks" and the app's), by matches called
     * right (EuroRankingPageBean); "sort" 1 to 5 counts one round's picks, 6 all of them.
     */
    static Reply euroRank(Request req) throws IOException {
        int sort = req.intParam("sort", 6);
        Map<String, int[]> byUser = new LinkedHashMap<>();
        List<EuroMatch> matches = euroSchedule(req);
        for (JsonObject p : euroPicks(req)) {
            for (EuroMatch m : matches) {
                if (!m.sid.equals(Data.str(p, "matchid")) || (sort != 6 && m.round != sort)) {
                    continue;
                }
                int[] n = byUser.get(Data.str(p, "userId"));
                if (n == null) {
                    n = new int[2];
                    byUser.put(Data.str(p, "userId"), n);
                }
                n[0]++;
                if (m.finished && euroResult(m).equals(Data.str(p, "codes"))) {
                    n[1]++;
                }
            }
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(byUser.entrySet());
        rows.sort((a, b) -> b.getValue()[1] - a.getValue()[1]);
        State.User me = req.user();
        int myRank = 0;
        JsonArray data = new JsonArray();
        for (int k = 0; k < rows.size(); k++) {
            int[] n = rows.get(k).getValue();
            JsonObject o = new JsonObject();
            o.addProperty("rank", k + 1);
            o.addProperty("userid", rows.get(k).getKey());
            o.addProperty("quiznum", n[0]);
            o.addProperty("hitnum", n[1]);
            o.addProperty("hitrate", (n[1] * 100 / n[0]) + "%");
            o.addProperty("sendstatus", 0);
            data.add(o);
            if (me != null && me.id.equals(rows.get(k).getKey())) {
                myRank = k + 1;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("myrank", myRank);
        o.add("rankdata", data);
        return Reply.ok(o);
    }

    /** URL_ECUP_MYQUIZ ("id"): the user's picks (EuroUserGuessBean); status 2 right, 1 wrong, 0 open. */
    static Reply euroMyQuiz(Request req) throws IOException {
        String id = req.param("id", "");
        List<EuroMatch> matches = euroSchedule(req);
        JsonArray list = new JsonArray();
        for (JsonObject p : euroPicks(req)) {
            if (!id.equals(Data.str(p, "userId"))) {
                continue;
            }
            for (EuroMatch m : matches) {
                if (m.sid.equals(Data.str(p, "matchid"))) {
                    String codes = Data.str(p, "codes");
                    JsonObject o = new JsonObject();
                    o.addProperty("time", Matches.time(m.kickoff));
                    o.addProperty("hometeam", euroName(req, m.home));
                    o.addProperty("guestteam", euroName(req, m.guest));
                    o.addProperty("quizname", "3".equals(codes) ? "主胜" : "1".equals(codes) ? "平局" : "客胜");
                    o.addProperty("status", m.finished ? (euroResult(m).equals(codes) ? 2 : 1) : 0);
                    list.add(o);
                }
            }
        }
        return Reply.ok(list);
    }

    /**
     * GQAIFragment's 情报 (URL_INDEX_INTEL with "leagueId", "day"): the European Cup's matches
     * (euroSchedule, of euro.json's "leagueId") that have intel (euro.json "intel"), each an
     * IntelBean row with its intel as "news", by day (euroByDay).
     */
    private static Reply euroIntel(Request req, String leagueId) throws IOException {
        JsonArray intel = req.data().object("euro").getAsJsonArray("intel");
        TreeMap<String, JsonArray> days = new TreeMap<>();
        for (EuroMatch m : euroSchedule(req, leagueId)) {
            JsonArray news = euroNews(req, intel, m.sid);
            if (news.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("match_id", Integer.parseInt(m.sid));
                o.addProperty("ScheduleID", m.sid);
                o.addProperty("Name_JS", Data.str(req.data().league(leagueId), "name"));
                o.addProperty("HomeTeam", euroName(req, m.home));
                o.addProperty("HomeTeamID", Integer.parseInt(m.home));
                o.addProperty("GuestTeam", euroName(req, m.guest));
                o.addProperty("GuestTeamID", Integer.parseInt(m.guest));
                // shown as it is; the row's tap reads it with new Date(String), which takes "yyyy/MM/dd HH:mm"
                o.addProperty("MatchTime", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(m.kickoff)));
                o.addProperty("MatchState", m.finished ? Matches.FINISHED : Matches.NOT_STARTED);
                o.addProperty("HomeScore", m.homeScore);
                o.addProperty("GuestScore", m.guestScore);
                o.add("news", news);
                days.computeIfAbsent(Matches.day(m.kickoff), d -> new JsonArray()).add(o);
            }
        }
        return euroByDay(req, days);
    }

    /** The intel of "intel" (euro.json's) on the European Cup match "mid", as UserIntelBeans (also the match page's free intel). */
    static JsonArray euroNews(Request req, JsonArray intel, String mid) throws IOException {
        JsonArray news = new JsonArray();
        for (JsonElement e : intel) {
            JsonObject i = e.getAsJsonObject();
            if (mid.equals(Data.str(i, "mid"))) {
                i.addProperty("created", req.data().at(i, "createdIn"));
                news.add(userIntelBean(req, i));
            }
        }
        return news;
    }

    /**
     * URL_ECUP_ARTICLE ("leagueId", "day"; GQAIFragment's 推荐): the recommendations on the European
     * Cup's matches of that league (euro.json "articles"), as ArticleBean rows, by day (euroByDay).
     */
    static Reply articlesByDay(Request req) throws IOException {
        String leagueId = req.param("leagueId", "");
        List<JsonObject> articles = euroArticles(req);
        TreeMap<String, JsonArray> days = new TreeMap<>();
        for (EuroMatch m : euroSchedule(req, leagueId)) {
            for (JsonObject a : articles) {
                if (m.sid.equals(Data.str(a, "mid"))) {
                    JsonObject o = RecommendApi.articleBean(req, a, asMatch(req, m, leagueId), req.user());
                    days.computeIfAbsent(Matches.day(m.kickoff), d -> new JsonArray()).add(o);
                }
            }
        }
        return euroByDay(req, days);
    }

    /** The European Cup's matches when leagueId is its league (euro.json "leagueId"), else none. */
    private static List<EuroMatch> euroSchedule(Request req, String leagueId) throws IOException {
        return leagueId.equals(Data.str(req.data().object("euro"), "leagueId")) ? euroSchedule(req) : new ArrayList<EuroMatch>();
    }

    /** The European Cup's recommendations (euro.json "articles"), "created" in milliseconds and "contentInfo" as in RecommendApi.articles. */
    static List<JsonObject> euroArticles(Request req) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.data().object("euro").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("created", req.data().at(a, "createdIn"));
            a.addProperty("contentInfo", Data.str(a, "content"));
            list.add(a);
        }
        return list;
    }

    /** The European Cup match "mid" as a Matches.Match (an article page on it), or null. */
    static Matches.Match euroMatch(Request req, String mid) throws IOException {
        for (EuroMatch m : euroSchedule(req)) {
            if (m.sid.equals(mid)) {
                return asMatch(req, m, Data.str(req.data().object("euro"), "leagueId"));
            }
        }
        return null;
    }

    /** A European Cup match as the helpers of matches.json's matches take one: its league, teams, kick-off and score. */
    private static Matches.Match asMatch(Request req, EuroMatch e, String leagueId) {
        JsonObject src = new JsonObject();
        src.addProperty("mid", e.sid);
        src.addProperty("leagueId", leagueId);
        src.addProperty("home", e.home);
        src.addProperty("guest", e.guest);
        src.addProperty("kickoffIn", (e.kickoff - req.data().anchor) / (60 * 1000L));
        Matches.Match m = new Matches.Match(req.data(), src, System.currentTimeMillis());
        m.homeScore = e.homeScore;
        m.guestScore = e.guestScore;
        return m;
    }

    /**
     * GQAIFragment's day strip and list: "days", the days (yyyy-MM-dd) that have rows; "defaultDay",
     * the "day" asked for, else today if it has rows, else the last day; "matches", that day's rows
     * under its name.
     */
    private static Reply euroByDay(Request req, TreeMap<String, JsonArray> rows) {
        String day = req.param("day", "");
        if (day.isEmpty()) {
            String today = Matches.day(System.currentTimeMillis());
            day = rows.isEmpty() || rows.containsKey(today) ? today : rows.lastKey();
        }
        JsonArray days = new JsonArray();
        for (String d : rows.keySet()) {
            days.add(d);
        }
        JsonObject matches = new JsonObject();
        matches.add(day, rows.containsKey(day) ? rows.get(day) : new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("defaultDay", day);
        o.add("days", days);
        o.add("matches", matches);
        return Reply.ok(o);
    }

    /** The comments the app posted on an intel or information article (RecommendApi's /comment/add). */
    private static List<JsonObject> commentsOn(Request req, String newsId) throws IOException {
        RecommendApi.Store s = RecommendApi.store(req);
        synchronized (s) {
            List<JsonObject> l = s.comments.get(newsId);
            return l == null ? new ArrayList<JsonObject>() : new ArrayList<>(l);
        }
    }

    // ---------------------------------------------------------------- old home page

    /**
     * /newindex: the old home page (IndexInfoBean): the Discover banner as focus news, the live
     * and upcoming matches with intel as hot matches, and the experts as the big-name list.
     */
    static Reply oldIndex(Request req) throws IOException {
        JsonObject o = new JsonObject();
        JsonArray focus = new JsonArray();
        for (JsonElement e : req.data().array("banners")) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("pic", req.abs(Data.str(b, "pic")));
            focus.add(b);
        }
        o.add("focusNews", focus);
        JsonArray hot = new JsonArray();
        List<JsonObject> intel = allIntel(req);
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if (m.state == Matches.FINISHED) {
                continue;
            }
            for (JsonObject i : intel) {
                if (m.mid.equals(Data.str(i, "mid"))) {
                    JsonObject row = intelBean(req, i, m);
                    row.add("spf", odds(Data.str(m.src, "standard")));
                    row.add("ya", odds(Data.str(m.src, "letgoal")));
                    row.add("dx", odds(Data.str(m.src, "total")));
                    row.addProperty("info", Data.num(m.src, "info"));
                    row.addProperty("recommand", Data.num(m.src, "recommand"));
                    hot.add(row);
                    break;
                }
            }
        }
        o.add("hotMatches", hot);
        JsonArray experts = new JsonArray();
        for (JsonElement e : req.data().array("experts")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject u = new JsonObject();
            u.addProperty("userid", Data.str(x, "id"));
            u.addProperty("id", Data.str(x, "id"));
            u.addProperty("nickname", Data.str(x, "nickname"));
            u.addProperty("pic", req.abs(Data.str(x, "pic")));
            u.addProperty("userintro", Data.str(x, "userinfo"));
            u.addProperty("remarkWinNum", String.valueOf(Data.num(x, "red")));
            experts.add(u);
        }
        JsonObject users = new JsonObject();
        users.add("bigNameList", experts);
        users.add("redList", experts);
        users.add("weekList", experts);
        o.add("userlist", users);
        o.add("redNews", new JsonArray());
        o.add("most", new JsonArray());
        o.addProperty("mxflag", "1");
        o.addProperty("serverTimeStamp", System.currentTimeMillis());
        return Reply.ok(o);
    }
}
