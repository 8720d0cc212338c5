/*
 * Process-wide holder for one MediaSessionCompat. getMediaSession returns null before
 * setMediaSession runs, and NotificationUtil dereferences it directly, so the session must be set
 * before any notification is built.
 */
package com.garnetec.base_library.music.manager;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Holds the media session that MediaService creates, so the player can set its metadata and state.
 */
public class MediaSessionUtil {
    private static final MediaSessionUtil instance = new MediaSessionUtil();
    private MediaSessionCompat mediaSession;

    public static MediaSessionUtil getInstance() {
        return instance;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }
}
