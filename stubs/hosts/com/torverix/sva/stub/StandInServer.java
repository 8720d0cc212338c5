// Stand-in for the app's HTTP server (the API at BuildConfig's base URL and the OTA host), on
// 127.0.0.1 with a free port, for the start command and the tests. The app is pointed at it by the
// system property sva.host = url(). Each path the app calls has one handler in a map, working on the
// state in ServerState; the answer is {code, message, data} with data as JSON (never an encrypted
// string; a member's unset texts are ""). Sign-in (login, register, passwords, e-mail codes, logout, account deletion) is a plain
// stand-in: it accepts what it is sent, keeps it (ServerState.signIns) and hands back a token.
package com.torverix.sva.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * serve builds a Request for every call: it parses the body by Content-Type, reads the query
 * pairs, and maps the Authorization token through state.tokens to a member. It then looks up
 * "METHOD path" exactly and, failing that, a key ending in "/" that the call starts with, whose
 * tail becomes rest. What the Route returns decides the reply: a JSON object is sent as JSON with
 * HTTP 200, bytes are sent as a file, and null gives an empty 404. signIn and signedIn wrap
 * routes. signIn records the call in state.signIns before the inner route runs, and signedIn turns
 * a missing member into a 401 in the body.
 */
public class StandInServer {
    /** A handler: answers with a JSON reply, or with bytes (a file), or null (no such thing: HTTP 404). */
    public interface Route {
        Object answer(Request r) throws IOException;
    }

    /** What the app sent: JSON, form or multipart body, query, and the member its token names. */
    public static class Request {
        public String method, path, rest, token, desHead;
        public final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        public JsonObject json = new JsonObject();
        public byte[] file;
        public JsonObject member;
    }

