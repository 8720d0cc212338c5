/*
 * Concrete vibration-mode grid that turns mode and strength choices into BLE commands through
 * bleManager and mirrors them to the remote room. selectModeIndex is the one path for starting and
 * stopping: user taps, the play button, the random cycle and remote frames all reach it. Remote
 * frames pass isSendBle false, so they only update the UI. The class also listens on EventBus for
 * raw byte[] light-status frames and adds a light cell on the first report.
 */
package com.torverix.sva.activity.auto.modes.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseVibrateModeView extends BaseGridRandomView{

    public BaseVibrateModeView(Context context) {
        super(context);
    }



    /**
     * Created lazily on the first light-status frame and appended once to modeBeans, so the grid
     * gains one extra cell.
     */
    private ModeBean lightModeBean;



    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getVibrationModeBeans(getContext(),11);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        // A byte 2 value of 1 sets the light on and 2 sets it off; other values are ignored.
        if (bytes.length==6&&(bytes[0]&0xFF)==0x55&&(bytes[1]&0xFF)==0xa0){
            int type=bytes[2];
            if (type==0x1){
                if (lightModeBean==null){
                    lightModeBean=new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(true);
                adapter.notifyDataSetChanged();
            }else if (type==0x2){
                if (lightModeBean==null){
                    lightModeBean=new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        byte[] bytes =new byte[]{};
        bleManager.sendDataToBle(bytes);
    }

    @Override
    public void setRemoteData(byte[] bytes) {
        // Byte 4 is passed as the mode index and byte 5 as the strength, and the strength is
        // applied only when the mode is not 0.
        if (bytes.length==6&&(bytes[0]&0xFF)==0x55&&(bytes[1]&0xFF)==0x3){
            selectModeIndex(bytes[4],false);
            if (bytes[4]!=0){
                binding.seekBar.setProgress(bytes[5],true);
            }
        }
    }

    @Override
    public void onSeekBarValueChange(int value) {
        // While stopped, slider moves are only kept, and they take effect with the next
        // selectModeIndex.
        if (binding.playBtn.isSelected()){
            byte[] bytes = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
            if (BaseApplication.isRemoteMode&&remoteManager!=null){
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
            }
            ShowGifBean.sendOnlyDataGif();
        }
    }

    @Override
    public  void selectModeIndex(int modeIndex,boolean isSendBle){
        selectIndex=modeIndex;
        if (modeIndex==0){
            // Stopping also ends any random cycle.
            stopRandomMode();
            binding.playBtn.setSelected(false);
            if (isSendBle){
                byte[] bytes = bleManager.sendStopModeData();
                if (BaseApplication.isRemoteMode&&remoteManager!=null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
                }
            }
            ShowGifBean.sendHiddenVibrateGif(isSendBle);
        }else{
            binding.playBtn.setSelected(true);
            if (isSendBle){
                byte[] bytes = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
                if (BaseApplication.isRemoteMode&&remoteManager!=null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
                }
            }
            // Guards the gif lookup. For example, with 10 beans, index 10 shows the gif of the
            // bean at position 9, and index 11 shows none.
            if (modeIndex-1<modeBeans.size()){
                ShowGifBean.sendVibrateGif(modeBeans.get(modeIndex-1).getGifImg(),isSendBle);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stop command is sent 120 ms after teardown on the main looper and is not forwarded
        // to the remote room.
        new Handler(Looper.getMainLooper()).postDelayed(()->bleManager.sendStopModeData(),120);
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }
}
