/*
 * Receives media button broadcasts, which MediaService routes here through the session's
 * PendingIntent. It turns a key press into a transport command on the controller held by
 * MediaControllerUtil. That command goes back through the media session, so a hardware button
 * takes the same path as any other controller.
 */
package com.garnetec.base_library.music.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Objects;

public class MusicIntentReceiver extends BroadcastReceiver {
    public MusicIntentReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
            // Throws a NullPointerException if the intent has no extras or no key event, so the
            // receiver expects a well-formed media button intent.
            KeyEvent keyEvent = Objects.requireNonNull((KeyEvent) Objects.requireNonNull(intent.getExtras()).get(Intent.EXTRA_KEY_EVENT));
            // Only key-down events send a command, so one press is handled once; the key code
            // selects which command is sent.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            int action = keyEvent.getKeyCode();
            // Maps five key codes to play, next, previous, pause and stop; any other key code
            // falls through to default and is ignored.
            switch (action) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    // If no controller is connected yet, or it has no transport controls, the
                    // press is dropped without error.
                    if (MediaControllerUtil.getInstance().getController() != null && MediaControllerUtil.getInstance().getController().getTransportControls() != null) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().play();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (MediaControllerUtil.getInstance().getController() != null && MediaControllerUtil.getInstance().getController().getTransportControls() != null) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().skipToNext();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (MediaControllerUtil.getInstance().getController() != null && MediaControllerUtil.getInstance().getController().getTransportControls() != null) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().skipToPrevious();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (MediaControllerUtil.getInstance().getController() != null && MediaControllerUtil.getInstance().getController().getTransportControls() != null) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().pause();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    if (MediaControllerUtil.getInstance().getController() != null && MediaControllerUtil.getInstance().getController().getTransportControls() != null) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().stop();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
