/*
 * Plays audio files stored on the phone and drives the connected device from them. On creation it
 * makes a notification channel and restores the now-playing view from the MusicManager singleton.
 * It then asks for audio-read permission (READ_MEDIA_AUDIO on Android 13+, READ_EXTERNAL_STORAGE
 * below) before loading the music list on a new thread. Buttons and seek bars pass user actions to
 * MusicManager and MusicPlayTypeManager. View updates come back as MusicEventBus messages, handled
 * on the main thread by busMessageEventBus. Leaving through the toolbar back button either
 * releases the player or hands playback to the background; in that case it clears
 * onDestroySendStopAll, so onDestroy skips the stop-all command.
 */
package com.torverix.local_music.music;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.NotificationMsgPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.music.manager.MusicData;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.music.manager.MusicPlayTypeManager;
import com.garnetec.base_library.music.manager.bean.MusicLoopMode;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;
import com.torverix.local_music.R;
import com.torverix.local_music.databinding.SpotifyMusicActivityBinding;
import com.torverix.local_music.music.manager.MusicBackgroundManager;
import com.torverix.local_music.music.popview.MusicListPopupView;
import com.torverix.local_music.music.popview.MusicPlayPopupView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
音乐模式 操作类
 */
public class MusicActivity extends BaseBackActivity {
    /**
     * Request code that pairs the audio-read permission request with its answer in
     * onRequestPermissionsResult; it must stay distinct from REQUEST_PERMISSION_NOTIFIES (0x65).
     */
    private static final int REQUEST_PERMISSION_MUSIC = 0X64;
    /**
     * Created lazily in getBindRootView; onCreateView reads it with no null check, so
     * getBindRootView must have run first.
     */
    private SpotifyMusicActivityBinding binding;
    private ImageView hotBtn;
    /**
     * Holds the permission explanation popup so onRequestPermissionsResult can dismiss it once the
     * system dialog is answered; it stays null when showPermissionMsg was never called.
     */
    private BasePopupView basePopupView;
    /**
     * Obtained through getInstance, so playback state outlives this screen, and music can already
     * be playing when it opens (see the isPlaying branch in onCreateView).
     */
    private final MusicManager musicManager = MusicManager.getInstance();
    private final MusicPlayTypeManager typeManager = MusicPlayTypeManager.getInstance();

    @Override
    public String getViewTitleStr() {
        return getString(com.garnetec.base_app_library.R.string.yyms);
    }

