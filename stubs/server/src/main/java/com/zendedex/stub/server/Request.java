/*
 * Builds one incoming HTTP exchange into a decoded path, name-to-values parameter lists and
 * uploaded files, all in the constructor. The constructor reads the whole request body up front.
 * The query string is parsed before the body, so a query value comes ahead of a body value with
 * the same name. A multipart body is split into text parameters and files. A JSON object body has
 * each member added as a string. Any other body is read as form fields. The remaining methods read
 * those maps and the server's shared state, taking the login token from a header, a Bearer value
 * or a parameter, in that order.
 */
package com.zendedex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the routes see it. Parameters come from the query and from the body, whichever
 * way the app sent them (form fields, a JSON object, or the text parts of a multipart upload);
 * uploaded files are kept apart (file()).
 */
public final class Request {

    private final HttpExchange ex;
    private final BackendServer server;
    private final String method;
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(HttpExchange ex, BackendServer server) throws IOException {
        this.ex = ex;
        this.server = server;
        this.method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        this.path = p == null || p.isEmpty() ? "/" : decode(p);
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            parseBody(body, ex.getRequestHeaders().getFirst("Content-Type"));
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** First value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Every value of a parameter sent more than once (e.g. sub=jc&sub=all). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** Every parameter by name, in the order sent. */
    public Map<String, List<String>> params() {
        return params;
    }

    /** An uploaded file by its form field name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public Map<String, byte[]> files() {
        return files;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The login token: a "token" header, "Authorization: Bearer ...", or a token parameter. */
    public String token() {
        String t = header("token");
        if (t == null || t.isEmpty()) {
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                t = auth.substring(7).trim();
            }
        }
        if (t == null || t.isEmpty()) {
            t = param("token");
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user the token names, or null. */
    public State.User user() {
        return server.state().userByToken(token());
    }

    public State state() {
        return server.state();
    }

    public Data data() {
        return server.data();
    }

    /** This server's own address as the app reached it, for links to its pictures. */
    public String base() {
        String host = header("Host");
        return host == null || host.isEmpty() ? server.url() : "http://" + host;
    }

    /** Makes a server-relative picture path ("/static/...") absolute; other values stay. */
    public String abs(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? base() + pathOrUrl : pathOrUrl;
    }

    private void add(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void parseBody(byte[] body, String contentType) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            int b = contentType.indexOf("boundary=");
            if (b >= 0) {
                String boundary = contentType.substring(b + 9).replace("\"", "");
                int semi = boundary.indexOf(';');
                parseMultipart(body, semi < 0 ? boundary : boundary.substring(0, semi));
            }
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                        JsonElement v = e.getValue();
                        add(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                    return;
                }
            } catch (RuntimeException e) {
                // not JSON after all: read it as form fields below
            }
        }
        parseForm(text);
    }

    /** Splits a multipart body; bytes are kept as ISO-8859-1 chars so files come out unchanged. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    if (filename != null) {
                        files.put(name, bytes);
                    } else {
                        add(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = key + "=\"";
        int i = -1;
        int from = 0;
        // "filename=" also contains "name=": take the match that is not inside another word
        while ((i = headers.indexOf(marker, from)) > 0 && Character.isLetter(headers.charAt(i - 1))) {
            from = i + 1;
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + marker.length());
        return end < 0 ? null : headers.substring(i + marker.length(), end);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
