/*
 * Shows a remote touch panel; only its close button is wired here. On both show and dismiss it
 * builds stop bytes through BleManager and, in remote mode, forwards them to the room. Dismissing
 * also clears the application-wide flag for ignoring remote data.
 */
package com.torverix.sva.activity.remote.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogRemoteTouchBinding;
import com.torverix.sva.tools.ByteToString;

public class RemoteTouchDialog extends BaseDialog {
    private DialogRemoteTouchBinding binding;

    public RemoteTouchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDialogShow() {
        sendStopData();
    }

    @Override
    public void onDialogDismiss() {
        sendStopData();
        BaseApplication.isIgnoreRemoteData = false;
    }

    @Override
    public View getBindRootView() {
        binding = DialogRemoteTouchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        binding.closeBtn.setOnClickListener(view -> dismiss());
    }

    private void sendStopData(){
        // Reads the singletons directly, so this method does not depend on onCreateView having
        // run.
        byte[] bleData = BleManager.getInstance().sendStopScaleData();
        if (BaseApplication.isRemoteMode){
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(bleData), true);
        }
    }

}
