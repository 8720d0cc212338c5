/*
 * Samples microphone loudness while this screen is open and, once the user turns sending on, turns
 * each sample into a strength from 0 to 1 that goes to bleManager.sendScaleData. Recording starts
 * on a worker thread as soon as RECORD_AUDIO is granted, either at creation or in
 * onRequestPermissionsResult. startRecord then posts sendRunnable on the main looper, and
 * sendRunnable calls updateMicStatus every 100 ms. The seek bar sets the gain BASE, and its
 * progress is kept in the "music_setting" preferences between visits. onDestroy stops the polling,
 * releases the recorder, deletes the cache file and tells the device to stop.
 */
package com.garnetec.base_library.sound;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.NotificationMsgPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.SoundActivityBinding;

import java.io.File;
import java.io.IOException;

public class SoundActivity extends BaseBackActivity {
    public SoundActivityBinding binding;

    @Override
    public View getBindRootView() {
        // Every other method reaches the views through binding, so they depend on this having run
        // first.
        binding = SoundActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private static final String TAG = "SoundActivity";

    public void initValueSeekBar() {
        // Reads back the progress that onDestroy saves under the same key. On first use the
        // default of 10 gives a BASE of 1.0.
        SharedPreferences syms = getSharedPreferences("music_setting", 0);
        binding.volumeSeek.setProgress(syms.getInt("progress", 10));
        // The gain is progress / 10. For example, progress 15 gives BASE 1.5, which scales every
        // later sample.
        BASE = (float) binding.volumeSeek.getProgress() / 10;
        binding.volumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // BASE is updated only when a drag ends, so samples taken during the drag still
                // use the old gain.
                BASE = (float) seekBar.getProgress() / 10;
            }
        });
    }

    /**
     * Set up on a worker thread in startRecord, read by the main-thread poll and released in
     * onDestroy or on failure. Null means there is nothing to sample.
     */
    private MediaRecorder recorder = null;
    public float BASE = 1;
    private static final int REQUEST_PERMISSION_AUDIO = 100;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initValueSeekBar();
        // Without the permission, recording waits for onRequestPermissionsResult. The explanation
        // popup appears only when SystemTools.isZh() returns true, but the system request is made
        // either way.
        if (ContextCompat.checkSelfPermission(SoundActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (SystemTools.isZh()) {
                //申请共通弹窗
                this.showPermissionMsg();
            }
            ActivityCompat.requestPermissions(SoundActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_AUDIO);
        } else {
            // startRecord sleeps for a second, so it runs off the main thread.
            new Thread(this::startRecord).start();
        }

        binding.openButton.setOnClickListener(v -> {
            // Turning sending off tells the device to stop at once. Turning it on only sets the
            // flag, and the next 100 ms poll starts sending.
            if (isOpenMusicData) {
                isOpenMusicData = false;
                bleManager.sendStopScaleData();
                binding.openButton.setSelected(false);
                binding.waveLineView.stopAnim();
            } else {
                isOpenMusicData = true;
                binding.openButton.setSelected(true);
                binding.waveLineView.startAnim();
            }
        });
    }

    private BasePopupView basePopupView;

    private void showPermissionMsg() {
        // basePopupView is kept so that onRequestPermissionsResult can dismiss the popup once the
        // user answers.
        basePopupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .hasNavigationBar(false)
                .asCustom(new NotificationMsgPopup(this, "录音权限说明", "声音模式通过您的环境声音分贝与玩具同步，检测环境声音分贝需要获取录音权限，以通过麦克风读取您的环境分贝数据."));
        basePopupView.show();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.syms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wave animation view follows the activity's resume and pause.
        binding.waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.waveLineView.onPause();
    }

    private final Handler sendHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts itself again after each run, so the poll runs until onDestroy removes it.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
            sendHandler.postDelayed(this, 100);  // 100ms 发送一次
        }
    };

    @Override
    protected void onDestroy() {
        // Saves the gain setting that initValueSeekBar reads on the next visit.
        getSharedPreferences("music_setting", 0).edit().putInt("progress", binding.volumeSeek.getProgress()).apply();
        binding.waveLineView.release();

        // Ends the self-posting poll before the recorder is released and cleared.
        sendHandler.removeCallbacks(sendRunnable);

        if (recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example if it is stopped right after starting. The finally block still
                // releases the recorder.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e("MediaRecorder", "RuntimeException during stop: " + e.getMessage());
            } finally {
                if (recorder != null) {
                    recorder.release();
                }
                recorder = null;
            }
        }
        // Same path that startRecord passes to setOutputFile.
        File cacheFile = new File(getCacheDir().getAbsolutePath() + "/cache.3gp");
        if (cacheFile.exists() && cacheFile.canWrite()) {
            cacheFile.delete();
        }
        // Last command to the device before this screen goes away.
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    private boolean isOpenMusicData = false;//是否发送

    private void updateMicStatus() {
        // Both conditions are needed: a recorder that is running, and sending switched on by
        // openButton.
        if (recorder != null && isOpenMusicData) {
            float stronggress;
            // getMaxAmplitude returns the peak since the previous call. With BASE 1, a peak of
            // 18000 gives (18000 - 1000) / 34000 = 0.5. A peak below 1000 gives a negative value,
            // which is clamped to 0. With BASE 2, the same 18000 gives 1.0.
            float f = (float) ((recorder.getMaxAmplitude() - 1000) / 34000.0f) * BASE;
            if (f < 0f) {
                stronggress = 0.0f;
            } else if (f > 1.0f) {
                stronggress = 1.0f;
            } else {
                stronggress = f;
            }
            bleManager.sendScaleData(stronggress);
            sendVolumeSoundDB(stronggress);
        }
    }

    /**
     * Receives each clamped strength after it is sent to the device. Its body is empty in this
     * class.
     */
    public void sendVolumeSoundDB(float db) {
    }

    public void startRecord() {
        // A new recorder is created only when none exists; reset puts it in its initial state.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.reset();
        }

        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(getCacheDir().getAbsolutePath() + "/cache.3gp");
            recorder.prepare();
            recorder.start();

            // Together with the 300 ms post delay below, polling begins about 1.3 s after
            // recording starts.
            Thread.sleep(1000);

            // 启动定时发送
            runOnUiThread(() -> {
                // A screen left during the wait has cancelled its polling in onDestroy: it starts
                // none and releases a recorder made after that.
                if (isDestroyed()) {
                    if (recorder != null) {
                        recorder.release();
                        recorder = null;
                    }
                } else {
                    sendHandler.postDelayed(sendRunnable, 300);
                }
            });

        } catch (IOException | InterruptedException | RuntimeException e) {
            Log.v(TAG, e.getMessage(), e);

            // Errors during cleanup are ignored so that the toast below is still shown. recorder
            // ends up null, so updateMicStatus skips sampling.
            try {
                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                }
            } catch (Exception ignored) {
            }

            // This catch runs on the worker thread, so the toast is moved to the UI thread.
            runOnUiThread(() -> Toast.makeText(SoundActivity.this, "Record failed", Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the system returns when the request is interrupted, is
        // ignored without closing the screen.
        if (requestCode == REQUEST_PERMISSION_AUDIO && grantResults.length > 0) {
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // startRecord sleeps, so it gets its own thread here as well.
                new Thread(() -> {
                    try {
                        startRecord();
                    } catch (Exception e) {
                        runOnUiThread(() -> Toast.makeText(SoundActivity.this, "Start error", Toast.LENGTH_SHORT).show());
                    }
                }).start();
            } else {
                // If the permission is denied, the screen closes, because it cannot sample sound
                // without it.
                finish();
            }
        }
    }
}
