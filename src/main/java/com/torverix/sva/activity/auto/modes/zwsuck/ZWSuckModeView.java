/*
 * Suction-mode grid built by ModeBean.getSuckModeBeans with the argument 10. Every selection runs
 * through selectModeIndex, which stores the index, sets the play button and refreshes the grid
 * highlight. Only selections with useBle true also write to BLE, mirror the bytes to the room in
 * remote mode, and send GIF data. Remote packets always pass useBle false, so they update only the
 * view.
 */
package com.torverix.sva.activity.auto.modes.zwsuck;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class ZWSuckModeView extends BaseGridModeView {
    public ZWSuckModeView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckModeBeans(getContext(), 10);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean useBle) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (useBle) {
                byte[] bytes = {};
                bleManager.sendDataToBle(bytes);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
                // GIF数据
                ShowGifBean.sendOnlyDataGif();
            }
        } else {
            binding.playBtn.setSelected(true);
            if (useBle) {
                byte[] bytes = {};
                bleManager.sendDataToBle(bytes);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
                // GIF数据
                ShowGifBean.sendOnlyDataGif();
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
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
        // The final BLE write happens after the base class has torn down.
        super.onDestroyView();
        bleManager.sendDataToBle(new byte[]{});
    }
}
