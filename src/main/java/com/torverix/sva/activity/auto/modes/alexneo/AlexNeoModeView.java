/*
 * Works like AlexNeo2ModeView but builds its own raw BLE packets. Mode packets are six bytes
 * starting 0x12 0x01, and stop packets are four bytes starting 0x12 0x7F. A local tap writes the
 * packet to BLE and, in remote mode, relays the same array to the room. setRemoteData parses those
 * same two shapes when they come back, so a remote selection or stop is mirrored on screen without
 * being resent.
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

public class AlexNeoModeView extends BaseGridRandomView {

    public AlexNeoModeView(Context context) {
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
        // A six-byte packet needs 0x12, 0x01, 0x03 in its first three bytes, and its mode comes
        // from byte 4, the slot selectModeIndex writes. A four-byte packet only needs 0x12, 0x7F
        // and means stop, whatever its last two bytes are.
        if (recData.length == 6) {
            if ((recData[0] & 0xFF) == 0x12 && (recData[1] & 0xFF) == 0x01 && (recData[2] & 0xFF) == 0b00000011) {
                selectModeIndex(recData[4], false);
            }
        } else if (recData.length == 4) {
            if ((recData[0] & 0xFF) == 0x12 && (recData[1] & 0xFF) == 0x7F) {
                selectModeIndex(0, false);
            }
        }
    }

    @Override
    public void selectModeIndex(int index, boolean isSend) {
        selectIndex = index;
        if (selectIndex == 0) {
            stopRandomMode();
            binding.playBtn.setSelected(false);
            if (isSend) {
                // The stop packet is 0x12 0x7F 0x01 0x01, the same bytes onDestroyView writes in
                // decimal (18, 127, 1, 1).
                byte[] data = new byte[]{0x12, 0x7F, 0x01, 0x01};
                bleManager.sendDataToBle(data);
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
                // In the mode packet, bytes 0 to 3 are fixed, byte 4 is the 1-based mode index and
                // byte 5 is fixed at 0x05. For example, selecting 3 sends 12 01 03 00 03 05 in
                // hex, which setRemoteData parses back to mode 3.
                byte[] data = new byte[]{0x12, 0x01, 0b0011, 0b00, (byte) selectIndex, 0x05};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            }
            // The GIF uses the same 1-based index as the grid.
            if (selectIndex > 0 && selectIndex <= modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), isSend);
            }
        }
        // The refresh comes after any send, so the highlight follows the final index, including 0
        // on stop.
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stop packet goes straight to BLE after the base cleanup, with no room relay here.
        bleManager.sendDataToBle(new byte[]{18, 127, 1, 1});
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
