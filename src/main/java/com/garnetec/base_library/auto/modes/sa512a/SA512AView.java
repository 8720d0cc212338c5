/*
 * Runs a vibration-mode screen with an added heat toggle and light toggle, and keeps both in step
 * with frames from the event bus, the remote room and the user. Frames whose second byte is 0xA0
 * set the light, and frames with 0x10 (or 0x05 in setRemoteData) set the heat. The latest light
 * and heat frames are cached and replayed to the room when a member joins. The handlers use
 * hotModeBean and lightModeBean, which are assigned only in getModeBeans, so that method must have
 * run before any frame arrives.
 */
package com.garnetec.base_library.auto.modes.sa512a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SA512AView extends BaseVibrateModeView {

    public SA512AView(Context context) {
        super(context);
    }

    @Override
    public void onInitViews(){
        super.onInitViews();
        // When connected, two frames go out: one at once and a second 120 ms later on the main
        // thread.
        if (bleManager.isBleConnected()) {
            bleManager.sendDataToBle(new byte[]{});
            new Handler(Looper.getMainLooper()).postDelayed(() -> bleManager.sendDataToBle(new byte[]{}), 120);
        }
        // Subscribes only in remote mode. The isRegistered check stops a repeated onInitViews from
        // registering twice, which EventBus rejects with an exception.
        if(SystemStaticValue.isRemoteMode && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow(){
        // Registration was conditional, so it is checked before unregistering.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isSendLightCheck(){
        return false;
    }

    /**
     * Holds the last light frame (second byte 0xA0) that came in on the bus; it is replayed to the
     * room on a join.
     */
    private byte[] cacheSendByte;
    /**
     * Holds the last heat frame, taken either from the bus or from onHotModeSelect.
     */
    private byte[] cacheSendByte2;
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        // Replays cached state to a newly joined room member. The 500 ms and 700 ms delays send
        // the light frame before the heat frame, spaced apart; a null cache is skipped.
        if(socketEventBus.getEvent() == SocketEvent.SocketEvent_RoomNumJoin && SystemStaticValue.isRemoteMode){
            if(cacheSendByte != null){
                new Handler(Looper.getMainLooper()).postDelayed(() -> RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true), 500);
            }
            if(cacheSendByte2 != null){
                new Handler(Looper.getMainLooper()).postDelayed(() -> RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte2), true), 700);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void busMessageEventBus(byte[] remoteData) {
        // Ignores frames shorter than 6 bytes or not starting with 0x55. For example, {0x55, 0xA0,
        // 0x01, ...} turns the light on and a third byte of 2 turns it off. Any other third byte
        // only caches the frame.
        if (remoteData.length >= 6) {
            if((remoteData[0] & 0xff) == 0x55){
                if((remoteData[1] & 0xff) == 0xA0){
                    cacheSendByte = remoteData;
                    if(remoteData[2] == 1){
                        lightModeBean.setOpenLight(true);
                        adapter.notifyDataSetChanged();
                    }else if(remoteData[2] == 2){
                        lightModeBean.setOpenLight(false);
                        adapter.notifyDataSetChanged();
                    }
                }else if((remoteData[1] & 0xff) == 0x10){
                    // The heat frame uses 1 for on and 0 for off, unlike the light frame, which
                    // uses 2 for off.
                    cacheSendByte2 = remoteData;
                    if(remoteData[2] == 1){
                        hotModeBean.setOpenHot(true);
                        adapter.notifyDataSetChanged();
                    }else if(remoteData[2] == 0){
                        hotModeBean.setOpenHot(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private ModeBean hotModeBean;
    private ModeBean lightModeBean;
    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // The heat bean and then the light bean are appended after the vibration beans, so they
        // show last in the grid.
        ArrayList<ModeBean> modeBeans = ModeBean.getVibrationModeBeans(getContext(), 11);
        hotModeBean = new ModeBean();
        hotModeBean.setHotMode(true);
        modeBeans.add(hotModeBean);
        lightModeBean = new ModeBean(true);
        modeBeans.add(lightModeBean);
        return modeBeans;
    }

    @Override
    public void setRemoteData(byte[] remoteData) {
        if (remoteData.length >= 6) {
            if((remoteData[0] & 0xff) == 0x55){
                // In a 0x03 frame, byte 4 is the mode index and byte 5 the slider progress.
                // Progress is applied, with animation, only for a non-zero index. For example,
                // {0x55, 0x03, _, _, 0x02, 0x04} selects mode 2 at progress 4.
                if((remoteData[1] & 0xff) == 0x03){
                    selectModeIndex(remoteData[4], false);
                    if(remoteData[4] != 0x00) {
                        binding.seekBar.setProgress((remoteData[5]), true);
                    }
                }else if((remoteData[1] & 0xff) == 0xA0){
                    if(remoteData[2] == 1){
                        lightModeBean.setOpenLight(true);
                        adapter.notifyDataSetChanged();
                    }else if(remoteData[2] == 2){
                        lightModeBean.setOpenLight(false);
                        adapter.notifyDataSetChanged();
                    }
                }else if((remoteData[1] & 0xff) == 0x05 || (remoteData[1] & 0xff) == 0x10){
                    if(remoteData[2] == 1){
                        hotModeBean.setOpenHot(true);
                        adapter.notifyDataSetChanged();
                    }else if(remoteData[2] == 0){
                        hotModeBean.setOpenHot(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onHotModeSelect(boolean open){
        // The chosen frame is cached as cacheSendByte2 so a room member who joins later gets the
        // latest heat command. It is then sent to the device and, in remote mode, to the room.
        byte[] hotModeArray;
        if(open){
            hotModeArray = new byte[]{};
        }else{
            hotModeArray = new byte[]{};
        }
        cacheSendByte2 = hotModeArray;
        bleManager.sendDataToBle(hotModeArray);
        if(SystemStaticValue.isRemoteMode && remoteManager != null){
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(hotModeArray), true);
        }
    }

}
