/*
 * Samples microphone loudness and forwards it as a level from 0 to 1 through
 * bleManager.sendScaleData while the open button is toggled on. onCreateView restores the saved
 * sensitivity and checks the RECORD_AUDIO permission, then starts the recorder on a background
 * thread, either at once or after the permission is granted. startRecord records to cache.3gp and
 * schedules sendRunnable on the main looper, which calls updateMicStatus every 100 ms. onDestroy
 * saves the slider value, stops recording and polling, deletes the cache file and calls
 * sendStopScaleData.
 */
package com.torverix.sva.activity.sound;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.pop.NotificationMsgPopup;
import com.torverix.sva.databinding.ActivitySoundBinding;
import com.torverix.sva.tools.SystemTools;

import java.io.File;
import java.io.IOException;

public class SoundActivity extends BaseBackActivity {

    private ActivitySoundBinding binding;

    /**
     * Matched in onRequestPermissionsResult to pick out this permission request.
     */
    private static final int REQUEST_PERMISSION_AUDIO = 100;

    /**
     * Created on a background thread and read by the main-thread poller; it is null until
     * startRecord runs and again after a failed start.
     */
    private MediaRecorder recorder = null;

    /**
     * Sensitivity multiplier equal to slider progress divided by 10, so progress 15 gives 1.5.
     */
    private float BASE = 1;

    /**
     * Set by the open button; while false the poll loop keeps running but sends nothing.
     */
    private boolean isOpenMusicData = false;

    @Override
    public View getBindRootView() {
        binding = ActivitySoundBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("music_setting", MODE_PRIVATE);
        // The default of 10 gives BASE 1.0 on first launch.
        binding.volumeSeek.setProgress(sp.getInt("progress", 10));
        BASE = binding.volumeSeek.getProgress() / 10f;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            //音频权限
            if(SystemTools.isZh(this)){
                showPermissionMsg();
            }
            // The explanation popup, shown only when SystemTools.isZh returns true, is dismissed
            // in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_PERMISSION_AUDIO);
        } else {
            // Recorder setup runs off the UI thread.
            Thread mediaThread = new Thread(this::startRecord);
            mediaThread.start();
        }

        binding.volumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only applied when the finger is lifted, so dragging has no effect until release.
                BASE = seekBar.getProgress() / 10f;
            }
        });

        binding.openButton.setOnClickListener(view -> {
            if (isOpenMusicData) {
                isOpenMusicData = false;
                binding.openButton.setBackgroundResource(R.drawable.sound_normal);
                // Turning off also calls sendStopScaleData, because the poller simply stops
                // sending once the flag is false.
                bleManager.sendStopScaleData();
                binding.waveLineView.stopAnim();
            } else {
                binding.waveLineView.startAnim();
                isOpenMusicData = true;
                binding.openButton.setBackgroundResource(R.drawable.sound_select);
            }
        });

    }

    private BasePopupView basePopupView;
    private void showPermissionMsg(){
        basePopupView = new XPopup.Builder(this).isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(this,"录音权限说明","声音模式通过您的环境声音分贝与玩具同步，检测环境声音分贝需要获取录音权限，以通过麦克风读取您的环境分贝数据."));
        basePopupView.show();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.syms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.waveLineView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sp = getSharedPreferences("music_setting", MODE_PRIVATE);
        sp.edit().putInt("progress", binding.volumeSeek.getProgress()).apply();
        binding.waveLineView.release();
        stopRecoder();
        // Same path that startRecord writes to.
        File file = new File(getCacheDir().getAbsolutePath() + "/cache.3gp");
        if (file.exists() && file.canWrite()) {
            //如果File 存在并且可写
            file.delete();
        }
        bleManager.sendStopScaleData();
    }

    /**
     * Bound to the main looper so polling and sending run on the UI thread whichever thread
     * started the recorder.
     */
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
            // Reschedules itself until stopRecoder removes it.
            sendHandler.postDelayed(this, 100);
        }
    };

    private void updateMicStatus() {
        // A local copy keeps the null check and the use on the same object if the background
        // thread clears the field in between.
        MediaRecorder recorder = this.recorder;
        if (recorder != null && isOpenMusicData) {
            // 将振幅映射到0~1范围并乘以灵敏度
            float v = (recorder.getMaxAmplitude() - 1000) / 34000f * BASE;
            if (v < 0) {
                v = 0;
            } else if (v > 1) v = 1;
            bleManager.sendScaleData(v);
        }
    }

    public void startRecord() {
        // An existing recorder is reused and only reconfigured.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.reset();
        }
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(getCacheDir().getAbsolutePath() + "/cache.3gp");
            recorder.prepare();
            recorder.start();
            // The first poll comes after 300 ms and is scheduled only when start succeeded.
            sendHandler.postDelayed(sendRunnable, 300);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Cleanup is best effort, since stop throws if the recorder never started.
            try {
                recorder.stop();
                recorder.reset();
                recorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Cleared so updateMicStatus skips sending and a later startRecord builds a new
            // recorder.
            recorder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so that case does nothing.
        if (requestCode == REQUEST_PERMISSION_AUDIO && grantResults.length > 0) {
            if(basePopupView!=null&&basePopupView.isShow()){
                basePopupView.dismiss();
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意，执行操作
                Thread mediaThread = new Thread(() -> {
                    try {
                        startRecord();
                    } catch (Exception e) {
                        // Only exceptions that escape startRecord reach this toast; those it
                        // catches itself are just printed.
                        runOnUiThread(() -> Toast.makeText(SoundActivity.this, "Start error", Toast.LENGTH_SHORT).show());
                    }
                });
                mediaThread.start();
            } else {
                //用户不同意，关闭页面
                finish();
            }
        }
    }

    /**
     * Removes the poll callback even when the recorder is null.
     */
    private void stopRecoder() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when nothing valid was recorded; reset still runs
                // afterwards.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.reset();
        }
        sendHandler.removeCallbacks(sendRunnable);
    }


}
