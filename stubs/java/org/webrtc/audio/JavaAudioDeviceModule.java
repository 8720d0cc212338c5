// Plain stand-in for WebRTC (org.webrtc.audio), written for this project: no audio device is opened.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {

    private JavaAudioDeviceModule() {
    }

    /**
     * Ignores context, which WebRTC keeps for device access.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    /**
     * Empty here, while WebRTC frees the native module.
     */
    public void release() {
    }
}
