/*
 * Drives a grid of suction modes. selectModeIndex records the chosen index, toggles the play
 * button, sends a BLE frame and mirrors it to the remote room when remote mode is on, then shows
 * the matching gif and refreshes the grid. setRemoteData feeds incoming frames into the same
 * method with sendData false, so a received selection updates the screen without being sent back.
 */
package com.torverix.sva.activity.auto.modes.suck;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class SuckModeView extends BaseGridModeView {
    public SuckModeView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 5);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Only a 4-byte frame starting 0x12, 0x06 is taken, and its last byte is used as the grid
        // index. This is the same layout selectModeIndex sends.
        if(data.length == 4 && (data[0]&0xFF) == 0x12 && data[1] == 0x06){
            selectModeIndex(data[3],false);
        }
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean sendData) {
        this.selectIndex = selectIndex;
        if(selectIndex == 0){
            binding.playBtn.setSelected(false);
            if(sendData){
                byte[] data = new byte[]{};
                bleManager.sendDataToBle(data);
                if(BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            ShowGifBean.sendHiddenSuckGif(sendData);
        }else {
            binding.playBtn.setSelected(true);
            if(sendData) {
                byte[] data = new byte[]{0x12, 0x06, 0x01, (byte) selectIndex};
                bleManager.sendDataToBle(data);
                if(BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            // The grid index is 1-based against modeBeans, so index 3 shows modeBeans.get(2).
            // Indices above the list size show no gif.
            if(selectIndex > 0 && selectIndex <= modeBeans.size()){
                ShowGifBean.sendSuckGif(modeBeans.get(selectIndex - 1).getGifImg(), sendData);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bleManager.sendDataToBle(new byte[]{});
    }
}
