/*
 * Drives the mode grid whose frames are built by bleManager. selectModeIndex sends the stop frame
 * for index 0, or otherwise the mode frame built from the index and the current slider value. It
 * mirrors the returned bytes to the remote room in remote mode and shows the matching gif. Slider
 * moves resend the mode frame while playing. setRemoteData applies received 6-byte frames with
 * sendData false, so they are not echoed.
 */
package com.torverix.sva.activity.auto.modes.syf05a;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class SYF05ModeView extends BaseGridModeView {
    public SYF05ModeView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSyf05ModeBeans(getContext());
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Byte 4 is the mode index and byte 5 the slider value. The slider is set after
        // selectModeIndex has run, and only for a nonzero mode.
        if(data.length == 6 && (data[0]&0xFF) == 0x55 && (data[1]&0xFF) == 0x03){
            selectModeIndex(data[4],false);
            if(data[4] != 0 ) {
                binding.seekBar.setProgress(data[5],true);
            }
        }
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        if(binding.playBtn.isSelected()) {
            // The bytes returned by sendModeData are the ones mirrored to the room, unchanged.
            byte[] data = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
            if(BaseApplication.isRemoteMode && remoteManager != null){
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
            }
            ShowGifBean.sendOnlyDataGif();
        }
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean sendData) {
        this.selectIndex = selectIndex;

        if(selectIndex == 0){
            binding.playBtn.setSelected(false);
            if(sendData) {
                byte[] data = bleManager.sendStopModeData();
                if(BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            ShowGifBean.sendHiddenVibrateGif(sendData);
        }else {
            binding.playBtn.setSelected(true);
            if(sendData) {
                byte[] data = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
                if(BaseApplication.isRemoteMode && remoteManager != null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            // Only the parameter is decremented, so this.selectIndex and the grid keep the 1-based
            // index while the gif lookup is 0-based. For example, index 2 shows modeBeans.get(1)
            // and highlights item 2.
            selectIndex--;
            if(selectIndex < modeBeans.size()){
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex).getGifImg(), sendData);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On teardown the stop frame goes over BLE only, and the remote room is not told.
        bleManager.sendStopModeData();
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
