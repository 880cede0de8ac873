/*
 * Plain stand-in for the app's backend, written for this project: the app's real server can't be
 * had. A small HTTP server (com.sun.net.httpserver) on 127.0.0.1 that answers the endpoints the
 * app's jobs call, with JSON in the shapes the app's parse code reads (ResultParse's
 * code/msg/data envelope, JSONParse/Gson and fastjson beans). Answers are built from the request
 * (ids, pages, dates, keywords) and from small data files beside it (resources/backend/*.json);
 * what a job posts (accounts, login tokens, follows, posts, ...) is kept in memory (State), so
 * later calls see it. Payment answers unpaid: the coin balance is 0 and pay orders never
 * complete, unless a test's own call marks an item paid (state().markPaid).
 *
 * The app reaches it when the Java system property zendedex.backend (e.g. http://127.0.0.1:8123)
 * is set: the HTTP layer then replaces scheme, host and port of every request URL and keeps path
 * and query, so requests are routed by path alone (Router; the /account multiplexer also by its
 * flag parameter). The match chat's websocket (ws://.../ws) is answered on the same port: a
 * plain socket listener (ChatSocket) takes the connections and passes all others on to the HTTP
 * server, which listens on an internal port.
 *
 * Tests:        BackendServer server = BackendServer.start(0); server.url(); ...; server.stop();
 * Command line: java -cp <classes>:<gson.jar> com.zendedex.stub.server.BackendServer [port]
 */
package com.zendedex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Port the command line uses when none is given. */
    public static final int DEFAULT_PORT = 8123;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Data data;
    private final State state;
    private final Router router;
    /** The public port: websocket chat here, all other connections passed on to http. */
    private ChatSocket socket;

    private BackendServer() throws IOException {
        data = new Data(System.currentTimeMillis());
        state = new State(data);
        router = Router.build();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (see port()). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        server.socket = ChatSocket.start(port, server.http.getAddress().getPort(), server.state);
        log("listening on " + server.url());
        return server;
    }

    public int port() {
        return socket.port();
    }

    /** The value for the zendedex.backend property, e.g. http://127.0.0.1:8123 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The in-memory state, for tests (markPaid, smsCode, addUser, ...). */
    public State state() {
        return state;
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Request req = null;
        try {
            req = new Request(ex, this);
            Router.Handler handler = router.find(req);
            reply = handler == null ? Reply.notFound(req.path()) : handler.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("500", "服务器错误: " + e);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                + (req != null && req.param("flag") != null ? " (flag " + req.param("flag") + ")" : ""));
        byte[] body = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    Data data() {
        return data;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in running: start the app with -Dzendedex.backend=" + server.url());
    }
}
