/*
 * Drives a control screen with two independent output channels: a ten-mode pattern channel with a
 * strength slider, and a five-level suck channel. Each tap goes through onViewClicked, which
 * decides whether the tap starts, switches or stops a channel. It then hands the target index to
 * showModeIndex or showSuckIndex. Those methods make the chosen button the only selected one, swap
 * the animated preview, record the index and send one command, either to the remote room when
 * UUIDUtils.isRemoteMode is set or straight to the Bluetooth device. Index 0 means stop on both
 * channels, and the stored index survives a stop so the play buttons can resume the last choice.
 */
package com.torverix.sva.activity.auto.zw156;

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
 * The screen's layout comes from getLayoutId, and the fields annotated with BindView are
 * ButterKnife bindings into that layout. bleManager, remoteManager, showGifImageRes and
 * starVibrator, used below, are inherited rather than declared here.
 */
public class ZW156Activity extends AutoBaseActivity {

    /**
     * Play/stop toggle of the mode channel. Its selected state acts as the channel's running flag:
     * every numbered showModeIndex case sets it true and case 0 sets it false.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    /**
     * The ten mode buttons. At most one is selected at a time, because each showModeIndex case
     * sets all ten explicitly.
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
    /**
     * Preview for the mode channel, given one GIF per mode and emptied on stop.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    /**
     * Strength slider. Its progress is read each time a mode command is built, so the value at the
     * moment of the tap is what gets sent.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Play/stop toggle for the suck channel, working the same way as zhenPlay does for modes.
     */
    @BindView(R.id.suck_play)
    ImageView suckPlay;

