package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.zendedex.stub.server.Router.V;

/**
 * The circle (community): posts of posts.json and those written through the app (State.posts,
 * each with the same keys and a "created" time in milliseconds).
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(Router r) {
        r.on(V + "/circle/findPage", CircleApi::findPage);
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
        o.addProperty("content", Data.str(post, "content"));
        JsonArray images = new JsonArray();
        JsonElement list = post.get("images");
        if (list != null && list.isJsonArray()) {
            for (JsonElement i : list.getAsJsonArray()) {
                images.add(req.abs(i.getAsString()));
            }
        }
        o.add("images", images);
        o.addProperty("viewCount", Data.num(post, "viewCount"));
        o.addProperty("commentCount", Data.num(post, "commentCount"));
        o.addProperty("publishTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(post.get("created").getAsLong())));
        o.addProperty("cream", Data.str(post, "cream"));
        o.addProperty("top", Data.str(post, "top"));
        return o;
    }
}
