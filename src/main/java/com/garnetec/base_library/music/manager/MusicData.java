/*
 * Mutable record for one local track: name, author, file path, duration, a decoded cover, the
 * MediaItem handed to the media browser and a removed flag. It is filled through setters after
 * construction, so any field can be null, zero or false until set.
 */
package com.garnetec.base_library.music.manager;

import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;

/**
 * One track of the local music list. The file path is also the media id of its MediaItem; the
 * duration is as MediaStore gives it. removed marks a track the user hid from the play list.
 */
public class MusicData {
    private String musicName;
    private String filePath;
    /**
     * MediaStore reports duration in milliseconds.
     */
    private long musicDuration;
    private String musicAuthor;
    /**
     * The bitmap is held for as long as this object lives; covers from AlbumUtils.parseAlbum are
     * already downsampled.
     */
    private Bitmap albumBitmap;
    private MediaBrowserCompat.MediaItem mediaItem;
    private boolean removed;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getMusicDuration() {
        return musicDuration;
    }

    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }

    public Bitmap getAlbumBitmap() {
        return albumBitmap;
    }

    public void setAlbumBitmap(Bitmap albumBitmap) {
        this.albumBitmap = albumBitmap;
    }

    public MediaBrowserCompat.MediaItem getMediaItem() {
        return mediaItem;
    }

    public void setMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only flips the flag; nothing here touches mediaItem or any list holding this track.
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
    }
}
