/*
 * Declares the transport controls of a media player: play, pause, stop, track stepping and
 * seeking.
 */
package com.garnetec.base_library.music.manager;

public interface IMediaController {
    void play();
    void pause();
    void stop();
    void prev();
    void next();
    void seekTo(long position);
}
