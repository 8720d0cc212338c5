/*
 * Wraps one integer code, 100 to 102, that WebRTCManager posts on EventBus when the ICE connection
 * disconnects, connects or fails.
 */
package com.torverix.sva.activity.remote.video;

public class WebRtcEventBus {

    public static final int onDisconnected = 100;
    public static final int onConnectSuccess = 101;
    public static final int onConnectFailed = 102;


    public WebRtcEventBus(int event){
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    private final int event;

}
