package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The small data files beside the server (resources/backend/*.json): teams, leagues, matches,
 * experts, articles, circle posts, the Discover banner and entry grid, the start page, the tab-bar
 * config and the activity entries. They are read once and never changed; what the app posts goes
 * to State.
 *
 * Times in the files are minutes relative to the server's start ("kickoffIn": -30 is a match that
 * kicked off half an hour before the server started), so live, finished and upcoming matches are
 * there whenever it runs. The anchor is the start time rounded down to five minutes.
 */
public final class Data {

    /** The server's start, rounded down to five minutes; file times count from here. */
    public final long anchor;

    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, JsonObject> teams = new HashMap<>();
    private final Map<String, JsonObject> leagues = new HashMap<>();

    Data(long startMillis) throws IOException {
        anchor = startMillis - startMillis % (5 * 60 * 1000L);
        for (JsonElement t : array("teams")) {
            teams.put(str(t.getAsJsonObject(), "id"), t.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : object("euro").getAsJsonObject("names").entrySet()) {   // the European Cup's teams
            JsonObject t = new JsonObject();
            t.addProperty("id", e.getKey());
            t.addProperty("name", e.getValue().getAsString());
            teams.put(e.getKey(), t);
        }
        for (JsonElement l : array("leagues")) {
            leagues.put(str(l.getAsJsonObject(), "id"), l.getAsJsonObject());
        }
    }

    /** A data file's top-level array (a fresh copy, so callers may change it). */
    public JsonArray array(String name) throws IOException {
        return load(name).getAsJsonArray().deepCopy();
    }

    /** A data file's top-level object (a fresh copy). */
    public JsonObject object(String name) throws IOException {
        return load(name).getAsJsonObject().deepCopy();
    }

    public JsonObject team(String id) {
        return teams.get(id);
    }

    public JsonObject league(String id) {
        return leagues.get(id);
    }

    /** Milliseconds of a time given in minutes relative to the anchor. */
    public long at(JsonObject o, String minutesKey) {
        return anchor + o.get(minutesKey).getAsLong() * 60 * 1000L;
    }

    private synchronized JsonElement load(String name) throws IOException {
        JsonElement json = files.get(name);
        if (json == null) {
            InputStream in = Data.class.getResourceAsStream("/backend/" + name + ".json");
            if (in == null) {
                throw new IOException("missing data file backend/" + name + ".json");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader);
            }
            files.put(name, json);
        }
        return json;
    }

    /** A member as text ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
