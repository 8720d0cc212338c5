/*
 * Builds the mode-picker grid for the connected toy and turns each tap into a raw command frame.
 * initViews picks the mode list from the product type and product code that BleManager reports,
 * adds a cancel cell at the end, and wires a CustomGridAdapter to the grid. A tap queues a frame
 * with BleManager, posts a TwoCustomEvent on the default EventBus so other screens can follow, and
 * moves the adapter's highlight. getLayoutView must run before initViews, because initViews writes
 * into the binding that getLayoutView creates.
 */
package com.garnetec.base_library.custom.fragment;

import android.view.View;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.custom.fragment.adapter.CustomGridAdapter;
import com.garnetec.base_library.custom.fragment.event.TwoCustomEvent;
import com.garnetec.base_library.databinding.FragmentVibrateBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TrystaFragment extends BaseFragment {
    private final BleManager bleManager = BleManager.getInstance();
    private FragmentVibrateBinding binding;
    /**
     * Stays null when no device is connected, so taps then take the six-byte frame branch.
     */
    private SVAKOMProductType productMode;
    private ArrayList<ModeBean> vibrationBeans;
    private CustomGridAdapter adapter;

    @Override
    public View getLayoutView() {
        binding = FragmentVibrateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        if (bleManager.isBleConnected()) {
            productMode = bleManager.currConnectBean.getSvakomProductType();

            if (productMode == SVAKOMProductType.TrystaNeo) {
                vibrationBeans = ModeBean.getTrystaNeoModeBeans(requireContext());
            } else if (productMode == SVAKOMProductType.SA297A) {
                vibrationBeans = ModeBean.getShenModeBeans(getContext(), 5);
            } else if (productMode == SVAKOMProductType.SP05A && bleManager.currConnectBean.getProductCode() != 250) {
                vibrationBeans = ModeBean.getShenModeBeans(getContext(), 8);
            } else {
                vibrationBeans = ModeBean.getMoraNeoModeBeans(requireContext());
            }

        } else {
            vibrationBeans = ModeBean.getMoraNeoModeBeans(requireContext());
        }

        // The cancel cell is always added last, so its position equals the number of mode cells in
        // front of it.
        ModeBean cancelMode = new ModeBean(getString(R.string.cx), com.garnetec.base_library.R.drawable.reset_img);
        cancelMode.setCancelMode(true);
        vibrationBeans.add(cancelMode);

        // Repeats the test used to choose the modes above, so only the eight-mode SP05A list is
        // drawn in single-text style.
        if (bleManager.isBleConnected() && productMode == SVAKOMProductType.SP05A && bleManager.currConnectBean.getProductCode() != 250) {
            adapter = new CustomGridAdapter(vibrationBeans, true);
        } else {
            adapter = new CustomGridAdapter(vibrationBeans);
        }

        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (vibrationBeans.get(position).isCancelMode()) {
                byte[] sendDatas;
                // The frame length depends only on productMode and not on the product code, so an
                // SP05A with code 250 still gets the seven-byte frame.
                if (productMode == SVAKOMProductType.SA297A || productMode == SVAKOMProductType.SP05A) {
                    sendDatas = new byte[]{0x55, 0x08, 0, 0, 0, 0, 0};
                } else {
                    sendDatas = new byte[]{0x55, 0x09, 0, 0, 0, 0};
                }

                bleManager.addSendDataArrayList(sendDatas);

                TwoCustomEvent event = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Cancel);
                EventBus.getDefault().post(event);

                // Passing 0 clears the highlight, because the adapter compares position + 1 and no
                // cell matches 0.
                adapter.notifyDataSetChanged(0);
            } else {
                // Shifts to a 1-based mode number, which goes into byte 4 of the frame and is also
                // the index the adapter highlights; tapping the third cell (position 2) sends 3
                // and highlights that cell because 2 + 1 == 3.
                position++;
                byte[] sendDatas;
                if (productMode == SVAKOMProductType.SA297A || productMode == SVAKOMProductType.SP05A) {
                    sendDatas = new byte[]{0x55, 0x08, 0, 0, (byte) position, 0x05, 0};
                } else {
                    sendDatas = new byte[]{0x55, 0x09, 0, 0, (byte) position, 0};
                }

                bleManager.addSendDataArrayList(sendDatas);

                TwoCustomEvent event = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Mode, sendDatas);
                EventBus.getDefault().post(event);

                adapter.notifyDataSetChanged(position);
            }
        });


    }

    /**
     * The null check lets this run before initViews has built the adapter; passing 0 unmarks every
     * cell, as the cancel cell does.
     */
    public void refreshSelMode() {
        if (adapter != null) {
            adapter.notifyDataSetChanged(0);
        }
    }
}
