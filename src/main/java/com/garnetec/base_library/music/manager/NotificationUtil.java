/*
 * Builds and posts the player's single media-style notification from the current MediaItem's
 * description and the playback state. The static isCreate flag picks one of two paths. The first
 * call starts MediaService in the foreground with this notification; later calls replace it under
 * the same id. MediaService, the session in MediaSessionUtil and the notification channel must
 * already exist, because the builder uses them directly.
 */
package com.garnetec.base_library.music.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garnetec.base_library.R;

/**
 * The media notification of the music player: title, artist and cover of the current track with
 * previous / play-pause / next buttons. The buttons send media-button key events to
 * MusicIntentReceiver. The first notification makes MediaService a foreground service; the
 * service calls setIsCreate(false) when it stops, so the next one starts it again.
 */
public class NotificationUtil {
    // channel created by the music screens
    private static final String CHANNEL_ID = "MUSIC_NOTIFICATION_ID";
    /**
     * Shared by startForeground and notify, so every update replaces the one notification instead
     * of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final NotificationUtil instance = new NotificationUtil();
    /**
     * Static, so it is shared by every service instance and returns to false only through
     * setIsCreate.
     */
    private static boolean isCreate;

    public static NotificationUtil getInstance() {
        return instance;
    }

    public static void setIsCreate(boolean isCreate) {
        NotificationUtil.isCreate = isCreate;
    }

    public void notifyNotification(MediaBrowserCompat.MediaItem mediaItem, int state) {
        // called by MediaService, or by the player once it is connected to it
        MediaService service = MediaService.getInstance();
        MediaDescriptionCompat description = mediaItem.getDescription();
        // Any state other than STATE_PLAYING, such as paused, buffering or stopped, shows the play
        // button instead of pause.
        boolean isPlaying = state == PlaybackStateCompat.STATE_PLAYING;
        // Swiping the notification away sends KEYCODE_MEDIA_STOP. The actions are added as
        // previous, play or pause, and next, which setShowActionsInCompactView(0, 1, 2) refers to
        // by index to show all three when collapsed. setOnlyAlertOnce stops repeated updates from
        // alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setLargeIcon(description.getIconBitmap())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(getKeyIntent(service, KeyEvent.KEYCODE_MEDIA_STOP))
                .addAction(android.R.drawable.ic_media_previous, null, getKeyIntent(service, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, null,
                        getKeyIntent(service, isPlaying ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(android.R.drawable.ic_media_next, null, getKeyIntent(service, KeyEvent.KEYCODE_MEDIA_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(MediaSessionUtil.getInstance().getMediaSession().getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));
        Notification notification = builder.build();
        if (!isCreate) {
            // started as well as bound, so the player keeps running when the screens unbind
            ContextCompat.startForegroundService(service, new Intent(service, MediaService.class));
            // startForeground must follow soon after startForegroundService; on Android 8 and
            // later, a service that fails to do so is stopped with an error.
            service.startForeground(NOTIFICATION_ID, notification);
            isCreate = true;
        } else {
            // The service is already in the foreground, so later updates only repost under the
            // same id.
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Using the key code as the request code gives each button its own PendingIntent. Extras do
     * not make intents distinct, so with a shared request code FLAG_UPDATE_CURRENT would overwrite
     * one button's key event with another's. FLAG_IMMUTABLE is required from Android 12.
     */
    private PendingIntent getKeyIntent(Context context, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setClass(context, MusicIntentReceiver.class);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