    @Override
    public View getBindRootView() {
        // Inflate only once, so repeated calls return the same root view that onCreateView later
        // fills.
        if (binding == null) {
            binding = SpotifyMusicActivityBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    /**
     * Slides down from the top on top of the system permission dialog; onCreateView shows it only
     * when SystemTools.isZh() is true, just before requesting the permission.
     */
    private void showPermissionMsg() {
        basePopupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .hasNavigationBar(false)
                .asCustom(new NotificationMsgPopup(this, "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表."))
                .show();

    }


    /**
     * Spin animation for the album disc, loaded on first use and reused by every later
     * startRotateAnimation call.
     */
    private Animation operatingAnim;

    /**
     * Defaults to true, so closing the screen sends stop-all to the device; the back-button paths
     * that keep music playing in the background set it to false first.
     */
    private boolean onDestroySendStopAll = true;

    @Override
    protected void onDestroy() {
        if (onDestroySendStopAll) {
            bleManager.sendStopAllBytes();
        }
        // Tears down the shared play popup together with this screen, after the optional stop-all
        // command.
        MusicPlayPopupView.destroyView();
        super.onDestroy();
    }

    /**
     * Builds a fresh MusicListPopupView on each tap; view mode with no shadow background,
     * destroyed when dismissed.
     */
    public void showMusicListPop() {
        new XPopup.Builder(this)
                .hasShadowBg(false) // 去掉半透明背景
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .hasNavigationBar(false)
                .asCustom(new MusicListPopupView(this))
                .show();
    }

    @Override
    public void onCreateView(Bundle bundle) {
        //创建通知渠道
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists only updates its name and description, so
        // running this on every creation does no harm.
        NotificationChannel notificationChannel = new NotificationChannel("MUSIC_NOTIFICATION_ID", "音乐播放", NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setDescription(getString(com.garnetec.base_app_library.R.string.yymtsm));
        manager.createNotificationChannel(notificationChannel);

        MusicBackgroundManager.getInstance().registerPermissionCallBack(this);
        // The strength coefficient is a float shown on the 0–100 seek bar, e.g. 0.75 becomes
        // progress 75.
        binding.strongSeek.setProgress((int) (musicManager.getStrongCoefficient() * 100f));
        //初始化页面显示
        if (musicManager.isPlaying()) {
            binding.playBtn.setSelected(true);
            // The current track is looked up by its index play_id in the play list.
            MusicData musicData = musicManager.getPlayMusicList().get(musicManager.getPlay_id());
            binding.musicName.setText(musicData.getMusicName());
            binding.musicAuthor.setText(musicData.getMusicAuthor());
            if (musicData.getAlbumBitmap() != null) {
                binding.musicPan.setImageBitmap(musicData.getAlbumBitmap());
            } else {
                binding.musicPan.setImageResource(R.drawable.default_album_cover);
            }
            startRotateAnimation();
        }

        /* Android 13 媒体读取权限需要动态申请，如果没有申请该权限，则需要申请 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO");
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Permission is already held, so the list loads on a new thread; that thread
                // prepares a Looper before calling initMusicList.
                new Thread(() -> {
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                // The explanation popup appears only for a Chinese locale; the system request is
                // made either way.
                if (SystemTools.isZh()) {
                    showPermissionMsg();
                }
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, REQUEST_PERMISSION_MUSIC);
            }
        } else {
            // Below Android 13 the same flow runs, using READ_EXTERNAL_STORAGE instead.
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                new Thread(() -> {
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                if (SystemTools.isZh()) {
                    showPermissionMsg();
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_MUSIC);
            }
        }

        //点击播放按钮
        binding.playBtn.setOnClickListener(v -> {
            // Only toggles the manager; the play button state and the disc spin change when the
            // MusicStateChange event arrives.
            musicManager.setPlayToggle();
        });

        // In these modes, tapping the album disc also toggles play and pause.
        if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            binding.musicPan.setOnClickListener(v -> {
                musicManager.setPlayToggle();
            });
        }

        //点击播放下一曲按钮
        binding.nextBtn.setOnClickListener(v -> {
            musicManager.setPlayNext();
        });

        //点击播放上一曲按钮
        binding.preBtn.setOnClickListener(v -> {
            musicManager.setPlayPre();
        });

        binding.listImage.setOnClickListener(v -> {
            showMusicListPop();
        });
        // The tag is set here, but the click listener and the icon switch below both read the mode
        // from typeManager.
        binding.musicPlayRepeat.setTag(MusicLoopMode.MusicLoop_ALL);
        binding.musicPlayRepeat.setOnClickListener(musicLoopClickListener);
        // Show the icon that matches the loop mode typeManager already holds.
        MusicLoopMode musicLoopMode = typeManager.getMusicLoopMode();
        switch (musicLoopMode) {
            case MusicLoop_ALL:
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_all);
                break;
            case MusicLoop_SINGLE:
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_loop);
                break;
            case MusicLoop_SUFF:
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_suff);
                break;
        }

        //音乐控制的seekbar控制
        binding.playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Paired with seek in onStopTrackingTouch, so the position is sent only when the
                // drag ends, not on each progress change.
                musicManager.startSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a percent of the duration: a 200,000 duration at progress 30 seeks
                // to 200000 × 0.30 = 60,000, in the same units as getDuration.
                musicManager.seek((long)
                        (musicManager.getAudioDecibelPlayer().getDuration() * ((float) seekBar.getProgress() / 100f))
                );
            }
        });

        //控制强度控制
        binding.strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the coefficient, so the setProgress in onCreateView does
                // not echo back; progress 40 sets 0.4.
                if (fromUser) {
                    musicManager.setStrongCoefficient((float) (progress) / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ((NavigationToolBar) findViewById(R.id.toolbar)).setOnBackBtnClickListener(() -> {
            // In these modes the back button always releases the player and closes; background
            // playback is never offered.
            if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                musicManager.release();
                finish();
                return;
            }
            // While playing, try to keep the music running after this screen closes.
            if (musicManager.isPlaying()) {
                MusicBackgroundManager backgroundManager = MusicBackgroundManager.getInstance();
                // Without background permission, ask first: confirm opens the permission screen,
                // cancel releases the player and closes.
                if (!backgroundManager.checkBackgroundPermission()) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("",
                                    getString(R.string.sfkqhtyp),
                                    getString(R.string.bkq), getString(R.string.kaiqi), () -> {
                                        backgroundManager.openPermissionActivity(this, new MusicBackgroundManager.PermissionActivityCallBackListener() {
                                            @Override
                                            public void onOk() {
                                                // Permission granted: clear the flag so onDestroy
                                                // does not stop the device while music keeps
                                                // playing.
                                                onDestroySendStopAll = false;
                                                finish();
                                            }

                                            @Override
                                            public void onFail() {
                                                // Permission refused: the player is released, so
                                                // nothing keeps running after finish.
                                                musicManager.release();
                                                finish();
                                            }
                                        });
                                    }, () -> {
                                musicManager.release();
                                finish();
                            }, false)
                            .show();
                } else {
                    // Permission already held: show the background view and close without the
                    // stop-all command.
                    backgroundManager.openBackgroundView();
                    onDestroySendStopAll = false;
                    finish();
                }
            } else {
                // Nothing is playing, so there is nothing to keep; release and close.
                musicManager.release();
                finish();
            }
        });
    }

    /**
     * Loads the animation once, with a linear interpolator for an even spin; clearing before
     * starting restarts it, so repeated MusicStateChange events do not stack animations.
     */
    public void startRotateAnimation() {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tips);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            // Keeps the transform from the last frame once the animation ends.
            operatingAnim.setFillAfter(true);
        }
        binding.musicPanLayout.clearAnimation();
        binding.musicPanLayout.startAnimation(operatingAnim);
    }

    public void stopRotateAnimation() {
        // Clearing drops the fill-after transform, so the disc returns to its unrotated position.
        binding.musicPanLayout.clearAnimation();
    }

    /**
     * Request code for the notification permission, requested in the MusicSizeChange handler.
     */
    private static final int REQUEST_PERMISSION_NOTIFIES = 0X65;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_MUSIC) {
            // An interrupted request returns an empty array, which is ignored; each request names
            // a single permission, so index 0 is its only answer.
            if (grantResults.length > 0) { //grantResults最多只有一个item
                // The system dialog has been answered, so the explanation popup is no longer
                // needed.
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Thread(() -> {
                        Looper.prepare();
                        musicManager.initMusicList(MusicActivity.this);
                    }).start();
                } else {
                    // Denied: a confirm dialog whose confirm button opens the general Settings
                    // screen and whose cancel button does nothing.
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("",
                                    getString(com.garnetec.base_app_library.R.string.yyqxts),
                                    getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr), () -> {
                                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                                    }, null, false)
                            .show();
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_NOTIFIES) {
            if (grantResults.length > 0) { //grantResults最多只有一个item
                // Connect the playback notification only when granted; if denied, nothing else
                // happens here.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    musicManager.initNotificationConnect(this);
                }
            }
        }
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN), so the handler can write to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus) {
        switch (musicEventBus.getMusicEvent()) {
            case MusicPlayChange:
                // Track changed: update the title, author and album art, with the default cover
                // when there is no bitmap.
                binding.musicName.setText(musicEventBus.getMusic().getMusicName());
                binding.musicAuthor.setText(musicEventBus.getMusic().getMusicAuthor());
                if (musicEventBus.getMusic().getAlbumBitmap() != null) {
                    binding.musicPan.setImageBitmap(musicEventBus.getMusic().getAlbumBitmap());
                } else {
                    binding.musicPan.setImageResource(R.drawable.default_album_cover);
                }
                break;
            case MusicStateChange:
                Log.v("test", "播放状态2222:" + musicEventBus.isPlay());
                // The selected state of the play button follows the playing state, and the disc
                // spins only while playing.
                if (musicEventBus.isPlay()) {
                    binding.playBtn.setSelected(true);
                    startRotateAnimation();
                } else {
                    binding.playBtn.setSelected(false);
                    stopRotateAnimation();
                }
                break;
            case MusicPlayTime:
                long curr = musicEventBus.getCurr();
                // Progress is the percent played: curr 45,000 of all 180,000 gives 0.25 × 100 =
                // 25.
                binding.playSeek.setProgress((int) (((float) curr / (musicEventBus.getAll() * 1.f)) * 100));
                @SuppressLint("DefaultLocale")
                String currStr = String.format("%02d:%02d", curr / 1000 / 60, curr / 1000 % 60);
                @SuppressLint("DefaultLocale")
                String allStr = String.format("%02d:%02d", musicEventBus.getAll() / 1000 / 60, musicEventBus.getAll() / 1000 % 60);
                binding.currTime.setText(currStr);
                binding.totalTime.setText(allStr);
                break;
            case MusicPlayError:
                // Shows a confirm-only dialog: no cancel text and no callbacks, so it just informs
                // the user.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm("",
                                getString(com.garnetec.base_app_library.R.string.yybfcxcw),
                                null, getString(com.garnetec.base_app_library.R.string.qr), null, null, true)
                        .show();
                break;
            case MusicSizeChange:
                // Once the list changes, show the first track's name, but only when the list is
                // not empty.
                if (!musicManager.getPlayMusicList().isEmpty()) {
                    binding.musicName.setText(musicManager.getPlayMusicList().get(0).getMusicName());
                }
                // On Android 13+ the notification needs a runtime permission, and the grant is
                // handled under REQUEST_PERMISSION_NOTIFIES; older versions connect straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, REQUEST_PERMISSION_NOTIFIES);
                    } else {
                        musicManager.initNotificationConnect(this);
                    }
                } else {
                    musicManager.initNotificationConnect(this);

                }
                break;
        }
    }

    /**
     * Cycles ALL → SINGLE → SUFF → ALL, saving the new mode in typeManager and switching to the
     * icon that onCreateView uses for that mode.
     */
    private final View.OnClickListener musicLoopClickListener = v -> {
        MusicLoopMode musicLoopMode = typeManager.getMusicLoopMode();
        switch (musicLoopMode) {
            case MusicLoop_ALL:
                typeManager.setMusicLoopMode(MusicLoopMode.MusicLoop_SINGLE);
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_loop);
                break;
            case MusicLoop_SINGLE:
                typeManager.setMusicLoopMode(MusicLoopMode.MusicLoop_SUFF);
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_suff);
                break;
            case MusicLoop_SUFF:
                typeManager.setMusicLoopMode(MusicLoopMode.MusicLoop_ALL);
                binding.musicPlayRepeat.setImageResource(R.drawable.music_play_all);
                break;
        }
    };

}
