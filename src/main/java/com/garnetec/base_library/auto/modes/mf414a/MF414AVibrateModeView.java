/*
 * Vibration mode list that starts from ten vibration mode beans. When a device is connected and
 * its connection bean reports heat support, it appends one extra bean flagged as hot mode.
 * Toggling that bean reaches onHotModeSelect, which sends a heat on or off frame.
 */
package com.garnetec.base_library.auto.modes.mf414a;

import android.content.Context;

import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;

import java.util.ArrayList;

public class MF414AVibrateModeView extends BaseVibrateModeView {
    public MF414AVibrateModeView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        ArrayList<ModeBean> vibrationModeBeans = ModeBean.getVibrationModeBeans(getContext(), 10);
        if (bleManager.isBleConnected()) {
            if (bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                ModeBean modeBean = new ModeBean();
                modeBean.setHotMode(true);
                vibrationModeBeans.add(modeBean);
            }
        }
        return vibrationModeBeans;
    }

    @Override
    public void onHotModeSelect(boolean check) {
        // Both frames are seven bytes starting 0x55, 0x05: checked puts 0x01 and 0x37 in the next
        // two bytes, unchecked sends 0x00 followed by zeros.
        byte[] ondata = check ? new byte[]{0x55, 0x05, 0x01, 0x37, 0, 0, 0} : new byte[]{0x55, 0x05, 0x00, 0, 0, 0, 0};
        // The same array is queued for the Bluetooth link and then handed to
        // sendRemoteControlData.
        bleManager.addSendDataArrayList(ondata);
        sendRemoteControlData(ondata);
    }
}
