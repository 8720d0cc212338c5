/*
 * Drives a screen with two independent groups of toggle buttons, eleven mode buttons and eight
 * shen buttons, each group with its own play button, and turns every selection change into a
 * command sent either to a remote room or to a BLE device. Clicks arrive in onClick, which decides
 * between selecting a button and stopping its group, then passes an index to selectModeIndex or
 * selectShenIndex. Those methods repaint the group's selected states, update the remembered index
 * and send the command. Index 0 in either selector means stop: every button in the group is
 * cleared and a stop command goes out, but the remembered index is kept so the play button can
 * resume it. The seek bar's progress is read whenever a mode command is built, and releasing the
 * bar resends the current mode only while the mode group is playing.
 */
package com.torverix.sva.activity.auto.sp05;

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
 * remoteManager, bleManager, starVibrator and showGifImageRes are not declared here and come from
 * the AutoBaseActivity hierarchy; every send below goes through the first two.
 */
public class SP05Activity extends AutoBaseActivity {

    /**
     * Its progress is the second argument of every getModeString and getModeData call, so the
     * current position is applied whenever a mode command is built, not only when the bar is
     * released.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Shows the animation of the selected mode; selectModeIndex(0) clears it with a null drawable.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    /**
     * Mode buttons 1 to 11. Their selected state, not modeIndex alone, tells whether a mode is
     * active, because stopping clears the selections but leaves modeIndex unchanged.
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
     * Shen buttons 1 to 8, kept with at most one selected by selectShenIndex in the same way as
     * the mode buttons.
     */
    @BindView(R.id.shen_1)
    DrawTopTextView shen_1;
    @BindView(R.id.shen_2)
    DrawTopTextView shen_2;
    @BindView(R.id.shen_3)
    DrawTopTextView shen_3;
    @BindView(R.id.shen_4)
    DrawTopTextView shen_4;
    @BindView(R.id.shen_5)
    DrawTopTextView shen_5;
    @BindView(R.id.shen_6)
    DrawTopTextView shen_6;
    @BindView(R.id.shen_7)
    DrawTopTextView shen_7;
    @BindView(R.id.shen_8)
    DrawTopTextView shen_8;

    /**
     * Play button of the mode group, selected while a mode is running; the seek bar listener
     * treats this selection as the playing flag.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    /**
     * Play button of the shen group, selected while a shen index is active.
     */
    @BindView(R.id.shen_play)
    ImageView shenPlay;

    /**
     * Last selected mode, 1 to 11, or 0 before any mode has been chosen. Only the non-zero cases
     * of selectModeIndex write it, so a stop keeps the previous value for resuming.
     */
    private int modeIndex;
    /**
     * Last selected shen index, 1 to 8, or 0 before any has been chosen; like modeIndex it
     * survives a stop.
     */
    private int shenIndex;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // strongSeek is used right after this call, so it has to be bound by the time
        // super.onCreateView returns.
        super.onCreateView(savedInstanceState);

        //震动强度拖条回调
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Sends only on release, since onProgressChanged is empty, so one drag produces one
            // command with the final progress instead of one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener does not look at modeIndex, which can hold a stale value after a
                // stop; while stopped nothing is sent, and the new progress takes effect at the
                // next mode selection because it is read there.
                if (zhenPlay.isSelected()) {
                    // The route is chosen at each send from the static UUIDUtils.isRemoteMode, so
                    // a change of that flag applies from the next release on; the room gets the
                    // string form and the BLE link the byte form, both built from the same
                    // modeIndex and progress.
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
     * All twenty-one buttons share this handler and the switch on getId picks the branch; an id
     * listed here but missing from the switch would only trigger starVibrator.
     */
    @OnClick({R.id.mode_1, R.id.mode_2, R.id.mode_3, R.id.mode_4,
            R.id.mode_5, R.id.mode_6, R.id.mode_7, R.id.mode_8, R.id.mode_9, R.id.mode_10, R.id.mode_11,
            R.id.shen_1, R.id.shen_2, R.id.shen_3, R.id.shen_4, R.id.shen_5, R.id.shen_6, R.id.shen_7, R.id.shen_8,
            R.id.play_btn, R.id.shen_play
    })
    public void onClick(View view) {
        // Runs before the switch for every bound button, play buttons included.
        starVibrator();
        switch (view.getId()) {
            case R.id.shen_1:
                // A tap on the active button stops the group; any other tap selects it. Both
                // checks are needed: after a stop shenIndex still holds the old value, e.g.
                // shenIndex 2 stopped via shen_play leaves shen_2 unselected, so tapping shen_2
                // again fails isSelected and restarts index 2 instead of sending a second stop.
                if (shenIndex == 1 && shen_1.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(1);
                }
                break;

            case R.id.shen_2:
                if (shenIndex == 2 && shen_2.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(2);
                }
                break;

            case R.id.shen_3:
                if (shenIndex == 3 && shen_3.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(3);
                }
                break;

            case R.id.shen_4:
                if (shenIndex == 4 && shen_4.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(4);
                }
                break;

            case R.id.shen_5:
                if (shenIndex == 5 && shen_5.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(5);
                }
                break;

            case R.id.shen_6:
                if (shenIndex == 6 && shen_6.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(6);
                }
                break;

            case R.id.shen_7:
                if (shenIndex == 7 && shen_7.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(7);
                }
                break;

            case R.id.shen_8:
                if (shenIndex == 8 && shen_8.isSelected()) {
                    selectShenIndex(0);
                } else {
                    selectShenIndex(8);
                }
                break;

            // From here the mode group repeats the shen pattern with selectModeIndex; a tap on a
            // mode button does not touch the shen group, so both groups can run at the same time.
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
            // Adding a mode needs a new case here, a new branch in selectModeIndex, a new bound
            // field and a new id in the @OnClick list.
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

            //震动播放暂停按钮
            case R.id.play_btn:
                // The selection is flipped before it is tested, so the branch sees the new state:
                // a stopped button becomes selected and starts playing, a playing one becomes
                // unselected and stops.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // With no mode chosen yet play starts mode 1; otherwise it resumes the last
                    // mode, e.g. modeIndex 4 left over from a stop restarts mode 4 with the
                    // current seek bar progress.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    // selectModeIndex sets zhenPlay selected itself, so the flip above is
                    // confirmed rather than undone.
                    selectModeIndex(modeIndex);
                } else {
                    // Stopping goes through selectModeIndex(0), which also clears the mode buttons
                    // and the animation and sends the stop command.
                    selectModeIndex(0);
                }
                break;

            //伸缩播放暂停按钮
            case R.id.shen_play:
                // Same flip-then-test logic for the shen group, with shenIndex 0 defaulting to 1
                // and the stop going through selectShenIndex(0).
                shenPlay.setSelected(!shenPlay.isSelected());
                if (shenPlay.isSelected()) {
                    if (shenIndex == 0) {
                        shenIndex = 1;
                    }
                    selectShenIndex(shenIndex);
                } else {
                    selectShenIndex(0);
                }
                break;
        }
    }

