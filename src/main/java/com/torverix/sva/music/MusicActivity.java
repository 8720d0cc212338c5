/*
 * Plays audio files found in device storage and, while this screen is open, turns the loudness of
 * the sound being played into frames sent through bleManager. A worker thread reads MediaStore
 * into musicList and posts the track count through EventBus, and busMessageEventBus picks that
 * count up on the main thread. WlMedia plays one track at a time in audio-only mode. play_id is
 * the index into musicList that the buttons, the list dialog, track completion and the adapter's
 * highlight all share. Pausing, finishing a track, turning the data off or leaving the screen
 * sends a zero-level or stop frame to the device.
 */
package com.torverix.sva.music;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;
import com.ywl5320.wlmedia.listener.WlOnPcmDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐控制
 */
public class MusicActivity extends BaseBackActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Request code that onRequestPermissionsResult matches to know the storage request has been
     * answered.
     */
    private static final int REQUEST_PERMISSION_MUSIC = 100;

    public enum MusicPlayState {
        MusicPlayStatePlaying,
        MusicPlayStatePause,
        MusicPlayStateNext,
        MusicPlayStatePrevious,
        MusicPlayStatePlayNew
    }


    @BindView(R.id.music_name)
    TextView musicName;

    @BindView(R.id.open_btn)
    ImageView openBtn;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.curr_time)
    TextView currTime;
    @BindView(R.id.total_time)
    TextView totalTime;

    @BindView(R.id.music_pan)
    ImageView imAmble;
    private Animation operatingAnim;


    @BindView(R.id.play_seek)
    SeekBar playSeek;

    private AudioManager mAudioManager;
    private MusicListAdapter adapter;
    private MaterialDialog musicDialog;

    /**
     * Cleared and refilled only by getMusicList, which runs on a worker thread; every index into
     * it must stay within 0 to size - 1.
     */
    private List<MusicData> musicList = new ArrayList<>();

    private WlMedia wlMedia;
    /**
     * Index of the current track in musicList. Next, previous and completion wrap it around, the
     * list dialog sets it directly, and the adapter highlights the row at this position.
     */
    private int play_id;

    /**
     * Gates onPcmData: while false, no level frames go to bleManager. open_btn toggles it, and it
     * starts enabled.
     */
    private boolean isOpenMusicData = true;

    /**
     * Detaches the info listener before releasing the player. If currProductBean is set, it then
     * sends getMusicData(0) for manufacturer 0x26 or getStopData() for any other, so the device
     * gets a final idle frame.
     */
    @Override
    protected void onDestroy() {
        if (wlMedia != null) {
            wlMedia.setOnMediaInfoListener(null);
            wlMedia.release();
            wlMedia = null;
        }

        if (bleManager.currProductBean != null) {
            byte[] data = (bleManager.currProductBean.manufacturer == 0x26) ? bleManager.getBleData().getMusicData(0) : bleManager.getBleData().getStopData();
            bleManager.sendDataToBle(data);
        }
        super.onDestroy();
    }

    /**
     * Receives the count posted at the end of getMusicList. ThreadMode.MAIN delivers it on the
     * main thread, so the views can be updated here even though the scan ran elsewhere. A count of
     * 0 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(Integer integer) {
        if (integer > 0) {
            musicName.setText(musicList.get(0).getMusicName());
            if (musicDialog != null && musicDialog.isShowing() && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Scans only when read permission is already held. Otherwise the scan waits until
        // onRequestPermissionsResult reports a grant.
        if (ContextCompat.checkSelfPermission(MusicActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new Thread() {
                @Override
                public void run() {
                    // Gives the worker thread a Looper before getMusicList runs, because that
                    // method may show a Toast.
                    Looper.prepare();
                    getMusicList();
                }
            }.start();
        } else {
            ActivityCompat.requestPermissions(MusicActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_MUSIC);
        }
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(this);

        wlMedia = new WlMedia();
        // Turns on the PCM callback that feeds onPcmData below and limits playback to audio.
        wlMedia.setCallBackPcmData(true);
        wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);


        wlMedia.setOnPcmDataListener(new WlOnPcmDataListener() {
            @Override
            public void onPcmInfo(int samplerate, int bit, int channels) {

            }

            /**
             * 音频数据回调( size: pcm的大小;  pcmdata：pcm的数据; db：音量大小)
             */
            @Override
            public void onPcmData(int size, byte[] pcmdata, double db) {
                // Maps the decibel level onto 0 to 1. For example, db 75 gives (75 - 60) / 30 =
                // 0.5, db 50 gives -0.33, which is clamped to 0, and db 100 gives 1.33, which is
                // clamped to 1. getMusicData therefore always receives a value from 0 to 1.
                if (isOpenMusicData) {
                    float range = 60;
                    float showDB = 30;
                    // 将 60-90 的音量映射到 0-1
                    float val = (float) ((db - range) / showDB);
                    if (val < 0) {
                        val = 0;
                    } else if (val > 1) {
                        val = 1;
                    }
                    bleManager.sendDataToBle(bleManager.getBleData().getMusicData(val));
                }


            }
        });


        wlMedia.setOnMediaInfoListener(new WlOnMediaInfoListener() {
            //准备播放
            @Override
            public void onPrepared() {
                // Starts playback as soon as a source is prepared, marks the play button as
                // selected and spins the disc image.
                wlMedia.start();
                playBtn.setSelected(true);

                startRotateAnimation();
            }

            @Override
            public void onLoad(boolean load) {

            }

            /**
             * 播放完成回调
             */
            @Override
            public void onComplete(WlComplete complete, String msg) {
                // Sends the same idle frame as onDestroy before anything else, so the device stops
                // at the end of every track or interruption.
                if (bleManager.currProductBean != null) {
                    byte[] data = (bleManager.currProductBean.manufacturer == 0x26) ? bleManager.getBleData().getMusicData(0) : bleManager.getBleData().getStopData();
                    bleManager.sendDataToBle(data);
                }

                // The WL_COMPLETE_HANDLE branch prepares whatever source is currently set. This is
                // how a track chosen by next, previous or the list dialog while playing gets
                // loaded after those handlers call stop().
                if (complete == WlComplete.WL_COMPLETE_HANDLE) {
                    wlMedia.prepared();
                } else if (complete == WlComplete.WL_COMPLETE_EOF || complete == WlComplete.WL_COMPLETE_ERROR) {
                    // End of file or a playback error moves to the next track and wraps past the
                    // end. With 5 tracks, play_id 4 becomes 5, which is greater than 4, so it
                    // resets to 0.
                    play_id++;
                    if (play_id > musicList.size() - 1) {
                        play_id = 0;
                    }

                    MusicData musicData = musicList.get(play_id);
                    musicName.setText(musicData.getMusicName());

                    wlMedia.setSource(musicData.getFilePath());
                    wlMedia.prepared();
                }
            }

            /**
             * 时间回调
             */
            @Override
            public void onTimeInfo(double totaltime, double currenttime) {
                // Progress is a percentage of the player's duration in whole seconds. For example,
                // 30 s of 120 s gives 30 / 120.0 * 100 = 25.
                int curr_time = (int) currenttime;
                int total_time = (int) wlMedia.getDuration();
                playSeek.setProgress((int) (curr_time / (total_time * 1.0f) * 100));

                // Shows minutes and seconds. For example, 125 s gives 2 and 5, which prints as
                // "02:05".
                String currString = String.format("%02d:%02d", curr_time / 60, curr_time % 60);
                String totalString = String.format("%02d:%02d", total_time / 60, total_time % 60);

                currTime.setText(currString);
                totalTime.setText(totalString);

            }

            /**
             * 暂停回调
             */
            @Override
            public void onPause(boolean iserror) {
                // An error pause clears the selected state and stops the disc. A normal pause
                // callback instead marks the button as selected and restarts the rotation.
                if (iserror) {
                    playBtn.setSelected(false);
                    imAmble.clearAnimation();

                } else {
                    playBtn.setSelected(true);
                    startRotateAnimation();
                }
            }

            @Override
            public void onLoopPlay(int loopnumber) {

            }

            /**
             * 错误信息回调
             */
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSeekFinish() {

            }

            @Override
            public byte[] decryptBuffer(byte[] buffer) {
                return new byte[0];
            }

            @Override
            public byte[] readBuffer(int needSize) {
                return new byte[0];
            }
        });


        //进度条事件
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only seeks for drags made by the user, so the setProgress calls from onTimeInfo
                // do not cause a seek. Progress 25 on a 200 s track seeks to 0.25 * 200 = 50 s.
                if (fromUser) {
                    wlMedia.seek((progress / 100f) * wlMedia.getDuration());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // seekStart and seekEnd bracket each drag, and onProgressChanged seeks in between.
                wlMedia.seekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                wlMedia.seekEnd();
            }
        });
    }

    /**
     * Loads the rotation animation once and reuses it afterwards. Clearing the image's animation
     * first makes every call start the spin from the beginning.
     */
    private void startRotateAnimation() {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tips);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            operatingAnim.setFillAfter(true);
        }

        imAmble.clearAnimation();
        imAmble.startAnimation(operatingAnim);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_MUSIC:
                // Checks only the first result, which is READ_EXTERNAL_STORAGE because it comes
                // first in the request array.
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new Thread() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                getMusicList();
                            }
                        }.start();
                    } else {

                        // On denial, shows a confirm popup. Confirming opens the system settings
                        // screen, and cancelling does nothing.
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .hasBlurBg(true)
                                .asConfirm(getString(R.string.ts), getString(R.string.qxbjj),
                                        getString(R.string.qx), getString(R.string.qr), () -> {
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);
                                        }, null, false).show();
                    }
                }
                break;
        }
    }


    @Override
    public String getViewTitleStr() {
        return getString(R.string.yyms);
    }


    @OnClick({R.id.next_btn, R.id.pre_btn, R.id.play_btn, R.id.list_image, R.id.open_btn})
    public void onViewClicked(View view) {
        // Every click vibrates first, before it is dispatched by view id.
        starVibrator();
        switch (view.getId()) {
            case R.id.list_image:   //列表
                showMusicListDialog();
                break;
            case R.id.next_btn:
                // Guards against an empty list so that get(play_id) is never called on it.
                if (musicList.isEmpty()) {
                    break;
                }
                play_id++;
                if (play_id > musicList.size() - 1) {
                    play_id = 0;
                }

                MusicData musicData = musicList.get(play_id);
                musicName.setText(musicData.getMusicName());

                wlMedia.setSource(musicData.getFilePath());
                // A playing player is stopped and loads the new source through onComplete. An idle
                // or paused player prepares it here directly.
                if (wlMedia.isPlaying()) {
                    wlMedia.stop();
                } else {
                    wlMedia.prepared();
                }
                break;
            case R.id.pre_btn:
                // Previous wraps below 0 to the last index. An empty list does nothing.
                if (musicList.isEmpty()) {
                    break;
                }
                play_id--;
                if (play_id < 0) {
                    play_id = musicList.size() - 1;
                }
                MusicData musicData2 = musicList.get(play_id);
                musicName.setText(musicData2.getMusicName());

                wlMedia.setSource(musicData2.getFilePath());
                if (wlMedia.isPlaying()) {
                    wlMedia.stop();
                } else {
                    wlMedia.prepared();
                }
                break;
            case R.id.play_btn:
                // Checks pause before playing. A paused player resumes, a playing one pauses and
                // sends the idle frame, and an idle one starts again from track 0.
                if (wlMedia.isPause()) {
                    wlMedia.resume();
                } else if (wlMedia.isPlaying()) {
                    wlMedia.pause();
                    if (bleManager.currProductBean != null) {
                        byte[] data = (bleManager.currProductBean.manufacturer == 0x26) ? bleManager.getBleData().getMusicData(0) : bleManager.getBleData().getStopData();
                        bleManager.sendDataToBle(data);
                    }
                } else if (!musicList.isEmpty()) {
                    play_id = 0;
                    MusicData musicStrData = musicList.get(play_id);
                    musicName.setText(musicStrData.getMusicName());

                    wlMedia.setSource(musicStrData.getFilePath());
                    wlMedia.prepared();
                }
                break;
            case R.id.open_btn: //开启停止数据
                // Turning data off also sends the idle frame at once, because onPcmData stops
                // sending and the device would otherwise keep the last level.
                if (isOpenMusicData) {
                    isOpenMusicData = false;
                    openBtn.setImageResource(R.drawable.zhendong_image_close);
                    if (bleManager.currProductBean != null) {
                        byte[] data = (bleManager.currProductBean.manufacturer == 0x26) ? bleManager.getBleData().getMusicData(0) : bleManager.getBleData().getStopData();
                        bleManager.sendDataToBle(data);
                    }
                } else {
                    isOpenMusicData = true;
                    openBtn.setImageResource(R.drawable.zhen_play_image);
                }
                break;
        }

    }

    private void showMusicListDialog() {
        // An empty list shows a toast instead of an empty dialog.
        if (musicList.size() == 0) {
            Toast.makeText(MusicActivity.this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog and adapter are built only on first use. Later opens reuse them and refresh
        // the adapter so the highlight follows play_id.
        if (musicDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_music_list, null);

            musicDialog = new MaterialDialog.Builder(this).customView(view, false).canceledOnTouchOutside(true).backgroundColor(Color.TRANSPARENT).build();
            musicDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);

            ListView lv = view.findViewById(R.id.music_list);
            adapter = new MusicListAdapter();
            lv.setAdapter(adapter);

            lv.setOnItemClickListener((parent, view1, position, id) -> {
                // Tapping a row makes it current and loads it the same way next and previous do,
                // then closes the dialog.
                play_id = position;
                MusicData musicData = musicList.get(position);
                musicName.setText(musicData.getMusicName());

                wlMedia.setSource(musicData.getFilePath());
                if (wlMedia.isPlaying()) {
                    wlMedia.stop();
                } else {
                    wlMedia.prepared();
                }
                musicDialog.dismiss();
            });
            musicDialog.show();
        } else {
            musicDialog.show();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists musicList with the row at play_id marked, reading the activity's fields directly, so
     * it must be refreshed after either of them changes.
     */
    private class MusicListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return musicList.size();
        }

        @Override
        public Object getItem(int position) {
            return musicList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled rows through the ViewHolder stored in the view's tag, so
            // findViewById runs only for new rows.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_list, null);
                holder.checkImg = (ImageView) convertView.findViewById(R.id.check_image);
                holder.nameTxt = (TextView) convertView.findViewById(R.id.music_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MusicData musicData = musicList.get(position);
            holder.nameTxt.setText(musicData.musicName);

            // Rows are reused, so both branches must set visibility and colour; otherwise a
            // recycled row would keep an old highlight.
            if (position == play_id) {
                holder.checkImg.setVisibility(View.VISIBLE);
                holder.nameTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                holder.checkImg.setVisibility(View.INVISIBLE);
                holder.nameTxt.setTextColor(Color.parseColor("#2b2b2b"));
            }
            return convertView;
        }

        private class ViewHolder {
            private ImageView checkImg;
            private TextView nameTxt;
        }
    }


    /**
     * 获取音乐列表
     */
    private void getMusicList() {
        // Runs on the worker thread started in onCreateView or onRequestPermissionsResult, and
        // rebuilds the list from scratch.
        musicList.clear();
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATA
                },
                null, null, null);

        // A null cursor shows a toast and returns without posting a count, so busMessageEventBus
        // is not called.
        if (cursor == null) {
            Toast.makeText(MusicActivity.this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return;
        }

        // Walks every row by count, calling moveToNext once per step, starting from before the
        // first row.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToNext();
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));// 音乐标题
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)); // 时长
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)); // 文件大小
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));   // 文件路径

            // Skips MediaStore entries whose file no longer exists at the stored path.
            File file = new File(path);
            if (file.exists() == false) {
                continue;
            }

            // The size is floored to whole MiB, so only files of at least 2 MiB pass. For example,
            // 1,572,864 bytes gives 1536 KiB, which gives 1 MiB, and that is excluded.
            long l = size / 1024 / 1024;
            if (l > 1) {  //大于1M
                // The extension test matches only all-lowercase or all-uppercase suffixes, so a
                // mixed-case name such as ".Mp3" is skipped.
                if (path.endsWith(".mp3") || path.endsWith(".MP3")
                        || path.endsWith(".wav") || path.endsWith(".WAV")
                        || path.endsWith(".aac") || path.endsWith(".AAC")
                        || path.endsWith(".amr") || path.endsWith(".AMR")
                        || path.endsWith(".3gp") || path.endsWith(".3GP")
                        || path.endsWith(".3gpp") || path.endsWith(".3GPP")
                        || path.endsWith(".m4a") || path.endsWith(".M4A")) {
                    MusicData musicData = new MusicData();

                    musicData.setMusicName(title);
                    musicData.setFilePath(path);
                    musicData.setMusicDuration(duration);
                    musicList.add(musicData);
                }
            }
        }

        cursor.close();
        // Posts the number of kept tracks, which busMessageEventBus receives on the main thread.
        EventBus.getDefault().post(musicList.size());

    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        // A short loss pauses a playing track and a regained focus resumes a paused one. A full
        // loss stops the player only if it is paused.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:  //失去焦点
                if (wlMedia.isPause()) {
                    wlMedia.stop();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂失去焦点
                if (wlMedia.isPlaying()) {
                    wlMedia.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:  //获得焦点
                if (wlMedia.isPause()) {
                    wlMedia.resume();
                }
                break;
        }
    }

    /**
     * One scanned track: the title from MediaStore, its file path for setSource, and its duration
     * in the units MediaStore reports.
     */
    private class MusicData {
        private String musicName;
        private String filePath;
        private long musicDuration;

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public long getMusicDuration() {
            return musicDuration;
        }

        public void setMusicDuration(long musicDuration) {
            this.musicDuration = musicDuration;
        }
    }


    /**
     * 音乐流转时间
     */
    public String showTime(long time) {

        // Turns milliseconds into "HH:MM:SS" from one hour up and "MM:SS" below it. For example,
        // 3,725,000 ms gives 3725 s, which prints as "01:02:05", and 125,000 ms gives "02:05".
        int second = (int) (time / 1000);
        if (second >= 3600) {
            int hour = second / 3600;
            int rest = second % 3600;
            int minute = rest / 60;
            second = rest % 60;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }

        int minute = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", minute, second);
    }
}
