/*
 * Process-wide holder for one MediaControllerCompat. The code that connects sets it and others
 * read it. It is null until setController runs, so readers must check for null.
 */
package com.garnetec.base_library.music.manager;

import android.support.v4.media.session.MediaControllerCompat;

/**
 * Holds the controller connected to MediaService's session; media button keys are passed to it.
 */
public class MediaControllerUtil {
    private static final MediaControllerUtil instance = new MediaControllerUtil();
    private MediaControllerCompat controller;

    public static MediaControllerUtil getInstance() {
        return instance;
    }

    public MediaControllerCompat getController() {
        return controller;
    }

    public void setController(MediaControllerCompat controller) {
        this.controller = controller;
    }
}
