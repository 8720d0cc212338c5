/*
 * Grid of single-select modes for a BLE device. Index 0 turns the play button off and any other
 * index turns it on. When asked to, it also sends a command over BLE, mirrors it to the remote
 * room and calls ShowGifBean.sendOnlyDataGif. The number of grid entries depends on the connected
 * product's code, and frames from the remote room change the selection without sending anything
 * back.
 */
package com.torverix.sva.activity.auto.modes.sp05;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class SP05ModeView extends BaseGridModeView {
    public SP05ModeView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean sendState) {
        // The index is stored before the adapter refresh at the end, so the grid highlights the
        // new choice.
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            // Callers pass sendState false when applying received state, so that state is shown
            // without being echoed back over BLE or to the room.
            if (sendState) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        } else {
            binding.playBtn.setSelected(true);
            if (sendState) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        BleManager bleManager = BleManager.getInstance();
        if (bleManager.currProductBean != null) {
            // Product code 250 gets 5 mode entries. Any other product, or no current product at
            // all, gets 8.
            if (bleManager.currProductBean.getProductCode() == 250) {
                return ModeBean.getShenModeBeans(getContext(), 5);
            } else {
                return ModeBean.getShenModeBeans(getContext(), 8);
            }
        }
        return ModeBean.getShenModeBeans(getContext(), 8);
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 6 && (data[0] & 0xFF) == 0x55 && (data[1] & 0xFF) == 0x08) {
            // Only 6-byte frames beginning 0x55, 0x08 are used. The signed byte at index 4 is
            // passed straight through as the grid index, so 3 selects entry 3 and 0 turns playback
            // off.
            selectModeIndex(data[4],false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sent on teardown regardless of connection state.
        byte[] state = {};
        bleManager.sendDataToBle(state);
    }
}
