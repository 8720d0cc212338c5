/*
 * Grid mode screen filled from ModeBean.getMoraNeoModeBeans, without overriding the column count.
 * selectModeIndex stores the index and toggles the play button and adapter highlight. When send is
 * true it writes an empty byte array to BLE, mirrors it to the remote room when remote mode is on,
 * and posts the data-only animation. Six-byte remote frames headed 0x55, 0x09 are replayed through
 * selectModeIndex without sending, and closing the view writes an empty array to BLE.
 */
package com.torverix.sva.activity.auto.modes.moraneo;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class MoraNeoView extends BaseGridModeView {
    public MoraNeoView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 6) {
            if ((data[0] & 0xff) == 0x55) {
                if ((data[1] & 0xff) == 0x09) {
                    selectModeIndex(data[4], false);
                }
            }
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getMoraNeoModeBeans(getContext());
    }


    /**
     * Both branches send the same empty payload and differ only in the play button state. The
     * adapter is told the index either way, including 0.
     */
    @Override
    public void selectModeIndex(int selectIndex, boolean send) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (send) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        } else {
            binding.playBtn.setSelected(true);
            if (send) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
                ShowGifBean.sendOnlyDataGif();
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
