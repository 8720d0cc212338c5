/*
 * A three-column grid mode picker built on BaseGridRandomView, filled from
 * ModeBean.getAlexNeoModeBeans with argument 7, with isSingleMode returning true. It turns a
 * chosen index into bleManager commands, relays those bytes to the remote room when remote mode is
 * on, and posts GIF events. selectModeIndex is the single entry point for both local taps (isSend
 * true) and received packets from setRemoteData (isSend false). A received mode therefore updates
 * the screen without being sent back out. Leaving the view sends a stop command.
 */
package com.torverix.sva.activity.auto.modes.alexneo;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridRandomView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class AlexNeo2ModeView extends BaseGridRandomView {

    public AlexNeo2ModeView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getAlexNeoModeBeans(getContext(), 7);
    }

    @Override
    public void setRemoteData(byte[] recData) {
        // Only six-byte packets whose first two bytes are 0x55 and 0x03 are acted on. Byte 4
        // carries the mode index, and any other length or header is ignored.
        if (recData.length == 6) {
            if ((recData[0] & 0xFF) == 0x55 && recData[1] == 0x03) {
                selectModeIndex(recData[4], false);
            }
        }
    }

    @Override
    public void selectModeIndex(int index, boolean isSend) {
        // Index 0 means stop: random playback ends, the play button is deselected and the vibrate
        // GIF is hidden. Any other index selects that 1-based mode; for example, 2 shows the GIF
        // of modeBeans element 1.
        selectIndex = index;
        if (selectIndex == 0) {
            stopRandomMode();
            binding.playBtn.setSelected(false);
            if (isSend) {
                // The bytes bleManager returns are turned into a remote string and relayed to the
                // room. This happens only when remote mode is on and a remoteManager exists.
                byte[] data = bleManager.sendStopModeData();
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            }
            ShowGifBean.sendHiddenVibrateGif(isSend);
        } else {
            binding.playBtn.setSelected(true);
            if (isSend) {
                byte[] data = bleManager.sendModeData(selectIndex, 2);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            }
            // The GIF lookup uses selectIndex - 1; an out-of-range index simply skips it.
            if (selectIndex > 0 && selectIndex <= modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), isSend);
            }
        }
        // The refresh comes last, so the grid highlights the final index; 0 clears every
        // highlight.
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stop command is sent after the base cleanup, and here it goes to bleManager only,
        // with no room relay.
        bleManager.sendStopModeData();
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }
}
