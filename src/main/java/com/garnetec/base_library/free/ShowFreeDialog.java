/*
 * Replays a saved list of scale points inside a popup. The play button starts a runnable that
 * shows each point on the line view and sends it over BLE. In remote mode the same bytes are also
 * forwarded to the remote room. A stop command is sent when the popup appears, when playback is
 * stopped and when the popup is dismissed. On dismiss the pending runnable is removed first.
 */
package com.garnetec.base_library.free;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.DialogFreePlayBinding;
import com.garnetec.base_library.remote.manager.RemoteManager;

import java.util.ArrayList;

public class ShowFreeDialog extends CenterPopupView {

    private DialogFreePlayBinding binding;
    private BleManager bleManager;
    private RemoteManager remoteManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The list size is captured once in the constructor. Entries added to or removed from the list
     * later do not change the wrap point.
     */
    private final ArrayList<Float> points;
    /**
     * Index of the next point to play. Both starting and stopping playback reset it to 0.
     */
    private int index;
    private final int size;

    // Plays the saved points in a loop, one every 120 ms
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            float scale = points.get(index);
            binding.playLineView.setTouchPoint(scale);
            // The bytes returned for the BLE send are reused as the payload for the remote room.
            byte[] data = bleManager.sendScaleData(scale);
            if (SystemStaticValue.isRemoteMode) {
                if (remoteManager != null)
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
            }
            index = index + 1;
            // Wraps to the start after the last point. For example, with size 3 the index runs 0,
            // 1, 2, 0, 1 and so on.
            if (index > size - 1) {
                index = 0;
            }
            handler.postDelayed(runnable, 120);
        }
    };


    public ShowFreeDialog(@NonNull Context context, ArrayList<Float> points) {
        super(context);
        this.points = points;
        this.size = points.size();
    }

    /**
     * Uses bleManager, which is only assigned in onCreate, so this must not run before onCreate.
     * remoteManager stays null unless remote mode was on at creation.
     */
    public void sendStopData() {
        byte[] data = bleManager.sendStopScaleData();
        if (SystemStaticValue.isRemoteMode) {
            if (remoteManager != null)
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A stop command goes out as soon as the popup appears, before any point is played.
        sendStopData();
    }

    @Override
    protected void onDismiss() {
        // The pending runnable is removed before the stop is sent, so no later point can follow
        // the stop command.
        handler.removeCallbacks(runnable);
        sendStopData();
        super.onDismiss();
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .9f);
    }

    @Override
    protected void addInnerContent() {
        binding = DialogFreePlayBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        lp.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), lp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The managers are fetched at creation. Turning on remote mode later does not set
        // remoteManager, so nothing is forwarded.
        bleManager = BleManager.getInstance();
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        }
        binding.playLineView.setStateChangeListener(isS -> binding.freePlay.setSelected(isS));
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.freePlay.setOnClickListener(v -> {
            // Stopping removes the loop, rewinds the index, clears the line view and sends a stop
            // command.
            if (binding.playLineView.isPlayLineView()) {
                handler.removeCallbacks(runnable);
                index = 0;
                binding.playLineView.setPlayLineView(false);
                binding.playLineView.resetData();
                sendStopData();
            } else {
                index = 0;
                // Starting clears any pending run first so two loops cannot overlap. The first
                // point then plays after 120 ms.
                handler.removeCallbacks(runnable);
                binding.playLineView.setPlayLineView(true);
                handler.postDelayed(runnable,120);
            }
        });
    }
}
