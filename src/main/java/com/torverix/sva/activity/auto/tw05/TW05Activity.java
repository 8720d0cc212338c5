/*
 * Drives a screen of ten selectable automatic modes and three suction levels, and sends each
 * choice to a device either over BLE or as a text message to a remote room. Taps arrive in
 * onClick, which decides whether a button turns its feature on or off and then calls
 * selectModeIndex or selectSuckIndex. Those two methods make every change to a selected state and
 * every send. The shared state is modeIndex, suckIndex and the views' selected flags, which
 * together tell a second tap on the active button apart from a tap that picks a new one. The
 * strength seek bar sends only while a mode is playing, and it reuses the current modeIndex.
 */
package com.torverix.sva.activity.auto.tw05;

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
 * The mode path and the suction path touch separate views, so changing one never alters the
 * other's buttons or animation; remoteManager and bleManager are inherited from AutoBaseActivity.
 */
public class TW05Activity extends AutoBaseActivity {

    @BindView(R.id.play_btn)
    ImageView playBtn;

    /**
     * Its progress is the second argument of every mode message, so the strength in force is read
     * at send time rather than stored in a field.
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;

    /**
     * The ten mode buttons act as a radio group: selectModeIndex leaves at most one of them
     * selected, and index n maps to mode_n.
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
     * Master switch for suction; selectSuckIndex sets its selected flag to match whether a suction
     * level is active.
     */
    @BindView(R.id.shun_play)
    ImageView shunPlay;

    /**
     * Suction level buttons for indices 1 to 3; like the modes, at most one of them is selected at
     * a time.
     */
    @BindView(R.id.suck_1)
    ImageView suck_1;

    @BindView(R.id.suck_2)
    ImageView suck_2;

    @BindView(R.id.suck_3)
    ImageView suck_3;

    /**
     * Only the selecting cases of selectModeIndex set this image; the stop case leaves it as it
     * is.
     */
    @BindView(R.id.auto_mode_gif)
    ImageView modeGif;

    /**
     * Set to no drawable when suction is turned off, and to the level's gif otherwise.
     */
    @BindView(R.id.suck_gif)
    ImageView suckGif;

    /**
     * Zero until the first mode is chosen, then 1 to 10; a stop keeps the last value.
     */
    private int modeIndex;

    /**
     * Zero before any suction level is chosen, then 1 to 3; turning suction off keeps the last
     * value, so shun_play resumes that level.
     */
    private int suckIndex;

    /**
     * The layout named here is expected to contain every id that is bound or clicked in this
     * class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_tw05;
    }

    @Override
    public void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        // Runs after super.onCreateView so the base setup has finished before strongSeek is used.
        setSeekListener();
    }


    /**
     * Every mode and suction button is routed here; each case either turns its feature off or
     * picks a new index, and the select methods do the rest.
     */
    @OnClick({R.id.play_btn, R.id.shun_play, R.id.mode_1, R.id.suck_1, R.id.suck_2, R.id.suck_3,
            R.id.mode_2, R.id.mode_3, R.id.mode_4, R.id.mode_5, R.id.mode_6, R.id.mode_7, R.id.mode_8,
            R.id.mode_9, R.id.mode_10})
    public void onClick(View view) {
        // Called before the switch, so every tap gets the same feedback whichever branch follows.
        starVibrator();
        // An id in the @OnClick list with no matching case here only triggers the feedback call.
        switch (view.getId()){
            case R.id.play_btn:
                // Play starts from the last mode rather than a fixed one, because a stop leaves
                // modeIndex unchanged. Example: mode 4 is playing, a tap on play stops it, and a
                // second tap resumes mode 4.
                if (!playBtn.isSelected()){
                    playBtn.setSelected(true);
                    // modeIndex is 0 only before any mode has been chosen; play then defaults to
                    // mode 1, because index 0 would mean stop.
                    if (modeIndex==0)modeIndex = 1;
                    selectModeIndex(modeIndex);
                }else {
                    playBtn.setSelected(false);
                    // Index 0 clears all ten mode buttons and playBtn, then sends the stop
                    // message.
                    selectModeIndex(0);
                }
                break;
            case R.id.shun_play:
                // Same toggle pattern as play_btn, applied to suction.
                if (!shunPlay.isSelected()){
                    shunPlay.setSelected(true);
                    // Before any level has been picked, suction starts at level 1, because 0 would
                    // turn it off.
                    if (suckIndex==0)suckIndex = 1;
                    selectSuckIndex(suckIndex);
                }else {
                    shunPlay.setSelected(false);
                    selectSuckIndex(0);
                }
                break;
            case R.id.suck_1:
                // A second tap on the active level turns suction off. Both checks are needed:
                // after an off, suckIndex still holds 1 while suck_1 is unselected, so tapping
                // suck_1 then selects level 1 again rather than sending a second off.
                if (suckIndex==1&&suck_1.isSelected()){
                    selectSuckIndex(0);
                }else {
                    selectSuckIndex(1);
                }
                break;
            case R.id.suck_2:
                if (suckIndex==2&&suck_2.isSelected()){
                    selectSuckIndex(0);
                }else {
                    selectSuckIndex(2);
                }
                break;
            case R.id.suck_3:
                if (suckIndex==3&&suck_3.isSelected()){
                    selectSuckIndex(0);
                }else {
                    selectSuckIndex(3);
                }
                break;
            case R.id.mode_1:
                // Same rule as the suction buttons. Example: after mode 1 is stopped, modeIndex is
                // still 1 but mode_1 is unselected, so this tap restarts mode 1.
                if (modeIndex==1&&mode_1.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(1);
                }
                break;
            case R.id.mode_2:
                if (modeIndex==2&&mode_2.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(2);
                }
                break;
            case R.id.mode_3:
                if (modeIndex==3&&mode_3.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(3);
                }
                break;
            case R.id.mode_4:
                if (modeIndex==4&&mode_4.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(4);
                }
                break;
            case R.id.mode_5:
                if (modeIndex==5&&mode_5.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(5);
                }
                break;
            case R.id.mode_6:
                if (modeIndex==6&&mode_6.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(6);
                }
                break;
            case R.id.mode_7:
                if (modeIndex==7&&mode_7.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(7);
                }
                break;
            case R.id.mode_8:
                if (modeIndex==8&&mode_8.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(8);
                }
                break;
            case R.id.mode_9:
                if (modeIndex==9&&mode_9.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(9);
                }
                break;
            case R.id.mode_10:
                if (modeIndex==10&&mode_10.isSelected()){
                    selectModeIndex(0);
                }else {
                    selectModeIndex(10);
                }
                break;
        }
    }

