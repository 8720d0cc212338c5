/*
 * Runs the music playback as a MediaBrowserServiceCompat that owns one MediaSessionCompat.
 * Transport commands reach the session callback, which calls this class's IMediaController
 * methods; those drive MusicManager, publish a new PlaybackStateCompat and refresh the
 * notification. onCreate stores the session in MediaSessionUtil, and setPlayState later reads it
 * back from there, so setPlayState relies on onCreate having run. Browse clients get a single
 * root, and its children are the current play list.
 */
package com.garnetec.base_library.music.manager;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体服务类，提供播放控制功能
 *
 * @类名:MediaService
 */
public class MediaService extends MediaBrowserServiceCompat implements IMediaController {
    /**
     * Used both as the session tag and as the browse root ID; onGetRoot returns it for every
     * client.
     */
    private static final String ROOT_ID = "meida_service_id";

    private MediaSessionCompat mediaSession;
    /**
     * Replaced as a whole by each setPlayState call, and it always carries the same set of allowed
     * actions.
     */
    private PlaybackStateCompat playbackState;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null until the service has
     * been created and after it is destroyed.
     */
    private static MediaService instance;

    @Override
    public void next() {
        MusicManager.getInstance().setPlayNext();
        // The state goes to STOPPED before play() sets PLAYING; if the list is empty or the index
        // is out of range, play() does nothing and the session stays STOPPED.
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        play();
    }

    @Override
    public void prev() {
        MusicManager.getInstance().setPlayPre();
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        play();
    }

    @Override
    public void seekTo(long pos) {
        // Only publishes a PAUSED state; its position comes from the player, not from pos.
        setPlayState(PlaybackStateCompat.STATE_PAUSED);
    }

    /**
     * Each session command calls the service method of the same name after the default handling,
     * so buttons, notifications and controllers share one code path.
     */
    private final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            super.onPlay();
            play();
        }

        @Override
        public void onPause() {
            super.onPause();
            pause();
        }

        @Override
        public void onStop() {
            super.onStop();
            stop();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            next();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            prev();
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            seekTo(pos);
        }
    };

    public static MediaService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the session exists, so getInstance can return a service whose session is
        // still being built.
        instance = this;
        // 创建MediaSessionCompat
        mediaSession = new MediaSessionCompat(this, ROOT_ID);
        // 开启会话以接收媒体按钮和传输控制
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Built without setState, so only the allowed actions are set until the first setPlayState
        // call.
        playbackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .build();
        // 设置初始的PlaybackState
        mediaSession.setPlaybackState(playbackState);

        // 设置会话的回调
        mediaSession.setCallback(mediaSessionCallback);

        // 将会话令牌传递给框架
        setSessionToken(mediaSession.getSessionToken());
        MediaSessionUtil.getInstance().setMediaSession(mediaSession);

        Intent mediaButtonIntent = new Intent(this, MusicIntentReceiver.class);

        // Media button presses for this session are delivered as broadcasts to
        // MusicIntentReceiver; request code 1 keeps this PendingIntent distinct.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        MediaSessionUtil.getInstance().getMediaSession().setMediaButtonReceiver(pendingIntent);
    }

    @Override
    public void onDestroy() {
        if (mediaSession != null) {
            mediaSession.release();
        }
        // Clears the static reference only if it still points to this service, so a newer instance
        // created meanwhile is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent itself is
        // ignored.
        return Service.START_STICKY;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot(ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        // parentId is not checked, so any parent gets the whole play list, one MediaItem per song
        // and in list order.
        ArrayList<MusicData> musicList = MusicManager.getInstance().getPlayMusicList();
        for (MusicData musicData : musicList) {
            mediaItems.add(musicData.getMediaItem());
        }
        result.sendResult(mediaItems);
    }

    @Override
    public void play() {
        MusicManager musicManager = MusicManager.getInstance();
        // Example: with 3 songs and play_id 3 the check fails, and nothing is resumed or notified.
        if (!musicManager.getPlayMusicList().isEmpty() && musicManager.getPlay_id() < musicManager.getPlayMusicList().size()) {
            musicManager.setPlayResume();
            setPlayState(PlaybackStateCompat.STATE_PLAYING);
            // The notification shows STATE_PLAYING, which setPlayState has just stored.
            NotificationUtil.getInstance().notifyNotification(musicManager.getPlayMusicList().get(musicManager.getPlay_id()).getMediaItem(), playbackState.getState());
        }
    }

    @Override
    public void pause() {
        // Pausing and publishing PAUSED happen before the bounds check; only the notification
        // update depends on a valid index.
        MusicManager.getInstance().setPlayPause();
        setPlayState(PlaybackStateCompat.STATE_PAUSED);
        MusicManager musicManager = MusicManager.getInstance();
        if (musicManager.getPlay_id() < musicManager.getPlayMusicList().size()) {
            MusicData musicData = musicManager.getPlayMusicList().get(musicManager.getPlay_id());
            if (musicData.getMediaItem() != null && playbackState != null) {
                NotificationUtil.getInstance().notifyNotification(musicData.getMediaItem(), playbackState.getState());
            }
        }
    }

    @Override
    public void stop() {
        MusicManager.getInstance().setPlayStop();
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        NotificationUtil.setIsCreate(false);
        // true also removes the notification; stopSelf then ends the service, and onDestroy
        // releases the session.
        stopForeground(true);
        stopSelf();
    }

    public PlaybackStateCompat getPlaybackState() {
        return playbackState;
    }

    /**
     * 设置当前播放状态
     *
     * @param state 当前状态
     */
    public void setPlayState(int state) {
        // The position is read from the player at this moment, and the playback speed is fixed at
        // 1.0.
        playbackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(state, MusicManager.getInstance().getAudioDecibelPlayer().getCurrentPosition(), 1.0f)
                .build();
        MediaSessionUtil.getInstance().getMediaSession().setPlaybackState(playbackState);
    }

}
