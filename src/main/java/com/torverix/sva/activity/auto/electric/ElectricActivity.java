/*
 * Drives two independent control groups on one screen: five electric-level buttons with their own
 * play button, and eleven pattern modes with a play button and a strength seek bar. Each tap goes
 * through onViewClicked. It either turns off the group when the already-active item is tapped
 * again, or routes to selectElectricIndex or selectModeIndex. Those methods redraw the group's
 * selection and send one command. The command goes either as text to a remote room or as bytes
 * over BLE, chosen by UUIDUtils.isRemoteMode each time. The seek bar resends the current mode at
 * the new strength only while the mode group is playing.
 */
package com.torverix.sva.activity.auto.electric;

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

/**
 * The inherited remoteManager and bleManager handle every outgoing command from this screen; each
 * send picks one of them, never both.
 */
public class ElectricActivity extends AutoBaseActivity {
    /**
     * The five electric_N buttons are exclusive: selectElectricIndex leaves at most one of them
     * selected.
     */
    @BindView(R.id.electric_1)
    ImageView electric_1;
    @BindView(R.id.electric_2)
    ImageView electric_2;
    @BindView(R.id.electric_3)
    ImageView electric_3;
    @BindView(R.id.electric_4)
    ImageView electric_4;
    @BindView(R.id.electric_5)
    ImageView electric_5;
    /**
     * Play/stop toggle for the electric group. Its selected state is what a second tap on the
     * active electric_N button checks before stopping the group.
     */
    @BindView(R.id.electric_play_btn)
    ImageView electricPlayBtn;

    /**
     * Shows the animation for the active mode; it is cleared to no image when the mode group
     * stops.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;

    /**
     * The eleven mode_N buttons are exclusive. A tap on one compares modeIndex with that button's
     * own selected state to decide between stopping and selecting.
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
     * Strength used for every mode command. It is read when a mode is selected and again when the
     * user lets go of the bar.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Play/stop toggle for the mode group. It is selected exactly when a mode 1 to 11 is running,
     * which gates the seek-bar resend.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;


    /**
     * The layout must contain every id bound above, or binding these fields fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_electric;
    }

    /**
     * Runs super first, so the bound views, strongSeek among them, are in place before the
     * listener is attached.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Only the release of the thumb sends anything. Dragging sends nothing, so one drag
        // produces one command rather than one per progress step.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Resends the running mode with the bar's final progress, so the new strength takes
            // effect without reselecting the mode.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the mode group is stopped, moving the bar sends nothing. The new value is
                // still picked up by the next selectModeIndex, because that reads
                // strongSeek.getProgress().
                if (zhenPlay.isSelected()) {
                    // When play is selected, modeIndex is always 1 to 11, since only
                    // selectModeIndex cases 1 to 11 and the play-button path set that state. The
                    // remote path gets a text form of the same mode and strength that the BLE path
                    // gets as bytes.
                    if (UUIDUtils.isRemoteMode) {
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, seekBar.getProgress()), true);
                    } else {
                        bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, seekBar.getProgress()));
                    }
                }
            }
        });
    }

    /**
     * 0 means no mode has been chosen yet. selectModeIndex(0) does not reset it, so the play
     * button can resume the last mode.
     */
    private int modeIndex = 0;
    /**
     * Same rule as modeIndex for the electric group. After a stop it keeps the last level, which
     * play then resends.
     */
    private int electricIndex = 0;

