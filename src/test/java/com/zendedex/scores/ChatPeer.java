/*
 * Acts as a second chat client in a match room for the tests. join adds a user to the server state
 * and logs it in for a token. It then opens a websocket to the local server with the token and the
 * room as query parameters. Incoming text frames are collected as they arrive. say sends a JSON
 * frame with code 100, and received searches the collected frames for a matching message field.
 */
package com.zendedex.scores;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.zendedex.AppRun;
import com.zendedex.stub.server.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Another fan in a match's chat room: a second websocket client on the stand-in. */
final class ChatPeer {
    private final WebSocket socket;
    /**
     * The list is synchronized because the websocket's listener adds to it from the socket's
     * reading thread while the test thread reads it.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private ChatPeer(WebSocket socket) {
        this.socket = socket;
    }

    static ChatPeer join(AppRun app, String phone, String nickname, String room) throws Exception {
        State.User user = app.server.state().addUser(phone, "x", nickname);
        // The first element of the array that login returns is the token used in the socket url.
        String token = app.server.state().login(user)[0];
        WebSocket ws = new WebSocketFactory().createSocket(
                "ws://127.0.0.1:" + app.server.port() + "/ws?token=" + token + "&room=" + room, 5000);
        final ChatPeer peer = new ChatPeer(ws);
        ws.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                peer.received.add(text);
            }
        });
        ws.connect();
        return peer;
    }

    /** Sends a chat message to the room. */
    void say(String message) {
        // The message is inserted into the JSON as is, so it must contain no quote or backslash.
        // The nanoTime msgid gives each send its own id.
        socket.sendText("{\"code\":100,\"msgid\":\"" + System.nanoTime() + "\",\"message\":\"" + message + "\"}");
    }

    boolean received(String message) {
        // Iterating a synchronized list needs its lock held; otherwise a concurrent add from the
        // listener could throw ConcurrentModificationException.
        synchronized (received) {
            for (String text : received) {
                // The match is on the exact substring "message":"…", with no spaces around the
                // colon, so a frame formatted differently is not counted.
                if (text.contains("\"message\":\"" + message + "\"")) {
                    return true;
                }
            }
        }
        return false;
    }

    void close() {
        socket.disconnect();
    }
}
