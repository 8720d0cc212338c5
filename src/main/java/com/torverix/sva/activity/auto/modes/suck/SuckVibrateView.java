/*
 * Runs the vibration grid for the suction device. selectModeIndex stores the index, selects the
 * play button for any index but 0 and refreshes the grid. For indices 0 to 5 it then sends a
 * payload over BLE, mirrors it to the remote room in remote mode, and shows or hides the vibration
 * gif. onSeekBarValueChange resends the payload for the current index while playing. setRemoteData
 * maps received frames onto grid indices with sendData false, so nothing is echoed back. Leaving
 * the view schedules one more payload on the main thread.
 */
package com.torverix.sva.activity.auto.modes.suck;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class SuckVibrateView extends BaseGridModeView {
    public SuckVibrateView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckVibrationBeans(getContext());
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean sendData) {
        // The grid is refreshed before any send, so the highlight follows the new index even when
        // the switch matches no case. Indices outside 0 to 5 change only the stored index, the
        // button and the highlight.
        this.selectIndex = selectIndex;
        binding.playBtn.setSelected(selectIndex != 0);
        adapter.notifyDataSetChanged(this.selectIndex);

        switch (selectIndex) {
            // Index 0 is the stopped state, so it hides the gif instead of picking a mode bean.
            case 0:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendHiddenVibrateGif(sendData);
                break;
            // Cases 1 to 5 show modeBeans.get(index - 1), so the grid index is 1-based over the
            // beans list. For example, index 3 shows the third bean.
            case 1:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendVibrateGif(modeBeans.get(0).getGifImg(), sendData);
                break;
            case 2:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendVibrateGif(modeBeans.get(1).getGifImg(), sendData);
                break;
            case 3:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendVibrateGif(modeBeans.get(2).getGifImg(), sendData);
                break;
            case 4:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendVibrateGif(modeBeans.get(3).getGifImg(), sendData);
                break;
            case 5:
                if(sendData) {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
                ShowGifBean.sendVibrateGif(modeBeans.get(4).getGifImg(), sendData);
                break;
        }
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        // Slider moves are sent only while the play button is selected. selectModeIndex selects it
        // for every index but 0, so a stopped grid ignores the slider.
        if(binding.playBtn.isSelected()){
            switch (selectIndex) {
                // Index 0 has no payload here, so slider moves in the stopped state produce no
                // traffic.
                case 0:
                    break;
                // Each playing index resends the same payload that its selectModeIndex case sends,
                // without touching the gif.
                case 1: {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    break;
                }
                case 2: {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    break;
                }
                case 3: {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    break;
                }
                case 4: {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    break;
                }
                case 5: {
                    byte[] data = new byte[]{};
                    bleManager.sendDataToBle(data);
                    if(BaseApplication.isRemoteMode && remoteManager != null){
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Only 6-byte frames starting 0x12, 0x01 are handled, and only byte 4 is read. Values
        // other than 0 to 5 are ignored and leave the current selection as it is.
        if(data.length == 6 && (data[0]&0xFF) == 0x12 && data[1] == 0x01){
            // remote mode codes 2/3 and 4/5 map to swapped grid positions
            byte val = data[4];
            // For example, a received 3 calls selectModeIndex(2, false) and shows the gif of
            // modeBeans.get(1), while a received 2 selects index 3 and modeBeans.get(2). Values 0
            // and 1 pass through unchanged.
            if(val == 0){
                selectModeIndex(0,false);
            }else if(val == 1){
                selectModeIndex(1,false);
            }else if(val == 3){
                selectModeIndex(2,false);
            }else if(val == 2){
                selectModeIndex(3,false);
            }else if(val == 5){
                selectModeIndex(4,false);
            }else if(val == 4){
                selectModeIndex(5,false);
            }
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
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
    public void onDestroyView() {
        super.onDestroyView();
        // The final payload is posted to the main looper 120 ms after super.onDestroyView returns,
        // rather than sent at once, and it is not mirrored to the remote room. The lambda reads
        // bleManager when it runs, not when it is posted.
        new Handler(Looper.getMainLooper()).postDelayed(() -> bleManager.sendDataToBle(new byte[]{}), 120);
    }
}
