/*
 * Drives a connected device through eleven preset modes, a strength slider and a light switch.
 * Mode buttons, the play button and the slider all end in selectModeIndex or in the same
 * getModeData/getModeString calls. Those calls send either a byte command over BLE or a string to
 * a remote room, depending on UUIDUtils.isRemoteMode. modeIndex is the shared state: it records
 * the last chosen mode, survives a stop, and lets play and the slider resend that mode with the
 * current slider value. Light state arrives as byte frames through the EventBus handler, and only
 * that handler reveals and updates the light button.
 */
package com.torverix.sva.activity.auto.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ble.UUIDUtils;
import com.torverix.sva.base.AutoBaseActivity;
import com.torverix.sva.view.DrawTopTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * bleManager, remoteManager, showGifImageRes and starVibrator are not declared here and are
 * inherited through AutoBaseActivity.
 */
public class AutoActivity extends AutoBaseActivity {
    /**
     * Shows the animation for the running mode; selectModeIndex clears it with a null drawable on
     * stop.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    /**
     * Becomes visible only once a light status frame is received in busMessageEventBus.
     */
    @BindView(R.id.light_btn)
    DrawTopTextView lightBtn;
    /**
     * Its progress is read at send time as the strength argument for every mode command, both from
     * the slider listener and from selectModeIndex.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Play button. Its selected state is the running flag: the slider listener sends only while it
     * is selected, and selectModeIndex sets it for any mode from 1 to 11 and clears it for 0.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    /**
     * mode_1 to mode_11 map one to one onto modeIndex values 1 to 11, and selectModeIndex keeps at
     * most one of them selected.
     */
    @BindView(R.id.mode_1)
    DrawTopTextView mode_1;
    @BindView(R.id.mode_2)
    DrawTopTextView mode_2;
    @BindView(R.id.mode_3)
    DrawTopTextView mode_3;
    @BindView(R.id.mode_4)
    DrawTopTextView mode_4;
    @BindView(R.id.mode_5)
    DrawTopTextView mode_5;
    @BindView(R.id.mode_6)
    DrawTopTextView mode_6;
    @BindView(R.id.mode_7)
    DrawTopTextView mode_7;
    @BindView(R.id.mode_8)
    DrawTopTextView mode_8;
    @BindView(R.id.mode_9)
    DrawTopTextView mode_9;
    @BindView(R.id.mode_10)
    DrawTopTextView mode_10;
    @BindView(R.id.mode_11)
    DrawTopTextView mode_11;

