/*
 * Plays a saved curve on a loop inside a dialog: every 120 ms a main-thread Handler tick takes the
 * next point, moves the play line to it, sends it as scale data through bleManager and, in remote
 * mode, forwards the same bytes to the RemoteManager room. The play button starts or stops that
 * loop. A stop command goes out when the dialog is shown, when playback stops and when it is
 * dismissed. bleManager and remoteManager are set in onCreateView, so the other methods rely on it
 * having run first.
 */
package com.torverix.sva.activity.free;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogFreePlayBinding;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class ShowFreeDialog extends BaseDialog {

    private DialogFreePlayBinding binding;
    private final ArrayList<Float> points;
    private final int size;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Next point to play; it wraps to 0 after the last, so with 3 points it goes 0, 1, 2, 0 and
     * one pass takes 360 ms.
     */
    private int index;
    private RemoteManager remoteManager;
    private BleManager bleManager;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // points must be non-empty once playback starts, since the first tick reads index 0;
            // size is fixed at construction.
            float v = points.get(index);
            binding.playLineView.setTouchPoint(v);
            byte[] bytes = bleManager.sendScaleData(v);
            // The bytes returned by sendScaleData are reused, so the room receives exactly what
            // went through bleManager.
            if (BaseApplication.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
            }
            index++;
            if (index > size - 1) {
                index = 0;
            }

            handler.postDelayed(runnable, 120);
        }
    };

    public ShowFreeDialog(Context context, ArrayList<Float> points) {
        super(context);
        this.points = points;
        this.size = points.size();
    }

    public void sendStopData() {
        byte[] bytes = bleManager.sendStopScaleData();
        //远程模式
        if (BaseApplication.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
        }
    }


    @Override
    public void onDialogShow() {
        sendStopData();
    }

    @Override
    public void onDialogDismiss() {
        // The loop is cancelled before the stop command, so no tick can follow it.
        handler.removeCallbacks(runnable);
        sendStopData();
    }

    @Override
    public View getBindRootView() {
        binding = DialogFreePlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        bleManager = BleManager.getInstance();
        if (BaseApplication.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        }
        binding.playLineView.setStateChangeListener(isStart -> binding.freePlay.setSelected(isStart));
        binding.closeBtn.setOnClickListener(view -> dismiss());
        binding.freePlay.setOnClickListener(view -> {
            if (binding.playLineView.isPlayLineView()) {
                // Both branches cancel any pending tick and reset index first, so a restart always
                // begins at the first point and only one chain of ticks runs.
                handler.removeCallbacks(runnable);
                index = 0;
                binding.playLineView.setPlayLineView(false);
                binding.playLineView.resetData();
                sendStopData();
            } else {
                index = 0;
                handler.removeCallbacks(runnable);
                binding.playLineView.setPlayLineView(true);
                handler.postDelayed(runnable, 120);//发数据
            }
        });
    }
}
