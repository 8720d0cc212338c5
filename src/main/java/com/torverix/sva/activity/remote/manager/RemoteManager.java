/*
 * Keeps one WebSocket connection to the remote-room server and turns it into room operations.
 * Callers start with openConnect; createRoom, joinRoom, recoverRoom, levelRoom and the two send
 * methods each write one JSON message carrying a numeric code, and they do nothing unless the
 * socket is open. Replies arrive in onMessage, which updates the shared room fields and reports
 * every outcome as a SocketEventBus post. The connection callbacks keep
 * BaseApplication.isRemoteMode in step with the socket state.
 */
package com.torverix.sva.activity.remote.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torverix.sva.activity.base.BaseApplication;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class RemoteManager {

    private static RemoteManager instance;

    public static synchronized RemoteManager getInstance() {
        if (instance == null) {
            instance = new RemoteManager();
        }
        return instance;
    }

    private URI uri;
    /**
     * Built once in the constructor and kept for the singleton's lifetime, so reconnecting goes
     * through openConnect rather than through a new client.
     */
    private final WebSocketClient webSocket;

    /**
     * The room fields are written both by the request methods and by server replies in onMessage,
     * and the getters return whichever wrote last.
     */
    private String roomId;
    private int product;
    private String roomName;
    private int roomNum;

    private RemoteManager() {

        try {
            uri = new URI("ws://203.0.113.1:9092");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // The library runs these callbacks on its own thread, so they only set the flag and post
        // events, and subscribers choose the thread they handle them on.
        webSocket = new WebSocketClient(uri, new Draft_6455()) {
            @Override
            public void onOpen(ServerHandshake handShakeData) {
                BaseApplication.isRemoteMode = true;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_Connected);
            }

            @Override
            public void onMessage(String message) {
                JSONObject msg = JSONObject.parseObject(message);
                // getIntValue yields 0 when code is absent, which matches no case, so such a
                // message is dropped without an event.
                int code = msg.getIntValue("code");
                switch (code) {
                    case 1001:
                        // For a create reply only roomId comes from the server, while product and
                        // roomName stay as createRoom set them.
                        roomId = msg.getString("roomId");
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_CreateSuccess);
                        break;
                    case 1002:
                        // A join reply replaces every room field, overwriting the roomId and the
                        // zero count that joinRoom set in advance.
                        roomId = msg.getString("roomId");
                        product = msg.getIntValue("product");
                        roomName = msg.getString("roomName");
                        roomNum = msg.getIntValue("num");
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_JoinSuccess);
                        break;
                    case 1003:
                        // The whole parsed message travels with the event, so subscribers read
                        // content and the other fields themselves.
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveData, msg);
                        break;
                    case 1005:
                        int resCode = msg.getIntValue("resCode");
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveError, resCode);
                        break;
                    case 1007:
                        // roomNum always takes num, but an event follows only when from is 1004
                        // (the code levelRoom sends) or 1002 (the code joinRoom sends). For
                        // example, from 1002 with num 3 sets roomNum to 3 and posts RoomNumJoin,
                        // while any other from updates the count silently.
                        int from = msg.getIntValue("from");
                        roomNum = msg.getIntValue("num");
                        if (from == 1004) {
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RoomNumLevel);
                        } else if (from == 1002) {
                            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RoomNumJoin);
                        }
                        break;
                    case 1009:
                        // A recover reply is handled like a join reply.
                        roomId = msg.getString("roomId");
                        product = msg.getIntValue("product");
                        roomName = msg.getString("roomName");
                        roomNum = msg.getIntValue("num");
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_RecoverSuccess);
                        break;
                    case 1010:
                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ReceiveJSONData,msg);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Close and error both clear the flag, so it reads true only between onOpen and
                // the next close or error.
                BaseApplication.isRemoteMode = false;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_DisConnect);
            }

            @Override
            public void onError(Exception ex) {
                BaseApplication.isRemoteMode = false;
                SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_ConnectError);
            }
        };
    }

    public boolean isOpenConnect() {
        return webSocket != null && webSocket.isOpen();
    }

    public void closeConnect() {
        // The flag is cleared at once, before onClose arrives, and even when the socket was not
        // open.
        BaseApplication.isRemoteMode = false;
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.close();
        }
    }

    /**
     * The start call is chosen by ready state: a fresh client uses connect, a closing or closed
     * client uses reconnect, and a client still connecting is left to finish. Every path reports
     * back through onOpen or onError.
     */
    public void openConnect() {
        if (webSocket != null && !webSocket.isOpen()) {
            if (webSocket.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                // The library allows connect only once per client and throws IllegalStateException
                // otherwise; that exception is caught and printed here.
                try {
                    webSocket.connect();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (webSocket.getReadyState().equals(ReadyState.CLOSING)
                    || webSocket.getReadyState().equals(ReadyState.CLOSED)) {
                webSocket.reconnect();
            }
        } else {
            // When the socket is already open, Connected is posted again, so a caller waiting for
            // that event goes on as it would after a fresh handshake.
            SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_Connected);
        }
    }

    public void joinRoom(String roomId) {
        if (webSocket != null && webSocket.isOpen()) {
            if (roomId == null || roomId.isEmpty()) {
                return;
            }
            // roomId is stored before the server answers, so the send methods already target this
            // room. The count restarts at 0 until a 1002 or 1007 reply sets it.
            this.roomId = roomId;
            roomNum = 0;
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1002);
            map.put("roomId", roomId);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public void levelRoom() {
        if (webSocket != null && webSocket.isOpen()) {
            // Leaving needs a current room. The local room fields are kept, and only the server is
            // told.
            if (roomId == null || roomId.isEmpty()) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1004);
            map.put("roomId", roomId);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public void createRoom(int product, String roomName) {
        if (webSocket != null && webSocket.isOpen()) {
            if (roomName == null || roomName.isEmpty()) {
                return;
            }
            this.product = product;
            this.roomName = roomName;
            roomNum = 0;
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1001);
            map.put("roomName", roomName);
            map.put("product", product);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public void recoverRoom(String roomId, String roomName, int product) {
        if (webSocket != null && webSocket.isOpen()) {
            // Both the id and the name must be non-empty; otherwise nothing is sent and no event
            // follows.
            if (roomName == null || roomName.isEmpty() || roomId == null || roomId.isEmpty()) {
                return;
            }
            this.roomId = roomId;
            this.product = product;
            this.roomName = roomName;
            roomNum = 0;
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1009);
            map.put("roomId", roomId);
            map.put("roomName", roomName);
            map.put("product", product);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public void sendJsonDataToRoom(String content) {
        if (webSocket != null && webSocket.isOpen()) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1010);
            map.put("roomId", roomId);
            map.put("content", content);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public void sendDataToRoom(String content,boolean isControl) {
        if (webSocket != null && webSocket.isOpen()) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1003);
            map.put("roomId", roomId);
            map.put("isControl", isControl);
            map.put("content", content);
            JSONObject jsonObject = new JSONObject(map);
            webSocket.send(jsonObject.toString());
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public int getProduct() {
        return product;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomNum() {
        return roomNum;
    }

}
