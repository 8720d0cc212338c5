/*
 * Drives the music playback screen: it checks the audio-reading permission, loads the track list
 * on a worker thread through the shared MusicManager singleton, and sends play, pause, next,
 * previous and seek requests to it. Playback state comes back as MusicEventBus events handled on
 * the main thread, which update the track name, play button, rotating disc, seek bar and time
 * labels. Creating the notification channel and wiring listeners happen in onCreateView, which
 * depends on getBindRootView having already filled binding. The back button releases the manager,
 * and destruction tells the BLE manager to stop all output.
 */
package com.garnetec.base_library.music;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.MusicActivityBinding;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放
 */
public class MusicActivity extends BaseBackActivity {
    /**
     * Rotation animation for the music disc, loaded on first use in startRotateAnimation and
     * reused after that.
     */
    private Animation operatingAnim;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult, so only
     * this screen's audio permission request is handled there.
     */
    private static final int REQUEST_PERMISSION_MUSIC = 100;
    /**
     * One listener for all four buttons, dispatched by view ID; play, next and previous show a
     * toast and do nothing while the play list is empty.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewID = v.getId();
            if (viewID == R.id.list_image) {  //播放队列列表
                showMusicListDialog();
            } else if (viewID == R.id.play_btn) {  //播放按钮
                if (musicManager.getPlayMusicList().isEmpty()) {
                    Toast.makeText(MusicActivity.this, getString(com.garnetec.base_app_library.R.string.wfxyy), Toast.LENGTH_SHORT).show();
                    return;
                }
                musicManager.setPlayToggle();
            } else if (viewID == R.id.next_btn) {  //下一首
                if (musicManager.getPlayMusicList().isEmpty()) {
                    Toast.makeText(MusicActivity.this, getString(com.garnetec.base_app_library.R.string.wfxyy), Toast.LENGTH_SHORT).show();
                    return;
                }
                musicManager.setPlayNext();
            } else if (viewID == R.id.pre_btn) { //上一首
                if (musicManager.getPlayMusicList().isEmpty()) {
                    Toast.makeText(MusicActivity.this, getString(com.garnetec.base_app_library.R.string.wfxyy), Toast.LENGTH_SHORT).show();
                    return;
                }
                musicManager.setPlayPre();
            }

        }
    };
    /**
     * Set in onCreateView; the listener, seek bar and event handler all go through this same
     * singleton.
     */
    public MusicManager musicManager;
    /**
     * Filled in getBindRootView and used by onCreateView and the event handler, so it must be
     * inflated before either runs.
     */
    public MusicActivityBinding binding;

