// What the stand-in server (StandInServer) keeps, in memory: one place for every handler and for the
// tests that read what the server received. Its seed (toys, banners, games, firmware, files) comes
// from server-seed.json beside this file.
package com.torverix.sva.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ServerState {
    /** Members by id: the fields of the app's UserInfo (id, email, nickname, photo, gender, age, …). */
    public final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    /** Token → member id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Member id → that member's toys {id, toyId, name, customName}. */
    public final Map<String, List<JsonObject>> memberToys = new ConcurrentHashMap<>();
    /** Seed: toy models {coding, name, cucoloris?}, banners {name, path, link}, games, firmware {id, coding, version, product, size, firmwarePath}
     *  (version as the app sends it: a 2.0 toy's 55 80 reply gives major << 8 | minor, so 1.3 is 259). */
    public final List<JsonObject> toys, banners, games, firmware;
    public final List<JsonObject> issues = new CopyOnWriteArrayList<>();
    public final List<JsonObject> openLogs = new CopyOnWriteArrayList<>();
    /** What the sign-in routes received, in order: the form or JSON fields, "call" (METHOD /path) and "DEShead". */
    public final List<JsonObject> signIns = new CopyOnWriteArrayList<>();
    /** Ids of the firmware whose download the app reported. */
    public final List<String> downloads = new CopyOnWriteArrayList<>();
    /** Served under /files/: seed images and pages, firmware zips, uploaded photos. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Long-distance rooms as the app reads them (id, numbering, name, type, created, numberPeople, ceilingOfPersonnel,
     *  enterOrNot, creatorStr) and "persions", the members {id (of the membership), memberId, name, avatar, houseOwner,
     *  online}, the owner first; the stream relay (StandInStreamRelay) keeps "online". */
    public final List<JsonObject> rooms = new CopyOnWriteArrayList<>();
    /** Told (room, "REMOVE_ROOM" or "KICK", member id or null for the whole room) after a room is removed or a member
     *  kicked over HTTP; the stream relay sets it. */
    public volatile RoomNotice roomNotice = (room, key, memberId) -> { };
    private final Random numbers = new Random(2024); // room numbers in a fixed sequence, the same in every run
    private int lastId;

    public interface RoomNotice {
        void tell(JsonObject room, String key, String memberId);
    }

    ServerState(String host) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"),
                "stubs/hosts/com/torverix/sva/stub/server-seed.json")), "UTF-8").replace("{host}", host);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        toys = list(seed, "toys");
        banners = list(seed, "banners");
        games = list(seed, "games");
        firmware = list(seed, "firmware");
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        for (JsonObject f : firmware) {
            String path = f.get("firmwarePath").getAsString();
            files.put(path.substring(path.lastIndexOf('/') + 1), firmwareZip(f.get("product").getAsInt(), f.get("size").getAsInt()));
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The member with this e-mail, made when there is none (sign-in is a plain stand-in); unset texts are "". */
    public synchronized JsonObject member(String email) {
        for (JsonObject m : members.values()) {
            if (m.get("email").getAsString().equalsIgnoreCase(email)) return m;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("email", email);
        for (String key : new String[]{"nickname", "photo", "address", "signature"}) m.addProperty(key, "");
        members.put(m.get("id").getAsString(), m);
        return m;
    }

    public String signIn(JsonObject member) {
        String token = "token-" + newId();
        tokens.put(token, member.get("id").getAsString());
        return token;
    }

    public void remove(JsonObject member) {
        String id = member.get("id").getAsString();
        members.remove(id);
        memberToys.remove(id);
        tokens.values().removeIf(id::equals);
    }

    /** A new room with its owner as first member; numbering is 9 digits. */
    public synchronized JsonObject newRoom(JsonObject owner, String name, int type, int maxPeople) {
        JsonObject room = new JsonObject();
        room.addProperty("id", newId());
        room.addProperty("numbering", String.valueOf(100000000 + numbers.nextInt(900000000)));
        room.addProperty("name", name);
        room.addProperty("type", type);
        room.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        room.addProperty("ceilingOfPersonnel", maxPeople);
        room.addProperty("enterOrNot", true);
        room.add("creatorStr", owner.get("nickname"));
        room.add("persions", new JsonArray());
        rooms.add(room);
        return addToRoom(room, owner);
    }

    public synchronized JsonObject addToRoom(JsonObject room, JsonObject member) {
        JsonObject person = new JsonObject();
        person.addProperty("id", newId());
        person.add("memberId", member.get("id"));
        person.add("name", StandInServer.text(member, "nickname").isEmpty() ? member.get("email") : member.get("nickname"));
        person.add("avatar", member.get("photo"));
        person.addProperty("houseOwner", room.getAsJsonArray("persions").size() == 0);
        person.addProperty("online", false);
        room.getAsJsonArray("persions").add(person);
        room.addProperty("numberPeople", room.getAsJsonArray("persions").size());
        return room;
    }

    public synchronized void removeFromRoom(JsonObject room, JsonObject person) {
        room.getAsJsonArray("persions").remove(person);
        room.addProperty("numberPeople", room.getAsJsonArray("persions").size());
    }

    /** The room whose field key has this value, or null. */
    public JsonObject room(String key, String value) {
        return rooms.stream().filter(room -> room.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    /** This member's place in the room (key "memberId"), or of this membership (key "id"), or null. */
    public JsonObject person(JsonObject room, String key, String value) {
        for (JsonElement e : room.getAsJsonArray("persions")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public List<JsonObject> toysOf(JsonObject member) {
        return memberToys.computeIfAbsent(member.get("id").getAsString(), id -> new CopyOnWriteArrayList<>());
    }

    /** The one-file zip the OTA code reads: product code (3 bytes), 2 header bytes, the body, CRC-16/MODBUS low byte first. */
    static byte[] firmwareZip(int product, int size) throws IOException {
        byte[] bin = new byte[size + 7];
        bin[0] = (byte) (product >> 16);
        bin[1] = (byte) (product >> 8);
        bin[2] = (byte) product;
        for (int i = 0; i < size; i++) bin[5 + i] = (byte) i;
        int crc = 0xFFFF;
        for (int i = 0; i < size + 5; i++) {
            crc ^= bin[i] & 0xFF;
            for (int j = 0; j < 8; j++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        bin[size + 5] = (byte) crc;
        bin[size + 6] = (byte) (crc >> 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("firmware.bin"));
            zip.write(bin);
        }
        return out.toByteArray();
    }
}
