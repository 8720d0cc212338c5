/*
 * Bottom popup that shows the current track (name, author, album art) with play/pause,
 * previous/next, loop-mode and seek controls, all driven through MusicManager and
 * MusicPlayTypeManager. One instance is kept in a static field: the first showPlayStatePopup
 * builds it, and later calls reuse it because it is not destroyed on dismiss. destroyView clears
 * the field so the next show builds a new one. Between onShow and onDismiss the view is registered
 * on EventBus and updates itself from MusicEventBus messages on the main thread. The seek bar
 * progress is treated as a percentage of the track length in both directions.
 */
package com.torverix.local_music.music.popview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_library.music.manager.MusicData;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.music.manager.MusicPlayTypeManager;
import com.garnetec.base_library.music.manager.bean.MusicLoopMode;
import com.torverix.local_music.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayPopupView extends BottomPopupView {

    private ImageView musicAlbum;
    private TextView musicName;
    private TextView musicAuthor;
    private ImageView musicIcon;
    private SeekBar playSeek;
    private ImageView playBtn;
    private ImageView musicPlayMode;
    private ImageView loverBtn;

    /**
     * Rounded-corner transform shared by every album-art load. The radius comes from a dimension
     * resource, read when the view is constructed.
     */
    private final RequestOptions options = new RequestOptions()
            .transform(new RoundedCorners((int) getResources().getDimension(R.dimen.rounded_corners)));

    private final MusicManager musicManager = MusicManager.getInstance();
    /**
     * Shared popup for the whole app. It stays referenced here, even while hidden, until
     * destroyView clears it.
     */
    private static BasePopupView musicPlayStatePopup;

    /**
     * Hides the shared popup without destroying it, so a later showPlayStatePopup can show it
     * again. Does nothing if no popup was ever created.
     */
    public static void dismissPlayStatePopup() {
        if (musicPlayStatePopup == null) return;
        if (musicPlayStatePopup.isShow()) {
            musicPlayStatePopup.dismiss();
        }
    }

    //页面销毁
    public static void destroyView() {
        // The popup is destroyed only when it is currently showing. In every case the field is
        // cleared, so the next show builds a fresh popup from the context passed then.
        if (musicPlayStatePopup == null) return;
        if (musicPlayStatePopup.isShow()) {
            musicPlayStatePopup.dismiss();
            musicPlayStatePopup.destroy();
        }
        musicPlayStatePopup = null;
    }

    //显示
    public static void showPlayStatePopup(Context context) {
        // First call builds the popup with no shadow, kept after dismiss, touches passed through
        // and outside taps ignored, so the list behind it stays usable. Later calls only show a
        // hidden popup, and their context argument is ignored.
        if (musicPlayStatePopup == null) {
            musicPlayStatePopup = new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .isViewMode(true)
                    .hasNavigationBar(false)
                    .isTouchThrough(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new MusicPlayPopupView(context))
                    .show();
        } else {
            if (!musicPlayStatePopup.isShow()) {
                musicPlayStatePopup.show();
            }
        }
    }

    public MusicPlayPopupView(Context c) {
        super(c);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.music_play_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        playSeek = findViewById(R.id.play_seek);
        musicName = findViewById(R.id.music_name);
        musicAlbum = findViewById(R.id.default_album_cover);
        musicAuthor = findViewById(R.id.music_author);
        musicIcon = findViewById(R.id.music_icon);
        loverBtn = findViewById(R.id.spotify_lover_btn);
        musicPlayMode = findViewById(R.id.music_play_all);
        // Cycles the loop mode SINGLE to SUFF to ALL and back to SINGLE. Each step stores the new
        // mode in MusicPlayTypeManager and swaps the icon to match.
        musicPlayMode.setOnClickListener(v -> {
            MusicPlayTypeManager instance = MusicPlayTypeManager.getInstance();
            MusicLoopMode musicLoopMode = instance.getMusicLoopMode();
            switch (musicLoopMode) {
                case MusicLoop_SINGLE:
                    instance.setMusicLoopMode(MusicLoopMode.MusicLoop_SUFF);
                    musicPlayMode.setImageResource(R.drawable.pop_music_play_suff);
                    break;
                case MusicLoop_SUFF:
                    instance.setMusicLoopMode(MusicLoopMode.MusicLoop_ALL);
                    musicPlayMode.setImageResource(R.drawable.pop_music_play_all);
                    break;
                case MusicLoop_ALL:
                    instance.setMusicLoopMode(MusicLoopMode.MusicLoop_SINGLE);
                    musicPlayMode.setImageResource(R.drawable.pop_music_play_loop);
                    break;
            }
        });

        //暂未添加功能
        loverBtn.setOnClickListener(v -> {
        });

        findViewById(R.id.pre_btn).setOnClickListener(v -> musicManager.setPlayPre());

        findViewById(R.id.next_btn).setOnClickListener(v -> musicManager.setPlayNext());

        playBtn = findViewById(R.id.play_btn);
        playBtn.setOnClickListener(v -> musicManager.setPlayToggle());

        // Dismisses the shared static instance, which is this view whenever it was shown through
        // showPlayStatePopup.
        findViewById(R.id.music_popup_down).setOnClickListener(v -> musicPlayStatePopup.dismiss());

        //初始化播放模式
        MusicLoopMode musicLoopMode = MusicPlayTypeManager.getInstance().getMusicLoopMode();
        // Sets the icon for the stored loop mode once at creation, so it is correct before any
        // tap.
        switch (musicLoopMode) {
            case MusicLoop_SUFF:
                musicPlayMode.setImageResource(R.drawable.pop_music_play_suff);
                break;
            case MusicLoop_ALL:
                musicPlayMode.setImageResource(R.drawable.pop_music_play_all);
                break;
            case MusicLoop_SINGLE:
                musicPlayMode.setImageResource(R.drawable.pop_music_play_loop);
                break;
        }

        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Notifies the manager when a drag starts. The position is applied only on
                // release, in onStopTrackingTouch.
                musicManager.startSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts a percentage into a position in the player's duration units. For
                // example, progress 25 with a duration of 200000 gives 200000 * 0.25 = 50000.
                long seek = (long) (musicManager.getAudioDecibelPlayer().getDuration() * (seekBar.getProgress() / 100.0f));
                musicManager.seek(seek);
            }
        });

    }

    /**
     * Receives events on the main thread only while registered, that is, between onShow and
     * onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus eventBus) {
        switch (eventBus.getMusicEvent()) {
            case MusicStateChange:
                playBtn.setSelected(eventBus.isPlay());
                break;
            case MusicPlayTime:
                // Current over total as a truncated percentage: 30000 of 120000 gives 0.25 * 100 =
                // 25. With a total of 0 the float division yields infinity or NaN, which the int
                // cast turns into Integer.MAX_VALUE or 0.
                int playProgress = (int) ((float) eventBus.getCurr() / (eventBus.getAll() * 1.0f) * 100);
                playSeek.setProgress(playProgress);
                break;
            case MusicPlayChange:
                MusicData musicData = eventBus.getMusic();
                // A null track leaves the name, cover and author as they were.
                if (musicData != null) {
                    musicName.setText(musicData.getMusicName());
                    if (musicData.getAlbumBitmap() != null) {
                        Glide.with(getContext()).asBitmap().load(musicData.getAlbumBitmap()).apply(options).into(musicAlbum);
                    } else {
                        // Without album art, the bundled default cover is decoded so it goes
                        // through the same rounded transform.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_album_cover);
                        Glide.with(getContext()).asBitmap().load(bitmap).apply(options).into(musicAlbum);
                    }
                    if (musicData.getMusicAuthor() != null) {
                        musicAuthor.setText(musicData.getMusicAuthor());
                    } else {
                        musicAuthor.setText("N/A");
                    }
                    musicIcon.setImageResource(R.drawable.music_local_white);
                }
                break;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The same popup is shown repeatedly, and EventBus throws if an object registers twice, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) //加上判断
        {
            EventBus.getDefault().register(this);
        }

        // Seeds the play state from the manager, because events posted while the popup was hidden
        // were never received.
        playBtn.setSelected(musicManager.isPlaying());
        if (playBtn.isSelected()) {
            // Track details are filled only while playing. The current entry is looked up by play
            // id in the play list, so that id must be a valid index.
            MusicData musicData = musicManager.getPlayMusicList().get(musicManager.getPlay_id());
            musicName.setText(musicData.getMusicName());
            if (musicData.getAlbumBitmap() != null) {
                Glide.with(getContext()).asBitmap().load(musicData.getAlbumBitmap()).apply(options).into(musicAlbum);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_album_cover);
                Glide.with(getContext()).asBitmap().load(bitmap).apply(options).into(musicAlbum);
            }
            if (musicData.getMusicAuthor() != null) {
                musicAuthor.setText(musicData.getMusicAuthor());
            } else {
                musicAuthor.setText("N/A");
            }
            musicIcon.setImageResource(R.drawable.music_local_white);
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregisters so the hidden but retained popup stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getPopupHeight() {
        // Fixed popup height taken from a dimension resource.
        return (int) getResources().getDimension(R.dimen.dp_200);
    }
}
