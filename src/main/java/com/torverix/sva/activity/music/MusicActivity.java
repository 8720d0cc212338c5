/*
 * Runs a music player screen that first checks read access to audio files, using READ_MEDIA_AUDIO
 * on Android 13 and later and READ_EXTERNAL_STORAGE below. Once access is held or granted, it
 * loads the track list on a worker thread through the shared MusicManager singleton. Button taps
 * and seek-bar drags are forwarded to that manager. The manager's state comes back as
 * MusicEventBus events handled on the main thread, which update the title, progress, times, play
 * button and spinning disc. Audio focus changes are mapped to resume, stop or pause on the same
 * manager.
 */
package com.torverix.sva.activity.music;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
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
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.pop.NotificationMsgPopup;
import com.torverix.sva.activity.music.manager.MusicEventBus;
import com.torverix.sva.activity.music.manager.MusicManager;
import com.torverix.sva.databinding.ActivityMusicBinding;
import com.torverix.sva.tools.SystemTools;
import com.torverix.sva.views.CusXPopupCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends BaseBackActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Set by getBindRootView; every view access below reads it, so that method must run before
     * onCreateView uses the views.
     */
    private ActivityMusicBinding binding;
    private MusicManager musicManager;
    private Animation operatingAnim;
    /**
     * Holds the permission explanation popup so the permission result can dismiss it; it stays
     * null when the popup was never shown, as in non-Chinese locales.
     */
    private BasePopupView basePopupView;
    /**
     * Tag for the single permission request, matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_MUSIC = 100;


    @Override
    public View getBindRootView() {
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Releases the shared player before leaving the screen; the true result is handed back to the
     * base class.
     */
    @Override
    public boolean customBackClick() {
        musicManager.release();
        return true;
    }

    private void showPermissionMsg() {
        basePopupView = new XPopup.Builder(this).isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(this, "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表."))
                .show();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        musicManager = MusicManager.getInstance();
        // Becomes true only when the permission chosen for this Android version is not yet
        // granted.
        boolean read_first = false;
        String permission;

        // From Android 13 storage access is split by media type, so audio files need
        // READ_MEDIA_AUDIO there and READ_EXTERNAL_STORAGE on older versions.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            permission = Manifest.permission.READ_MEDIA_AUDIO;
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                read_first = true;
            }
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                read_first = true;
            }
        }
        if (read_first) {
            // The explanation text is Chinese, so the popup is shown only in a Chinese locale,
            // alongside the system permission prompt.
            if (SystemTools.isZh(this)) {
                showPermissionMsg();
            }
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION_MUSIC);
        } else {
            // Scanning for audio runs off the UI thread; Looper.prepare gives the worker thread
            // its own Looper before initMusicList runs on it.
            new Thread(() -> {
                Looper.prepare();
                musicManager.initMusicList(this);
            }).start();
        }

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Gives up any audio focus held with this listener.
        audioManager.abandonAudioFocus(this);


        binding.playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded, so setProgress calls from MusicPlayTime
                // events do not turn into seeks.
                if (fromUser) {
                    // Converts the bar position into a fraction of the track, assuming a 0 to 100
                    // range; for example 37 becomes 0.37.
                    musicManager.seek(progress / 100.f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // seekStart and seekEnd bracket each drag, with seek calls in between.
                musicManager.seekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                musicManager.seekEnd();
            }
        });
        binding.listImage.setOnClickListener(clickListener);
        binding.preBtn.setOnClickListener(clickListener);
        binding.playBtn.setOnClickListener(clickListener);
        binding.nextBtn.setOnClickListener(clickListener);
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.yyms);
    }

    private void startRotateAnimation() {

        // The animation is loaded once and reused. The linear interpolator keeps the spin at a
        // constant speed, and fillAfter keeps the last frame.
        if (operatingAnim == null) {
            //动画资源文件,用于获取动画的信息
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tips);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            operatingAnim.setFillAfter(true); // 让图片保持动画执行后的状态。
        }
        // Clearing first restarts the spin from the beginning, even if it is already running.
        binding.musicPan.clearAnimation();
        binding.musicPan.startAnimation(operatingAnim);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result array can be empty if the request was interrupted. Since only one permission
        // is requested, only the first result is checked.
        if (requestCode == REQUEST_PERMISSION_MUSIC && grantResults.length > 0) {
            if (null != basePopupView && basePopupView.isShow())
                basePopupView.dismiss();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Thread(() -> {
                    Looper.prepare();
                    musicManager.initMusicList(this);
                }).start();
            } else {
                // On denial, a confirm dialog opens the system settings screen so the user can
                // grant access by hand.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm(getString(R.string.yyqxbt),
                                getString(R.string.yyqxts)
                                , getString(R.string.qx),
                                getString(R.string.qr), () -> startActivity(new Intent(Settings.ACTION_SETTINGS)), null, false).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        bleManager.sendStopScaleData();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus) {
        switch (musicEventBus.getMusicEvent()) {
            case MusicSizeChange:
                // After the list size changes, the first track's name is shown, but only when the
                // list has at least one entry.
                if (musicManager.getMusicList().size() > 0)
                    binding.musicName.setText(musicManager.getMusicList().get(0).getMusicName());
                break;
            case MusicPlayChange:
                binding.musicName.setText(musicEventBus.getMusic().getMusicName());
                break;
            case MusicPlayTime:
                // Multiplying by 1.f forces float division so the ratio is not cut to 0. For
                // example, curr 75 and all 300 give 0.25, which becomes 25.
                int pro = (int) (musicEventBus.getCurr() / (musicEventBus.getAll() * 1.f) * 100);
                binding.playSeek.setProgress(pro);
                // Values are read as whole seconds and shown as minutes:seconds; for example, 125
                // becomes 02:05.
                String currTime = String.format("%02d:%02d", musicEventBus.getCurr() / 60, musicEventBus.getCurr() % 60);
                String allTime = String.format("%02d:%02d", musicEventBus.getAll() / 60, musicEventBus.getAll() % 60);
                binding.currTime.setText(currTime);
                binding.totalTime.setText(allTime);
                break;
            case MusicStateChange:
                // The play button's selected state tracks whether music is playing, and the disc
                // spins only while it plays.
                if (musicEventBus.isPlay()) {
                    binding.playBtn.setSelected(true);
                    startRotateAnimation();
                } else {
                    binding.playBtn.setSelected(false);
                    binding.musicPan.clearAnimation();
                }
                break;
        }
    }

    private void showMusicListDialog() {
        if (musicManager.getMusicList().size() == 0) {
            Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return;
        }
        MusicListDialog musicListDialog = new MusicListDialog(this);
        musicListDialog.show();
    }

    /**
     * Shared handler for the four controls. Each playback button first checks for an empty list
     * and shows a toast instead of calling the manager.
     */
    private final View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.list_image) {//播放列表
            showMusicListDialog();
        } else if (id == R.id.pre_btn) {//上一首
            if (musicManager.getMusicList().size() == 0) {
                Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
                return;
            }
            musicManager.setPlayPre();
        } else if (id == R.id.play_btn) {//播放/暂停
            if (musicManager.getMusicList().size() == 0) {
                Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
                return;
            }
            musicManager.setPlayToggle();
        } else if (id == R.id.next_btn) {//下一首
            if (musicManager.getMusicList().size() == 0) {
                Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
                return;
            }
            musicManager.setPlayNext();
        }
    };

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // A lasting loss stops playback, while a short loss such as a call only pauses it, so
            // regaining focus can resume. Ducking is left alone.
            case AudioManager.AUDIOFOCUS_GAIN:
                //获得音频焦点
                musicManager.setPlayResume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                //长时间失去音频焦点
                musicManager.setPlayStop();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //暂时失去焦点，比如来电
                musicManager.setPlayPause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                //暂时失去焦点，可降低音量，此处不做处理
                break;
        }
    }
}
