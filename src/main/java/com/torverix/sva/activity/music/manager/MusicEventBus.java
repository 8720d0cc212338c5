/*
 * Carries music player notifications over the default EventBus. Each static sendMusicEventBus
 * overload builds a new instance, fills only the fields for its kind of event and posts it.
 * Subscribers read the getters that match getMusicEvent: curr and all for play time, isPlay for
 * state changes, music for a track change, and none for a size change.
 */
package com.torverix.sva.activity.music.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : MusicEventBus
 * 音乐事件总线
 */
public class MusicEventBus {
    private MusicEvent musicEvent;
    /**
     * Position and total length from the player. Only the int overload sets them; the other
     * overloads leave both at 0.
     */
    private int curr;
    private int all;
    private boolean isPlay;
    private MusicData music;

    public MusicEvent getMusicEvent() {
        return musicEvent;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public int getCurr() {
        return curr;
    }

    public int getAll() {
        return all;
    }

    public MusicData getMusic() {
        return music;
    }

    /**
     * @description : MusicEvent
     * 音乐事件
     * */
    public enum MusicEvent {
        //状态改变
        MusicStateChange,
        //音乐播放时间
        MusicPlayTime,
        //音乐播放完成
        MusicPlayComplete,
        //音乐播放改变
        MusicPlayChange,
        //音乐总大小改变
        MusicSizeChange
    }

    public static void sendMusicEventBus(MusicEvent event, int curr, int all){
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = event;
        musicEventBus.curr = curr;
        musicEventBus.all = all;
        EventBus.getDefault().post(musicEventBus);
    }

    /**
     * isPlay is true when playback starts or resumes and false on pause or stop; curr, all and
     * music keep their defaults.
     */
    public static void sendMusicEventBus(MusicEvent event,boolean isPlay){
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.isPlay = isPlay;
        musicEventBus.musicEvent = event;
        EventBus.getDefault().post(musicEventBus);
    }

    public static void sendMusicEventBus(MusicEvent event, MusicData music){
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = event;
        musicEventBus.music = music;
        EventBus.getDefault().post(musicEventBus);
    }



    public static void sendMusicEventBus(MusicEvent event){
        MusicEventBus musicEventBus = new MusicEventBus();
        musicEventBus.musicEvent = event;
        EventBus.getDefault().post(musicEventBus);
    }
}