    /**
     * Preview for the suck channel, showing one GIF per level and emptied on stop.
     */
    @BindView(R.id.suck_gif)
    ImageView suckGif;
    /**
     * The five suck-level buttons; showSuckIndex keeps at most one of them selected.
     */
    @BindView(R.id.suck_1)
    ImageView suck_1;
    @BindView(R.id.suck_2)
    ImageView suck_2;
    @BindView(R.id.suck_3)
    ImageView suck_3;
    @BindView(R.id.suck_4)
    ImageView suck_4;
    @BindView(R.id.suck_5)
    ImageView suck_5;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
    }

    /**
     * Layout for this screen; each id bound above is looked up in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_zw156;
    }

    /**
     * Every id listed here is routed to onViewClicked. A new button needs both an entry here and a
     * matching case in the switch, or its tap does nothing in this class.
     */
    @OnClick({R.id.play_btn, R.id.mode_1, R.id.mode_2,
            R.id.mode_3, R.id.mode_4, R.id.mode_10,
            R.id.mode_5, R.id.mode_6, R.id.mode_7,
            R.id.mode_8, R.id.mode_9,
            R.id.suck_1, R.id.suck_2, R.id.suck_3, R.id.suck_4, R.id.suck_5,
            R.id.suck_play
    })
    public void onViewClicked(View view) {
        // The inherited starVibrator runs for every routed tap, before the switch decides
        // anything.
        starVibrator();
        switch (view.getId()) {
            case R.id.mode_1:
                // Both checks are needed. After a stop the index still holds 1 but the button is
                // deselected, so this tap restarts mode 1 instead of sending another stop. Only a
                // tap on the mode that is currently running stops the channel.
                if (modeIndex == 1 && mode_1.isSelected()) {
                    // The stop leaves modeIndex at 1, which is what lets play_btn resume this mode
                    // later.
                    showModeIndex(0);
                } else {
                    // In every other state this switches to mode 1, which also deselects whichever
                    // mode was running, with no stop command sent in between.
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
            case R.id.mode_6:
                if (modeIndex == 6 && mode_6.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(6);
                }
                break;
            case R.id.mode_7:
                if (modeIndex == 7 && mode_7.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(7);
                }
                break;
            case R.id.mode_8:
                if (modeIndex == 8 && mode_8.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(8);
                }
                break;
            case R.id.mode_9:
                if (modeIndex == 9 && mode_9.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(9);
                }
                break;
            case R.id.mode_10:
                // Same toggle rule as mode_1, applied to the tenth mode.
                if (modeIndex == 10 && mode_10.isSelected()) {
                    showModeIndex(0);
                } else {
                    showModeIndex(10);
                }
                break;
            case R.id.play_btn:
                // The button is flipped first, so the branch below tests its new state: an
                // unselected button becomes selected and starts the channel, and a selected one
                // stops it.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // modeIndex is 0 only before any mode has been picked, because
                    // showModeIndex(0) never writes it. So the first play starts mode 1.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    // Example: with mode 3 running, tap mode_3 to stop, then tap play. modeIndex
                    // is still 3, so mode 3 is sent again with the slider's current progress.
                    showModeIndex(modeIndex);
                } else {
                    // showModeIndex(0) also clears zhenPlay, which is already unselected at this
                    // point, and sends the stop command.
                    showModeIndex(0);
                }
                break;

            case R.id.suck_1:
                // Suck buttons follow the same rule as the mode buttons: tapping the running level
                // stops the channel, and tapping a stopped or different level starts that level.
                if (suckIndex == 1 && suck_1.isSelected()) {
                    showSuckIndex(0);
                } else {
                    showSuckIndex(1);
                }
                break;
            case R.id.suck_2:
                if (suckIndex == 2 && suck_2.isSelected()) {
                    showSuckIndex(0);
                } else {
                    showSuckIndex(2);
                }
                break;
            case R.id.suck_3:
                if (suckIndex == 3 && suck_3.isSelected()) {
                    showSuckIndex(0);
                } else {
                    showSuckIndex(3);
                }
                break;
            case R.id.suck_4:
                if (suckIndex == 4 && suck_4.isSelected()) {
                    showSuckIndex(0);
                } else {
                    showSuckIndex(4);
                }
                break;
            case R.id.suck_5:
                if (suckIndex == 5 && suck_5.isSelected()) {
                    showSuckIndex(0);
                } else {
                    showSuckIndex(5);
                }
                break;
            case R.id.suck_play:
                // Toggled first, as with zhenPlay, so the test below reads the new state.
                suckPlay.setSelected(!suckPlay.isSelected());
                if (suckPlay.isSelected()) {
                    if (suckIndex == 0) {
                        // A stop never resets suckIndex to 0, so this default applies only before
                        // any level has been chosen.
                        suckIndex = 1;
                    }
                    // Resumes the last level. For example, if level 4 was stopped earlier, this
                    // sends level 4 again.
                    showSuckIndex(suckIndex);
                } else {
                    showSuckIndex(0);
                }
                break;
        }
    }

    /**
     * The last mode picked, 1 to 10 from the buttons. It starts at 0 and keeps its value through a
     * stop so the play button can resume it.
     */
    private int modeIndex;

    /**
     * Applies the screen and device state for one mode index: 0 stops the channel, and 1 to 10
     * select the matching button and start that mode. A value with no case leaves everything
     * untouched and sends nothing.
     */
    private void showModeIndex(int index) {
        switch (index) {
            case 0:
                // Stop case: deselects every mode button and the play toggle, but leaves modeIndex
                // as it was.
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

                // Removes the running mode's animation from the preview.
                modeGif.setImageDrawable(null);
                zhenPlay.setSelected(false);

                // In remote mode the string form of the stop command goes to the room; otherwise
                // the byte form goes to the connected device. Both forms come from the same
                // getBleData object.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;
            case 1:
                // Each start case sets all ten buttons explicitly, so the previous selection is
                // cleared without needing to know which one it was.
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

                // Each mode has its own GIF, named after the mode number.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                // The index is stored before the command is built, because the send below reads
                // modeIndex rather than the case label.
                modeIndex = 1;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    // The command carries the mode number and the slider progress. For example,
                    // mode 1 at progress 40 asks getBleData for getModeString(1, 40) in remote
                    // mode, or for getModeData(1, 40) over Bluetooth.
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

                showGifImageRes(modeGif, "auto_mode_nine.gif");
                modeIndex = 9;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            // mode_10 taps land here; this is the highest index any button passes in.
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

                showGifImageRes(modeGif, "auto_mode_eleven.gif");
                modeIndex = 11;
                zhenPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
        }
    }

    /**
     * The last suck level picked, 1 to 5. Like modeIndex, it starts at 0 and keeps its value
     * through a stop.
     */
    private int suckIndex;

    /**
     * Counterpart of showModeIndex for the suck channel. Instead of asking getBleData for the
     * command, it builds the six-value command inline, and only the fifth value varies with the
     * level.
     */
    private void showSuckIndex(int index) {
        switch (index) {
            case 0:
                // Stop case: clears all five level buttons, the preview and the play toggle, while
                // leaving suckIndex as it was.
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                suck_4.setSelected(false);
                suck_5.setSelected(false);

                suckGif.setImageDrawable(null);
                suckPlay.setSelected(false);

                if (UUIDUtils.isRemoteMode) {
                    // The remote form is the same six values as the byte array below, joined with
                    // hyphens. On stop, the level slot holds 0.
                    remoteManager.sendDataToRoom("85-9-0-0-0-0", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, 0, 0});
                }
                break;
            case 1:
                // Every level case selects its own button and deselects the other four.
                suck_1.setSelected(true);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                suck_4.setSelected(false);
                suck_5.setSelected(false);


                showGifImageRes(suckGif, "suck_mode_one.gif");
                // Stored before sending, because the command below embeds suckIndex.
                suckIndex = 1;
                suckPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    // Level 1 produces "85-9-0-0-1-0" here and {85, 9, 0, 0, 1, 0} over Bluetooth.
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                } else {
                    // The byte cast cannot overflow, since levels run only from 1 to 5.
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, (byte) suckIndex, 0});
                }
                break;
            case 2:
                suck_1.setSelected(false);
                suck_2.setSelected(true);
                suck_3.setSelected(false);
                suck_4.setSelected(false);
                suck_5.setSelected(false);

                showGifImageRes(suckGif, "suck_mode_two.gif");
                suckIndex = 2;
                suckPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, (byte) suckIndex, 0});
                }
                break;
            case 3:
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(true);
                suck_4.setSelected(false);
                suck_5.setSelected(false);

                showGifImageRes(suckGif, "suck_mode_three.gif");
                suckIndex = 3;
                suckPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, (byte) suckIndex, 0});
                }
                break;
            case 4:
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                suck_4.setSelected(true);
                suck_5.setSelected(false);

                showGifImageRes(suckGif, "suck_mode_four.gif");
                suckIndex = 4;
                suckPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, (byte) suckIndex, 0});
                }
                break;
            case 5:
                // Highest level: the Bluetooth frame becomes {85, 9, 0, 0, 5, 0} and the remote
                // string "85-9-0-0-5-0".
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                suck_4.setSelected(false);
                suck_5.setSelected(true);

                showGifImageRes(suckGif, "suck_mode_five.gif");
                suckIndex = 5;
                suckPlay.setSelected(true);

                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                } else {
                    bleManager.sendDataToBle(new byte[]{85, 9, 0, 0, (byte) suckIndex, 0});
                }
                break;

        }
    }


}
