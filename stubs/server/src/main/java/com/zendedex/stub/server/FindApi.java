package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static com.zendedex.stub.server.Router.V;

/**
 * The Discover tab (FindFragment): banner, entry grid and featured matches. Its scheme list is in
 * ExpertApi and its circle posts in CircleApi.
 */
final class FindApi {

    /** How many featured matches the Discover tab shows at most. */
    private static final int FEATURED = 5;

    private FindApi() {
    }

    static void register(Router r) {
        r.on(V + "/focuspicture", FindApi::banner);
        r.on(V + "/entry/entryList", FindApi::entries);
        r.on(V + "/index/match", FindApi::featuredMatches);
    }

    /** URL_RECOMMEND_INDEX_BANNER: a list of IndexNewsBean for the banner "type" asked for. */
    static Reply banner(Request req) throws IOException {
        String type = req.param("type", "0");
        JsonArray list = new JsonArray();
        for (JsonElement e : req.data().array("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (type.equals(Data.str(b, "type"))) {
                b.addProperty("pic", req.abs(Data.str(b, "pic")));
                list.add(b);
            }
        }
        return Reply.ok(list);
    }

    /** URL_ENTRY_LIST: the entry grid as FindEntryListBean (type, entryName, icon, url). */
    static Reply entries(Request req) throws IOException {
        JsonArray list = req.data().array("entries");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("icon", req.abs(Data.str(o, "icon")));
        }
        return Reply.ok(list);
    }

    /**
     * URL_INDEX_MATCH: the featured matches (FindIndexMatchBean) that are live or still to come,
     * in kick-off order.
     */
    static Reply featuredMatches(Request req) throws IOException {
        JsonArray list = new JsonArray();
        for (Matches.Match m : Matches.all(req.data(), System.currentTimeMillis())) {
            if (list.size() < FEATURED && Data.flag(m.src, "featured")
                    && (m.live() || m.state == Matches.NOT_STARTED)) {
                list.add(Matches.indexMatch(req.data(), m));
            }
        }
        return Reply.ok(list);
    }
}
