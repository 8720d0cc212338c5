/*
 * Builds the same grid-and-event screen for vibration modes. The list always comes from
 * getVibrationModeBeans with the argument 11, gets a cancel tile at the end, and is shown through
 * CustomGridAdapter. Taps post Refresh_Vibrate with a 1-based index, or Refresh_Vibrate_Cancel,
 * and the highlight follows the tap.
 */
package com.torverix.sva.activity.custom.fragment;

import android.view.View;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.base.BaseFragment;
import com.torverix.sva.activity.custom.fragment.adapter.CustomGridAdapter;
import com.torverix.sva.activity.custom.fragment.event.TwoCustomEvent;
import com.torverix.sva.databinding.FragmentVibrateBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VibrateFragment extends BaseFragment {
    private FragmentVibrateBinding binding;
    private ArrayList<ModeBean> vibrationBeans; //震动模式
    private CustomGridAdapter adapter;


    @Override
    public View getLayoutView() {
        binding = FragmentVibrateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        vibrationBeans = ModeBean.getVibrationModeBeans(getContext(), 11); //震动模式
        ModeBean e = new ModeBean(getString(R.string.cx), R.drawable.reset_img);
        e.setCancelMode(true);
        vibrationBeans.add(e);
        adapter = new CustomGridAdapter(vibrationBeans);
        binding.gridView.setAdapter(adapter);

        binding.gridView.setOnItemClickListener((adapterView, view1, i, l) -> {
            if (vibrationBeans.get(i).isCancelMode()) {
                TwoCustomEvent twoCustomBean = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Vibrate_Cancel);
                EventBus.getDefault().post(twoCustomBean);
                adapter.notifyDataSetChanged(0);
            } else {
                // Position 0 becomes index 1, matching the adapter's i + 1 test, so the tapped
                // tile is highlighted and receivers get the same 1-based number.
                int index = i + 1;
                adapter.notifyDataSetChanged(index);
                TwoCustomEvent twoCustomBean = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Vibrate, index);
                EventBus.getDefault().post(twoCustomBean);
            }
        });
    }

    /**
     * Passing -1 clears the highlight, because the adapter compares against i + 1, which is never
     * below 1. Passing 0 would act the same.
     */
    public void refreshSelMode() {
        if (adapter != null) {
            adapter.notifyDataSetChanged(-1);
        }
    }
}
