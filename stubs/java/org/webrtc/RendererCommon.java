// Plain stand-in for WebRTC (org.webrtc), written for this project: no media, no network.
package org.webrtc;

public class RendererCommon {

    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT
    }
}
