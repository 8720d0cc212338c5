/*
 * Provides a grid mode panel filled from the flap mode list, with a title from a string resource.
 * selectModeIndex stores the chosen index in the inherited selectIndex and sets the play button on
 * for any nonzero index, off for 0. It can also send the command over BLE and to the remote room,
 * then passes the index to the adapter. Teardown sends one more BLE frame after a delay.
 */
package com.torverix.sva.activity.auto.modes.ha252a;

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

public class HA252AFlap extends BaseGridModeView {
    public HA252AFlap(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getFlapModeBeans(getContext());
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.pdms);
    }

    @Override
    public void selectModeIndex(int index, boolean isSendCommand) {
        // Stored before the branch so the adapter call at the end receives the new index.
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
    public void onDestroyView() {
        super.onDestroyView();

        // Posted to the main looper 240 ms after parent teardown returns.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            bleManager.sendDataToBle(new byte[]{});
        }, 240L);
    }
}
