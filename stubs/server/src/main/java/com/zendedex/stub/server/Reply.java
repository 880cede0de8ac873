package com.zendedex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * One answer. Most endpoints answer in the envelope ResultParse reads:
 * {"code":"200","msg":...,"data":...,"time":ms}; isSuccess() takes code "200" (or "1"). A few
 * static files (initx.json, change.json) are plain JSON without the envelope.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success envelope with data (a JsonElement, or any object Gson can write). */
    public static Reply ok(Object data) {
        JsonObject o = envelope("200", "成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    /** Success envelope without data. */
    public static Reply okMsg(String msg) {
        return json(envelope("200", msg));
    }

    /** Failure envelope: the app shows msg (ResultParse.getMsg) and some screens act on code. */
    public static Reply fail(String code, String msg) {
        return json(envelope(code, msg));
    }

    /** Plain JSON without the envelope. */
    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json;charset=utf-8",
                GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply notFound(String path) {
        JsonObject o = envelope("404", "接口不存在: " + path);
        return new Reply(404, "application/json;charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }
}
