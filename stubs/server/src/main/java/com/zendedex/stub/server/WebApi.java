package com.zendedex.stub.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the app's H5 pages and their native bridge call on the server, and the app update: the
 * update check (UpdateAppManager posts the app's version to http://192.168.1.127:8082/checkUpdate,
 * folded onto this server by the backend setting) answers the newest version of update.json as
 * an AppUpdateBean, and its download (/download/&lt;name&gt;.apk) serves a small package file.
 * Each check is kept in State records "updateCheck" (the version and channel the app sent), each
 * download in records "download" (the file name asked for).
 * The H5 pages the app's web screens load (/appH5/..., /share/..., the help, agreement and notice
 * pages) are answered with a plain page that names the page and lists its parameters.
 */
final class WebApi {

    static final String CHECKS = "updateCheck", DOWNLOADS = "download";

    private WebApi() {
    }

    static void register(Router r) {
        r.on("/checkUpdate", WebApi::checkUpdate);
        r.on("/download/*", WebApi::download);
        for (String page : new String[]{"/*.html", "/appH5/*/", "/appH5/*/*.html", "/appH5/*/*/", "/appH5/*/*/*.html",
                "/share/*.html", "/share/*/*.html", "/help/*.html", "/help/*/*.html", "/notice/*.html",
                "/analytics/*.html", "/radarpage/*.html", "/appmobile/*.html"}) {
            r.on(page, WebApi::page);
        }
    }

    /** An H5 page: its path as title and heading, and a table of the parameters it was opened with. */
    static Reply page(Request req) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(req.path())).append("</title></head><body><h3>").append(escape(req.path()))
                .append("</h3><table border=\"1\">");
        for (Map.Entry<String, List<String>> p : req.params().entrySet()) {
            html.append("<tr><td>").append(escape(p.getKey())).append("</td><td>")
                    .append(escape(String.join(", ", p.getValue()))).append("</td></tr>");
        }
        return Reply.bytes("text/html; charset=utf-8", html.append("</table></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The newest version: its name, change log, package size and download address. */
    static Reply checkUpdate(Request req) throws IOException {
        JsonObject check = new JsonObject();
        check.addProperty("version", req.param("version", ""));
        check.addProperty("channel", req.param("channel", ""));
        req.state().addRecord(CHECKS, check);
        JsonObject o = req.data().object("update");
        String url = Data.str(o, "downloadUrl");
        o.addProperty("downloadUrl", req.abs(url));
        o.addProperty("size", String.format(Locale.ROOT, "%.1fK",
                apk(url.substring(url.lastIndexOf('/') + 1)).length / 1024f));
        return Reply.ok(o);
    }

    /** The package file of a version, as an installer would fetch it. */
    static Reply download(Request req) throws IOException {
        String name = req.path().substring(req.path().lastIndexOf('/') + 1);
        JsonObject record = new JsonObject();
        record.addProperty("file", name);
        req.state().addRecord(DOWNLOADS, record);
        return Reply.bytes("application/vnd.android.package-archive", apk(name));
    }

    /** A package is a zip; this one holds only a note naming the file it stands for. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in package " + name + " of the backend stand-in; it installs nothing.\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
