/*
 * Shows a grid of stretch mode tiles and turns taps into events on the default EventBus. initViews
 * picks the mode list from the BLE connection state and appends a cancel tile. It then hands that
 * same list to a CustomGridAdapter, so list positions match adapter rows. Taps post
 * Refresh_Stretch with a 1-based index, or Refresh_Stretch_Cancel, and move the highlight to
 * match.
 */
package com.torverix.sva.activity.custom.fragment;

import android.view.View;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.base.BaseFragment;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.activity.custom.fragment.adapter.CustomGridAdapter;
import com.torverix.sva.activity.custom.fragment.event.TwoCustomEvent;
import com.torverix.sva.databinding.FragmentVibrateBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TrystaFragment extends BaseFragment {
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
        BleManager instance = BleManager.getInstance();
        // The TrystaNeo list is used only when a device is connected and its current product
        // reports the TrystaNeo mode. Every other case, including a null product, falls back to
        // the MoraNeo list.
        if (instance.isBleConnected()) {
            if (instance.currProductBean == null) {
                vibrationBeans = ModeBean.getMoraNeoModeBeans(requireContext());
            } else {
                PlayBean.ProductMode productMode = instance.currProductBean.getCurrentProductMode();
                if (productMode == PlayBean.ProductMode.TrystaNeo)
                    vibrationBeans = ModeBean.getTrystaNeoModeBeans(requireContext()); //震动模式
                else
                    vibrationBeans = ModeBean.getMoraNeoModeBeans(requireContext());
            }
        } else {
            vibrationBeans = ModeBean.getMoraNeoModeBeans(requireContext()); //震动模式
        }
        // The cancel tile is added last and is told apart by its cancel flag, not by its position.
        ModeBean e = new ModeBean(getString(R.string.cx), R.drawable.reset_img);
        e.setCancelMode(true);
        vibrationBeans.add(e);
        adapter = new CustomGridAdapter(vibrationBeans);
        binding.gridView.setAdapter(adapter);

        binding.gridView.setOnItemClickListener((adapterView, view1, i, l) -> {
            if (vibrationBeans.get(i).isCancelMode()) {
                TwoCustomEvent twoCustomBean = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Stretch_Cancel);
                EventBus.getDefault().post(twoCustomBean);
                adapter.notifyDataSetChanged(0);
            } else {
                // Positions shift to 1-based so that 0 can mean no selection. Tapping the third
                // tile (i = 2) highlights adapter index 3 and sends mode index 3.
                int index = i + 1;
                adapter.notifyDataSetChanged(index);
                TwoCustomEvent twoCustomBean = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Stretch, index);
                EventBus.getDefault().post(twoCustomBean);
            }
        });
    }

    /**
     * Clears the highlight, because index 0 matches no row. Before initViews runs, adapter is null
     * and the call does nothing.
     */
    public void refreshSelMode() {
        if (adapter != null) {
            adapter.notifyDataSetChanged(0);
        }
    }
}
