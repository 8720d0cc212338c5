// Plain stand-in for WebRTC (org.webrtc), written for this project: no media, no network.
package org.webrtc;

public class MediaStreamTrack {

    public enum State {
        LIVE, ENDED
    }

    private final String id;
    private boolean enabled = true;
    private State state = State.LIVE;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
