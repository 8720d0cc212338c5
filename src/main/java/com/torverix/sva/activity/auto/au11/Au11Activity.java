/*
 * Screen that lets the user start one of eleven modes and one of five pai settings, and turns each
 * choice into a command. A command goes either to a BLE device through bleManager or to a remote
 * room through remoteManager, chosen by UUIDUtils.isRemoteMode when it is sent. Clicks are routed
 * through onClick to selectModeIndex or selectPaiIndex. Those methods keep the buttons selected
 * one at a time, store the chosen index and send the command. The strength seek bar adds its
 * progress to every mode command and resends the running mode when a drag ends. modeIndex and
 * paiIndex are kept after a stop, so the play buttons can resume the last choice.
 */
package com.torverix.sva.activity.auto.au11;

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
 * Fields bleManager, remoteManager and the helpers starVibrator and showGifImageRes are not
 * declared here, so they come from AutoBaseActivity; this class only adds the mode and pai
 * controls on top of them.
 */
public class Au11Activity extends AutoBaseActivity {
    /**
     * The eleven mode buttons; selectModeIndex keeps at most one of them selected, and that
     * selected state is also read in onClick to decide whether a second tap stops the mode.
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
     * Selected while a mode is running: every selectModeIndex case from 1 to 11 sets it true, and
     * case 0 clears it. The seek bar listener reads it to decide whether a strength change must be
     * sent.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    /**
     * Shows the animated GIF for the running mode and is cleared to an empty drawable when modes
     * stop.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    /**
     * The five pai buttons, kept one-at-a-time by selectPaiIndex in the same way as the mode
     * buttons; they are handled apart from the modes and never change modeIndex.
     */
    @BindView(R.id.pai_1)
    ImageView pai_1;
    @BindView(R.id.pai_2)
    ImageView pai_2;
    @BindView(R.id.pai_3)
    ImageView pai_3;
    @BindView(R.id.pai_4)
    ImageView pai_4;
    @BindView(R.id.pai_5)
    ImageView pai_5;
    /**
     * Play toggle for pai; selectPaiIndex sets it true for indexes 1 to 5 and false for 0, so its
     * state follows whether a pai is active.
     */
    @BindView(R.id.pai_play)
    ImageView paiPlay;
    /**
     * Strength control; its current progress is read fresh each time a mode command is built, as
     * the second argument to getModeData or getModeString, so changing it has no effect on the
     * device until the next send.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;

    @Override
    public int getLayoutId() {
        return R.layout.activity_au11;
    }

    /**
     * Runs the base setup first and then attaches the strength listener, since strongSeek is used
     * only after the superclass call.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Only the end of a drag triggers a send, so dragging from 10 to 80 produces one command
        // with 80 rather than one per step.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When no mode is running nothing is sent, so moving the bar while stopped only
                // sets the strength used by the next mode start.
                if (zhenPlay.isSelected()) {
                    // The remote flag is checked at send time, so switching it between two drags
                    // changes where the next command goes.
                    if (UUIDUtils.isRemoteMode) {
                        // Remote path sends the text form of the same command built from the
                        // current modeIndex and progress.
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                    } else {
                        // Local path builds the byte frame for the running mode with the new
                        // strength and writes it to the BLE device.
                        byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                        bleManager.sendDataToBle(mode_Data);
                    }
                }
            }
        });
    }

    /**
     * Last chosen mode, 1 to 11, or 0 before any mode has been chosen. selectModeIndex(0) does not
     * reset it, so after a stop it still names the last mode and the play button resumes that
     * mode.
     */
    private int modeIndex;
    /**
     * Last chosen pai, 1 to 5, or 0 before any choice. Like modeIndex it keeps its value when
     * selectPaiIndex(0) stops the pai.
     */
    private int paiIndex;

