// Stand-in for the long-distance websocket server (LongDistanceSocketManager's stream), on 127.0.0.1 with a free
// port, for the start command and the tests. The app is pointed at it by the system property sva.ws = url() and opens
// url()/stream?u=<member id>&r=<room number>. It shares the rooms of the stand-in server (ServerState.rooms): only a
// member of the room may open its stream, and the relay keeps each member's "online". Binary UTF-8 JSON frames
// {key, payload, to}: ENTER goes to everyone in the room (the one who entered too), LEAVE to
// the others; ROOM_DATAS is kept per member and the whole map {member id: payload} goes to everyone; PERMISSIONS_DATA
// with a "to" goes to that member only (a null "to" is no target); PING is answered with PONG; any other frame goes to
// the others in the room. After the server removes a room or kicks a member, REMOVE_ROOM goes to the room and KICK to
// that member, whose stream is then closed. Member: a second member's phone (room calls to the server and the stream) for the start command and tests.
package com.torverix.sva.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class StandInStreamRelay {
    private final StandInServer http;
    /** Room number → member id → that member's ROOM_DATAS payload. */
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
            String[] who = who(request.getResourceDescriptor());
            JsonObject room = http.state.room("numbering", who[1]);
            if (room == null || http.state.person(room, "memberId", who[0]) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no member of this room");
            }
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(who(handshake.getResourceDescriptor()));
            synchronized (StandInStreamRelay.this) {
                online(conn);
                send(conn, "ENTER", presence(conn), true);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            String[] who = conn.getAttachment();
            if (who == null) return;
            synchronized (StandInStreamRelay.this) {
                devices.getOrDefault(who[1], new LinkedHashMap<>()).remove(who[0]);
                online(conn);
                send(conn, "LEAVE", presence(conn), false);
            }
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            onMessage(conn, StandardCharsets.UTF_8.decode(message).toString());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject in = JsonParser.parseString(message).getAsJsonObject();
            String key = text(in, "key"), payload = text(in, "payload"), to = text(in, "to");
            String[] who = conn.getAttachment();
            synchronized (StandInStreamRelay.this) {
                if (key.equals("PING")) {
                    out(conn, "PONG", "");
                } else if (key.equals("ROOM_DATAS")) {
                    devices.computeIfAbsent(who[1], r -> new LinkedHashMap<>()).put(who[0], payload);
                    JsonObject all = new JsonObject();
                    devices.get(who[1]).forEach(all::addProperty);
                    send(conn, key, all.toString(), true);
                } else if (key.equals("PERMISSIONS_DATA") && !to.isEmpty()) {
                    for (WebSocket other : server.getConnections()) {
                        if (inRoom(other, who[1]) && ((String[]) other.getAttachment())[0].equals(to)) out(other, key, payload);
                    }
                } else {
                    send(conn, key, payload, false);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    };

    public StandInStreamRelay(StandInServer http) {
        this.http = http;
        http.state.roomNotice = (room, key, memberId) -> {
            synchronized (this) {
                for (WebSocket conn : server.getConnections()) {
                    String[] who = conn.getAttachment();
                    if (inRoom(conn, text(room, "numbering")) && (memberId == null || who[0].equals(memberId))) {
                        out(conn, key, "");
                        // a kicked member's stream is closed: the others get LEAVE
                        if (memberId != null) conn.close();
                    }
                }
            }
        };
    }

    public StandInStreamRelay start() throws InterruptedException {
        server.setReuseAddr(true);
        server.start();
        started.await();
        return this;
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public void stop() throws InterruptedException {
        server.stop();
    }

    /** {member id, room number} from "/stream?u=…&r=…". */
    private static String[] who(String resource) {
        String[] who = {"", ""};
        for (String pair : resource.substring(resource.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("u=")) who[0] = pair.substring(2);
            if (pair.startsWith("r=")) who[1] = pair.substring(2);
        }
        return who;
    }

    private static boolean inRoom(WebSocket conn, String number) {
        String[] who = conn.getAttachment();
        return conn.isOpen() && who != null && who[1].equals(number);
    }

    /** Sets the member's "online" in the room from the streams open now. */
    private void online(WebSocket conn) {
        String[] who = conn.getAttachment();
        JsonObject room = http.state.room("numbering", who[1]);
        JsonObject person = room == null ? null : http.state.person(room, "memberId", who[0]);
        if (person != null) person.addProperty("online", server.getConnections().stream().anyMatch(c -> inRoom(c, who[1]) && who[0].equals(((String[]) c.getAttachment())[0])));
    }

    /** The ENTER/LEAVE payload: {user, roomUsers: [member ids with an open stream], usersInfo: [{userId, userName}]}. */
    private String presence(WebSocket conn) {
        String[] who = conn.getAttachment();
        JsonObject payload = new JsonObject();
        payload.addProperty("user", who[0]);
        Set<String> ids = new LinkedHashSet<>();
        for (WebSocket c : server.getConnections()) {
            if (inRoom(c, who[1])) ids.add(((String[]) c.getAttachment())[0]);
        }
        JsonArray users = new JsonArray(), info = new JsonArray();
        for (String id : ids) {
            users.add(id);
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            JsonObject member = http.state.members.get(id);
            user.addProperty("userName", member == null ? "" : text(member, text(member, "nickname").isEmpty() ? "email" : "nickname"));
            info.add(user);
        }
        payload.add("roomUsers", users);
        payload.add("usersInfo", info);
        return payload.toString();
    }

    /** To the others in the sender's room, or to everyone in it. */
    private void send(WebSocket from, String key, String payload, boolean everyone) {
        String number = ((String[]) from.getAttachment())[1];
        for (WebSocket conn : server.getConnections()) {
            if (inRoom(conn, number) && (everyone || conn != from)) out(conn, key, payload);
        }
    }

    private static void out(WebSocket to, String key, String payload) {
        JsonObject frame = new JsonObject();
        frame.addProperty("key", key);
        frame.addProperty("payload", payload);
        if (to.isOpen()) to.send(frame.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * A second member's phone: signed in on the stand-in server, it makes the room calls over HTTP and opens the room's
     * stream, and prints what it receives ("member > KEY payload") and the server's answers ("member < {json}"). Commands:
     * create <1|2> <people> <name> | enter <room number> (both open the stream) | leave (closes the stream) | exit | remove
     * | kick <name> | KEY <payload> (any frame, the payload being the rest of the line, e.g. ROOM_DATAS
     * {"device":"AU11","index":"3"}, SEND_DATA 85-4-0-0-0-128, CONTROL_DATA TOUCH_OPEN).
     */
    public static class Member {
        public final List<JsonObject> received = new CopyOnWriteArrayList<>();
        public final JsonObject member;
        public JsonObject room;
        private final String host, ws, token;
        private WebSocketClient stream;

        /** Signs in on the server at host (sva.host) with this e-mail and nickname; ws is the relay (sva.ws). */
        public Member(String host, String ws, String email, String nickname) throws Exception {
            this.host = host;
            this.ws = ws;
            HttpRequest login = HttpRequest.newBuilder(URI.create(host + "/authentication/api/v2/client/login"))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("email=" + email + "&password=secret1")).build();
            JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(login, HttpResponse.BodyHandlers.ofString()).body())
                    .getAsJsonObject().getAsJsonObject("data");
            token = text(data, "access_token");
            JsonObject name = new JsonObject();
            name.addProperty("nickname", nickname);
            member = call("PUT", "/member", name).getAsJsonObject("data");
        }

        public String id() {
            return member.get("id").getAsString();
        }

        public void command(String line) throws Exception {
            String[] words = line.trim().split("\\s+", 3);
            switch (words[0]) {
                case "create":
                    create(Integer.parseInt(words[1]), Integer.parseInt(words[2].split("\\s+", 2)[0]), words[2].split("\\s+", 2)[1]);
                    break;
                case "enter":
                    enter(line.trim().substring(5));
                    break;
                case "leave":
                    stream.closeBlocking();
                    break;
                case "exit":
                case "remove":
                    call("DELETE", "/room/" + words[0] + "/" + text(room, "id"), null);
                    break;
                case "kick":
                    JsonObject person = null;
                    for (JsonElement e : call("GET", "/room/details/" + text(room, "id"), null).getAsJsonObject("data").getAsJsonArray("persions")) {
                        if (text(e.getAsJsonObject(), "name").equals(line.trim().substring(5))) person = e.getAsJsonObject();
                    }
                    call("DELETE", "/room/kick/" + (person == null ? "" : text(person, "id")), null);
                    break;
                default:
                    send(words[0], line.trim().substring(words[0].length()).trim(), null);
            }
            Thread.sleep(200);
        }

        /** Creates a room (type 1 or 2) and opens its stream. */
        public JsonObject create(int type, int people, String name) throws Exception {
            JsonObject body = new JsonObject();
            body.addProperty("name", name);
            body.addProperty("type", String.valueOf(type));
            body.addProperty("toys", "D0AA11223344");
            body.addProperty("maxPeople", String.valueOf(people));
            JsonObject created = data(call("POST", "/room/create", body));
            if (created != null) {
                room = created;
                open();
            }
            return created;
        }

        /** Joins the room with this number and opens its stream. */
        public JsonObject enter(String number) throws Exception {
            JsonObject body = new JsonObject();
            body.addProperty("numbering", number.replace(" ", ""));
            body.addProperty("toys", "D0AA11223344");
            JsonObject entered = data(call("POST", "//room/enter", body));
            if (entered != null) {
                room = entered;
                open();
            }
            return entered;
        }

        /** Opens the room's stream (closing the one open before) and takes its own ENTER. */
        public void open() throws InterruptedException {
            if (stream != null) stream.closeBlocking();
            stream = new WebSocketClient(URI.create(ws + "/stream?u=" + id() + "&r=" + text(room, "numbering"))) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                }

                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    JsonObject in = JsonParser.parseString(StandardCharsets.UTF_8.decode(bytes).toString()).getAsJsonObject();
                    System.out.println("member > " + text(in, "key") + " " + text(in, "payload"));
                    received.add(in);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                }
            };
            stream.connectBlocking();
            next("ENTER");
        }

        /** A frame on the stream; "to" may be null. */
        public void send(String key, String payload, String to) {
            JsonObject frame = new JsonObject();
            frame.addProperty("key", key);
            frame.addProperty("payload", payload);
            frame.addProperty("to", to);
            stream.send(frame.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** A call to the server under /client/api/v2 (e.g. "/room/list"), answered {code, message, data}. */
        public JsonObject call(String method, String path, JsonObject body) throws Exception {
            HttpRequest request = HttpRequest.newBuilder(URI.create(host + "/client/api/v2" + path))
                    .header("Authorization", token).header("Content-Type", body == null ? "text/plain" : "application/json")
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()))
                    .build();
            String reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            System.out.println("member < " + reply);
            return JsonParser.parseString(reply).getAsJsonObject();
        }

        /** The reply's data, or null when there is none (a refusal). */
        private static JsonObject data(JsonObject reply) {
            return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
        }

        /** Waits up to 3 s for a frame with this key and takes it from the received ones. */
        public JsonObject next(String key) throws InterruptedException {
            for (int i = 0; i < 150; i++) {
                for (JsonObject in : received) {
                    if (text(in, "key").equals(key)) {
                        received.remove(in);
                        return in;
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("the member got no " + key + " (got " + received + ")");
        }
    }
}
