/*
 * Suction-mode grid whose entries come from ModeBean.getSuckGifModeBeans with the argument 5. Taps
 * and remote packets both reach selectModeIndex, which stores the index, sets the play button and,
 * only for useBle true, sends to BLE and mirrors to the room in remote mode. The GIF is then shown
 * or hidden on either path, with useBle handed to ShowGifBean, and the grid highlight is
 * refreshed.
 */
package com.torverix.sva.activity.auto.modes.zw156;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class ZW156ModeView extends BaseGridModeView {
    public ZW156ModeView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 5);
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean useBle) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (useBle) {
                // 发送数据
                byte[] bytes = {};
                bleManager.sendDataToBle(bytes);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
            }
            ShowGifBean.sendHiddenSuckGif(useBle);
        } else {
            binding.playBtn.setSelected(true);
            if (useBle) {
                // 发送数据
                byte[] bytes = {};
                bleManager.sendDataToBle(bytes);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
            }
            if (selectIndex > 0 && selectIndex - 1 < modeBeans.size()) {
                ShowGifBean.sendSuckGif(modeBeans.get(selectIndex - 1).getGifImg(), useBle);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public void setRemoteData(byte[] remoteData) {
        if (remoteData.length == 6) {
            if ((remoteData[0] & 0xFF) == 0x55 && remoteData[1] == 0x09) {
                selectModeIndex(remoteData[4], false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // BLE gets one more write after the inherited teardown.
        super.onDestroyView();
        bleManager.sendDataToBle(new byte[]{});
    }
}