    /**
     * One handler for all eighteen clickable views; each mode and pai button acts as a toggle, and
     * the two play buttons start or stop their group.
     */
    @OnClick({R.id.pai_1, R.id.pai_2, R.id.pai_3, R.id.pai_4, R.id.pai_5, R.id.pai_play, R.id.play_btn, R.id.mode_1
            , R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5, R.id.mode_6, R.id.mode_7, R.id.mode_8, R.id.mode_9, R.id.mode_10, R.id.mode_11})
    public void onClick(View v) {
        // Called before the switch, so every click handled here triggers it, including taps that
        // end up stopping a mode or pai.
        starVibrator();
        // Views are told apart by resource id; an id bound here but missing from the switch would
        // still trigger starVibrator and nothing else.
        switch (v.getId()) {
            case R.id.pai_1:
                // Both checks are needed: paiIndex stays 1 after a stop, so without isSelected a
                // tap on an already stopped pai_1 would send stop again instead of restarting it.
                if (paiIndex == 1 && pai_1.isSelected()) {
                    // Second tap on the active pai stops every pai and sends the stop frame;
                    // paiIndex keeps the value 1.
                    selectPaiIndex(0);
                } else {
                    selectPaiIndex(1);
                }
                break;
            case R.id.pai_2:
                if (paiIndex == 2 && pai_2.isSelected()) {
                    selectPaiIndex(0);
                } else {
                    selectPaiIndex(2);
                }
                break;

            case R.id.pai_3:
                if (paiIndex == 3 && pai_3.isSelected()) {
                    selectPaiIndex(0);
                } else {
                    selectPaiIndex(3);
                }
                break;

            case R.id.pai_4:
                if (paiIndex == 4 && pai_4.isSelected()) {
                    selectPaiIndex(0);
                } else {
                    selectPaiIndex(4);
                }
                break;

            case R.id.pai_5:
                if (paiIndex == 5 && pai_5.isSelected()) {
                    selectPaiIndex(0);
                } else {
                    selectPaiIndex(5);
                }
                break;

            // Mode buttons follow the same toggle rule as pai. Example with progress 40: idle tap
            // on mode_3 calls selectModeIndex(3) and sends mode 3 at 40. A second tap sees
            // modeIndex 3 and mode_3 selected and calls selectModeIndex(0), leaving modeIndex at
            // 3.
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

            // The play button toggles its own state first, and the new state decides whether the
            // modes start or stop.
            case R.id.play_btn:
                // selectModeIndex sets this state again (true for 1 to 11, false for 0), so the
                // toggle here only picks the branch; the final state is set by that call.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // With no earlier mode, starting falls back to mode 1, so the play button
                    // always starts some mode.
                    if (modeIndex == 0) {
                        modeIndex = 1;
                    }
                    // Resumes the remembered mode, for example mode 3 after the stop in the
                    // earlier example, with the current seek progress.
                    selectModeIndex(modeIndex);
                } else {
                    // Stopping clears all mode buttons and the GIF and sends the stop command,
                    // while modeIndex keeps its value for the next resume.
                    selectModeIndex(0);
                }
                break;

            // Same start/stop logic as play_btn, applied to the pai group and paiIndex.
            case R.id.pai_play:
                paiPlay.setSelected(!paiPlay.isSelected());
                if (paiPlay.isSelected()) {
                    // Falls back to pai 1 when none was chosen before, so turning pai play on
                    // always sends a non-zero pai value.
                    if (paiIndex == 0) {
                        paiIndex = 1;
                    }
                    selectPaiIndex(paiIndex);
                } else {
                    // Stops the pai group; paiIndex is left unchanged, so turning pai play back on
                    // resumes the same pai.
                    selectPaiIndex(0);
                }
                break;
        }
    }

    /**
     * Sets the pai buttons and paiPlay to match the index, stores indexes 1 to 5 in paiIndex, and
     * sends one six-value command. Index 0 means stop. Values outside 0 to 5 match no case and do
     * nothing.
     */
    private void selectPaiIndex(int _index) {
        switch (_index) {
            // Stop case: every pai button and paiPlay are cleared and the command carries 0 in the
            // pai position.
            case 0:
                pai_1.setSelected(false);
                pai_2.setSelected(false);
                pai_3.setSelected(false);
                pai_4.setSelected(false);
                pai_5.setSelected(false);
                paiPlay.setSelected(false);
                // The remote text is the decimal form of the six bytes in the local frame, joined
                // by dashes: 0x55 is 85 and 0x07 is 7, so both paths describe the same command.
                if(UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-7-0-0-"+0+"-"+0,true);
                }else {
                    // Six-byte frame in which only byte 4 changes between cases. The stop case
                    // sends 0x55, 0x07, 0x00, 0x00, 0x00, 0x00.
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    bytes[4] = (byte) 0;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;

            // Selects pai 1 alone, stores it and marks paiPlay as playing, so the pai play button
            // shows the active state even when the choice came from a pai button.
            case 1:
                pai_1.setSelected(true);
                pai_2.setSelected(false);
                pai_3.setSelected(false);
                pai_4.setSelected(false);
                pai_5.setSelected(false);
                // Stored before building the command because the remote string and byte 4 both
                // read paiIndex.
                paiIndex = 1;
                paiPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode){
                    // For pai 1 this sends the text 85-7-0-0-1-0.
                    remoteManager.sendDataToRoom("85-7-0-0-"+paiIndex+"-"+0,true);
                }else {
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    // Byte 4 carries the pai number; for pai 4 the frame becomes 0x55, 0x07, 0x00,
                    // 0x00, 0x04, 0x00.
                    bytes[4] = (byte) paiIndex;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;

            // Same steps as pai 1, with pai_2 selected and the value 2 in the command.
            case 2:
                pai_1.setSelected(false);
                pai_2.setSelected(true);
                pai_3.setSelected(false);
                pai_4.setSelected(false);
                pai_5.setSelected(false);
                paiIndex = 2;
                paiPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-7-0-0-"+paiIndex+"-"+0,true);
                }else {
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    bytes[4] = (byte) paiIndex;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;

            // Same steps as pai 1, with pai_3 selected and the value 3 in the command.
            case 3:
                pai_1.setSelected(false);
                pai_2.setSelected(false);
                pai_3.setSelected(true);
                pai_4.setSelected(false);
                pai_5.setSelected(false);
                paiIndex = 3;
                paiPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-7-0-0-"+paiIndex+"-"+0,true);
                }else {
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    bytes[4] = (byte) paiIndex;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;

            // Same steps as pai 1, with pai_4 selected and the value 4 in the command.
            case 4:
                pai_1.setSelected(false);
                pai_2.setSelected(false);
                pai_3.setSelected(false);
                pai_4.setSelected(true);
                pai_5.setSelected(false);
                paiIndex = 4;
                paiPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-7-0-0-"+paiIndex+"-"+0,true);
                }else {
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    bytes[4] = (byte) paiIndex;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;

            // Same steps as pai 1, with pai_5 selected and the value 5 in the command.
            case 5:
                pai_1.setSelected(false);
                pai_2.setSelected(false);
                pai_3.setSelected(false);
                pai_4.setSelected(false);
                pai_5.setSelected(true);
                paiIndex = 5;
                paiPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-7-0-0-"+paiIndex+"-"+0,true);
                }else {
                    byte[] bytes = new byte[6];
                    bytes[0] = (byte) 0x55;
                    bytes[1] = (byte) 0x07;
                    bytes[2] = (byte) 0x00;
                    bytes[3] = (byte) 0x00;
                    bytes[4] = (byte) paiIndex;
                    bytes[5] = (byte) 0;
                    bleManager.sendDataToBle(bytes);
                }
                break;
        }
    }

    /**
     * Sets the mode buttons, GIF and zhenPlay to match the index, stores indexes 1 to 11 in
     * modeIndex, and sends the matching command. Index 0 sends the stop command. Values outside 0
     * to 11 match no case and do nothing.
     */
    private void selectModeIndex(int _index) {
        switch (_index) {
            // Stop case; modeIndex is not changed here, which is what lets onClick and the play
            // button resume the last mode.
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
                // Cleared so that the seek bar listener stops resending strength changes.
                zhenPlay.setSelected(false);
                // Removes the GIF so that no animation is left showing while nothing runs.
                modeGif.setImageDrawable(null);
                // Stop is sent through the same channel rule as mode commands: the text form to
                // the room in remote mode, the byte form to BLE otherwise.
                if (UUIDUtils.isRemoteMode) {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;

            // Selects mode 1 alone, shows its GIF, stores the index and marks play as running
            // before sending, so a seek drag after this resends mode 1.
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
                // The GIF asset name is fixed per case; each of the eleven cases names its own
                // file.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                // Must be set before the command is built, because getModeString and getModeData
                // read modeIndex rather than the case value.
                modeIndex = 1;
                zhenPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode) {
                    // Mode command with the current strength, for example mode 1 with seek
                    // progress 40 builds getModeString(1, 40).
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                } else {
                    // Local form of the same command, mode number and strength as arguments, sent
                    // as bytes to the BLE device.
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 2 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 3 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 4 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 5 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 6 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 7 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 8 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 9 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Same steps as mode 1 for mode 10 with its own GIF.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;

            // Highest mode index handled; onClick never passes more than 11, and any larger value
            // would fall through the switch without a send.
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
                    byte[] mode_Data = bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress());
                    bleManager.sendDataToBle(mode_Data);
                }
                break;
        }
    }

}
