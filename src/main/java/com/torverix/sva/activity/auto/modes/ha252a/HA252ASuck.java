/*
 * Provides a grid mode panel filled from the suck mode list with the argument 10, with its own
 * title. selectModeIndex records the index, sets the play button from whether the index is
 * nonzero, and can send the command over BLE and to the remote room. It then refreshes the
 * adapter. Remote frames are replayed through selectModeIndex with sending turned off.
 */
package com.torverix.sva.activity.auto.modes.ha252a;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class HA252ASuck extends BaseGridModeView {
    public HA252ASuck(Context context) {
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
    public void selectModeIndex(int index, boolean isSendCommand) {
        selectIndex = index;
        if (index == 0) {
            binding.playBtn.setSelected(false);
            if (isSendCommand) {
                byte[] sendByte = {};
                bleManager.sendDataToBle(sendByte);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        } else {
            binding.playBtn.setSelected(true);
            if (isSendCommand) {
                byte[] sendByte = {};
                bleManager.sendDataToBle(sendByte);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        }

        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 6) {
            // Accepts only 6-byte frames whose first byte, read unsigned, is 0x55 and whose second
            // byte is 0x09. Byte 4 becomes the index, and false keeps it from being sent back out.
            if ((data[0] & 0xff) == 0x55 && data[1] == 0x09) {
                int index = data[4];
                selectModeIndex(index, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sent immediately after parent teardown, on the calling thread, with no delay.
        bleManager.sendDataToBle(new byte[]{});
    }
}
