/*
 * Lets the user pick one of seven automatic modes, or stop, and sends the choice to a device.
 * Every click first calls starVibrator, then onViewClicked turns the clicked view into a mode
 * number and hands it to selectModeIndex. selectModeIndex is the only place that updates the
 * highlights, the play button, the animation and the outgoing packet. The packet goes to a remote
 * room as a dash-separated decimal string when the shared flag UUIDUtils.isRemoteMode is set, and
 * over BLE as raw bytes otherwise. modeIndex is the state both methods share.
 */
package com.torverix.sva.activity.auto.alexneo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ble.UUIDUtils;
import com.torverix.sva.base.AutoBaseActivity;
import com.torverix.sva.view.DrawTopTextView;

public class AlexNeo2Activity extends AutoBaseActivity {
    /**
     * Animation area; it is cleared on stop and given a per-mode GIF when a mode starts.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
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
    /**
     * Its selected state means a mode is running. selectModeIndex sets it for modes 1 to 7 and
     * clears it for 0.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;

    /**
     * Last started mode, 1 to 7, or 0 before any mode has run. Stopping does not reset it, so the
     * play button can resume the previous mode.
     */
    private int modeIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alex_neo_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Nothing beyond the base class setup happens here.
        super.onCreateView(savedInstanceState);
    }

    /**
     * One handler for all eight buttons, wired through the view binding. A mode button toggles:
     * tapping the running mode stops everything, and any other tap starts that mode.
     */
    @OnClick({R.id.mode_1, R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5, R.id.mode_6, R.id.mode_7, R.id.play_btn})
    public void onViewClicked(View view) {
        starVibrator();
        switch (view.getId()) {
            case R.id.mode_1:
                // Both checks are needed. After a stop, modeIndex still holds 1 but mode_1 is no
                // longer selected, so a second tap restarts mode 1 instead of sending another
                // stop.
                if (modeIndex == 1 && mode_1.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(1);
                }
                break;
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
            case R.id.play_btn:
                // Play toggles too: while a mode runs it stops it; otherwise it restarts the last
                // mode, falling back to mode 1 when none has run yet. Example: start mode 4, press
                // play to stop, press play again, and mode 4 is sent again.
                if (zhenPlay.isSelected()) {
                    selectModeIndex(0);
                } else {
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    selectModeIndex(modeIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies a mode number to both the screen and the device. Only 0 to 7 have cases; any other
     * value changes nothing and sends nothing.
     */
    private void selectModeIndex(int index) {
        switch (index) {
            // Stop clears every highlight and the animation but leaves modeIndex untouched.
            case 0:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                zhenPlay.setSelected(false);
                modeGif.setImageDrawable(null);
                // The remote string carries the same six values as the BLE bytes, written in
                // decimal: 0x55 is 85 and 0x03 is 3.
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-0-0-0-0", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x00, 0x00, 0x00, 0x00};
                    bleManager.sendDataToBle(codes);
                }
                break;
            // Modes 1 to 7 follow one pattern: highlight only that button, record modeIndex, mark
            // play as running, show that mode's GIF, and send the start packet.
            case 1:
                mode_1.setSelected(true);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                modeIndex = 1;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_one.gif");
                // modeIndex is assigned above before it goes into the packet, so the fifth value
                // is this mode's number.
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    // For mode 1 the bytes are 55 03 03 00 01 05 and the remote string is
                    // 85-3-3-0-1-5. Only the fifth value differs between modes, and 1 to 7 fit in
                    // a byte without loss.
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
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
                modeIndex = 2;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_two.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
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
                modeIndex = 3;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_three.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
                }

                break;
            case 4:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(true);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                modeIndex = 4;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_four.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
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
                modeIndex = 5;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_five.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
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
                modeIndex = 6;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_six.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
                }

                break;
            // Last case. Adding an eighth mode needs a case here, a button id in the click list,
            // and a branch in onViewClicked.
            case 7:
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);
                mode_6.setSelected(false);
                mode_7.setSelected(true);
                modeIndex = 7;
                zhenPlay.setSelected(true);
                showGifImageRes(modeGif, "alex_gif_seven.gif");
                if (UUIDUtils.isRemoteMode)
                    remoteManager.sendDataToRoom("85-3-3-0-" + modeIndex + "-5", true);
                else {
                    byte[] codes = new byte[]{(byte) 0x55, 0x03, 0x03, 0x00, (byte) modeIndex, 0x05};
                    bleManager.sendDataToBle(codes);
                }

                break;
        }
    }
}
