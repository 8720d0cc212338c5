/*
 * Drives a single heat toggle button. A tap flips the shared SystemStaticValue.isOpenHot flag,
 * takes a start or stop frame from bleManager, forwards it through sendRemoteControlData and posts
 * gif notices, adding a B2B gif notice in three modes. Frames received through setRemoteData only
 * change the button's selected look. Room permission events enable or lock the button and show or
 * hide an overlay.
 */
package com.garnetec.base_library.auto.modes.heat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.databinding.AutoModeHeatBinding;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeatView extends BaseModeView {
    private final AutoModeHeatBinding binding;
    public HeatView(Context context) {
        super(context);
        binding = AutoModeHeatBinding.inflate(LayoutInflater.from(context));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);
        addView(binding.getRoot());
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length >= 6) {
            // Only frames of at least six bytes starting 0x55, 0x05 are applied; byte 2 equal to 1
            // means on, and any other value means off. The button state is set here, but the next
            // tap still decides from isOpenHot.
            if ((data[0] & 0xFF) == 0x55 && ((data[1] & 0xFF) == 5)) {
                boolean isOpen = data[2] == 0x01;
                binding.hotBtn.setSelected(isOpen);
            }
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.hotBtn.setOnClickListener(v -> {
            // The static flag, not the button, decides the direction, and the flag is shared
            // through SystemStaticValue. Stop sends bleManager's stop frame; start asks for a heat
            // frame with the value 0x37. The B2B notice goes out only in the three listed modes,
            // with true on start and false on stop.
            if (SystemStaticValue.isOpenHot) {
                SystemStaticValue.isOpenHot = false;
                binding.hotBtn.setSelected(false);
                byte[] data = bleManager.sendStopHeatData();
                sendRemoteControlData(data);
                if (SystemStaticValue.isB2BSVAKOMMode||SystemStaticValue.isLiWuMaoMode|| SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(false,data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            } else {
                SystemStaticValue.isOpenHot = true;
                binding.hotBtn.setSelected(true);
                byte[] data2 = bleManager.sendHeatData(0x37);
                if (SystemStaticValue.isB2BSVAKOMMode||SystemStaticValue.isLiWuMaoMode|| SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(true,data2);
                }
                sendRemoteControlData(data2);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        });
    }

    /**
     * Main-thread handler with the same rule as ElectricModeView. On close permission, a
     * controller who is not homeowner keeps the current button and overlay state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean message) {
        if (message.getEvent() == LongDistanceEvent.LongDistance_Room_OpenPermission) {
            if (socketManager.isRoomController()) {
                binding.hotBtn.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            } else {
                binding.hotBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            }
        } else if (message.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission) {
            if (!socketManager.isRoomController()) {
                binding.hotBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            } else if (socketManager.isHomeowner()) {
                binding.hotBtn.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            }
        }
    }
}
