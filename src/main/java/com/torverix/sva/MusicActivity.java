/*
 * Scans the device's audio library through MediaStore into a track list, plays one track at a time
 * with a single reused MediaPlayer, and draws each track's waveform in a SimpleWaveformView. Most
 * controls go through playMusic, which settles the play_id index, prepares the player
 * asynchronously and, once it is prepared, decodes the file on a worker thread. Decoding progress
 * comes back as Double events, and at 0.9 the player starts and the controls are enabled again.
 * EventBus also carries the scan's track count as an Integer, and battery (131) and close (133)
 * messages in. It carries code 129 commands out, built by UUIDUtils.bleBaseData, whenever playback
 * pauses, a track loads, the zhen_btn toggle turns sending off or the activity ends.
 */
package com.torverix.sva;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.musicdata.SimpleWaveformView;
import com.torverix.sva.musicdata.soundfile.SoundFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself for audio focus changes and as the waveform view's listener, so that
 * onWaveformDraw can feed the player's position into each redraw.
 */
public class MusicActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener, SimpleWaveformView.WaveformListener {
    @BindView(R.id.wave_view)
    SimpleWaveformView mWaveformView;
    @BindView(R.id.music_pan)
    ImageView imAmble;
    @BindView(R.id.pre_btn)
    ImageView preBtn;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.next_btn)
    ImageView nextBtn;
    @BindView(R.id.zhen_btn)
    ImageView zhenBtn;
    @BindView(R.id.list_image)
    ImageView listBtn;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.curr_time)
    TextView currTime;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.load_file)
    NumberProgressBar mLoadFileProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled by getMusicList on a background thread, and read by the adapter and by playMusic;
     * play_id indexes into it and is wrapped into 0..size-1 before each load.
     */
    private List<MusicData> musicList = new ArrayList<>();
    private int play_id;

    /**
     * Playing resumes a paused player, Pause pauses it, Next and Previous step play_id by one, and
     * PlayNew reloads whatever play_id currently holds.
     */
    public enum MusicPlayState {
        MusicPlayStatePlaying,
        MusicPlayStatePause,
        MusicPlayStateNext, //下一首
        MusicPlayStatePrevious,//上一首
        MusicPlayStatePlayNew,
    }

    private MediaPlayer mMediaPlayer;
    private AudioManager mAudioManager;
    private Animation operatingAnim;

    /**
     * Set only when a focus loss paused playback, so that regaining focus resumes only music this
     * activity paused itself.
     */
    private boolean isDisFocus;
    /**
     * True from the start of a waveform decode until progress reaches 0.9 or the decode fails;
     * playMusic ignores every call while it is set.
     */
    private boolean isProgress;
    private MaterialDialog musicDialog;
    private MusicListAdapter adapter;
    /**
     * Mirrors the send flag passed to the waveform view; starts true, and only zhen_btn flips it.
     */
    private boolean isOpenMusicData = true;
    private static final int REQUEST_PERMISSION_MUSIC  = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);
        // Registered before the scan thread can post its count, so that event is not missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).
                titleBar(toolbar).
                navigationBarColor("#e7266f").
                statusBarDarkFont(false).
                init();

        // The battery is shown only when a GATT connection exists and ConnectActivity already
        // holds a positive level; the same value is used as the drawable level and as the percent
        // text.
        if (ConnectActivity.mBluetoothGatt != null && ConnectActivity.battery > 0) {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        } else {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        }

        toolbar.setNavigationOnClickListener(view -> finish());

        // Both storage permissions are requested together, but only the first result,
        // READ_EXTERNAL_STORAGE, decides whether the scan runs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MusicActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_MUSIC);
        } else {
            // The scan runs off the main thread. Looper.prepare gives this thread a Looper, which
            // getMusicList's Toast requires.
            new Thread(){
                @Override
                public void run() {
                    Looper.prepare();
                    getMusicList();
                }
            }.start();
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Drops any focus this listener still holds; focus is requested again in playMusic before
        // any playback other than a pause.
        mAudioManager.abandonAudioFocus(this);

        mWaveformView.setWaveformListener(this);

        // Seeks to the same fraction of the track as the touch is across the view, but only while
        // playing. A lift at x=270 on a 1080-pixel view of a 200000 ms track gives 0.25 × 200000 =
        // 50000 ms. Every event is consumed.
        mWaveformView.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        int milliseconds = Math.round(((float) event.getX() / (float) v.getWidth()) * (float) mMediaPlayer.getDuration());
                        mMediaPlayer.seekTo(milliseconds);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Code 133 closes the screen. A code 131 payload whose first two bytes match the fixed header
     * carries the battery level in byte index 5, so it needs at least six bytes; the level is
     * written back to the shared static and then shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean bus){
        if (bus.getMessageCode() == 133) {
            finish();
        } else if(bus.getMessageCode() == 131){
            byte[] data = bus.getBytes();
            if((data[0] & 0xff) == 0x55 && (data[1] & 0xff) == 0x80){
                ConnectActivity.battery = data[5] & 0xff;
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        }
    }

    /**
     * The animation is loaded once and reused. Clearing it before each start restarts the rotation
     * from the beginning, and fillAfter keeps the last frame when it stops.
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

    /**
     * Index 0 is READ_EXTERNAL_STORAGE because of the order of the request. On denial, a confirm
     * dialog offers the system settings screen, and cancelling does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_MUSIC) {
            if(grantResults != null &&grantResults.length > 0){
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    new Thread(){
                        @Override
                        public void run() {
                            Looper.prepare();
                            getMusicList();
                        }
                    }.start();
                }else {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .hasBlurBg(true)
                            .asConfirm(getString(R.string.hint_text), getString(R.string.qyx),
                                    getString(R.string.cancel_text), getString(R.string.ok_text),
                                    () -> startActivity(new Intent(Settings.ACTION_SETTINGS)), null, false)
                            .show();
                }
            }
        }
    }

    /**
     * The updater is removed before the player is released so that no scheduled run touches it. A
     * final 129 command is posted before unregistering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUpDateHandle.removeCallbacks(mUpdateRunnable);
        mAudioManager.abandonAudioFocus(this);
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if(UUIDUtils.Manufacturer == 38){
            byte[] bytes = UUIDUtils.bleBaseData.getMusicData(0f);
            BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
            EventBus.getDefault().post(busMessageBean);
        }else {
            byte[] bytes = UUIDUtils.bleBaseData.getStopData();
            BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
            EventBus.getDefault().post(busMessageBean);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the track count that getMusicList posts, on the main thread. A count of zero
     * changes nothing; otherwise the first track's name is shown and an open list dialog is
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(Integer size){
        if (size > 0) {
            musicName.setText(musicList.get(0).getMusicName());
            if (musicDialog != null && musicDialog.isShowing()) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Routes the five controls; all of them except zhen_btn act through playMusic.
     */
    @OnClick({R.id.pre_btn, R.id.play_btn, R.id.next_btn, R.id.zhen_btn, R.id.list_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pre_btn:
                playMusic(MusicPlayState.MusicPlayStatePrevious);
                break;
            case R.id.play_btn:
                // No player yet means nothing has been loaded, so PlayNew loads the track at
                // play_id, which is 0 at first.
                if (mMediaPlayer == null) {
                    playMusic(MusicPlayState.MusicPlayStatePlayNew);
                } else {
                    if (mMediaPlayer.isPlaying()) {
                        // Only a button pause sends the 129 command here; resuming through Playing
                        // sends nothing.
                        playMusic(MusicPlayState.MusicPlayStatePause);
                        if(UUIDUtils.Manufacturer == 38){
                            byte[] bytes = UUIDUtils.bleBaseData.getMusicData(0f);
                            BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                            EventBus.getDefault().post(busMessageBean);
                        }else {
                            byte[] bytes = UUIDUtils.bleBaseData.getStopData();
                            BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                            EventBus.getDefault().post(busMessageBean);
                        }
                    } else {
                        playMusic(MusicPlayState.MusicPlayStatePlaying);
                    }
                }
                break;
            case R.id.next_btn:
                playMusic(MusicPlayState.MusicPlayStateNext);
                break;
            case R.id.zhen_btn:
                // Toggles whether the waveform view sends data. Turning it off also posts the 129
                // command at once, while turning it back on only re-enables sending.
                if (isOpenMusicData) {
                    isOpenMusicData = false;
                    zhenBtn.setImageResource(R.drawable.zhendong_image_close);
                    mWaveformView.setSendMusicData(false);
                    if(UUIDUtils.Manufacturer == 38){
                        byte[] bytes = UUIDUtils.bleBaseData.getMusicData(0f);
                        BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                        EventBus.getDefault().post(busMessageBean);
                    }else {
                        byte[] bytes = UUIDUtils.bleBaseData.getStopData();
                        BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                        EventBus.getDefault().post(busMessageBean);
                    }
                } else {
                    isOpenMusicData = true;
                    mWaveformView.setSendMusicData(true);
                    zhenBtn.setImageResource(R.drawable.zhendong_image);
                }
                break;
            case R.id.list_image:
                // An empty list shows a message instead of opening the dialog.
                if (musicList.size() == 0) {
                    Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog and adapter are built once, on first use; later opens reuse them
                    // and refresh the list so the highlighted row follows play_id.
                    if (musicDialog == null) {
                        View root = LayoutInflater.from(MusicActivity.this).
                                inflate(R.layout.music_list_dialog, null);
                        musicDialog = new MaterialDialog.Builder(MusicActivity.this).
                                customView(root, false).
                                canceledOnTouchOutside(true).
                                backgroundColor(Color.TRANSPARENT).build();
                        Window window = musicDialog.getWindow();
                        window.setBackgroundDrawableResource(R.drawable.white_dialog_bg);

                        ListView listView = root.findViewById(R.id.music_list);
                        adapter = new MusicListAdapter();
                        listView.setAdapter(adapter);
                        // The tapped row's position becomes play_id, and PlayNew loads exactly
                        // that track.
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            play_id = position;
                            playMusic(MusicPlayState.MusicPlayStatePlayNew);
                            musicDialog.dismiss();
                        });
                        musicDialog.show();
                    } else {
                        musicDialog.show();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Clears the list first, so a repeated scan does not duplicate tracks. It reads four columns
     * per row, keeps the files that pass the filters, and posts the kept count. A null cursor
     * returns early without posting a count.
     */
    private void getMusicList() {
        musicList.clear();
        ContentResolver resolver = getContentResolver();
        String[] data = new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, data, null, null, null);

        if(cursor == null){
            Toast.makeText(this, getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return;
        }

        // Walks the rows by calling moveToNext once per row that getCount reports, starting from
        // before the first row.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToNext();
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            // only existing files of at least 2 MB with a known audio extension
            if (new File(path).exists() && size / 1024 / 1024 > 1) {
                // The size test above works in whole megabytes: 2097151 bytes divides down to 1
                // and is skipped, while 2097152 divides down to 2 and passes. Extensions match
                // only in all-lower or all-upper case, so a path ending in .Mp3 is skipped.
                if (path.endsWith(".mp3") || path.endsWith(".MP3") || path.endsWith(".wav") ||
                        path.endsWith(".WAV") || path.endsWith(".aac") || path.endsWith(".AAC") ||
                        path.endsWith(".amr") || path.endsWith(".AMR") || path.endsWith(".3gp") ||
                        path.endsWith(".3GP") || path.endsWith(".3gpp") || path.endsWith(".3GPP") ||
                        path.endsWith(".m4a") || path.endsWith(".M4A")) {
                    MusicData musicData = new MusicData();
                    musicData.setMusicName(title);
                    musicData.setFilePath(path);
                    musicData.setMusicDuration(duration);
                    musicList.add(musicData);
                }
            }
        }
        cursor.close();
        // The int is boxed to Integer, so EventBus delivers it to the Integer subscriber on the
        // main thread.
        EventBus.getDefault().post(musicList.size());
    }

    /**
     * Receives the decode fraction and shows it as a whole percent, so 0.456 shows as 45. Because
     * isProgress is cleared the first time 0.9 is reached, playback starts once per load, and
     * later values only move the hidden bar. Starting also re-enables the controls and begins the
     * time updater.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(Double f) { //读取文件反馈
        int num = (int) (f * 100);
        mLoadFileProgressBar.setProgress(num);
        if (f >= 0.9 && isProgress){
            isProgress = false;
            mLoadFileProgressBar.setVisibility(View.GONE);
            mWaveformView.setVisibility(View.VISIBLE);
            if(mMediaPlayer != null) {
                mMediaPlayer.start();
                startRotateAnimation();
                playBtn.setImageResource(R.drawable.pause_image);
                playBtn.setEnabled(true);
                nextBtn.setEnabled(true);
                preBtn.setEnabled(true);
                listBtn.setEnabled(true);
                mUpDateHandle.post(mUpdateRunnable);
            }
        }
    }

    /**
     * Holds the most recently decoded file; each load replaces it.
     */
    private SoundFile soundFile;
    /**
     * Synchronized, and returns at once when the list is empty or a decode is running. Focus is
     * requested for every action except Pause.
     */
    private synchronized void playMusic(final MusicPlayState play_method) {
        if (musicList.size() == 0) return;
        if (isProgress) return;
        if (play_method != MusicPlayState.MusicPlayStatePause) {
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        switch (play_method) {
            // 开始播放
            case MusicPlayStatePlaying:
                // Resumes only an existing, paused player. If there is no player, or it is already
                // playing, control falls through and the track at play_id is reloaded.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                    // Removing before posting keeps a single update loop running when Playing is
                    // called repeatedly.
                    mUpDateHandle.removeCallbacks(mUpdateRunnable);
                    mUpDateHandle.post(mUpdateRunnable);
                    mWaveformView.invalidate();
                    playBtn.setImageResource(R.drawable.pause_image);
                    startRotateAnimation();
                    return;
                }
                break;
            // 暂停播放
            case MusicPlayStatePause:
                // Pause always returns here and never reloads, even when there is nothing to
                // pause.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    playBtn.setImageResource(R.drawable.play_image);
                    imAmble.clearAnimation();
                }
                return;
            // 下一首
            case MusicPlayStateNext:
                play_id++;
                break;
            case MusicPlayStatePlayNew:
                break;
            // 上一首
            case MusicPlayStatePrevious:
                play_id--;
                break;
            default:
                break;
        }

        // Wraps around at both ends. With three tracks, Next from index 2 gives 3, which becomes
        // 0, and Previous from 0 gives -1, which becomes 2.
        if (play_id > musicList.size() - 1) {
            play_id = 0;
        } else if(play_id < 0){
            play_id = musicList.size() - 1;
        }


        // A reused player must be stopped and reset before setDataSource, which is only allowed in
        // the idle state. A player in the error state cannot be stopped, only reset.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.reset();
        }

        // A single player is created and then reused for every later track.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }

        final MusicData data = musicList.get(play_id);
        Uri uri = Uri.parse(data.getFilePath());

        try {
            mMediaPlayer.setDataSource(getApplicationContext(), uri);
            // Runs once preparation finishes. Playback does not start here: the waveform is hidden
            // behind the progress bar, the 129 command is posted, and the file is decoded; the
            // Double subscriber starts playback later.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mWaveformView.setVisibility(View.GONE);
                mLoadFileProgressBar.setVisibility(View.VISIBLE);
                mLoadFileProgressBar.setProgress(0);

                imAmble.clearAnimation();
                if(UUIDUtils.Manufacturer == 38){
                    byte[] bytes = UUIDUtils.bleBaseData.getMusicData(0f);
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                }else {
                    byte[] bytes = UUIDUtils.bleBaseData.getStopData();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                }
                //获得音频播放文件
                new Thread(() -> {
                    try {
                        // isProgress is set on the worker thread, so a progress value posted
                        // before this flag is visible cannot start playback, and playMusic keeps
                        // rejecting calls until the 0.9 threshold, or a failed read, clears it.
                        isProgress = true;
                        // Each progress report is posted as a Double, which sends it to the Double
                        // subscriber rather than the Integer one.
                        soundFile = SoundFile.create(data.filePath, progress -> {
                            EventBus.getDefault().post(new Double(progress));
                            return true;
                        });

                        mWaveformView.setAudioFile(soundFile);
                    } catch (SoundFile.InvalidInputException | IOException e) {
                        e.printStackTrace();
                        // A track whose waveform cannot be read is skipped, as the player's
                        // errors are.
                        isProgress = false;
                        // playMusic updates views, so the skip to the next track is posted back to
                        // the main thread.
                        runOnUiThread(() -> playMusic(MusicPlayState.MusicPlayStateNext));
                    }
                }).start();

            });

            // The controls stay disabled from here until the decode passes 0.9, so the user cannot
            // start another load in the meantime.
            musicName.setText(data.getMusicName());
            playBtn.setImageResource(R.drawable.play_btn);
            playBtn.setEnabled(false);
            nextBtn.setEnabled(false);
            preBtn.setEnabled(false);
            listBtn.setEnabled(false);
            // Returns at once; the prepared listener set above runs later.
            mMediaPlayer.prepareAsync();


            // Completion and errors both advance to the next track, so a file that fails to play
            // is skipped automatically. The error is reported handled, so completion does not
            // advance a second time.
            mMediaPlayer.setOnCompletionListener(player -> playMusic(MusicPlayState.MusicPlayStateNext));

            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                playMusic(MusicPlayState.MusicPlayStateNext);
                return true;
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses playback on any focus loss and resumes on regain only when isDisFocus shows that a
     * loss caused the pause.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (isDisFocus) {
                    playMusic(MusicPlayState.MusicPlayStatePlaying);
                    isDisFocus = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    isDisFocus = true;
                    playMusic(MusicPlayState.MusicPlayStatePause);
                }
                break;
            // Both transient losses pause playback fully, the same way the permanent loss does.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    playMusic(MusicPlayState.MusicPlayStatePause);
                    isDisFocus = true;
                }
                break;
        }
    }

    /**
     * One scanned track. The adapter reads musicName directly, while the rest of the code uses the
     * getters.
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
     * Reads musicList directly on every call, so notifyDataSetChanged is enough to show a new scan
     * or a new play_id.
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
            View view;
             // Each row view is inflated once; recycled rows keep their ViewHolder in the tag so
             // findViewById is not repeated.
             if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from((parent.getContext())).inflate(R.layout.music_list_item, null);
                holder.checkImg = view.findViewById(R.id.check_image);
                holder.nameTxt = view.findViewById(R.id.music_name);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            MusicData data = musicList.get(position);
            holder.nameTxt.setText(data.musicName);
            // Both branches set the visibility and the color, because a recycled row may still
            // show the highlight of an earlier position.
            if (position == play_id) {
                holder.checkImg.setVisibility(View.VISIBLE);
                holder.nameTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                holder.checkImg.setVisibility(View.INVISIBLE);
                holder.nameTxt.setTextColor(Color.parseColor("#2b2b2b"));
            }
            return view;
        }

        private class ViewHolder {
            private ImageView checkImg;
            private TextView nameTxt;
        }
    }

    /**
     * Bound to the main looper, so the updater can set text views directly.
     */
    private Handler mUpDateHandle = new Handler(Looper.getMainLooper());
    /**
     * Refreshes both time labels once a second and reschedules itself only while the player is
     * playing. A pause therefore ends the loop, and only Playing or the Double subscriber starts
     * it again.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if(mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                int currTime = mMediaPlayer.getCurrentPosition();
                int totalTime = mMediaPlayer.getDuration();
                String currTimeStr = showTime(currTime);
                String totalTimeStr = showTime(totalTime);
                MusicActivity.this.currTime.setText(currTimeStr);
                MusicActivity.this.totalTime.setText(totalTimeStr);
                mUpDateHandle.postDelayed(mUpdateRunnable, 1000);
            }
        }

    };


    /**
     * Called by the waveform view through WaveformListener; it passes the position and duration
     * only while playing, so a paused view keeps its last position.
     */
    @Override
    public void onWaveformDraw() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            int pos = mMediaPlayer.getCurrentPosition();
            mWaveformView.setPlaybackPosition(pos, mMediaPlayer.getDuration());
        }
    }

    /**
     * Shows hours only for an hour or more, counting whole seconds: 3725000 ms is 3725 s, which
     * gives 01:02:05, and 125000 ms gives 02:05.
     */
    public String showTime(long time) {
        final int musicTime = (int) (time / 1000);
        if (musicTime >= 60 * 60) {
            int hour = musicTime / 3600;
            int min = (musicTime % 3600) / 60;
            int sec = (musicTime % 3600) % 60;
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            int min = musicTime / 60;
            int sec = musicTime % 60;
            return String.format("%02d:%02d", min, sec);
        }
    }
}
