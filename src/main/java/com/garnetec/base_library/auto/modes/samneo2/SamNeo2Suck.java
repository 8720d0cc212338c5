/*
 * Shows a three-column grid of five suction modes with a strength slider from 0 to 5 that starts
 * at 3. Selecting a mode, or moving the slider while a mode plays, builds a 7-byte frame {0x55,
 * 0x09, 0, 0, index, progress, 0}. That frame is sent to the device and, in remote mode, to the
 * room. Device reports tagged 0x55 0xFE 0x09 and room frames update the selection and slider
 * without sending anything back to the device. Device reports are also forwarded to the room and
 * cached for replay on a join. SamNeo2EventBus open and close events park the running mode in
 * stopIndex and restore it.
 */
package com.garnetec.base_library.auto.modes.samneo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.bean.ShowGifBean;
import com.garnetec.base_library.auto.modes.samneo2.bean.SamNeo2EventBus;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SamNeo2Suck extends BaseGridModeView {

    public SamNeo2Suck(Context context) {
        super(context);
    }

    /**
     * Last device report forwarded to the room; it is set only in remote mode.
     */
    private byte[] cacheSendByte;

    @Override
    public void onSeekBarValueChange(int progress) {
        // Sends only while the play button is selected, meaning a non-zero mode is active. For
        // example, selectIndex 2 with progress 4 sends {0x55, 0x09, 0, 0, 2, 4, 0}.
        if(binding.playBtn.isSelected()){
            byte[] suckState = new byte[]{(byte) 0x55, 0x09, 0x00,
                    0x00, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0x00};
            bleManager.sendDataToBle(suckState);
            if(SystemStaticValue.isRemoteMode && remoteManager != null){
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(suckState), true);
            }
        }
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 5);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.seekBar.setMax(5);
        binding.seekBar.setProgress(3);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        // On a room join in remote mode, the cached device report is resent after 500 ms.
        if(socketEventBus.getEvent() == SocketEvent.SocketEvent_RoomNumJoin){
            if(SystemStaticValue.isRemoteMode){
                if(cacheSendByte != null){
                    new Handler(Looper.getMainLooper()).postDelayed(() -> RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true), 500);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] remoteData) {
        if (remoteData.length >= 6) {
            // In a device report, byte 2 (0x09) marks suction, byte 3 is the mode index and byte 4
            // the progress. Each value is applied only when it differs from the current one, and
            // the selection is made with sendOutside false, so nothing goes back to the device.
            if((remoteData[0] & 0xff) == 0x55 && (remoteData[1] & 0xff) == 0xFE){//吮吸模式
                if(remoteData[2] == 0x09) {
                    byte selectIndex = remoteData[3];
                    byte progress = remoteData[4];
                    if(this.selectIndex != selectIndex){
                        selectModeIndex(selectIndex, false);
                    }
                    if(binding.seekBar.getProgress() != progress){
                        binding.seekBar.setProgress(progress);
                    }
                    if(SystemStaticValue.isRemoteMode && remoteManager != null){
                        cacheSendByte = remoteData;
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(remoteData), true);
                    }
                }
            }
        }
    }

    @Override
    public void setRemoteData(byte[] remoteData) {
        // Needs exactly 7 bytes. The first branch takes this view's own command layout from the
        // room: index 0 stops, and progress is applied only for a non-zero index. The second
        // branch checks only byte 1 for 0xFE and reads the device-report layout.
        if (remoteData.length == 7) {
            if((remoteData[0] & 0xff) == 0x55 && remoteData[1] == 0x09){
                if(remoteData[1] == 0x09){
                    selectModeIndex(remoteData[4], false);
                    if(remoteData[4] != 0x00) {
                        binding.seekBar.setProgress((remoteData[5]));
                    }
                }
            }else if((remoteData[1] & 0xff) == 0xFE){//吮吸模式
                if(remoteData[2] == 0x09) {
                    byte selectIndex = remoteData[3];
                    byte progress = remoteData[4];
                    if(this.selectIndex != selectIndex){
                        selectModeIndex(selectIndex, false);
                    }
                    if(binding.seekBar.getProgress() != progress){
                        binding.seekBar.setProgress(progress);
                    }
                }
            }
        }
    }

    @Override
    public void selectModeIndex(int index, boolean sendOutside) {
        // Index 0 stops: the play button is cleared and, only if sendOutside is true, the stop
        // frame is sent to the device and the room. A non-zero index starts that mode with the
        // current slider value.
        this.selectIndex = index;
        if(selectIndex == 0x00){
            binding.playBtn.setSelected(false);
            if(sendOutside) {
                byte[] hidden = new byte[]{};
                bleManager.sendDataToBle(hidden);
                if(SystemStaticValue.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(hidden), true);
                }
            }
            ShowGifBean.sendHiddenVibrateGif(sendOutside);
        }else{
            binding.playBtn.setSelected(true);
            if(sendOutside) {
                byte[] suckState = new byte[]{(byte) 0x55, 0x09, 0x00,
                        0x00, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0x00};
                bleManager.sendDataToBle(suckState);
                if(SystemStaticValue.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(suckState), true);
                }
            }
            // ModeSelectEvent is posted for every non-zero selection, including those taken from
            // the device or the room.
            EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.ModeSelectEvent));

            // Mode indices are 1-based while beans are 0-based, so index 1 shows bean 0's gif. An
            // out-of-range index shows no gif.
            index--;
            if(index >= 0 && index < modeBeans.size()){
                ModeBean modeBean = modeBeans.get(index);
                ShowGifBean.sendVibrateGif(modeBean.getGifImg(), sendOutside);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SamNeo2EventBus event) {
        // Opening the extended view remembers the running mode and stops it locally without
        // sending. Closing it restores the mode with sendOutside true, but only if a mode was
        // running, since stopIndex 0 means stopped.
        if (event.getEvent() == SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent) {
            stopIndex = selectIndex;
            selectModeIndex(0, false);
        }else if(event.getEvent() == SamNeo2EventBus.SamNeo2Event.CloseExtendedEvent){
            if(stopIndex > 0){
                selectModeIndex(stopIndex, true);
            }
        }
    }
}