    private static final Gson GSON = new Gson();
    public final ServerState state;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        state = new ServerState(url());
        routes();
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds a handler for "METHOD /path", or for every path under "METHOD /path/" (the rest in Request.rest). */
    public void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    public static JsonObject reply(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    public static JsonObject ok(Object data) {
        return reply(200, "success", data);
    }

    /** Answers 401 in the body (HTTP 200, as the app expects) when the token names no member. */
    public static Route signedIn(Route route) {
        return r -> r.member == null ? reply(401, "Please log in again", null) : route.answer(r);
    }

    /** Keeps what a sign-in route received in ServerState.signIns, then answers. */
    private Route signIn(Route route) {
        return r -> {
            JsonObject got = r.json.deepCopy();
            r.form.forEach(got::addProperty);
            got.addProperty("call", r.method + " " + r.path);
            if (r.desHead != null) got.addProperty("DEShead", r.desHead);
            state.signIns.add(got);
            return route.answer(r);
        };
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void routes() {
        route("POST /authentication/api/v2/client/login", signIn(r -> {
            JsonObject member = state.member(r.form.get("email"));
            JsonObject data = new JsonObject();
            data.addProperty("access_token", state.signIn(member));
            data.add("user_info", member);
            return ok(data);
        }));
        route("POST /authentication/api/v2/client/logout", signIn(r -> {
            if (r.token != null) state.tokens.remove(r.token);
            return ok(null);
        }));
        route("POST /client/api/v2/member/register", signIn(r -> {
            state.member(text(r.json, "email")).add("nickname", r.json.get("nickname"));
            return ok(null);
        }));
        route("POST /client/api/v2/member/forget-password-code", signIn(r -> ok(null)));
        route("PUT /client/api/v2/member/forget-password", signIn(r -> ok(null)));
        route("PUT /client/api/v2/member/password", signIn(signedIn(r -> ok(null))));
        route("POST /client/api/v2/member/verify-email-code", signIn(signedIn(r -> ok(null))));
        route("POST /client/api/v2/member/verify-email", signIn(signedIn(r -> {
            r.member.addProperty("verifyEmail", true);
            return ok(null);
        })));
        route("DELETE /client/api/v2/member/logoff", signIn(signedIn(r -> {
            state.remove(r.member);
            return ok(null);
        })));
        route("GET /client/api/v2/member", signedIn(r -> ok(r.member)));
        route("PUT /client/api/v2/member", signedIn(r -> {
            r.json.entrySet().forEach(e -> r.member.add(e.getKey(), e.getValue()));
            return ok(r.member);
        }));
        route("POST /client/api/v2/member/photo", signedIn(r -> {
            String name = "photo-" + state.newId() + ".jpeg";
            state.files.put(name, r.file);
            r.member.addProperty("photo", url() + "/files/" + name);
            return ok(r.member);
        }));
        route("GET /client/api/v2/member-toys", signedIn(r -> ok(state.toysOf(r.member))));
        route("POST /client/api/v2/member-toys", signedIn(r -> {
            for (JsonElement sent : r.json.getAsJsonArray("toys")) {
                String toyId = text(sent.getAsJsonObject(), "toyId");
                JsonObject toy = state.toysOf(r.member).stream().filter(t -> text(t, "toyId").equals(toyId)).findFirst().orElse(null);
                if (toy == null) {
                    toy = new JsonObject();
                    toy.addProperty("id", state.newId());
                    toy.addProperty("toyId", toyId);
                    state.toysOf(r.member).add(toy);
                }
                toy.add("name", sent.getAsJsonObject().get("name"));
            }
            return ok(state.toysOf(r.member));
        }));
        route("PUT /client/api/v2/member-toys", signedIn(r -> {
            for (JsonObject toy : state.toysOf(r.member)) {
                if (text(toy, "id").equals(text(r.json, "id"))) {
                    toy.add("customName", r.json.get("customName"));
                    return ok(state.toysOf(r.member));
                }
            }
            return reply(404, "No such toy", null);
        }));
        route("GET /client/api/v2/toys/info", r -> {
            for (JsonObject toy : state.toys) {
                if (r.query.containsKey("coding") ? text(toy, "coding").equalsIgnoreCase(r.query.get("coding"))
                        : text(toy, "name").equals(r.query.get("name"))) {
                    // 200 with the picture (cucoloris), 201 for a toy known without one
                    return reply(toy.has("cucoloris") ? 200 : 201, "success", toy);
                }
            }
            return reply(404, "No such toy", null);
        });
        route("GET /client/api/v2/banner-release", r -> {
            JsonObject data = new JsonObject();
            data.add("resources", GSON.toJsonTree(state.banners));
            return ok(data);
        });
        route("POST /client/api/v2/issue", r -> {
            state.issues.add(r.json);
            return ok(null);
        });
        route("POST /client/api/v2/openLog", r -> {
            state.openLogs.add(r.json);
            return ok(null);
        });
        route("GET /client/api/v2/games", r -> ok(state.games));
        route("POST /client/api/v2/games-log", r -> {
            for (JsonObject game : state.games) {
                if (text(game, "id").equals(text(r.json, "gamesId"))) {
                    game.addProperty("count", game.get("count").getAsInt() + 1);
                    return ok(null);
                }
            }
            return reply(404, "No such game", null);
        });
        route("POST /v2/firmware/new", r -> {
            JsonObject newest = null;
            for (JsonObject f : state.firmware) {
                double version = f.get("version").getAsDouble();
                if (text(f, "coding").equals(text(r.json, "coding")) && version > Double.parseDouble(text(r.json, "version"))
                        && (newest == null || version > newest.get("version").getAsDouble())) {
                    newest = f;
                }
            }
            return ok(newest);
        });
        route("PUT /v2/firmware/download/", r -> {
            for (JsonObject f : state.firmware) {
                if (text(f, "id").equals(r.rest)) {
                    state.downloads.add(r.rest);
                    return ok(null);
                }
            }
            return reply(404, "No such firmware", null);
        });
        route("GET /files/", r -> state.files.get(r.rest));
        roomRoutes();
    }

    /** Long-distance rooms (ServerState.rooms); their websocket is StandInStreamRelay. Refusals are code 500 with a message. */
    private void roomRoutes() {
        route("GET /client/api/v2/room/list", signedIn(r -> {
            JsonObject data = new JsonObject();
            data.add("create", new JsonArray());
            data.add("enter", new JsonArray());
            for (JsonObject room : state.rooms) {
                JsonObject me = state.person(room, "memberId", text(r.member, "id"));
                if (me != null) data.getAsJsonArray(me.get("houseOwner").getAsBoolean() ? "create" : "enter").add(room);
            }
            return ok(data);
        }));
        route("POST /client/api/v2/room/create", signedIn(r -> {
            int type = r.json.get("type").getAsInt(), max = r.json.get("maxPeople").getAsInt();
            if (text(r.json, "name").isEmpty() || (type == 1 ? max != 2 : type != 2 || max < 3 || max > 50)) {
                return reply(500, "Wrong name, type or number of people", null);
            }
            return ok(state.newRoom(r.member, text(r.json, "name"), type, max));
        }));
        route("POST /client/api/v2//room/enter", signedIn(r -> {
            JsonObject room = state.room("numbering", text(r.json, "numbering"));
            if (room == null) return reply(500, "No such room", null);
            if (state.person(room, "memberId", text(r.member, "id")) != null) return reply(500, "You are in this room already", null);
            if (!room.get("enterOrNot").getAsBoolean()) return reply(500, "This room takes no new members", null);
            if (room.get("numberPeople").getAsInt() >= room.get("ceilingOfPersonnel").getAsInt()) return reply(500, "The room is full", null);
            return ok(state.addToRoom(room, r.member));
        }));
        route("PUT /client/api/v2/room/info", signedIn(r -> {
            JsonObject room = ownRoom(r, text(r.json, "id"));
            if (room == null) return reply(500, "No such room of yours", null);
            room.add("name", r.json.get("name"));
            room.add("enterOrNot", r.json.get("enterOrNot"));
            return ok(null);
        }));
        route("DELETE /client/api/v2/room/remove/", signedIn(r -> {
            JsonObject room = ownRoom(r, r.rest);
            if (room == null) return reply(500, "No such room of yours", null);
            state.rooms.remove(room);
            state.roomNotice.tell(room, "REMOVE_ROOM", null);
            return ok(null);
        }));
        route("DELETE /client/api/v2/room/exit/", signedIn(r -> {
            JsonObject room = state.room("id", r.rest);
            JsonObject me = room == null ? null : state.person(room, "memberId", text(r.member, "id"));
            if (me == null || me.get("houseOwner").getAsBoolean()) return reply(500, "You are no member of this room", null);
            state.removeFromRoom(room, me);
            return ok(null);
        }));
        route("DELETE /client/api/v2/room/kick/", signedIn(r -> {
            for (String id : r.rest.split(",")) {
                JsonObject room = state.rooms.stream().filter(x -> state.person(x, "id", id) != null).findFirst().orElse(null);
                JsonObject person = room == null || ownRoom(r, text(room, "id")) == null ? null : state.person(room, "id", id);
                if (person == null || person.get("houseOwner").getAsBoolean()) return reply(500, "No such member of your rooms", null);
                state.removeFromRoom(room, person);
                state.roomNotice.tell(room, "KICK", text(person, "memberId"));
            }
            return ok(null);
        }));
        route("GET /client/api/v2/room/details/", signedIn(r -> {
            JsonObject room = state.room("id", r.rest);
            if (room == null || state.person(room, "memberId", text(r.member, "id")) == null) return reply(500, "No such room", null);
            return ok(room);
        }));
    }

    /** The room with this id when the member asking owns it, or null. */
    private JsonObject ownRoom(Request r, String id) {
        JsonObject room = state.room("id", id);
        JsonObject me = room == null ? null : state.person(room, "memberId", text(r.member, "id"));
        return me != null && me.get("houseOwner").getAsBoolean() ? room : null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            pairs(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            String part = new String(body, StandardCharsets.ISO_8859_1);
            int start = part.indexOf("\r\n\r\n") + 4;
            r.file = Arrays.copyOfRange(body, start, part.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start));
        }
        pairs(ex.getRequestURI().getRawQuery(), r.query);
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        r.desHead = ex.getRequestHeaders().getFirst("DEShead");
        String memberId = r.token == null ? null : state.tokens.get(r.token);
        r.member = memberId == null ? null : state.members.get(memberId);

        String key = r.method + " " + r.path;
        Route route = routes.get(key);
        r.rest = "";
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (route == null && e.getKey().endsWith("/") && key.startsWith(e.getKey())) {
                route = e.getValue();
                r.rest = key.substring(e.getKey().length());
            }
        }
        Object answer = route == null ? null : route.answer(r);
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static void pairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
