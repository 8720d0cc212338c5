/*
 * Drives a device control screen with two independent outputs: a vibration pattern chosen from
 * five mode buttons, with its strength taken from a seek bar, and a suction level chosen from ten
 * level buttons. Every tap goes through onViewClicked, which decides whether to start, switch or
 * stop. It then calls selectModeIndex or selectSuckIndex, which set the button highlights, record
 * the chosen index and send one command. Each command goes either to a remote room through
 * remoteManager or over Bluetooth Low Energy through bleManager, chosen at send time by the static
 * UUIDUtils.isRemoteMode flag. The fields modeIndex and suckIndex are shared by all these paths
 * and keep their last chosen value after a stop, so the play buttons resume where the user left
 * off.
 */
package com.torverix.sva.activity.auto.zwsuck;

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

public class ZWSuckActivity extends AutoBaseActivity {
    /**
     * Shows the animation for the running mode; the stop path sets it to null.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;
    /**
     * Its selected state doubles as the running flag for vibration: the seek bar listener only
     * sends while it is selected, and selectModeIndex sets or clears it.
     */
    @BindView(R.id.play_btn)
    ImageView zhenPlay;
    /**
     * Selected state is the running flag for suction, set by selectSuckIndex for levels 1 to 10
     * and cleared by its stop path.
     */
    @BindView(R.id.suck_play)
    ImageView suckPlay;
    /**
     * Progress is read at send time as the strength argument of every mode command; suction
     * commands never read it.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;

    /**
     * selectModeIndex keeps these five highlights exclusive: at most one is selected, and none
     * after a stop.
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

    /**
     * selectSuckIndex keeps these ten highlights exclusive; button N maps to level N in the
     * suction command.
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
    @BindView(R.id.suck_6)
    ImageView suck_6;
    @BindView(R.id.suck_7)
    ImageView suck_7;
    @BindView(R.id.suck_8)
    ImageView suck_8;
    @BindView(R.id.suck_9)
    ImageView suck_9;
    @BindView(R.id.suck_10)
    ImageView suck_10;

    @Override
    public int getLayoutId() {
        // Supplies the layout in which every bound id above and every id in the @OnClick list is
        // looked up.
        return R.layout.activity_zw_suck;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The super call comes before strongSeek is touched, because the listener below is
        // attached to the bound view.
        super.onCreateView(savedInstanceState);

        // Only releasing the thumb triggers a send, so one drag produces one command with the
        // final strength rather than one per progress step.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While vibration is stopped the new strength just stays in the bar; the next
                // selectModeIndex call reads getProgress again. zhenPlay is only ever selected
                // together with a mode from 1 to 5, so modeIndex is valid whenever this branch
                // sends.
                if (zhenPlay.isSelected()) {
                    // Remote mode sends the string form of the same mode command to the room
                    // instead of writing bytes to the device.
                    if(UUIDUtils.isRemoteMode)
                    {
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                    }
                    else {
                        // Local mode builds the byte form from the same modeIndex and progress and
                        // writes it to the device.
                        byte[] data = bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress());
                        bleManager.sendDataToBle(data);
                    }
                }
            }
        });
    }

    /**
     * One handler serves all seventeen clickable views: two play buttons, five mode buttons and
     * ten level buttons.
     */
    @OnClick({R.id.suck_play, R.id.play_btn, R.id.suck_1, R.id.suck_2, R.id.suck_3, R.id.suck_4, R.id.suck_5,
            R.id.suck_6, R.id.suck_7, R.id.suck_8, R.id.suck_9, R.id.suck_10, R.id.mode_1, R.id.mode_2,
            R.id.mode_3, R.id.mode_4, R.id.mode_5})
    public void onViewClicked(View view) {
        // starVibrator runs on every click before the switch, whichever branch follows.
        starVibrator();
        switch (view.getId())
        {
            case R.id.suck_play:
            {
                // The toggle comes first, so the check right after reads the new state: selected
                // means the user asked to start.
                suckPlay.setSelected(!suckPlay.isSelected());
                if(suckPlay.isSelected())
                {
                    // suckIndex is 0 only before any level has been chosen. After that a stop
                    // leaves it at the last level, so choosing level 4, stopping, then pressing
                    // play resends level 4.
                    if(suckIndex == 0)
                    {
                        suckIndex = 1;
                    }
                    selectSuckIndex(suckIndex);
                }
                else
                {
                  // Index 0 is the stop path; it clears suckPlay again and sends level 0 while
                  // suckIndex keeps its value.
                  selectSuckIndex(0);
                }
            }
            break;

            //震动开始、停止
            case R.id.play_btn: {
                // Same toggle-then-read order as suck_play: the new selected state decides between
                // start and stop.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    //开始震动
                    if (modeIndex == 0) {
                        // Falls back to mode 1 only on the very first start; later starts reuse
                        // the last mode, because stopping never resets modeIndex.
                        modeIndex = 1;
                    }
                    selectModeIndex(modeIndex);
                } else {
                    // Stops vibration without touching suction; the two outputs are controlled
                    // separately.
                    selectModeIndex(0);
                }
            }
            break;
            case R.id.mode_1: {
                // Both checks are needed. After a stop modeIndex still equals 1 but mode_1 is no
                // longer selected, so a tap then restarts mode 1 instead of sending another stop.
                // Tapping a different mode switches directly, without a stop in between.
                if(modeIndex == 1 && mode_1.isSelected())
                {
                    selectModeIndex(0);
                }
                else
                {
                    selectModeIndex(1);
                }
            }
            break;
            case R.id.mode_2: {
               // Same toggle rule as mode_1: a tap on the lit mode 2 stops, any other tap selects
               // mode 2.
               if(modeIndex == 2 && mode_2.isSelected())
               {
                   selectModeIndex(0);
               }
               else
               {
                   selectModeIndex(2);
               }
            }

            break;
            case R.id.mode_3: {
               // Same toggle rule, for mode 3.
               if(modeIndex == 3 && mode_3.isSelected())
               {
                   selectModeIndex(0);
               }
               else
               {
                   selectModeIndex(3);
               }
            }

            break;
            case R.id.mode_4: {
                // Same toggle rule, for mode 4.
                if(modeIndex == 4 && mode_4.isSelected())
                {
                    selectModeIndex(0);
                }
                else
                {
                    selectModeIndex(4);
                }
            }

            break;
            case R.id.mode_5: {
                // Same toggle rule, for mode 5.
                if(modeIndex == 5 && mode_5.isSelected())
                {
                    selectModeIndex(0);
                }
                else
                {
                    selectModeIndex(5);
                }
            }

            break;

            case R.id.suck_1:
            {
                // Tapping the lit level turns suction off; tapping any other level, or the last
                // level after a stop, sends that level. With suckIndex 3 and suck_3 lit, one tap
                // on suck_3 stops and a second tap restarts at 3.
                if(suckIndex == 1 && suck_1.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(1);
                }
            }
            break;
            case R.id.suck_2:
            {
                // Same rule as suck_1, for level 2.
                if(suckIndex == 2 && suck_2.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(2);
                }
            }
            break;
            case R.id.suck_3:
            {
                // Same rule, for level 3.
                if(suckIndex == 3 && suck_3.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(3);
                }
            }
            break;
            case R.id.suck_4:
            {
                // Same rule, for level 4.
                if(suckIndex == 4 && suck_4.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(4);
                }
            }
            break;
            case R.id.suck_5:
            {
                // Same rule, for level 5.
                if(suckIndex == 5 && suck_5.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(5);
                }
            }
            break;
            case R.id.suck_6:
            {
                // Same rule, for level 6.
                if(suckIndex == 6 && suck_6.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(6);
                }
            }
            break;
            case R.id.suck_7:
            {
                // Same rule, for level 7.
                if(suckIndex == 7 && suck_7.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(7);
                }
            }
            break;
            case R.id.suck_8:
            {
                // Same rule, for level 8.
                if(suckIndex == 8 && suck_8.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(8);
                }
            }
            break;
            case R.id.suck_9:
            {
                // Same rule, for level 9.
                if(suckIndex == 9 && suck_9.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(9);
                }
            }
            break;
            case R.id.suck_10:
            {
                // Same rule, for level 10, the highest that selectSuckIndex handles.
                if(suckIndex == 10 && suck_10.isSelected())
                {
                    selectSuckIndex(0);
                }
                else
                {
                    selectSuckIndex(10);
                }
            }
            break;
        }
    }

    /**
     * Index 0 stops vibration and 1 to 5 select that mode. Any other value matches no case and
     * does nothing, leaving both views and device untouched.
     */
    private void selectModeIndex(int index)
    {
        switch (index)
        {
            case 0:
            {
                // Clears all five highlights and the play button but leaves modeIndex unchanged,
                // so play_btn can resume it.
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);

                modeGif.setImageDrawable(null);
                zhenPlay.setSelected(false);

                // The stop command comes from getStopString or getStopData, the same source as the
                // mode commands, whereas the suction stop below is a literal.
                if(UUIDUtils.isRemoteMode)
                {
                    remoteManager.sendDataToRoom(
                            bleManager.getBleData().getStopString(), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
            }
            break;

            case 1:
            {
                // Every mode case runs the same steps: highlight one button, pass modeGif and a
                // GIF name to showGifImageRes, record modeIndex, mark play selected, then send.
                // modeIndex must be assigned before the send, because the send reads it.
                mode_1.setSelected(true);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);

                showGifImageRes(modeGif, "auto_mode_ten.gif");

                modeIndex = 1;
                // Selecting a mode directly also marks play as running, so later seek bar releases
                // start sending updates.
                zhenPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode)
                {
                    // Strength is the seek bar progress at this moment; changing modes keeps the
                    // current strength.
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress()));
                }
            }
            break;

            case 2:
            {
                mode_1.setSelected(false);
                // Same steps as mode 1, with index 2 and its own GIF.
                mode_2.setSelected(true);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(false);

                showGifImageRes(modeGif, "auto_mode_nine.gif");

                modeIndex = 2;
                zhenPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode)
                {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress()));
                }
            }
            break;

            case 3:
            {
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(true);
                mode_4.setSelected(false);
                mode_5.setSelected(false);

                // Modes 3 and 5 use GIF files named for suction but still send mode commands only;
                // they never touch the level buttons or suckIndex.
                showGifImageRes(modeGif, "suck_one_gif.gif");

                // Set before the send below, as in every mode case.
                modeIndex = 3;
                zhenPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode)
                {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress()));
                }
            }
            break;

            case 4:
            {
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(true);
                mode_5.setSelected(false);

                showGifImageRes(modeGif, "auto_mode_two.gif");

                // Mode 4 follows the same order; the GIF names do not follow mode order, so each
                // case names its own file.
                modeIndex = 4;
                zhenPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode)
                {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress()));
                }
            }
            break;

            case 5:
            {
                mode_1.setSelected(false);
                mode_2.setSelected(false);
                mode_3.setSelected(false);
                mode_4.setSelected(false);
                mode_5.setSelected(true);

                showGifImageRes(modeGif, "suck_two_gif.gif");

                // Last valid mode; an index above 5 falls through the switch with no effect.
                modeIndex = 5;
                zhenPlay.setSelected(true);
                if(UUIDUtils.isRemoteMode)
                {
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex,strongSeek.getProgress()), true);
                }
                else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex,strongSeek.getProgress()));
                }
            }
            break;


        }
    }

    /**
     * 0 until the first mode is chosen, then 1 to 5. No path sets it back to 0, which is what lets
     * play_btn resume the previous mode.
     */
    private int modeIndex;
    /**
     * Same rule as modeIndex for the range 1 to 10: 0 only before the first level is chosen.
     */
    private int suckIndex;
    /**
     * Index 0 stops suction and 1 to 10 select that level; other values do nothing. Unlike the
     * mode path, commands are built here as six-value literals, with the level in the fifth
     * position.
     */
    private void selectSuckIndex(int index)
    {
       switch (index)
       {
           case 0:
           {
               // Clears all ten highlights and suckPlay; suckIndex is left unchanged so suck_play
               // can resume the last level.
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);

               suckPlay.setSelected(false);


               // The remote string holds the same six values as the local byte array, written in
               // decimal and joined by hyphens, so 0x55 appears as 85 and 0x09 as 9.
               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-0-0", true);
               }
               else {
                   // The level slot is 0 here, the value every stop sends in both forms.
                   byte[] data = {0x55,0x09,0x00,0x00,0x00,0x00};
                   bleManager.sendDataToBle(data);
               }
           }

           break;

           case 1:
           {
               suck_1.setSelected(true);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // suckIndex is assigned before the command is built, because both the string and
               // the byte array read it.
               suckIndex = 1;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   // For level 1 this yields "85-9-0-0-1-0".
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   // The (byte) cast loses nothing for 1 to 10, well inside the byte range.
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 2:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(true);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Same order as level 1: record the index, mark play running, then send.
               suckIndex = 2;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   // Level 2 gives {0x55,0x09,0x00,0x00,0x02,0x00}.
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 3:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(true);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               suckIndex = 3;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   // Remotely level 3 becomes "85-9-0-0-3-0".
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 4:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(true);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Level 4 sends {0x55,0x09,0x00,0x00,0x04,0x00} locally or "85-9-0-0-4-0" remotely.
               suckIndex = 4;
               suckPlay.setSelected(true);

               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 5:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(true);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Switching straight from another level needs no stop first; the new command
               // replaces the old level.
               suckIndex = 5;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 6:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(true);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Level 6 follows the same steps; only the lit button and the fifth value change.
               suckIndex = 6;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 7:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(true);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Level 7 gives a fifth byte of 0x07.
               suckIndex = 7;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 8:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(true);
               suck_9.setSelected(false);
               suck_10.setSelected(false);
               // Level 8 gives a fifth byte of 0x08.
               suckIndex = 8;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 9:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(true);
               suck_10.setSelected(false);
               // Level 9 gives a fifth byte of 0x09, the same value as the second byte.
               suckIndex = 9;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

           case 10:
           {
               suck_1.setSelected(false);
               suck_2.setSelected(false);
               suck_3.setSelected(false);
               suck_4.setSelected(false);
               suck_5.setSelected(false);
               suck_6.setSelected(false);
               suck_7.setSelected(false);
               suck_8.setSelected(false);
               suck_9.setSelected(false);
               suck_10.setSelected(true);
               // Level 10 sends the byte 0x0A, while its string "85-9-0-0-10-0" has a two-digit
               // fifth field, so the string length depends on the level.
               suckIndex = 10;
               suckPlay.setSelected(true);


               if(UUIDUtils.isRemoteMode)
               {
                   remoteManager.sendDataToRoom(
                           "85-9-0-0-"+suckIndex+"-0", true);
               }
               else {
                   byte[] data = {0x55,0x09,0x00,0x00,(byte)suckIndex,0x00};
                   bleManager.sendDataToBle(data);
               }
           }
           break;

       }
    }
}
