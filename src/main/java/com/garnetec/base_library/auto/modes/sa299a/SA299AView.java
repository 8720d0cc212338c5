/*
 * Vibration grid of eleven modes plus a colour-light entry and a heating entry. Heating replies
 * from the device update the heating entry's state. In remote mode they are also forwarded to the
 * room and the latest one is cached, so a peer that joins later is sent it after a delay. Heating
 * frames from the room only update the entry.
 */
package com.garnetec.base_library.auto.modes.sa299a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.light.ColorDialog;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

//推拿模式
public class SA299AView extends BaseVibrateModeView {
    private ModeBean hotBean;
    /**
     * Last heating reply forwarded to the room; set only in remote mode and replayed by
     * onRemoteHasJoin.
     */
    private byte[] cacheSendByte3;

    public SA299AView(Context context) {
        super(context);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // Sends the frame once, 480 ms after the views are set up, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //关闭加热和所有的震动
            bleManager.sendDataToBle(new byte[]{});
        },480);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Eleven vibration modes come first, then the light entry at index 11 and the heating
        // entry at index 12.
        ArrayList<ModeBean> vibrationModeBeans = ModeBean.getVibrationModeBeans(getContext(),11);
        lightModeBean = new ModeBean(true);
        lightModeBean.setColorLight(true);
        vibrationModeBeans.add(lightModeBean);
        hotBean = new ModeBean();
        hotBean.setHotMode(true);
        vibrationModeBeans.add(hotBean);
        return vibrationModeBeans;
    }

    @Override
    public void onReceiveBleData(byte[] msgBt) {
        //加热按钮点击返回
        if ((msgBt[1] & 0xFF) == 0x10) {
            if (msgBt[2] == 1) {
                hotBean.setOpenHot(true);
                adapter.notifyDataSetChanged();
            } else if (msgBt[2] == 0) {
                hotBean.setOpenHot(false);
                adapter.notifyDataSetChanged();
            }

            //房间缓存数据
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                cacheSendByte3 = msgBt;
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(msgBt),true);
            }
        }
    }

    @Override
    public void onRemoteHasJoin() {
        //加热按钮点击返回
        if (cacheSendByte3 != null) {
            // The replay waits 900 ms and goes through the RemoteManager singleton rather than the
            // remoteManager field.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte3),true);
            },900);

        }
    }

    //用来接收处理房间数据
    @Override
    public void onReceiveRemoteData(byte[] msgBt) {
        //加热按钮点击返回
        if ((msgBt[1] & 0xFF) == 0x10) {
            if (msgBt[2] == 1) {
                hotBean.setOpenHot(true);
                adapter.notifyDataSetChanged();
            } else if (msgBt[2] == 0) {
                hotBean.setOpenHot(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //加热按钮点击返回
    @Override
    public void onHotModeSelect(boolean isOpen) {
        byte[] data;
        if (isOpen) {
            //开启加热
            data = new byte[]{};
        } else {
            //关闭加热
            data = new byte[]{};
        }
        // The frame goes to the device first, then to the room in remote mode.
        bleManager.sendDataToBle(data);
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
        }
    }

    public void onColorModeSelect(boolean isOpen) {
        // Closing does nothing; on opening, the dialog appears unless the isLongClick preference
        // in color_setting is true (mode 0 is Context.MODE_PRIVATE).
        if (isOpen){
            //首次进入弹出选择窗二是否长按和屏幕点亮
            SharedPreferences preferences = getContext().getSharedPreferences("color_setting", 0);
            boolean longClick = preferences.getBoolean("isLongClick",false);
            if (!longClick) {
                new ColorDialog(getContext(), new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_LIGHT)).show();
            }
        }
    }
}
