/*
 * Wraps one audio-only WlMedia player that plays a list of tracks. While it plays, the loudness of
 * the decoded PCM is turned into strength values sent over BLE and, in remote mode, to a room.
 * init wires two listeners: the PCM listener stores a scaled loudness in currData, and the media
 * listener starts playback on prepare, posts progress and state through MusicEventBus, and moves
 * on when a track ends. sendRunnable runs on the main looper, reads currData at a fixed interval
 * and reschedules itself only while the player is playing. Track changes go through setPlayIndex,
 * which works with onComplete through isSwitchPending.
 */
package com.torverix.sva.activity.music.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.tools.ByteToString;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;
import com.ywl5320.wlmedia.listener.WlOnPcmDataListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : MusicManager
 * 音乐管理器
 */
public class MusicManager {

    /**
     * Index of the current track in musicList. setPlayNext and setPlayPre step it with
     * wrap-around, and setPlayIndex stores it.
     */
    private int play_id;
    /**
     * Set by setPlayIndex when it stops a playing track, so that the following hand-made
     * completion in onComplete prepares the new source. It is cleared there after use.
     */
    private boolean isSwitchPending;
    private static MusicManager instance;
    /**
     * Creates and initialises the manager on first use. After release clears instance, the next
     * call builds a fresh player.
     */
    public static MusicManager getInstance(){
        if (instance == null){
            instance = new MusicManager();
            instance.init();
        }
        return instance;
    }

    private BleManager bleManager;
    private RemoteManager remoteManager;
    /*
     * 音乐播放核心
     * */
    private WlMedia wlMedia;
    private void init() {
        bleManager = BleManager.getInstance();
        // remoteManager is obtained only in remote mode, and every remote send below also checks
        // it for null.
        if (BaseApplication.isRemoteMode){
            remoteManager = RemoteManager.getInstance();
        }

        wlMedia = new WlMedia();
        // PCM callbacks must be on for the loudness listener below to be called.
        wlMedia.setCallBackPcmData(true);
        wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
        wlMedia.setOnPcmDataListener(new WlOnPcmDataListener() {
            @Override
            public void onPcmInfo(int samplerate, int bit, int channels) {

            }

            @Override
            public void onPcmData(int size, byte[] pcmdata, double db) {
                // Maps the reported level linearly: 60 gives 0, 75 gives 0.5 and 90 gives 1.0.
                // Values outside 0..1 are clamped in sendRunnable, not here.
                currData = (float) ((db-60.0)/30.0) ;
            }
        });


        wlMedia.setOnMediaInfoListener(new WlOnMediaInfoListener() {

            @Override
            public void onPrepared() {
                // Preparing always leads straight into playback, so callers only set a source and
                // call prepared.
                wlMedia.start();
                //开始分析音乐数据并且发送
                sendHandler.post(sendRunnable);
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,true);
            }

            @Override
            public void onLoad(boolean load) {

            }

            @Override
            public void onPause(boolean pause) {

                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,!pause);
            }

            @Override
            public void onTimeInfo(double total, double current) {

                // Both current and the duration are truncated to int before posting.
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayTime,(int) current,(int) wlMedia.getDuration());

            }

            @Override
            public void onError(int code, String msg) {
                Log.v("test","播放出现错误:"+msg);
            }

            @Override
            public void onLoopPlay(int current) {


            }

            @Override
            public void onSeekFinish() {

            }

