// Stand-in for the room socket server of the old remote mode (RemoteManager), on 127.0.0.1 with a
// free port, for the start command and the tests. The app is pointed at it by the system property
// sva.socket = uri(). Text JSON frames {code, ...}: 1001 create a room (it gets a 9-digit id), 1002 join,
// 1009 recover (join, or reopen a closed room under its id), 1004 leave; data and chat (1003) and JSON
// events (1010) go to the others in the sender's room; 1011/1012 a member's product connected or gone,
// 1013 the room's product list (each member's connected product); 1007 the member count. A room has a
// name, a product and at most MAX_MEMBERS members. Errors are 1005 {resCode}: 2 a parameter is missing
// or wrong, 4 no such room, 5 the room is full, 6 the sender is not in that room. Partner: a second
// phone's client on the same protocol.
package com.torverix.sva.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps its rooms in three maps behind the relay's own lock: handle is synchronized, and onClose
 * locks the same instance, so the server's connection threads never change rooms, roomOf or
 * productOf at the same time. start returns only after onStart has counted down the latch. enter
 * always leaves the member's current room first, and leave drops a room once its last member is
 * gone, which is why 1009 can later open it again under the same id. Partner sends one frame per
 * command and then pauses 200 ms, and next polls its received list up to 150 times, 20 ms apart.
 */
public class StandInRoomRelay {
    public static final int MAX_MEMBERS = 5;

