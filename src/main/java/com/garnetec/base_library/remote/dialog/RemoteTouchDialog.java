/*
 * Shows a centered popup whose close button dismisses it. On dismissal it sends the stop data from
 * BleManager.sendStopScaleData to the room through RemoteManager and clears
 * SystemStaticValue.isIgnoreRemoteData.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.RemoteDialogTouchBinding;
import com.garnetec.base_library.remote.manager.RemoteManager;

public class RemoteTouchDialog extends CenterPopupView {
    private RemoteDialogTouchBinding binding;

    public RemoteTouchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        // This path checks no mode flag and always goes through RemoteManager, converting the
        // bytes with ByteToString.getRemoteStr first.
        byte[] bytes= BleManager.getInstance().sendStopScaleData();
        RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
        SystemStaticValue.isIgnoreRemoteData=false;
        super.onDismiss();
    }

    @Override
    protected void addInnerContent() {
        binding= RemoteDialogTouchBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        LayoutParams layoutParams= (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity= Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(),layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 90 percent of the screen, e.g. a 720 px screen gives 648.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());
    }
}
