/*
 * Vibration mode grid with three columns, filled from ModeBean.getAlexNeoModeBeans with argument
 * 5. Index 0 means stopped, and any other index is a 1-based position in modeBeans.
 * selectModeIndex updates the play button and the adapter highlight; when send is true it also
 * writes the BLE stop or mode data and mirrors it to the remote room. setRemoteData replays
 * incoming six-byte frames through selectModeIndex without sending, and closing the view sends the
 * stop data.
 */
package com.torverix.sva.activity.auto.modes.hannesneo;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class HannesNeoModeView extends BaseGridModeView {
    public HannesNeoModeView(Context context) {
        super(context);
    }


    /**
     * Only a 6-byte frame starting 0x55, 0x03 is accepted. Byte 4 is the mode index, sign-extended
     * from byte to int, so 0 stops and 3 selects the third mode. send is false, so a remote
     * command is only shown and is not written back to BLE or the room.
     */
    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 6) {
            if ((data[0] & 0xff) == 0x55) {
                if ((data[1] & 0xff) == 0x03) {
                    selectModeIndex(data[4], false);
                }
            }
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.jdms);
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean send) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (send) {
                byte[] data = bleManager.sendStopModeData();
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            ShowGifBean.sendHiddenVibrateGif(send);
        } else {
            binding.playBtn.setSelected(true);
            if (send) {
                byte[] data = bleManager.sendModeData(selectIndex, 10);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            // selectIndex is 1-based, so index 1 reads modeBeans.get(0). The size check skips the
            // animation when the index is past the end of the list.
            if (selectIndex - 1 < modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), send);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getAlexNeoModeBeans(getContext(), 5);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bleManager.sendStopModeData();
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
