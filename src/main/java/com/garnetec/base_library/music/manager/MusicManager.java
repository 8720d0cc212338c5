/*
 * Runs a single shared music player over local audio tracks, keeps the tracks split into playable
 * and removed lists, and turns the player's loudness readings into scale values. Those values go
 * to a BLE device and, in the remote modes, are relayed to a room. initMusicList builds the track
 * lists and falls back to three bundled assets when none are found; removals are stored as file
 * paths in a local database. Playback goes through setPlayIndex or playMusicDataBean, which
 * request audio focus and prepare the file asynchronously. The player's onPrepared callback then
 * starts playback and a main-thread runnable that sends the latest value every 140 or 200 ms until
 * playback stops.
 */
package com.garnetec.base_library.music.manager;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.DeleteMusicBeanDao;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.music.manager.bean.DeleteMusicBean;
import com.garnetec.base_library.music.manager.bean.MusicLoopMode;
import com.garnetec.base_library.remote.manager.RemoteManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The public methods and the main-looper send loop read and write the same fields (the lists,
 * play_id, currPlayMusic, currData) without any locking.
 */
public class MusicManager {
    private static final String TAG = "MusicManager";
    private static MusicManager instance;
    /**
     * Created in init and set to null by release, so methods that may run after release check it
     * first.
     */
    private EnhancedAudioDecibelPlayer audioDecibelPlayer;
    private BleManager bleManager;
    private RemoteManager remoteManager;
    private LongDistanceSocketManager socketManager;
    private AudioFocusRequest focusRequest;
    private AudioManager audioManager;
    private DeleteMusicBeanDao deleteMusicBeanDao;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    /**
     * When false, the send runnable keeps rescheduling itself but sends no scale data.
     */
    private boolean isOpenMusicData = true;
    /**
     * Set by startSeek and consumed by seek, so a seek only takes effect after startSeek ran while
     * playing.
     */
    private boolean isStarSeeking;
    private MediaBrowserCompat mediaBrowser;
    /**
     * Set once the media browser connects; onPrepared updates the media session and notification
     * only when it is true.
     */
    private boolean isNotificationConnect;
    /**
     * musicList holds every loaded track; playMusicList and removeMusicList split it by the
     * isRemoved flag, and play_id indexes playMusicList.
     */
    private final ArrayList<MusicData> musicList = new ArrayList<>();
    private final ArrayList<MusicData> playMusicList = new ArrayList<>();
    private final ArrayList<MusicData> removeMusicList = new ArrayList<>();
    private final MusicPlayTypeManager typeManager = MusicPlayTypeManager.getInstance();
    private MusicData currPlayMusic;

    public MusicData getCurrPlayMusic() {
        return currPlayMusic;
    }

    /**
     * Multiplier applied to the mapped loudness before clamping; the default of 1 leaves the
     * mapping unchanged.
     */
    private float strongCoefficient = 1;

    public void setStrongCoefficient(float strongCoefficient) {
        this.strongCoefficient = strongCoefficient;
    }

    public float getStrongCoefficient() {
        return strongCoefficient;
    }

