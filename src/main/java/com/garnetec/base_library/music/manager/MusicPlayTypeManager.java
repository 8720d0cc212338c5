/*
 * Holds two process-wide playback settings in an eagerly created singleton: the music source type,
 * which starts as MUSIC_PLAY_TYPE_LOCAL, and the loop mode, which starts as MusicLoop_ALL. The
 * setters only overwrite these fields and do no synchronization.
 */
package com.garnetec.base_library.music.manager;

import com.garnetec.base_library.music.manager.bean.MusicLoopMode;

public class MusicPlayTypeManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final MusicPlayTypeManager instance = new MusicPlayTypeManager();

    public enum MusicPlayType {MUSIC_PLAY_TYPE_SPOTIFY, MUSIC_PLAY_TYPE_LOCAL, MUSIC_PLAY_TYPE_LOVER}

    private MusicPlayType musicPlayType = MusicPlayType.MUSIC_PLAY_TYPE_LOCAL;

    private MusicLoopMode musicLoopMode = MusicLoopMode.MusicLoop_ALL;

    public MusicLoopMode getMusicLoopMode() {
        return musicLoopMode;
    }

    public void setMusicLoopMode(MusicLoopMode musicLoopMode) {
        this.musicLoopMode = musicLoopMode;
    }

    public static MusicPlayTypeManager getInstance() {
        return instance;
    }

    private MusicPlayTypeManager() {
    }

    public void setMusicPlayType(MusicPlayType musicPlayType) {
        this.musicPlayType = musicPlayType;
    }

    public MusicPlayType getMusicPlayType() {
        return musicPlayType;
    }
}