    /**
     * Keeps the shen buttons mutually exclusive and sends one six-value command per call. Index 0
     * clears the group and sends zeros after the first two values; 1 to 8 select the matching
     * button, store the index and send it in the fifth position with 0xff last. Any other index
     * matches no case, so nothing changes and nothing is sent.
     */
    private void selectShenIndex(int index) {
        switch (index) {
            case 0:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                // shenPlay is cleared here too, so a stop started from a shen button also shows
                // the play button as stopped; shenIndex is left as it was.
                shenPlay.setSelected(false);
                if (UUIDUtils.isRemoteMode) {
                    // The room string carries the same six values as the BLE array below, written
                    // in decimal and joined with dashes: 0x55 is 85 and 0x8 is 8.
                    remoteManager.sendDataToRoom("85-8-0-0-0-0", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, 0x0, 0x0};
                    bleManager.sendDataToBle(mode);
                }
                break;
            // Cases 1 to 8 differ only in which button is set true; each writes all eight buttons,
            // so a previous selection anywhere in the group is cleared without knowing which one
            // it was.
            case 1:
                shen_1.setSelected(true);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                // shenIndex is set before the command is built, because the command reads the
                // field rather than the argument.
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    // E.g. index 3 yields 85-8-0-0-3-255 for the room and the bytes 0x55, 0x8, 0,
                    // 0, 3, 0xff for BLE.
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    // The casts are needed because an int literal above 127 does not fit a byte;
                    // 0xff becomes the byte -1, whose bit pattern is still 0xff. shenIndex 1 to 8
                    // fits unchanged.
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 2:
                shen_1.setSelected(false);
                shen_2.setSelected(true);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 3:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(true);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 4:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(true);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 5:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(true);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 6:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(true);
                shen_7.setSelected(false);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            case 7:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(true);
                shen_8.setSelected(false);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
            // Case 8 is the highest shen index; a ninth button would need its own case, field and
            // id, plus a new deselect line in every other case including case 0.
            case 8:
                shen_1.setSelected(false);
                shen_2.setSelected(false);
                shen_3.setSelected(false);
                shen_4.setSelected(false);
                shen_5.setSelected(false);
                shen_6.setSelected(false);
                shen_7.setSelected(false);
                shen_8.setSelected(true);
                shenIndex = index;
                shenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-8-0-0-" + shenIndex + "-255", true);
                } else {
                    byte[] mode = new byte[]{0x55, 0x8, 0x0, 0x0, (byte) shenIndex, (byte) 0xff};
                    bleManager.sendDataToBle(mode);
                }
                break;
        }
    }

    /**
     * Same structure as selectShenIndex for the eleven mode buttons, except that the command
     * string and bytes come from bleManager.getBleData() and each mode also shows its own GIF.
     */
    private void selectModeIndex(int index) {
        switch (index) {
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
                // A null drawable removes the previous mode's animation.
                modeGif.setImageDrawable(null);
                zhenPlay.setSelected(false);
                if (UUIDUtils.isRemoteMode) {
                    // Stop uses getStopString and getStopData instead of a mode command, so the
                    // seek bar progress plays no part.
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;

            // Each case writes all eleven selections explicitly, so switching from mode 7 to mode
            // 2 clears mode_7 without needing the previous index.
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
                // Each case names a fixed GIF file that showGifImageRes must be able to load.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                // modeIndex must be set before the command call below, which reads the field;
                // moving this line after it would send the previous mode.
                modeIndex = index;
                // Selecting a mode from its button also marks zhenPlay as playing, so the seek bar
                // listener starts resending for it.
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    // E.g. mode 1 at progress 50 calls getModeString(1, 50) for the room or
                    // getModeData(1, 50) for BLE.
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
                mode_6.setSelected(false);
                mode_7.setSelected(false);
                mode_8.setSelected(false);
                mode_9.setSelected(false);
                mode_10.setSelected(false);
                mode_11.setSelected(false);
                showGifImageRes(modeGif, "auto_mode_two.gif");
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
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
                modeIndex = index;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            // Mode 11 is the last case and there is no default branch, so an index of 12 or more
            // changes nothing and sends nothing.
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
                modeIndex = index;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sp05;
    }
}