    /**
     * Lazily creates the instance and runs init once; release clears the field, so the next call
     * builds a fresh manager with a new player.
     */
    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
            instance.init();
        }
        return instance;
    }

    public EnhancedAudioDecibelPlayer getAudioDecibelPlayer() {
        return audioDecibelPlayer;
    }

    /**
     * Connects asynchronously to MediaService; connectionCallback finishes the setup once the
     * connection succeeds.
     */
    public void initNotificationConnect(Context context) {
        mediaBrowser = new MediaBrowserCompat(context,
                new ComponentName(context, MediaService.class),
                connectionCallback,
                null);
        mediaBrowser.connect();
    }

    /**
     * Marks a track removed, moves it out of the playable list and, once initMusicList has created
     * the DAO, stores its file path. Each call inserts a new row even when the path is already
     * stored; recoverMusic deletes every row for that path, so duplicate rows are cleared
     * together.
     */
    public void deleteMusic(MusicData musicData) {
        musicData.setRemoved(true);
        if (!removeMusicList.contains(musicData)) {
            removeMusicList.add(musicData);
        }
        playMusicList.remove(musicData);
        if (deleteMusicBeanDao != null) {
            DeleteMusicBean bean = new DeleteMusicBean();
            bean.setPathStr(musicData.getFilePath());
            deleteMusicBeanDao.insert(bean);
        }
    }

    /**
     * Reverses deleteMusic. The track is appended to the end of the playable list rather than put
     * back at its old position, and all stored rows with its path are deleted in one transaction.
     */
    public void recoverMusic(MusicData musicData) {
        musicData.setRemoved(false);
        if (!playMusicList.contains(musicData)) {
            playMusicList.add(musicData);
        }
        removeMusicList.remove(musicData);
        if (deleteMusicBeanDao != null) {
            List<DeleteMusicBean> list = deleteMusicBeanDao.queryBuilder()
                    .where(DeleteMusicBeanDao.Properties.PathStr.eq(musicData.getFilePath())).list();
            deleteMusicBeanDao.deleteInTx(list);
        }
    }

    /**
     * Must run before deletions can be persisted, since it creates the DAO. It clears all three
     * lists and reloads tracks through MusicTools with the DAO. When none are found, it copies
     * three bundled assets into the app files directory and builds their entries by hand. It then
     * splits musicList by isRemoved and posts MusicSizeChange.
     */
    public void initMusicList(Context context) {
        mHelper = new DaoMaster.DevOpenHelper(context, "delete_music_db", null);
        db = mHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        deleteMusicBeanDao = daoSession.getDeleteMusicBeanDao();
        musicList.clear();
        removeMusicList.clear();
        playMusicList.clear();
        musicList.addAll(MusicTools.getMusicList(context, deleteMusicBeanDao));
        if (musicList.isEmpty()) {
            // An asset is copied only when the target file is missing, so later calls reuse the
            // earlier copy.
            File localMp3 = new File(context.getFilesDir() + "/" + "Neon Lights" + ".mp3");
            if (!localMp3.exists()) {
                try (InputStream is = context.getAssets().open("Neon Lights.mp3");
                     OutputStream os = new FileOutputStream(localMp3)) {
                    // Copies in 4096-byte chunks until read returns -1. On an IOException the
                    // error is logged, and the track entry below is still built with this path.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            MusicData musicData = new MusicData();
            // The same duration value is stored on the MusicData and in the metadata below.
            musicData.setMusicDuration(168);
            musicData.setMusicName("Neon Lights");
            musicData.setFilePath(localMp3.getAbsolutePath());
            // Falls back to the bundled default cover when the file yields no album art.
            Bitmap bitmap = AlbumUtils.parseAlbum(localMp3);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_cover);
            }
            // The file's absolute path doubles as the media ID, which onPrepared later reads back
            // to build session metadata.
            MediaMetadataCompat mediaMetadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Neon Lights")
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Demi Lovato")
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, localMp3.getAbsolutePath())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 168)
                    .build();
            // Only the metadata's description is kept in the MediaItem; onPrepared takes the
            // duration from MusicData.
            musicData.setMediaItem(new MediaBrowserCompat.MediaItem(mediaMetadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            musicList.add(musicData);

            // Same copy-and-build steps as the first asset.
            File localMp3Second = new File(context.getFilesDir() + "/" + "Right Place" + ".mp3");
            if (!localMp3Second.exists()) {
                try (InputStream is = context.getAssets().open("Right Place.mp3");
                     OutputStream os = new FileOutputStream(localMp3Second)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            MusicData musicDataSecond = new MusicData();
            musicDataSecond.setMusicDuration(199);
            musicDataSecond.setMusicName("Right Place");
            musicDataSecond.setFilePath(localMp3Second.getAbsolutePath());
            Bitmap bitmapSecond = AlbumUtils.parseAlbum(localMp3Second);
            if (bitmapSecond == null) {
                bitmapSecond = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_cover);
            }
            MediaMetadataCompat mediaMetadataSecond = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Right Place")
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Nathan Ball")
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmapSecond)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, localMp3Second.getAbsolutePath())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 199)
                    .build();
            musicDataSecond.setMediaItem(new MediaBrowserCompat.MediaItem(mediaMetadataSecond.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            musicList.add(musicDataSecond);

            // Same copy-and-build steps as the first asset.
            File localMp3Third = new File(context.getFilesDir() + "/" + "Spirit of Fire" + ".mp3");
            if (!localMp3Third.exists()) {
                try (InputStream is = context.getAssets().open("Spirit of Fire.mp3");
                     OutputStream os = new FileOutputStream(localMp3Third)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            MusicData musicDataThird = new MusicData();
            musicDataThird.setMusicDuration(188);
            musicDataThird.setMusicName("Spirit of Fire");
            musicDataThird.setFilePath(localMp3Third.getAbsolutePath());
            Bitmap bitmapThird = AlbumUtils.parseAlbum(localMp3Third);
            if (bitmapThird == null) {
                bitmapThird = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_cover);
            }
            MediaMetadataCompat mediaMetadataThird = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Spirit of Fire")
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Stephen Rippy")
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmapThird)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, localMp3Third.getAbsolutePath())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 188)
                    .build();
            musicDataThird.setMediaItem(new MediaBrowserCompat.MediaItem(mediaMetadataThird.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            musicList.add(musicDataThird);
        }
        // Splits every track by its isRemoved flag, keeping load order in both lists.
        for (MusicData data : musicList) {
            if (data.isRemoved()) {
                removeMusicList.add(data);
            } else {
                playMusicList.add(data);
            }
        }
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicSizeChange);
    }

    public boolean isOpenMusicData() {
        return isOpenMusicData;
    }

    public void setOpenMusicData(boolean openMusicData) {
        isOpenMusicData = openMusicData;
    }

    /**
     * Stops the service, disconnects the browser, halts the send loop, releases the player and
     * closes the database before clearing the singleton, so getInstance afterwards builds a new
     * manager.
     */
    public void release() {
        if (MediaService.getInstance() != null) {
            MediaService.getInstance().stop();
        }
        if (mediaBrowser != null){
            mediaBrowser.disconnect();
        }
        sendHandler.removeCallbacks(sendRunnable);
        if (audioDecibelPlayer != null) {
            if (audioDecibelPlayer.isPlaying()) {
                audioDecibelPlayer.stop();
            }
            audioDecibelPlayer.releaseResources();
            audioDecibelPlayer = null;
        }
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        instance = null;
    }

    /**
     * Called once from getInstance. It picks the relay manager from the mode flags, with room
     * relay taking precedence when both flags are set. It then builds the focus request and wires
     * the player callbacks that drive the playback flow.
     */
    private void init() {
        bleManager = BleManager.getInstance();
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusChange -> {
                    // Only a permanent focus loss pauses playback; every other focus change is
                    // ignored.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        if (isPlaying()) {
                            setPlayPause();
                        }
                    }
                }).build();
        audioManager = (AudioManager) SystemStaticValue.baseApplication.getSystemService(Context.AUDIO_SERVICE);
        audioDecibelPlayer = new EnhancedAudioDecibelPlayer();
        audioDecibelPlayer.setDecibelCallback(new EnhancedAudioDecibelPlayer.DecibelCallback() {
            @Override
            public void onDecibelUpdate(int newDecibel, byte[] originalData) {
                // Maps loudness linearly so that 60 dB gives 0 and 90 dB gives 1 before the
                // coefficient. With coefficient 1, 75 dB gives 0.5; 100 dB gives about 1.33, which
                // the send runnable clamps to 1, and 50 dB gives about -0.33, clamped to 0.
                currData = ((newDecibel - 60) / 30F) * strongCoefficient;
            }

            @Override
            public void onPlaybackStateChanged(boolean isPlaying) {
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicStateChange, isPlaying);
            }

            @Override
            public void onTimeUpdate(long currentPosition, long totalDuration) {
                // Position and duration are narrowed to int for the event.
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayTime,
                        (int) currentPosition, (int) totalDuration);
            }

            @Override
            public void onError(EnhancedAudioDecibelPlayer.PlaybackError error, String errorMessage) {
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayError);
            }

            @Override
            public void onPrepared() {
                // Playback starts here rather than in setPlayIndex because preparation is
                // asynchronous, and the send loop starts together with it.
                audioDecibelPlayer.start();
                sendHandler.post(sendRunnable);
                if (isNotificationConnect) {
                    // Uses the track handed to the player, whichever path prepared it.
                    MusicData musicData = currPlayMusic;
                    if (musicData.getMediaItem() != null && musicData.getMediaItem().getMediaId() != null) {
                        MediaSessionUtil.getInstance().getMediaSession().setMetadata(new MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, musicData.getMediaItem().getMediaId())
                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, musicData.getMusicDuration())
                                .build());
                        MediaService.getInstance().setPlayState(PlaybackStateCompat.STATE_PLAYING);
                        NotificationUtil.getInstance().notifyNotification(musicData.getMediaItem(), MediaService.getInstance().getPlaybackState().getState());
                    }
                }
            }

            @Override
            public void onPlaybackComplete() {
                // Clears queued device data and sends a stop frame, relayed to the room the same
                // way as live data.
                bleManager.cleanSendDataArrayList();
                byte[] data = bleManager.sendStopScaleData();
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
                    socketManager.sendDataToRoom(data);
                }
                // Chooses the follow-up track: MusicLoop_ALL advances with wraparound,
                // MusicLoop_SUFF picks a random index, and any other mode replays the current
                // play_id.
                if (typeManager.getMusicLoopMode() == MusicLoopMode.MusicLoop_ALL) {
                    setPlayNext();
                } else if (typeManager.getMusicLoopMode() == MusicLoopMode.MusicLoop_SUFF) {
                    play_id = RandomTools.getRandomNumber(playMusicList.size() - 1);
                    setPlayIndex(play_id);
                } else {
                    setPlayIndex(play_id);
                }
            }
        });
    }

    /**
     * Acts only while the player reports playing; a paused track is left as it is.
     */
    public void setPlayStop() {
        if (audioDecibelPlayer.isPlaying()) {
            audioDecibelPlayer.stop();
            sendHandler.removeCallbacks(sendRunnable);
        }
    }

    public void setPlayPause() {
        if (audioDecibelPlayer != null && audioDecibelPlayer.isPlaying()) {
            audioDecibelPlayer.pause();
            sendHandler.removeCallbacks(sendRunnable);
        }
    }

    /**
     * Requests focus again before resuming. The send loop is posted again because it stops
     * rescheduling itself once the player is not playing.
     */
    public void setPlayResume() {
        if (audioDecibelPlayer != null && audioDecibelPlayer.isPaused()) {
            if (audioManager != null && focusRequest != null) {
                audioManager.requestAudioFocus(focusRequest);
            }
            audioDecibelPlayer.resume();
            sendHandler.post(sendRunnable);
        }
    }

    public boolean isPlaying() {
        if (audioDecibelPlayer == null) {
            return false;
        }
        // Both checks are combined so a paused track never counts as playing.
        return audioDecibelPlayer.isPlaying() && !audioDecibelPlayer.isPaused();
    }

    /**
     * Three cases: a paused track resumes; a playing track pauses and a stop frame is sent so the
     * device output halts; otherwise playback starts from the first playable track.
     */
    public void setPlayToggle() {
        if (audioDecibelPlayer != null) {
            if (audioDecibelPlayer.isPaused()) {
                if (audioManager != null && focusRequest != null) {
                    audioManager.requestAudioFocus(focusRequest);
                }
                audioDecibelPlayer.resume();
                sendHandler.post(sendRunnable);
            } else {
                if (audioDecibelPlayer.isPlaying()) {
                    audioDecibelPlayer.pause();
                    sendHandler.removeCallbacks(sendRunnable);
                    bleManager.cleanSendDataArrayList();
                    byte[] data = bleManager.sendStopScaleData();
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
                        socketManager.sendDataToRoom(data);
                    }
                } else {
                    if (!playMusicList.isEmpty()) {
                        play_id = 0;
                        setPlayIndex(0);
                    }
                }
            }
        } else {
            if (!playMusicList.isEmpty()) {
                play_id = 0;
                setPlayIndex(0);
            }
        }
    }

    /**
     * With one track the index stays the same and that track restarts. With three tracks and
     * play_id 2, the id becomes 3 and wraps to 0; MusicLoop_SUFF picks a random index instead.
     */
    public void setPlayNext() {
        if (playMusicList.isEmpty()) {
            return;
        }
        if (playMusicList.size() > 1) {
            if (typeManager.getMusicLoopMode() == MusicLoopMode.MusicLoop_SUFF) {
                play_id = RandomTools.getRandomNumber(playMusicList.size() - 1);
            } else {
                play_id = play_id + 1;
                if (play_id > playMusicList.size() - 1) {
                    play_id = 0;
                }
            }
        }
        setPlayIndex(play_id);
    }

    /**
     * Mirror of setPlayNext: with three tracks and play_id 0, the id becomes -1 and wraps to 2.
     */
    public void setPlayPre() {
        if (playMusicList.isEmpty()) {
            return;
        }
        if (playMusicList.size() > 1) {
            if (typeManager.getMusicLoopMode() == MusicLoopMode.MusicLoop_SUFF) {
                play_id = RandomTools.getRandomNumber(playMusicList.size() - 1);
            } else {
                play_id = play_id - 1;
                if (play_id < 0) {
                    play_id = playMusicList.size() - 1;
                }
            }
        }
        setPlayIndex(play_id);
    }

    /**
     * Ignores out-of-range ids and a released player. A track flagged removed is skipped by
     * advancing to the next one. Otherwise current playback is stopped, focus is requested and the
     * file is prepared asynchronously, and onPrepared does the actual start.
     */
    public void setPlayIndex(int id) {
        if (id < 0 || id >= playMusicList.size()) {
            return;
        }
        if (audioDecibelPlayer == null) return;
        play_id = id;
        MusicData musicDataBean = playMusicList.get(id);
        if (musicDataBean.isRemoved()) {
            setPlayNext();
        } else {
            // Stops the current track whether it is playing or paused, and halts the send loop
            // until onPrepared restarts it.
            if (audioDecibelPlayer.isPlaying() || audioDecibelPlayer.isPaused()) {
                audioDecibelPlayer.stopForNext();
                sendHandler.removeCallbacks(sendRunnable);
            }
            if (audioManager != null && focusRequest != null) {
                audioManager.requestAudioFocus(focusRequest);
            }
            currPlayMusic = musicDataBean;
            audioDecibelPlayer.prepareAsync(currPlayMusic.getFilePath());
            MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayChange, musicDataBean);
        }
    }

    /**
     * Plays a given track without changing play_id, so next and previous still step from the last
     * indexed position. Unlike setPlayIndex, it stops the player only while it is playing, not
     * while it is paused.
     */
    public void playMusicDataBean(MusicData musicDataBean) {
        if (audioDecibelPlayer == null) {
            return;
        }
        if (audioDecibelPlayer.isPlaying()) {
            audioDecibelPlayer.stopForNext();
            sendHandler.removeCallbacks(sendRunnable);
        }
        if (audioManager != null && focusRequest != null) {
            audioManager.requestAudioFocus(focusRequest);
        }
        currPlayMusic = musicDataBean;
        audioDecibelPlayer.prepareAsync(currPlayMusic.getFilePath());
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicPlayChange, musicDataBean);
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change the manager's
     * state.
     */
    public ArrayList<MusicData> getRemoveMusicList() {
        return removeMusicList;
    }

    /**
     * Also the live list; play_id indexes into it.
     */
    public ArrayList<MusicData> getPlayMusicList() {
        return playMusicList;
    }

    public int getPlay_id() {
        return play_id;
    }

    /**
     * Arms seeking only while playing; seek ignores calls made without it.
     */
    public void startSeek() {
        if (audioDecibelPlayer != null && audioDecibelPlayer.isPlaying()) {
            isStarSeeking = true;
            audioDecibelPlayer.startSeek();
        }
    }

    /**
     * Applies the pending seek, disarms the flag and restarts the send loop.
     */
    public void seek(long currentTime) {
        if (audioDecibelPlayer != null && isStarSeeking) {
            audioDecibelPlayer.seekTo(currentTime);
            isStarSeeking = false;
            sendHandler.post(sendRunnable);
        }
    }

    /////////////////////////////////////设备数据/////////////////////////////////////////////////////
    private int play_id;
    /**
     * Latest mapped loudness, written by the decibel callback and clamped to 0..1 by the runnable
     * before sending.
     */
    private float currData;
    /**
     * Bound to the main looper, so the send loop runs on the main thread.
     */
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends one value per tick and reschedules itself every 200 ms in remote mode, or every 140 ms
     * otherwise. Once the player is not playing it stops rescheduling, so each resume path must
     * post it again.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if (audioDecibelPlayer.isPlaying()) {
                if (isOpenMusicData) {
                    if (currData < 0) {
                        currData = 0;
                    } else if (currData > 1) {
                        currData = 1;
                    }
                    byte[] data = bleManager.sendScaleData(currData);
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
                        socketManager.sendDataToRoom(data);
                    }
                }
                if (SystemStaticValue.isRemoteMode) {
                    sendHandler.postDelayed(this, 200);
                } else {
                    sendHandler.postDelayed(this, 140);
                }
            }
        }
    };
    /**
     * Subscribes to the browser root after removing any earlier subscription for it, then builds a
     * controller from the session token and attaches it to the top activity and
     * MediaControllerUtil. Failures while building the controller are logged, and
     * isNotificationConnect stays true either way.
     */
    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();
            isNotificationConnect = true;
            String mediaId = mediaBrowser.getRoot();
            mediaBrowser.unsubscribe(mediaId);
            mediaBrowser.subscribe(mediaId, subscriptionCallback);
            try {
                MediaControllerCompat mediaController =
                        new MediaControllerCompat(SystemStaticValue.baseApplication, mediaBrowser.getSessionToken());
                MediaControllerCompat.setMediaController(ActivityUtils.getTopActivity(), mediaController);
                MediaControllerUtil.getInstance().setController(mediaController);
                mediaController.registerCallback(mediaControllerCallback);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    };
    /**
     * Only defers to the base implementation; the loaded children are not used here.
     */
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
            super.onChildrenLoaded(parentId, children);
        }
    };
    /**
     * Registered in onConnected; it only calls the base method.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

        }
    };
}
