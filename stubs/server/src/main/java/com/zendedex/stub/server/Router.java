package com.zendedex.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Route table of the stand-in. The app's hosts are all folded onto this server, so a route is a
 * path (with its query kept apart); the method is not part of the key, because the app sends the
 * same endpoint as GET from one screen and POST from another. A path may hold "*" for one path
 * segment or part of one (e.g. "/jsbf/live/newlive_*.json"). A multiplexer such as /account is
 * keyed by its "flag" parameter (query or body); its route for a missing flag is flag "".
 *
 * Each area keeps its routes in its own file (StartApi, FindApi, ScoresApi, ...), registered in
 * build(). Adding a route is one line in the area's register(), e.g.
 * <pre>r.on(V + "/focus/add", ScoresApi::focusAdd);</pre>
 */
public final class Router {

    /** The versioned interface path most endpoints live under (AppHost.URL without its host). */
    public static final String V = "/interface/v3.6";

    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Map<String, Handler>> flags = new HashMap<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<Handler> patternHandlers = new ArrayList<>();

    static Router build() {
        Router r = new Router();
        StartApi.register(r);
        FindApi.register(r);
        ScoresApi.register(r);
        OddsApi.register(r);
        ExpertApi.register(r);
        AccountApi.register(r);
        CircleApi.register(r);
        NewsApi.register(r);
        WebApi.register(r);
        RecommendApi.register(r);
        return r;
    }

    /** Routes a path (any method) to a handler. */
    public Router on(String path, Handler handler) {
        if (path.indexOf('*') >= 0) {
            StringBuilder regex = new StringBuilder();
            for (String part : path.split("\\*", -1)) {
                if (regex.length() > 0) {
                    regex.append("[^/]*");
                }
                regex.append(Pattern.quote(part));
            }
            patterns.add(Pattern.compile(regex.toString()));
            patternHandlers.add(handler);
        } else if (exact.put(path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        return this;
    }

    /** Routes one value of a multiplexer's "flag" parameter ("" = no flag) on a path. */
    public Router onFlag(String path, String flag, Handler handler) {
        Map<String, Handler> byFlag = flags.get(path);
        if (byFlag == null) {
            byFlag = new HashMap<>();
            flags.put(path, byFlag);
        }
        if (byFlag.put(flag, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path + " flag " + flag);
        }
        return this;
    }

    Handler find(Request req) {
        String path = req.path();
        Map<String, Handler> byFlag = flags.get(path);
        if (byFlag != null) {
            String flag = req.param("flag");
            Handler h = byFlag.get(flag == null ? "" : flag.trim());
            if (h != null) {
                return h;
            }
        }
        Handler h = exact.get(path);
        if (h != null) {
            return h;
        }
        for (int i = 0; i < patterns.size(); i++) {
            if (patterns.get(i).matcher(path).matches()) {
                return patternHandlers.get(i);
            }
        }
        return null;
    }
}
