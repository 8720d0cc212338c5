// Plain stand-in for WebRTC (org.webrtc), written for this project: no media, no network.
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

import java.util.Arrays;

/**
 * Lists the phone's cameras as android.hardware.Camera reports them; its capturers capture nothing.
 */
public class Camera1Enumerator {

    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    public boolean isFrontFacing(String deviceName) {
        return deviceName.endsWith("front");
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // Every capture method is empty, so no frames reach the observer, unlike WebRTC's camera
        // capturer; switchCamera only cycles the name and reports at once.
        return new CameraVideoCapturer() {
            private String current = deviceName;

            @Override
            public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
            }

            @Override
            public void stopCapture() {
            }

            @Override
            public void dispose() {
            }

            @Override
            public void switchCamera(CameraSwitchHandler switchEventsHandler) {
                String[] names = getDeviceNames();
                if (names.length < 2) {
                    switchEventsHandler.onCameraSwitchError("No camera to switch to.");
                    return;
                }
                current = names[(Arrays.asList(names).indexOf(current) + 1) % names.length];
                switchEventsHandler.onCameraSwitchDone(isFrontFacing(current));
            }
        };
    }
}