    /**
     * 0 means no mode has been chosen yet; after any choice it stays in 1 to 11, because
     * selectModeIndex(0) stops output without resetting it, so play can resume the last mode.
     */
    private int modeIndex = 0;
    /**
     * Local view of the light state. A click flips it at once, and a later status frame overwrites
     * it with what the device reports.
     */
    private boolean isOpenLight;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // strongSeek is used right after this call, so it must already be bound by then or setting
        // the listener fails.
        super.onCreateView(savedInstanceState);
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Sending only when the drag ends gives one command per adjustment rather than one per
            // progress step.
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While play is selected, modeIndex is always between 1 and 11, so the command
                // always names a real mode; when stopped, moving the slider only changes the value
                // used by the next start.
                if (zhenPlay.isSelected()) {
                    // Same routing as in selectModeIndex: a string to the remote room in remote
                    // mode, otherwise raw bytes to BLE.
                    if (UUIDUtils.isRemoteMode) {
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, seekBar.getProgress()), true);
                    } else {
                        byte[] data = bleManager.getBleData().getModeData(modeIndex, seekBar.getProgress());
                        bleManager.sendDataToBle(data);
                    }
                }
            }
        });
        //主动获取灯状态
        byte[] simpleData_1 = new byte[]{};
        // Sent once at creation, and always over BLE, even in remote mode; lightBtn keeps its
        // layout visibility until a matching status frame comes back.
        bleManager.sendDataToBle(simpleData_1);
    }

    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] data) {
        // Masking with 0xff is needed because Java bytes are signed: 0xa0 as a byte is -96, which
        // never equals the int 160 without the mask. Frames of any other length or header are
        // ignored.
        if (data.length == 6 && (data[0] & 0xff) == 0x55 && (data[1] & 0xff) == 0xa0) {
            // 0x01 means on and 0x02 means off; any other value in byte 2 leaves the state and the
            // button unchanged.
            if (data[2] == 0x01) {
                isOpenLight = true;
                lightBtn.setVisibility(View.VISIBLE);
                lightBtn.setSelected(isOpenLight);
            } else if (data[2] == 0x02) {
                isOpenLight = false;
                lightBtn.setVisibility(View.VISIBLE);
                lightBtn.setSelected(isOpenLight);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose views carry the ids bound by the fields above.
        return R.layout.activity_auto;
    }

    @OnClick({R.id.mode_1, R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5, R.id.mode_6,
            R.id.mode_7, R.id.mode_8, R.id.mode_9, R.id.mode_10, R.id.mode_11, R.id.play_btn, R.id.light_btn})
    public void onViewClicked(View view) {
        // starVibrator runs first for every tap handled here, before any state change or send.
        starVibrator();
        switch (view.getId()) {
            // The light toggle always goes over BLE, with no remote-room branch, and updates the
            // button from the local flag without waiting for the device to confirm.
            case R.id.light_btn:
                //管灯
                if (isOpenLight) {
                    isOpenLight = false;
                    byte[] close = new byte[]{};
                    bleManager.sendDataToBle(close);
                } else {
                    isOpenLight = true;
                    byte[] open = new byte[]{};
                    bleManager.sendDataToBle(open);
                }
                // Shared by both branches, so the button always matches the flag just set.
                lightBtn.setSelected(isOpenLight);
                break;
            case R.id.play_btn: {
                //启动
                zhenPlay.setSelected(!zhenPlay.isSelected());
                // The toggle above has already run, so selected here means the user just pressed
                // start.
                if (zhenPlay.isSelected()) {
                    // With no earlier choice, start defaults to mode 1. Otherwise the last mode is
                    // resumed; for example, after mode 4 was stopped, modeIndex is still 4, and
                    // play restarts mode 4.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    selectModeIndex(modeIndex);
                } else {
                    // Stop path: deselects everything and sends the stop command, but keeps
                    // modeIndex for the next start.
                    selectModeIndex(0);
                }
            }
            break;
            // Each mode case works the same way. Tapping the running mode stops it; tapping any
            // other mode, or the same mode after a stop, starts it. For example, after mode 1 was
            // stopped, modeIndex is 1 but mode_1 is not selected, so the tap restarts mode 1
            // instead of sending another stop.
            case R.id.mode_1:
                if (modeIndex == 1 && mode_1.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(1);
                }
                break;
            // Same toggle rule as mode_1, for mode 2.
            case R.id.mode_2:
                if (modeIndex == 2 && mode_2.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(2);
                }
                break;
            case R.id.mode_3:
                if (modeIndex == 3 && mode_3.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(3);
                }
                break;
            case R.id.mode_4:
                if (modeIndex == 4 && mode_4.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(4);
                }
                break;
            case R.id.mode_5:
                if (modeIndex == 5 && mode_5.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(5);
                }
                break;
            case R.id.mode_6:
                if (modeIndex == 6 && mode_6.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(6);
                }
                break;
            case R.id.mode_7:
                if (modeIndex == 7 && mode_7.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(7);
                }
                break;
            case R.id.mode_8:
                if (modeIndex == 8 && mode_8.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(8);
                }
                break;
            case R.id.mode_9:
                if (modeIndex == 9 && mode_9.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(9);
                }
                break;
            case R.id.mode_10:
                if (modeIndex == 10 && mode_10.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(10);
                }
                break;
            // Last mode button, with the same toggle rule; any other view id falls through to the
            // default and does nothing.
            case R.id.mode_11:
                if (modeIndex == 11 && mode_11.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(11);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single place that applies a mode. It updates all eleven button states, the animation,
     * modeIndex and the play button, then sends the matching command. An index outside 0 to 11
     * matches no case and changes nothing.
     */
    private void selectModeIndex(int index) {
        switch (index) {
            // Stop: every mode button is cleared, and modeIndex is deliberately left as it was.
            case 0:
                //STOP
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                modeGif.setImageDrawable(null);
                // Clearing play here keeps the slider listener from sending after a stop.
                zhenPlay.setSelected(false);

                // The stop command is routed the same way as mode commands, so a stop reaches the
                // same destination as the mode it ends.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    byte[] data = bleManager.getBleData().getStopData();
                    bleManager.sendDataToBle(data);
                }
                break;
            // Mode cases 1 to 11 differ only in which button is selected, the animation file and
            // the index stored.
            case 1:
                mode_1.setSelected(true);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                // showGifImageRes is given an asset file name; each mode has its own animation.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                // Stored before the send below, because the send reads modeIndex rather than the
                // case value.
                modeIndex = 1;
                // Marks the session as running, so later slider releases resend this mode with the
                // new strength.
                zhenPlay.setSelected(true);

                // Strength comes from the slider's current progress, so switching modes keeps the
                // chosen strength.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 2:
                mode_1.setSelected(false);
                mode_2.setSelected(true);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_two.gif");
                modeIndex = 2;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 3:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(true);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_three.gif");
                modeIndex = 3;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            // Mode 4 follows the same pattern as mode 1.
            case 4:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(true);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_four.gif");
                modeIndex = 4;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 5:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(true);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_five.gif");
                modeIndex = 5;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 6:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(true);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_six.gif");
                modeIndex = 6;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 7:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(true);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_seven.gif");
                modeIndex = 7;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            // Mode 8 follows the same pattern as mode 1.
            case 8:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(true);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_eight.gif");
                modeIndex = 8;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 9:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(true);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_nine.gif");
                modeIndex = 9;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            case 10:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(true);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_ten.gif");
                modeIndex = 10;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
            // Last mode case, with the same sequence: select mode_11 alone, show its animation,
            // set modeIndex to 11, mark play, then send.
            case 11:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(true);
                showGifImageRes(modeGif, "auto_mode_eleven.gif");
                modeIndex = 11;
                zhenPlay.setSelected(true);

                // Same remote-or-BLE choice as every other send in this screen, made at each call,
                // so switching UUIDUtils.isRemoteMode takes effect with the next command.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    byte[] data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(data);
                }
                break;
        }
    }
}
