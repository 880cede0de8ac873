package com.zendedex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.zendedex.stub.server.Router.V;

/**
 * The start path: the tab-bar config GQSplashActivity reads, the start page, MainActivity's
 * activity entries and chat-room address, the Mine tab's VIP state and assets, and the pictures
 * the other answers link to and the team crests the code names.
 */
final class StartApi {

    private StartApi() {
    }

    static void register(Router r) {
        r.on(V + "/initx.json", StartApi::initx);
        r.on(V + "/startpageX", StartApi::startPage);
        r.on(V + "/activity_entry3", StartApi::activityEntries);
        r.on(V + "/activity_entry4", StartApi::chatRoom);
        r.on("/static/img/*", StartApi::picture);
        r.on("/static/img/team/mobile/*", StartApi::picture);
        r.on("/static/active/*", StartApi::picture);
        r.on("/static/active/small/*", StartApi::picture);
        r.on("/ls/crest/small/*", StartApi::picture);
        r.on(V + "/vip/index", StartApi::vipIndex);
        r.on(V + "/wallet/myassets", StartApi::myAssets);
    }

    /** URL_TABBAR: a static file, read whole by fastjson as GQInitXBean (no envelope). */
    static Reply initx(Request req) throws IOException {
        return Reply.json(req.data().object("initx"));
    }

    /** URL_STARTPAGE: the splash picture as a GQImageBean; the app caches it by updatetime. */
    static Reply startPage(Request req) throws IOException {
        JsonObject page = req.data().object("startpage");
        page.addProperty("pic", req.abs(Data.str(page, "pic")));
        return Reply.ok(page);
    }

    /**
     * URL_ACTIVE_LIST: a list of single-key objects; "home" is the floating button (icon, plus
     * the class "n" and extras "v" it opens), "main" the chat-room icon.
     */
    static Reply activityEntries(Request req) throws IOException {
        JsonObject activity = req.data().object("activity");
        for (JsonElement e : activity.getAsJsonArray("entries")) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonObject o = entry.getValue().getAsJsonObject();
                o.addProperty("icon", req.abs(Data.str(o, "icon")));
            }
        }
        return Reply.ok(activity.get("entries"));
    }

    /** URL_H5_CHAT_ROOM_ADDR: MainActivity reads "url" at the top level of the answer. */
    static Reply chatRoom(Request req) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "成功");
        o.addProperty("url", Data.str(req.data().object("activity"), "chatRoom"));
        return Reply.json(o);
    }

    /**
     * URL_VIP_INDEX (Mine tab): the logged-in user's membership as a VipIndexBean. Nothing can be
     * paid, so it is open only when a test marked "vip" paid; the has* flags mark new model, tool
     * and intel content for a member.
     */
    static Reply vipIndex(Request req) {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        boolean open = req.state().isPaid(u.id, "vip");
        JsonObject o = new JsonObject();
        o.addProperty("userid", Integer.parseInt(u.id));
        o.addProperty("open", open);
        o.addProperty("hasModel", open);
        o.addProperty("hasTools", open);
        o.addProperty("hasInformation", open);
        o.addProperty("vipStartTime", "");
        o.addProperty("vipEndTime", "");
        return Reply.ok(o);
    }

    /**
     * ULR_MYWALLET (Mine tab, pay screens): the logged-in user's assets as a PostalBeen: coins,
     * coupons and red packets, all 0 since nothing can be paid in.
     */
    static Reply myAssets(Request req) {
        State.User u = req.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.id);
        o.addProperty("coin", String.valueOf(req.state().coins(u.id)));
        o.addProperty("coupon", "0");
        o.addProperty("redPackage", "0");
        o.addProperty("money", "0");
        o.addProperty("balance", 0);
        return Reply.ok(o);
    }

    /** A small solid PNG for any picture the answers name; its colour follows the name. */
    static Reply picture(Request req) throws IOException {
        return picture(req.path());
    }

    static Reply picture(String path) throws IOException {
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
