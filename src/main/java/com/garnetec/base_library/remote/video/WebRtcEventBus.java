/*
 * Event object posted on EventBus to report the WebRTC connection state, carrying one of the three
 * int codes declared here. VideoActivity acts on the disconnect and failure codes.
 */
package com.garnetec.base_library.remote.video;

public class WebRtcEventBus {

    public static final int onDisconnected = 100;
    public static final int onConnectSuccess = 101;
    public static final int onConnectFailed = 102;

    /**
     * disconnected(服务器断开), connectSuccess(连接成功), connectFailed(连接失败)
     */
    private final int event;

    public WebRtcEventBus(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }


}
