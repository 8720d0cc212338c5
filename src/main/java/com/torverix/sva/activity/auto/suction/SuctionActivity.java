/*
 * Runs a screen with five mode buttons, a play toggle and a strength seek bar, and turns each
 * choice into a command sent to a remote room when UUIDUtils.isRemoteMode is set, or over BLE
 * otherwise. Clicks pass through onViewClicked, which decides whether to select a mode or stop.
 * showModeIndex then updates the selection states and the animation, stores the mode and sends the
 * command. modeIndex is shared by the click handler, showModeIndex and the seek bar listener, so a
 * release of the seek bar resends the current mode with the new strength.
 */
package com.torverix.sva.activity.auto.suction;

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

public class SuctionActivity extends AutoBaseActivity {
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_suction;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Progress changes while dragging are ignored; a command goes out only when the finger
        // lifts, so one release sends one command.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // With play off, nothing is sent; the new progress is read the next time
                // showModeIndex picks a mode.
                if (zhenPlay.isSelected()) {
                    if (UUIDUtils.isRemoteMode) {
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                    } else {
                        bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                    }
                }
            }
        });

    }

    /**
     * 0 means no mode has been picked yet; showModeIndex only ever stores 1 to 5 here. Stopping
     * through showModeIndex(0) does not reset it, so the last mode is remembered.
     */
    private int modeIndex = 0;

    /**
     * A tapped mode is either started or stopped. Play toggles between resuming the remembered
     * mode and stopping.
     */
    @OnClick({R.id.mode_1, R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5, R.id.play_btn})
    public void onViewClicked(View view) {
        starVibrator();
        switch (view.getId()) {
            case R.id.mode_1:
                // A second tap on the running mode stops it. After a stop, modeIndex is still 1
                // but mode_1 is deselected, so tapping it again selects mode 1 instead of stopping
                // twice.
                if (modeIndex == 1 && mode_1.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(1);
                }
                break;
            case R.id.mode_2:
                if (modeIndex == 2 && mode_2.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(2);
                }
                break;
            case R.id.mode_3:
                if (modeIndex == 3 && mode_3.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(3);
                }
                break;
            case R.id.mode_4:
                if (modeIndex == 4 && mode_4.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(4);
                }
                break;
            case R.id.mode_5:
                if (modeIndex == 5 && mode_5.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(5);
                }
                break;
            case R.id.play_btn:
                // The toggle happens first, so the check below sees the new state. For example, if
                // play was off and modeIndex is 3 from an earlier stop, play turns on and mode 3
                // resumes.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // Play pressed before any mode was chosen falls back to mode 1.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    showModeIndex(modeIndex);
                } else {
                    // Stopping also deselects play again inside showModeIndex, so both paths leave
                    // the button in a consistent state.
                    showModeIndex(0);
                }
                break;
        }
    }

    /**
     * Applies the visual state for one mode and sends the matching command, using the seek bar's
     * current progress as strength. Index 0 clears everything and sends a stop command. Values
     * outside 0 to 5 match no case and change nothing.
     */
    private void showModeIndex(int index) {
        switch (index) {
            case 0:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                // A null drawable clears the animation left by the previous mode.
                modeGif.setImageDrawable(null);
                zhenPlay.setSelected(false);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;
            case 1:
                mode_1.setSelected(true);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                showGifImageRes(modeGif, "suction_1.gif");
                // modeIndex is set before the send below because the command is built from it.
                modeIndex = 1;
                // Selecting a mode always turns play on, so later seek bar releases resend this
                // mode.
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            case 2:
                mode_1.setSelected(false);
                mode_2.setSelected(true);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                showGifImageRes(modeGif, "suction_2.gif");
                modeIndex = 2;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            case 3:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(true);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                showGifImageRes(modeGif, "suction_3.gif");
                modeIndex = 3;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            case 4:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(true);
                mode_5.setSelected(false);
                showGifImageRes(modeGif, "suction_4.gif");
                modeIndex = 4;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            case 5:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(true);
                showGifImageRes(modeGif, "suction_5.gif");
                modeIndex = 5;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
        }

    }

}
