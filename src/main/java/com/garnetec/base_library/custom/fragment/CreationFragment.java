/*
 * Fills its mode layout with the auto-mode views from AutoV2ModeViewTools. The product type comes
 * from the connected BLE device when there is one, and is AUTO otherwise. getLayoutView inflates
 * the binding and onDestroyView clears it, so initViews, which reads binding.modeLayout, needs
 * getLayoutView to have run first for the current view.
 */
package com.garnetec.base_library.custom.fragment;

import android.view.View;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.databinding.CustomV2LastCreationFragmentBinding;

public class CreationFragment extends BaseFragment {

    private CustomV2LastCreationFragmentBinding binding;

    @Override
    public View getLayoutView() {
        // Inflating only when binding is null keeps one root view for each view lifecycle, and
        // repeated calls return that same root.
        if (binding == null) {
            binding = CustomV2LastCreationFragmentBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // a new view is inflated for the next onCreateView
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initViews(View currentView) {
        BleManager instance = BleManager.getInstance();

        // Only one branch runs and the SVAKOM flag is checked first, so it wins if a BeYourLover
        // or LiWuMao flag is also set; with no flag set, nothing is added to modeLayout.
        if (SystemStaticValue.isSvakomMode) {
            SVAKOMProductType productType = SVAKOMProductType.AUTO;
            // The connected device's bean is read only while a connection exists; otherwise the
            // AUTO type built above is used for the mode views.
            if (instance.isBleConnected()) {
                productType = instance.currConnectBean.getSvakomProductType();
            }
            AutoV2ModeViewTools.addModeViewToRootLayout(getContext(), productType, true, binding.modeLayout);
        } else if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            BeYourLoverProductType productType = BeYourLoverProductType.AUTO;
            if (instance.isBleConnected()) {
                productType = instance.currConnectBean.getBeYourLoverProductType();
            }
            AutoV2ModeViewTools.addModeViewToRootLayout(getContext(), productType, true, binding.modeLayout);
        }

    }
}