    private static class Room {
        String id, name;
        int product;
        final List<WebSocket> members = new ArrayList<>();
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<WebSocket, Room> roomOf = new HashMap<>();
    private final Map<WebSocket, String> productOf = new HashMap<>();
    private final Random random = new Random(2017); // a fixed sequence of room ids, the same in every run
    private final CountDownLatch started = new CountDownLatch(1);
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (StandInRoomRelay.this) {
                leave(conn);
                productOf.remove(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            handle(conn, JsonParser.parseString(message).getAsJsonObject());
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

    public StandInRoomRelay start() throws InterruptedException {
        server.setReuseAddr(true);
        server.start();
        started.await();
        return this;
    }

    public String uri() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public void stop() throws InterruptedException {
        server.stop();
    }

    private synchronized void handle(WebSocket from, JsonObject in) {
        Room mine = roomOf.get(from);
        String roomId = text(in, "roomId");
        int code = in.get("code").getAsInt();
        switch (code) {
            case 1001: { // create
                if (text(in, "roomName").isEmpty() || !isInt(in, "product")) {
                    error(from, 2);
                    return;
                }
                String id;
                do {
                    id = String.valueOf(100000000 + random.nextInt(900000000));
                } while (rooms.containsKey(id));
                Room room = open(id, in);
                enter(from, room);
                JsonObject out = frame(1001);
                out.addProperty("roomId", room.id);
                send(from, out);
                return;
            }
            case 1002: // join
            case 1009: { // recover: joins the room, or opens it again under its id when it has closed
                boolean reopen = code == 1009 && !rooms.containsKey(roomId);
                if (!roomId.matches("\\d{9}") || reopen && (text(in, "roomName").isEmpty() || !isInt(in, "product"))) {
                    error(from, 2);
                    return;
                }
                Room room = reopen ? open(roomId, in) : rooms.get(roomId);
                if (room == null) {
                    error(from, 4);
                    return;
                }
                if (room != mine && room.members.size() >= MAX_MEMBERS) {
                    error(from, 5);
                    return;
                }
                if (room != mine) enter(from, room);
                JsonObject out = frame(code);
                out.addProperty("roomId", room.id);
                out.addProperty("product", room.product);
                out.addProperty("roomName", room.name);
                out.addProperty("num", room.members.size());
                send(from, out);
                return;
            }
            case 1003: // data or chat
            case 1010: { // JSON event
                if (mine == null || !mine.id.equals(roomId)) {
                    error(from, 6);
                    return;
                }
                if (!in.has("content") || code == 1003 && !in.has("isControl")) {
                    error(from, 2);
                    return;
                }
                in.remove("roomId");
                for (WebSocket member : mine.members) {
                    if (member != from) send(member, in);
                }
                return;
            }
            case 1004: // leave
                if (mine != null && mine.id.equals(roomId)) leave(from);
                return;
            case 1011: // connected a product
            case 1012: // disconnected it
                if (code == 1011 && text(in, "productName").isEmpty()) {
                    error(from, 2);
                    return;
                }
                if (code == 1011) {
                    productOf.put(from, text(in, "productName"));
                } else {
                    productOf.remove(from);
                }
                if (mine != null) {
                    for (WebSocket member : mine.members) send(member, productList(mine, frame(1013)));
                }
                return;
            case 1013: // product list
                if (mine != null) send(from, productList(mine, frame(1013)));
                return;
            default:
                error(from, 2);
        }
    }

    private Room open(String id, JsonObject in) {
        Room room = new Room();
        room.id = id;
        room.name = text(in, "roomName");
        room.product = in.get("product").getAsInt();
        rooms.put(id, room);
        return room;
    }

    /** Puts the member in the room (out of any other) and tells the others, with the new count. */
    private void enter(WebSocket member, Room room) {
        leave(member);
        room.members.add(member);
        roomOf.put(member, room);
        tellOthers(member, room, 1002);
    }

    /** Takes the member out of its room; an empty room closes. */
    private void leave(WebSocket member) {
        Room room = roomOf.remove(member);
        if (room == null) return;
        room.members.remove(member);
        if (room.members.isEmpty()) {
            rooms.remove(room.id);
        } else {
            tellOthers(member, room, 1004);
        }
    }

    private void tellOthers(WebSocket member, Room room, int from) {
        JsonObject out = frame(1007);
        out.addProperty("from", from);
        out.addProperty("num", room.members.size());
        productList(room, out);
        for (WebSocket other : room.members) {
            if (other != member) send(other, out);
        }
    }

    private JsonObject productList(Room room, JsonObject out) {
        JsonArray list = new JsonArray();
        for (WebSocket member : room.members) {
            if (productOf.containsKey(member)) list.add(productOf.get(member));
        }
        out.add("productList", list);
        return out;
    }

    private static void error(WebSocket to, int resCode) {
        JsonObject out = frame(1005);
        out.addProperty("resCode", resCode);
        send(to, out);
    }

    private static void send(WebSocket to, JsonObject out) {
        if (to.isOpen()) to.send(out.toString());
    }

    private static JsonObject frame(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static boolean isInt(JsonObject o, String key) {
        return text(o, key).matches("-?\\d+");
    }

    /**
     * The partner's phone: a client on the relay that does the other side's part and prints what it
     * receives. Commands: create <name> <product> | join <room id> | leave | data <a-b-c> (a frame for
     * the toy) | chat <text> | event <eventName> [sdp] (a JSON event) | toy <name> | notoy | {json}.
     */
    public static class Partner extends WebSocketClient {
        public final List<JsonObject> received = new CopyOnWriteArrayList<>();
        public String roomId = "";

        public Partner(String uri) throws InterruptedException {
            super(URI.create(uri));
            connectBlocking();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            System.out.println("partner > " + message);
            JsonObject in = JsonParser.parseString(message).getAsJsonObject();
            if (in.has("roomId")) roomId = in.get("roomId").getAsString();
            received.add(in);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
            ex.printStackTrace();
        }

        public void command(String line) throws InterruptedException {
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            JsonObject out;
            switch (words[0]) {
                case "create":
                    out = frame(1001);
                    out.addProperty("roomName", rest.replaceAll("\\s+\\S+$", ""));
                    out.addProperty("product", Integer.parseInt(rest.replaceAll("^.*\\s", "")));
                    break;
                case "join":
                    out = frame(1002);
                    out.addProperty("roomId", rest.replace(" ", ""));
                    break;
                case "leave":
                    out = room(frame(1004));
                    break;
                case "data":
                case "chat":
                    out = room(frame(1003));
                    out.addProperty("isControl", words[0].equals("data"));
                    out.addProperty("content", rest);
                    break;
                case "event":
                    String[] named = rest.split("\\s+", 2);
                    JsonObject event = new JsonObject();
                    event.addProperty("eventName", named[0]);
                    if (named.length > 1) event.addProperty("sdp", named[1]);
                    out = room(frame(1010));
                    out.addProperty("content", event.toString());
                    break;
                case "toy":
                    out = frame(1011);
                    out.addProperty("productName", rest);
                    break;
                case "notoy":
                    out = frame(1012);
                    break;
                default:
                    out = JsonParser.parseString(line).getAsJsonObject();
            }
            send(out.toString());
            Thread.sleep(200);
        }

        private JsonObject room(JsonObject out) {
            out.addProperty("roomId", roomId);
            return out;
        }

        /** Waits up to 3 s for a frame with this code and takes it from the received ones. */
        public JsonObject next(int code) throws InterruptedException {
            for (int i = 0; i < 150; i++) {
                for (JsonObject in : received) {
                    if (in.get("code").getAsInt() == code) {
                        received.remove(in);
                        return in;
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("the partner got no frame " + code + " (got " + received + ")");
        }
    }
}