    // Updates the suction buttons and sends the suction level; 0 turns suction off.
    private void selectSuckIndex(int index) {
        // Indices outside 0 to 3 match no case, so nothing changes and nothing is sent.
        switch (index){
            case 0:
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                suckGif.setImageDrawable(null);
                shunPlay.setSelected(false);
                // The transport is chosen at each send from the static UUIDUtils.isRemoteMode
                // flag, so a change to that flag takes effect on the next tap.
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-9-0-0-0-0", true);
                }else {
                    // The remote string carries the same six values as these bytes, written in
                    // decimal and joined with dashes: 0x55 is 85 and 0x09 is 9.
                    bleManager.sendDataToBle(new byte[]{(byte) 0x55, 0x09, 0x00, 0x00, (byte) 0x00, (byte) 0x00,});
                }
                break;
            case 1:
                suck_1.setSelected(true);
                suck_2.setSelected(false);
                suck_3.setSelected(false);
                // The three level cases differ only in which button is selected, the animation
                // file and the value sent.
                showGifImageRes(suckGif, "suck_mode_one.gif");
                suckIndex = 1;
                shunPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    // suckIndex is assigned just above, so the fifth value is the level. For level
                    // 2 this sends 85-9-0-0-2-0 remotely and the bytes 55 09 00 00 02 00 over BLE.
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                }else {
                    byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) suckIndex, (byte) 0x00};
                    bleManager.sendDataToBle(bytes);
                }
                break;
            case 2:
                suck_1.setSelected(false);
                suck_2.setSelected(true);
                suck_3.setSelected(false);
                showGifImageRes(suckGif, "suck_mode_two.gif");
                suckIndex = 2;
                shunPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                }else {
                    byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) suckIndex, (byte) 0x00};
                    bleManager.sendDataToBle(bytes);
                }
                break;
            case 3:
                suck_1.setSelected(false);
                suck_2.setSelected(false);
                suck_3.setSelected(true);
                showGifImageRes(suckGif, "suck_mode_three.gif");
                suckIndex = 3;
                shunPlay.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom("85-9-0-0-" + suckIndex + "-0", true);
                }else {
                    byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) suckIndex, (byte) 0x00};
                    bleManager.sendDataToBle(bytes);
                }
                break;
        }
    }

    // Updates the mode buttons and sends the chosen mode; 0 clears the selection and stops.
    private void selectModeIndex(int index) {
        // Indices outside 0 to 10 match no case and leave both the views and the device unchanged.
        switch (index){
            // modeIndex is left as it is, so play can resume the same mode.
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
                playBtn.setSelected(false);
                if (UUIDUtils.isRemoteMode) {
                    // Even in remote mode, the stop and mode messages come from the object
                    // returned by bleManager.getBleData(), so both transports build them from one
                    // source.
                    remoteManager.sendDataToRoom(bleManager.getBleData().getStopString(), true);
                } else {
                    bleManager.sendDataToBle(bleManager.getBleData().getStopData());
                }
                break;
            case 1:
                // Each case clears every other mode button explicitly, which is what keeps at most
                // one of them selected.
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
                // Case n shows its own gif, sets modeIndex to n, marks play as selected, then
                // sends mode n with the current strength.
                showGifImageRes(modeGif, "auto_mode_one.gif");
                // modeIndex must be assigned before the send, because the message is built from
                // it.
                modeIndex = 1;
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
            // Last of the ten parallel cases; a new mode needs a bound field, an id in @OnClick, a
            // click case and a case here.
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
                playBtn.setSelected(true);
                if (UUIDUtils.isRemoteMode){
                    remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                }else {
                    bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                }
                break;
        }
    }

    /**
     * A strength change is sent once per drag, when the finger is released, rather than for every
     * intermediate progress value.
     */
    private void setSeekListener() {
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The strength is sent only while a mode plays. When stopped, the new strength
                // still takes effect at the next mode selection, because each mode message reads
                // the seek bar. Example: mode 3 is playing, the user drags and releases, and mode
                // 3 is resent with the new progress.
                if (playBtn.isSelected()) {
                    if (UUIDUtils.isRemoteMode){
                        remoteManager.sendDataToRoom(bleManager.getBleData().getModeString(modeIndex, strongSeek.getProgress()), true);
                    }else {
                        bleManager.sendDataToBle(bleManager.getBleData().getModeData(modeIndex, strongSeek.getProgress()));
                    }
                }
            }
        });
    }
}
