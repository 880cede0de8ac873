package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zendedex.stub.server.Router.V;

/**
 * The circle (community): posts of posts.json and those written through the app (State.posts,
 * each with the same keys and a "created" time in milliseconds), the boards ("modules") of
 * circles.json each post belongs to, and the comments and replies written through the app
 * (State records "circleComment").
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(Router r) {
        r.on(V + "/circle/findPage", CircleApi::findPage);
        r.on(V + "/circle/index", CircleApi::index);
        r.on(V + "/circle/module", CircleApi::module);
        r.on(V + "/circle/post/save", CircleApi::savePost);
        r.on(V + "/circle/comment/save", CircleApi::saveComment);
        r.on(V + "/circle/comment/replay/save", CircleApi::saveReply);
    }

    /**
     * URL_CIRCLE_FIND: a page of posts as FindTieziBean, pinned ones first, then newest first.
     * "limitStart" is the page (from 1) and "limitNum" its size.
     */
    static Reply findPage(Request req) throws IOException {
        List<JsonObject> posts = allPosts(req);
        posts.sort((a, b) -> {
            int top = Data.str(b, "top").compareTo(Data.str(a, "top"));
            return top != 0 ? top : Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong());
        });
        int page = Math.max(1, req.intParam("limitStart", 1));
        int size = Math.max(1, req.intParam("limitNum", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) {
            list.add(tiezi(req, posts.get(i)));
        }
        return Reply.ok(list);
    }

    static List<JsonObject> allPosts(Request req) throws IOException {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : req.data().array("posts")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("created", req.data().at(p, "createdIn"));
            posts.add(p);
        }
        posts.addAll(req.state().posts());
        return posts;
    }

    /** A FindTieziBean: the post with its author's name and avatar. */
    static JsonObject tiezi(Request req, JsonObject post) {
        State.User author = req.state().user(Data.str(post, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("postId", Data.str(post, "postId"));
        o.addProperty("userId", Data.str(post, "userId"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("avatar", author == null ? "" : req.abs(author.pic));
        o.addProperty("title", Data.str(post, "title"));
        // the text without its pictures, which are listed in "images"
        o.addProperty("content", IMG.matcher(Data.str(post, "content")).replaceAll(""));
        JsonArray images = new JsonArray();
        JsonElement list = post.get("images");
        if (list != null && list.isJsonArray()) {
            for (JsonElement i : list.getAsJsonArray()) {
                images.add(req.abs(i.getAsString()));
            }
        }
        o.add("images", images);
        o.addProperty("viewCount", Data.num(post, "viewCount"));
        o.addProperty("commentCount", req.state().records(COMMENTS).stream()
                .filter(c -> Data.str(post, "postId").equals(Data.str(c, "postId"))).count());
        o.addProperty("publishTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(post.get("created").getAsLong())));
        o.addProperty("cream", Data.str(post, "cream"));
        o.addProperty("top", Data.str(post, "top"));
        return o;
    }

    static final String COMMENTS = "circleComment";

    private static final Pattern IMG = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]*)['\"][^>]*>",
            Pattern.CASE_INSENSITIVE);

    /**
     * URL_CIRCLE_INDEX: the circle home as CircleIndexBean: focus pictures, the boards with their
     * post counts, and the cream posts ("excellent"), newest first.
     */
    static Reply index(Request req) throws IOException {
        JsonObject circles = req.data().object("circles");
        List<JsonObject> posts = newestFirst(allPosts(req));
        JsonArray focus = new JsonArray();
        for (JsonElement e : circles.getAsJsonArray("focuspic")) {
            JsonObject f = e.getAsJsonObject();
            f.addProperty("pic", req.abs(Data.str(f, "pic")));
            focus.add(f);
        }
        JsonArray modules = new JsonArray();
        for (JsonElement e : circles.getAsJsonArray("modules")) {
            modules.add(module(req, e.getAsJsonObject(), posts));
        }
        JsonArray excellent = new JsonArray();
        for (JsonObject p : posts) {
            if ("1".equals(Data.str(p, "cream")) && excellent.size() < 10) {
                excellent.add(circleBean(req, p));
            }
        }
        JsonObject o = new JsonObject();
        o.add("focuspic", focus);
        o.add("modules", modules);
        o.add("excellent", excellent);
        return Reply.ok(o);
    }

    /**
     * URL_CIRCLE_MODULE: one board's posts as CircleModuleDetailBean. "moduleId" names the board;
     * "cream"=1 keeps cream posts only; "sort"=1 orders by the latest reply, else by publishing
     * time; "limitStart" is the page (from 1) of "limitNum" posts. Pinned posts ("top") come
     * apart, on the first page only.
     */
    static Reply module(Request req) throws IOException {
        String moduleId = req.param("moduleId", "");
        boolean creamOnly = "1".equals(req.param("cream"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : allPosts(req)) {
            if (moduleId.equals(Data.str(p, "moduleId")) && (!creamOnly || "1".equals(Data.str(p, "cream")))) {
                posts.add(p);
            }
        }
        if ("1".equals(req.param("sort"))) {
            final List<JsonObject> comments = req.state().records(COMMENTS);
            posts.sort((a, b) -> Long.compare(lastActive(b, comments), lastActive(a, comments)));
        } else {
            posts = newestFirst(posts);
        }
        int page = Math.max(1, req.intParam("limitStart", 1));
        int size = Math.max(1, req.intParam("limitNum", 20));
        JsonArray top = new JsonArray();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject p : posts) {
            if ("1".equals(Data.str(p, "top"))) {
                if (page == 1) {
                    top.add(circleBean(req, p));
                }
            } else {
                rest.add(p);
            }
        }
        JsonArray all = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rest.size(), page * size); i++) {
            all.add(circleBean(req, rest.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("top", top);
        o.add("all", all);
        return Reply.ok(o);
    }

    /**
     * URL_CIRCLE_POST: a new post by the logged-in user: "title", "content" (HTML), the board
     * "modelId" and its pictures "image1".."image3".
     */
    static Reply savePost(Request req) {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String title = req.param("title", "").trim();
        String content = req.param("content", "");
        if (title.isEmpty()) {
            return Reply.fail("1010", "标题不能为空");
        }
        if (content.trim().isEmpty()) {
            return Reply.fail("1010", "内容不能为空");
        }
        JsonObject post = new JsonObject();
        post.addProperty("postId", req.state().newRecordId());
        post.addProperty("moduleId", req.param("modelId", ""));
        post.addProperty("userId", u.id);
        post.addProperty("title", title);
        post.addProperty("content", content);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            String image = req.param("image" + i);
            if (image != null && !image.isEmpty()) {
                images.add(image);
            }
        }
        post.add("images", images);
        post.addProperty("viewCount", 0);
        post.addProperty("cream", "0");
        post.addProperty("top", "0");
        post.addProperty("created", System.currentTimeMillis());
        req.state().addPost(post);
        return Reply.okMsg("发布成功");
    }

    /** URL_CIRCLE_POST_COMMENT: the logged-in user's comment ("content") on post "postId". */
    static Reply saveComment(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String postId = req.param("postId", "");
        if (findPost(req, postId) == null) {
            return Reply.fail("1011", "帖子不存在");
        }
        return addComment(req, u, postId, "");
    }

    /** URL_CIRCLE_REC_COMMENT: the logged-in user's reply ("content") to comment "commentId". */
    static Reply saveReply(Request req) {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        String commentId = req.param("commentId", "");
        for (JsonObject c : req.state().records(COMMENTS)) {
            if (commentId.equals(Data.str(c, "commentId"))) {
                return addComment(req, u, Data.str(c, "postId"), commentId);
            }
        }
        return Reply.fail("1012", "评论不存在");
    }

    private static Reply addComment(Request req, State.User u, String postId, String parentId) {
        String content = req.param("content", "");
        if (content.trim().isEmpty()) {
            return Reply.fail("1010", "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentId", req.state().newRecordId());
        c.addProperty("postId", postId);
        c.addProperty("parentId", parentId);
        c.addProperty("userId", u.id);
        c.addProperty("content", content);
        c.addProperty("created", System.currentTimeMillis());
        req.state().addRecord(COMMENTS, c);
        return Reply.okMsg("评论成功");
    }

    static JsonObject findPost(Request req, String postId) throws IOException {
        for (JsonObject p : allPosts(req)) {
            if (postId.equals(Data.str(p, "postId"))) {
                return p;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> posts) {
        posts.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        return posts;
    }

    /** When a post was written or last commented on. */
    private static long lastActive(JsonObject post, List<JsonObject> comments) {
        long last = post.get("created").getAsLong();
        for (JsonObject c : comments) {
            if (Data.str(post, "postId").equals(Data.str(c, "postId"))) {
                last = Math.max(last, c.get("created").getAsLong());
            }
        }
        return last;
    }

    /** A CircleModuleBean: the board with its picture links made absolute and its post count. */
    private static JsonObject module(Request req, JsonObject m, List<JsonObject> posts) {
        int count = 0;
        for (JsonObject p : posts) {
            if (Data.str(m, "id").equals(Data.str(p, "moduleId"))) {
                count++;
            }
        }
        m.addProperty("icon", req.abs(Data.str(m, "icon")));
        m.addProperty("bg", req.abs(Data.str(m, "bg")));
        m.addProperty("postCount", count);
        return m;
    }

    /**
     * A CircleBean: the post as FindTieziBean has it (with its comment count) and its latest
     * comment.
     */
    static JsonObject circleBean(Request req, JsonObject post) {
        JsonObject o = tiezi(req, post);
        o.addProperty("viewCount", String.valueOf(Data.num(post, "viewCount")));
        JsonObject latest = null;
        for (JsonObject c : req.state().records(COMMENTS)) {
            if (Data.str(post, "postId").equals(Data.str(c, "postId"))) {
                latest = c;
            }
        }
        if (latest != null) {
            State.User author = req.state().user(Data.str(latest, "userId"));
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", Data.str(latest, "userId"));
            comment.addProperty("nickname", author == null ? "" : author.nickname);
            comment.addProperty("content", Data.str(latest, "content"));
            comment.addProperty("publishTime",
                    new SimpleDateFormat("MM-dd HH:mm").format(new Date(latest.get("created").getAsLong())));
            o.add("comment", comment);
        }
        return o;
    }
}