    @Override
    public View getBindRootView() {
        binding = MusicActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 显示媒体权限说明弹窗
     */
    private void showPermissionMsg() {
        //音乐权限
        PermissionHintPopup.ShowPermissionHintPopup(this, "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表.");
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // 创建通知渠道
        String channelName = "音乐播放";
        int importance = NotificationManager.IMPORTANCE_HIGH; // 创建通知重要性级别
        // Android keeps the importance of a channel whose ID already exists, so repeating this on
        // every screen creation only refreshes its name and description.
        NotificationChannel notificationChannel = new NotificationChannel("MUSIC_NOTIFICATION_ID", channelName, importance);
        notificationChannel.setDescription(getString(com.garnetec.base_app_library.R.string.yymtsm)); // 创建描述
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); // 创建管理器：
        notificationManager.createNotificationChannel(notificationChannel); // 注册通道
        if (SystemStaticValue.isBeYourLoverMode) {
            binding.musicPanBg.setVisibility(View.INVISIBLE);
        }
        musicManager = MusicManager.getInstance();
        // Android 13 and later need READ_MEDIA_AUDIO to read audio files, and older versions need
        // READ_EXTERNAL_STORAGE; both branches follow the same load-or-request flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Loads the list off the main thread; results reach the UI through the events
                // handled in busMessageEventBus.
                new Thread(() -> {
                    // Gives the worker thread a Looper before initMusicList runs; loop() is never
                    // called on it.
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                // The explanation popup is shown only for Chinese locales and is closed again in
                // onRequestPermissionsResult.
                if (SystemTools.isZh()) showPermissionMsg();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, REQUEST_PERMISSION_MUSIC);
            }

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new Thread(() -> {
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                if (SystemTools.isZh()) showPermissionMsg();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_MUSIC);
            }
        }
        binding.playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                musicManager.startSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the 0–100 bar position into milliseconds: for a duration of 200000 and
                // progress 25, 200000 × 0.25 = 50000 is passed to seek.
                musicManager.seek((long) (musicManager.getAudioDecibelPlayer().getDuration() * (seekBar.getProgress() / 100f)));
            }
        });
        binding.listImage.setOnClickListener(clickListener);
        binding.preBtn.setOnClickListener(clickListener);
        binding.playBtn.setOnClickListener(clickListener);
        binding.nextBtn.setOnClickListener(clickListener);
        ((NavigationToolBar)findViewById(R.id.toolbar)).setOnBackBtnClickListener(() -> {
            // Releases the player before finishing, so leaving through this toolbar button stops
            // playback.
            musicManager.release();
            finish();
        });
    }

    @Override
    public String getViewTitleStr() {
        return getString(com.garnetec.base_app_library.R.string.yyms);
    }

    /**
     * 开始旋转动画
     */
    private void startRotateAnimation() {
        // Builds the animation only once; later calls just restart it.
        if (null == operatingAnim) {
            //旋转开启
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tips);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            operatingAnim.setFillAfter(true);
        }
        // Clearing first makes startAnimation begin again from the start rather than adding to a
        // running animation.
        binding.musicPan.clearAnimation();
        binding.musicPan.startAnimation(operatingAnim);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored and leaves the
        // hint popup on screen.
        if (requestCode == REQUEST_PERMISSION_MUSIC && grantResults.length > 0) {
            PermissionHintPopup.DismissPermissionHintPopup();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Thread(() -> {
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                // On denial, a confirm dialog offers to open the system Settings main screen, from
                // which the user can grant the permission by hand.
                new XPopup.Builder(this).isDestroyOnDismiss(true).setPopupCallback(new CusXPopupCallback())
                        .asConfirm("", getString(com.garnetec.base_app_library.R.string.yyqxts), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr), () -> {
                            Intent localIntent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(localIntent);
                        }, null, false).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops all device output before the activity is torn down.
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so views can be changed directly whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus) {
        switch (musicEventBus.getMusicEvent()) {
            case MusicPlayChange:// 改变音乐
                binding.musicName.setText(musicEventBus.getMusic().getMusicName());
                break;
            case MusicSizeChange://改变音乐数量
                // Once the list size changes, the first track's name is shown if there is at least
                // one track.
                if (!musicManager.getPlayMusicList().isEmpty()) {
                    binding.musicName.setText(musicManager.getPlayMusicList().get(0).getMusicName());
                }
                break;
            case MusicStateChange: //改变播放状态
                if (musicEventBus.isPlay()) {
                    binding.playBtn.setSelected(true);
                    // The disc spins only when either of these two mode flags is set; otherwise
                    // only the button state changes.
                    if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode)
                        startRotateAnimation();
                } else {
                    binding.playBtn.setSelected(false);
                    if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode)
                        binding.musicPan.clearAnimation();
                }
                break;
            case MusicPlayError:
                new XPopup.Builder(this).isDestroyOnDismiss(true).setPopupCallback(new CusXPopupCallback())
                        .asConfirm("", getString(com.garnetec.base_app_library.R.string.yybfcxcw), null, getString(com.garnetec.base_app_library.R.string.qr), null, null, true).show();
                break;
            case MusicPlayTime: // 播放进度与时间
                // Progress is the percentage of the track played: curr 30000 of all 120000 gives
                // 0.25 × 100 = 25.
                binding.playSeek.setProgress((int) (musicEventBus.getCurr() / (musicEventBus.getAll() * 1.0f) * 100));
                // Milliseconds are turned into mm:ss: 125000 ms is 125 s, giving 125 / 60 = 2 and
                // 125 % 60 = 5, shown as "02:05".
                String curr = String.format("%02d:%02d", musicEventBus.getCurr() / 1000 / 60, musicEventBus.getCurr() / 1000 % 60);
                String all = String.format("%02d:%02d", musicEventBus.getAll() / 1000 / 60, musicEventBus.getAll() / 1000 % 60);
                binding.currTime.setText(curr);
                binding.totalTime.setText(all);
                break;
            default:
                break;
        }
    }

    /**
     * 显示音乐列表弹窗
     */
    private void showMusicListDialog() {
        // The same empty-list check as the buttons, so the list dialog never opens with nothing in
        // it.
        if (musicManager.getPlayMusicList().isEmpty()) {
            Toast.makeText(MusicActivity.this, getString(com.garnetec.base_app_library.R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return;
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new MusicListDialog(this))
                .show();
    }
}