    /**
     * One handler for all seventeen buttons of both groups. Each id maps to exactly one case, and
     * anything else falls to default.
     */
    @OnClick({
            R.id.mode_1, R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5,
            R.id.mode_6, R.id.mode_7, R.id.mode_8, R.id.mode_9, R.id.play_btn,
            R.id.electric_1, R.id.electric_2, R.id.electric_3, R.id.electric_4, R.id.electric_5,
            R.id.mode_10, R.id.mode_11,
            R.id.electric_play_btn
    })
    public void onViewClicked(View view) {
        // Runs before the switch, so it happens on every tap of these buttons, including ones that
        // end up stopping a group.
        starVibrator();
        switch (view.getId()) {
            // A second tap on the active level stops the group, but only while the electric play
            // button is selected. Example: with electricIndex 1 and play off after a stop, tapping
            // electric_1 selects level 1 again and sends it instead of stopping.
            case R.id.electric_1:
                if (electricIndex == 1 && electricPlayBtn.isSelected()) {
                    selectElectricIndex(0);
                } else {
                    selectElectricIndex(1);
                }

                break;

            case R.id.electric_2:
                if (electricIndex == 2 && electricPlayBtn.isSelected()) {
                    selectElectricIndex(0);
                } else {
                    selectElectricIndex(2);
                }

                break;

            case R.id.electric_3:
                if (electricIndex == 3 && electricPlayBtn.isSelected()) {
                    selectElectricIndex(0);
                } else {
                    selectElectricIndex(3);
                }

                break;
            case R.id.electric_4:
                if (electricIndex == 4 && electricPlayBtn.isSelected()) {
                    selectElectricIndex(0);
                } else {
                    selectElectricIndex(4);
                }

                break;

            case R.id.electric_5:
                if (electricIndex == 5 && electricPlayBtn.isSelected()) {
                    selectElectricIndex(0);
                } else {
                    selectElectricIndex(5);
                }

                break;

            // The toggle is flipped first, and the new state decides whether to start or stop.
            // Both paths then set the button state again inside selectElectricIndex.
            case R.id.electric_play_btn:
                electricPlayBtn.setSelected(!electricPlayBtn.isSelected());
                if (electricPlayBtn.isSelected()) {
                    // On first use electricIndex is still 0, which selectElectricIndex would treat
                    // as stop. Bumping it to 1 makes the first play start level 1. Example: stop
                    // at level 4, then tap play: electricIndex is still 4, so level 4 is sent
                    // again.
                    if (electricIndex == 0) {
                        electricIndex = 1;
                    }

                    selectElectricIndex(electricIndex);

                } else {
                    // Stopping clears every electric button and sends the stop command even if
                    // nothing was running.
                    selectElectricIndex(0);
                }

                break;

            // The check uses mode_1's own selected state rather than zhenPlay. Both are set
            // together by selectModeIndex, so a second tap on the running mode stops the group.
            case R.id.mode_1:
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

            case R.id.mode_11:
                if (modeIndex == 11 && mode_11.isSelected()) {
                    selectModeIndex(0);
                } else {
                    selectModeIndex(11);
                }

                break;

            // Mirrors the electric play button: flip, then either resume modeIndex or stop the
            // whole mode group.
            case R.id.play_btn:
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // Example: right after opening the screen, modeIndex is 0, so play starts mode
                    // 1 at the current seek-bar strength.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }

                    selectModeIndex(modeIndex);

                } else {
                    selectModeIndex(0);
                }

                break;

            // Not reached for the bound ids, since each has its own case.
            default:

                break;
        }
    }

    /**
     * Updates the electric views, electricIndex and the electric play button, then sends one
     * command for the level. Index 0 means stop. Any value outside 0 to 5 changes nothing and
     * sends nothing.
     */
    private void selectElectricIndex(int index) {
        switch (index) {
            // Stop case: every level button and the play button are cleared, but electricIndex
            // keeps its value so play can resume it.
            case 0:
                electric_1.setSelected(false);
                electric_2.setSelected(false);
                electric_3.setSelected(false);
                electric_4.setSelected(false);
                electric_5.setSelected(false);
                electricPlayBtn.setSelected(false);
                // The flag is read at send time, so switching between remote and BLE affects the
                // very next command.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-0-0-0-0", true);
                } else {
                    // The remote text and the BLE bytes carry the same six values: the text lists
                    // them in decimal, separated by dashes, and 0x55 is 85. A change to one form
                    // must be matched in the other.
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x00, 0x00, 0x00, 0x00});
                }
                break;
            // Cases 1 to 5 differ only in which button is selected and in the value placed in the
            // last two positions. Play is forced on, so a tap on a level also starts the group.
            case 1:
                electric_1.setSelected(true);
                electric_2.setSelected(false);
                electric_3.setSelected(false);
                electric_4.setSelected(false);
                electric_5.setSelected(false);
                electricPlayBtn.setSelected(true);
                // Assigned before the send because the BLE array below reads electricIndex for its
                // last two bytes. Here that gives 0x55, 0x06, 0x01, 0x00, 1, 1.
                electricIndex = 1;
                // The remote strings are literals and do not read electricIndex. Each case's text
                // has to be kept in step with its index by hand.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-1-0-1-1", true);
                } else {
                    // The (byte) casts are needed because electricIndex is an int; values 1 to 5
                    // fit in a byte unchanged.
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x01, 0x00, (byte) electricIndex, (byte) electricIndex});
                }
                break;
            case 2:
                electric_1.setSelected(false);
                electric_2.setSelected(true);
                electric_3.setSelected(false);
                electric_4.setSelected(false);
                electric_5.setSelected(false);
                electricPlayBtn.setSelected(true);
                electricIndex = 2;
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-1-0-2-2", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x01, 0x00, (byte) electricIndex, (byte) electricIndex});
                }
                break;
            case 3:
                electric_1.setSelected(false);
                electric_2.setSelected(false);
                electric_3.setSelected(true);
                electric_4.setSelected(false);
                electric_5.setSelected(false);
                electricPlayBtn.setSelected(true);
                electricIndex = 3;
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-1-0-3-3", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x01, 0x00, (byte) electricIndex, (byte) electricIndex});
                }
                break;
            case 4:
                electric_1.setSelected(false);
                electric_2.setSelected(false);
                electric_3.setSelected(false);
                electric_4.setSelected(true);
                electric_5.setSelected(false);
                electricPlayBtn.setSelected(true);
                electricIndex = 4;
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-1-0-4-4", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x01, 0x00, (byte) electricIndex, (byte) electricIndex});
                }
                break;
            case 5:
                electric_1.setSelected(false);
                electric_2.setSelected(false);
                electric_3.setSelected(false);
                electric_4.setSelected(false);
                electric_5.setSelected(true);
                electricPlayBtn.setSelected(true);
                electricIndex = 5;
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-6-1-0-5-5", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{0x55, 0x06, 0x01, 0x00, (byte) electricIndex, (byte) electricIndex});
                }
                break;
            // An out-of-range index leaves views, electricIndex and the device untouched.
            default:
                break;
        }
    }

    /**
     * Same pattern as selectElectricIndex for the eleven modes. It sets the selection, the
     * animation, modeIndex and the play button, then sends the mode at the seek bar's current
     * strength. Index 0 stops the group, and values outside 0 to 11 do nothing.
     */
    private void selectModeIndex(int index) {
        switch (index) {
            // Stop case: all modes are cleared and the animation is removed. modeIndex is kept, so
            // play resumes the last mode.
            case 0:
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
                // A null drawable leaves the view empty, so no animation remains after stopping.
                modeGif.setImageDrawable(null);
                zhenPlay.setSelected(false);
                if (UUIDUtils.isRemoteMode) {
                    // Both stop forms come from the same getBleData() object, so the remote text
                    // and the BLE bytes are built by shared code rather than by literals here.
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;
            // Cases 1 to 11 differ only in which button is selected, the animation file and the
            // index passed on. Each one also forces play on, so picking a mode starts the group.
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
                // The file name is passed as a string; a typo here only surfaces when this mode is
                // chosen.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                modeIndex = 1;
                // Setting play here is what lets the seek-bar listener resend later strength
                // changes for this mode.
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    // modeIndex is set just above, so the command is built for the newly selected
                    // mode at the strength the bar shows now. Example: mode 1 with the bar at 30
                    // sends the mode-1 command at strength 30.
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    // Same mode and strength as the remote branch, but as bytes for the BLE link.
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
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
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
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
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            // Reached for any index above 11 or below 0. Nothing is redrawn or sent in that case.
            default:
                break;
        }
    }
}
