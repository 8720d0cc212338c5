/*
 * Heat-mode screen: it inflates its layout through the base activity's binding hook, sends an
 * initial heat level of 44 through bleManager when created, and wires a vertical touch strip and a
 * close button to heat commands.
 */
package com.torverix.sva.activity.heat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.databinding.ActivityHeatBinding;

/**
 * @Description: 加热模式
 */
public class HeatActivity extends BaseBackActivity {

    private ActivityHeatBinding binding;

    @Override
    public View getBindRootView() {
        binding = ActivityHeatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.heatProgress.setOnTouchListener(($, event) -> {
            // The touch Y is clamped to the range from 0 to the strip height, so the marker stays
            // inside the strip and the computed level stays within 38..55.
            int intY = (int) event.getY();
            if (intY < 0) {
                intY = 0;
            } else if (intY > binding.heatProgress.getHeight()) {
                intY = binding.heatProgress.getHeight();
            }
            binding.heatTouchView.setTop(intY);
            // A level is sent only on release or cancel, so dragging just moves the marker; on a
            // 200-px strip, releasing at y=100 gives (int)(0.5*17)+38 = 46, the top gives 55 and
            // the bottom gives 38.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 触摸位置映射为 38~55 的温度档位, 越靠上温度越高
                int temp = (int) ((1 - intY / (1.0f * binding.heatProgress.getHeight())) * 17) + 38;
                bleManager.sendHeatData(temp);
            }
            // Returning true consumes the down event, which is what makes the later move and up
            // events reach this listener.
            return true;
        });
        bleManager.sendHeatData(44);

        binding.dianjiClose.setOnClickListener($ -> bleManager.sendStopHeatData());
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.jrms);
    }
}
