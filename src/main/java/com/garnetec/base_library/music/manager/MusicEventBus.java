/*
 * Carries music updates over the default greenrobot EventBus. Each static overload builds a new
 * instance, sets musicEvent plus one group of fields (times, play flag or song) and posts it.
 * Fields the overload does not set keep their defaults, 0, false or null, so subscribers must
 * choose which getter to read from musicEvent.
 */
package com.garnetec.base_library.music.manager;

import org.greenrobot.eventbus.EventBus;

public class MusicEventBus {
    private long curr = 0;
    private long all = 0;
    private MusicData music;
    private MusicEvent musicEvent;
    private boolean isPlay;

    public MusicEventBus() {

    }

    public long getAll() {
        return all;
    }

    public long getCurr() {
        return curr;
    }

    public MusicData getMusic() {
        return music;
    }

    public MusicEvent getMusicEvent() {
        return musicEvent;
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * Tells subscribers which getters are filled: MusicPlayTime with the curr/all overload, for
     * example, and MusicStateChange typically with isPlay.
     */
    public enum MusicEvent {
        MusicStateChange, MusicPlayTime, MusicPlayComplete, MusicPlayChange, MusicSizeChange, MusicPlayError, MusicCloseBackPlay
    }


    /**
     * 音乐数据更新
     *
     * @param musicEvent
     */
    public static void sendMusicEventBus(MusicEvent musicEvent, long curr, long all) {
        // Each post is a new object, so a subscriber that keeps an event is not affected by later
        // ones.
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = musicEvent;
        musicEventBus.curr = curr;
        musicEventBus.all = all;
        EventBus.getDefault().post(musicEventBus);
    }

    /**
     * 音乐数据更新
     *
     * @param musicEvent
     */
    public static void sendMusicEventBus(MusicEvent musicEvent, boolean isPlay) {
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.isPlay = isPlay;
        musicEventBus.musicEvent = musicEvent;
        EventBus.getDefault().post(musicEventBus);
    }

    /**
     * 音乐数据更新
     *
     * @param musicEvent
     */
    public static void sendMusicEventBus(MusicEvent musicEvent, MusicData musicData) {
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = musicEvent;
        musicEventBus.music = musicData;
        EventBus.getDefault().post(musicEventBus);
    }

    /**
     * 音乐数据更新
     *
     * @param musicEvent
     */
    public static void sendMusicEventBus(MusicEvent musicEvent) {
        // Used for events that only need their type; every getter other than getMusicEvent returns
        // its default.
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = musicEvent;
        EventBus.getDefault().post(musicEventBus);
    }
}
