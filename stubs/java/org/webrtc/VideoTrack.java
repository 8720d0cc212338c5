// Plain stand-in for WebRTC (org.webrtc), written for this project: no media, no network.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {

    VideoTrack(String id) {
        super(id);
    }

    /**
     * Ignores the sink, while WebRTC sends it frames.
     */
    public void addSink(SurfaceViewRenderer sink) {
    }
}
