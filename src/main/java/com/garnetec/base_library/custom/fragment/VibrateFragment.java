/*
 * Shows the vibration modes as a grid and sends the chosen mode and strength through BleManager.
 * initViews loads 5 modes for an SA297A and 11 otherwise, including when nothing is connected,
 * then adds a cancel cell at the end. A tap updates modeIndex, lets BleManager build and send the
 * frame, posts a TwoCustomEvent with the result and moves the highlight. Other code reads the
 * selection through getModeIndex and sets the strength through setStrong.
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

//振动模式
public class VibrateFragment extends BaseFragment {
    private FragmentVibrateBinding binding;
    /**
     * 1-based number of the chosen mode, or 0 before any choice and after cancel.
     */
    private int modeIndex;
    private final BleManager bleManager = BleManager.getInstance();
    private ArrayList<ModeBean> vibrationBeans;
    private CustomGridAdapter adapter;
    /**
     * Read at tap time, so a change made through setStrong only applies to the next mode sent.
     */
    private int strong = 5;

    public void setStrong(int strong) {
        this.strong = strong;
    }

    public int getModeIndex() {
        return modeIndex;
    }

    @Override
    public View getLayoutView() {
        binding = FragmentVibrateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        if (bleManager.isBleConnected()) {
            SVAKOMProductType svakomProductType = bleManager.currConnectBean.getSvakomProductType();
            if (svakomProductType == SVAKOMProductType.SA297A) {
                vibrationBeans = ModeBean.getVibrationModeBeans(getContext(), 5);
            } else {
                vibrationBeans = ModeBean.getVibrationModeBeans(getContext(), 11);
            }

        } else {
            vibrationBeans = ModeBean.getVibrationModeBeans(getContext(), 11);
        }

        ModeBean cancelMode = new ModeBean(getString(R.string.cx), com.garnetec.base_library.R.drawable.reset_img);
        cancelMode.setCancelMode(true);
        vibrationBeans.add(cancelMode);
        adapter = new CustomGridAdapter(vibrationBeans);
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (vibrationBeans.get(position).isCancelMode()) {
                bleManager.sendStopModeData();
                modeIndex = 0;
                TwoCustomEvent event = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Cancel);
                EventBus.getDefault().post(event);
                adapter.notifyDataSetChanged(0);
            } else {
                //注意position是从0开始的均需要加1
                modeIndex = position + 1;
                // The returned frame is put into the event, so listeners receive the same bytes
                // BleManager produced.
                byte[] sendDatas = bleManager.sendModeData(modeIndex, strong);
                TwoCustomEvent event = new TwoCustomEvent(TwoCustomEvent.CustomEventEnum.Refresh_Mode, sendDatas);
                EventBus.getDefault().post(event);
                // modeIndex is already 1-based, which matches the adapter's position + 1
                // comparison, so the tapped cell is highlighted.
                adapter.notifyDataSetChanged(modeIndex);
            }
        });
    }

    /**
     * -1 matches no cell, so this only clears the highlight; modeIndex keeps its last value.
     */
    public void refreshSelMode() {
        if (adapter != null)
            adapter.notifyDataSetChanged(-1);
    }
}