            @Override
            public void onComplete(WlComplete wlComplete, String msg) {

                //停止震动
                byte[] sendData = bleManager.sendStopScaleData();
                if (BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendData),true);
                }

                // A stop from setPlayIndex prepares the newly set source; other stops by hand do
                // not, and natural end or error moves to the next track.
                if (wlComplete == WlComplete.WL_COMPLETE_HANDLE) {
                    if (isSwitchPending) {
                        // Clearing the flag before prepared keeps a later hand stop from preparing
                        // the same source again.
                        isSwitchPending = false;
                        wlMedia.prepared();
                    }
                } else if (wlComplete == WlComplete.WL_COMPLETE_EOF || wlComplete == WlComplete.WL_COMPLETE_ERROR) {
                    // With three tracks, ending track 2 wraps to track 0, so the list loops
                    // continuously.
                    setPlayNext();
                }
            }

            @Override
            public byte[] readBuffer(int bufferLength) {
                return new byte[0];
            }

            @Override
            public byte[] decryptBuffer(byte[] buffer) {
                return new byte[0];
            }
        });

    }

    /**
     * When false, sendRunnable keeps ticking but sends no strength data.
     */
    private boolean isOpenMusicData = true;

    public boolean isOpenMusicData() {
        return isOpenMusicData;
    }

    public void setOpenMusicData(boolean openMusicData) {
        isOpenMusicData = openMusicData;
    }
    /*
    * 扫描全部的音乐集合
    * */
    private final List<MusicData> musicList = new ArrayList<>();

    /**
     * Rebuilds the list from MediaStore through MusicTools. Only when that finds nothing are three
     * bundled assets copied into the app files directory and added with fixed durations.
     * MusicSizeChange is posted in both cases.
     */
    public void initMusicList(Context context){
        // After clearing, play_id may point past the new end; setPlayIndex guards that range.
        musicList.clear();
        musicList.addAll(MusicTools.getMusicList(context));
        if (musicList.size() == 0){
            //添加默认音乐
            //Neon Lights.mp3
            File file2 = new File(context.getFilesDir()+"/Neon Lights.mp3");
            // An existing copy is reused, so each asset is copied at most once. A failed copy is
            // only logged, and the entry is still added.
            if (!file2.exists()){
                try {
                    InputStream is2 = context.getAssets().open("Neon Lights.mp3");
                    FileOutputStream fos2 = new FileOutputStream(file2);
                    // 4 KB buffer. Each pass writes exactly the bytes read, and the loop ends when
                    // read returns -1.
                    byte buf2[] = new byte[1024 * 4];
                    int len2;
                    while ((len2 = is2.read(buf2)) != -1) {
                        fos2.write(buf2, 0, len2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MusicData musicData2 = new MusicData();
            // These duration values are set by hand, not read from the file.
            musicData2.setMusicDuration(168);
            musicData2.setMusicName("Neon Lights");
            musicData2.setFilePath(file2.getAbsolutePath());
            musicList.add(musicData2);

            //Right Place.mp3
            File file4 = new File(context.getFilesDir()+"/Right Place.mp3");
            if (!file4.exists()){
                try {
                    InputStream is4 = context.getAssets().open("Right Place.mp3");
                    FileOutputStream fos4 = new FileOutputStream(file4);
                    byte buf4[] = new byte[1024 * 4];
                    int len4;
                    while ((len4 = is4.read(buf4)) != -1) {
                        fos4.write(buf4, 0, len4);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MusicData musicData4 = new MusicData();
            musicData4.setMusicDuration(199);
            musicData4.setMusicName("Right Place");
            musicData4.setFilePath(file4.getAbsolutePath());
            musicList.add(musicData4);

            //Spirit of Fire.mp3
            File file6 = new File(context.getFilesDir()+"/Spirit of Fire.mp3");
            if (!file6.exists()){
                try {
                    InputStream is6 = context.getAssets().open("Spirit of Fire.mp3");
                    FileOutputStream fos6 = new FileOutputStream(file6);
                    byte buf6[] = new byte[1024 * 4];
                    int len6;
                    while ((len6 = is6.read(buf6)) != -1) {
                        fos6.write(buf6, 0, len6);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MusicData musicData6 = new MusicData();
            musicData6.setMusicDuration(188);
            musicData6.setMusicName("Spirit of Fire");
            musicData6.setFilePath(file6.getAbsolutePath());
            musicList.add(musicData6);
        }
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicSizeChange);
    }

    public void release(){
        // Ends the send loop before tearing down the player.
        sendHandler.removeCallbacks(sendRunnable);
        if (wlMedia != null){
            // stop is called whether the player is paused or playing; an idle player is released
            // without stopping.
            if (wlMedia.isPause()) {
                wlMedia.stop();
            } else if (wlMedia.isPlaying()) {
                wlMedia.stop();
            }
            wlMedia.setOnMediaInfoListener(null);
            wlMedia.release();
            wlMedia = null;
        }
        // After this, getInstance builds a new manager. This object's wlMedia is null, so its
        // methods that check wlMedia do nothing.
        instance = null;
    }

    /**
     * @description : setPlayStop
     * 停止播放
     * */
    public void setPlayStop(){
        // Acts only from the paused state; a playing or idle player is left as it is.
        boolean isTrue = wlMedia != null && wlMedia.isPause();
        if (isTrue){
            wlMedia.stop();
            //停止发送震动数据
            sendHandler.removeCallbacks(sendRunnable);
            MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,false);
        }
    }

    /**
     * @description : setPlayPause
     * 暂停播放
     * */
    public void setPlayPause(){
        boolean isTrue = wlMedia != null && wlMedia.isPlaying();
        if (isTrue){
            // Removing the callbacks ends the send loop at once instead of at its next isPlaying
            // check.
            wlMedia.pause();
            //停止发送震动数据
            sendHandler.removeCallbacks(sendRunnable);
            MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,false);
        }
    }

    /**
     * @description : setPlayResume
     * 恢复播放
     * */
    public void setPlayResume(){
        boolean isTrue = wlMedia != null && wlMedia.isPause();
        if (isTrue){
            wlMedia.resume();
            //开始发送震动数据
            sendHandler.post(sendRunnable);
            MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,true);
        }
    }

    /**
     * @description : setPlayToggle
     * 切换播放
     * */
    public void setPlayToggle(){
        // Resumes when paused and pauses when playing. Otherwise, including when wlMedia is null,
        // it falls through to play track 0, and setPlayIndex then does nothing if wlMedia is null
        // or the list is empty.
        if (wlMedia != null) {
            if (wlMedia.isPause()) {
                wlMedia.resume();
                //开始发送震动数据
                sendHandler.post(sendRunnable);
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,true);
                return;
            } else if (wlMedia.isPlaying()) {
                wlMedia.pause();
                //停止发送震动数据
                sendHandler.removeCallbacks(sendRunnable);
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange,false);
                //停止震动
                byte[] sendData = bleManager.sendStopScaleData();
                if (BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendData),true);
                }
                return;
            }
        }
        play_id = 0;
        setPlayIndex(0);
    }

    /**
     * @description : setPlayNext
     * 下一曲播放
     * */
    public void setPlayNext(){
        // Wraps past the end: with 3 tracks, 2 becomes 3 and then 0. With an empty list play_id
        // becomes 0, and setPlayIndex ignores it.
        play_id += 1;
        if (play_id > (musicList.size()-1)) {
            play_id = 0;
        }
        setPlayIndex(play_id);
    }

    /**
     * @description : setPlayIndex
     * 切换歌曲播放
     * @param index 位置
     * */
    public void setPlayIndex(int index){
        // Out-of-range indexes, including any index on an empty list, are ignored without changing
        // play_id.
        if (index < 0 || index >= musicList.size()){
            return;
        }

        if (wlMedia == null) {
            return;
        }

        // Only a playing player is stopped first. A paused or idle one has its new source prepared
        // directly below.
        boolean isStopping = wlMedia.isPlaying();
        if (isStopping) {
            isSwitchPending = true;
            wlMedia.stop();
            //停止发送震动数据
            sendHandler.removeCallbacks(sendRunnable);
        }
        // The new source is set here and prepared here, or in onComplete after a stop; the index
        // is kept as the current track.
        play_id = index;
        MusicData pathAfter = musicList.get(play_id);
        wlMedia.setSource(pathAfter.getFilePath());
        if (!isStopping) {
            wlMedia.prepared();
        }
        // MusicPlayChange is posted as soon as the source is set, before playback has started.
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayChange,pathAfter);
    }

    /**
     * @description : setPlayPre
     * 播放上一曲
     * */
    public void setPlayPre() {
        // Wraps before the start: from 0 it goes to the last index, e.g. 2 for three tracks. With
        // an empty list it becomes -1, and setPlayIndex ignores it.
        play_id -= 1;
        if (play_id < 0) {
            play_id = musicList.size() - 1;
        }
        setPlayIndex(play_id);
    }

    /**
     * @description : getMusicList
     * 获取音乐列表的集合
     * */
    public List<MusicData> getMusicList() {
        // Returns the live list itself, so changes made by callers change the playlist.
        return musicList;
    }

    /**
     * @description : getPlay_id
     * 当前播放的id
     * */
    public int getPlay_id() {
        return play_id;
    }

    /**
     * @description : seekStart
     * seek开始
     * */
    public void seekStart(){
        if (wlMedia != null){
            wlMedia.seekStart();
        }
    }

    /**
     * @description : seekEnd
     * seek结束
     * */
    public void seekEnd(){
        if (wlMedia != null){
            wlMedia.seekEnd();
        }
    }

    /**
     * @description : seek
     * seek拖动
     * @param currPosition 当前位置
     * */
    public void seek(float currPosition){
        if (wlMedia != null){
            // currPosition is a fraction of the track: 0.5 with a duration of 200 seeks to 100.
            wlMedia.seek(currPosition * wlMedia.getDuration());
        }
    }

    /**
     * Written by the PCM listener and read by sendRunnable, which clamps it in place to 0..1.
     */
    private float currData;
    /**
     * @description : Handler
     * 数据发送
     * */
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends one strength value per tick and reposts itself only while playing, so it ends by
     * itself once playback stops. Pause, stop and track switches also remove it explicitly.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if (wlMedia.isPlaying()){
                if (isOpenMusicData){
                    // Clamped in place, so a level giving -0.3 is sent as 0 and one giving 1.4 is
                    // sent as 1.0.
                    if (currData < 0){
                        currData = 0;
                    } else if (currData > 1.0F){
                        currData = 1.0F;
                    }
                    //开始震动
                    byte[] sendData = bleManager.sendScaleData(currData);
                    if (BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendData),true);
                    }
                }

                //发送间隔时间
                int sendInterval = 120;
                // Remote mode lowers the rate from about 8 sends per second to 5 (120 ms against
                // 200 ms).
                if (BaseApplication.isRemoteMode){
                    sendInterval = 200;
                }
                sendHandler.postDelayed(sendRunnable, sendInterval);
            }
        }
    };
}
