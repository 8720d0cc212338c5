/*
 * Wraps a SocketEvent and an optional payload into one object and posts it on the default
 * EventBus, so RemoteManager's socket thread never calls screen code directly. Each static
 * sendSocketEvent overload fills only its own payload: the JSON form leaves errorCode at 0, and
 * the error form leaves jsonObject null.
 */
package com.torverix.sva.activity.remote.manager;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class SocketEventBus {

    private final SocketEvent event;
    private JSONObject jsonObject;
    private int errorCode;

    private SocketEventBus(SocketEvent event) {
        this.event = event;
    }

    public static void sendSocketEvent(SocketEvent event) {
        SocketEventBus socketEventBus = new SocketEventBus(event);
        EventBus.getDefault().post(socketEventBus);
    }

    private SocketEventBus(SocketEvent event, int errorCode) {
        this.event = event;
        this.errorCode = errorCode;
    }

    public static void sendSocketEvent(SocketEvent event, int errorCode) {
        SocketEventBus socketEventBus = new SocketEventBus(event, errorCode);
        EventBus.getDefault().post(socketEventBus);
    }

    private SocketEventBus(SocketEvent event, JSONObject jsonObject) {
        this.event = event;
        this.jsonObject = jsonObject;
    }

    public static void sendSocketEvent(SocketEvent event, JSONObject jsonObject) {
        SocketEventBus socketEventBus = new SocketEventBus(event, jsonObject);
        EventBus.getDefault().post(socketEventBus);
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Meaningful only for SocketEvent_ReceiveError, where it holds the server's resCode.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public SocketEvent getEvent() {
        return event;
    }

}
