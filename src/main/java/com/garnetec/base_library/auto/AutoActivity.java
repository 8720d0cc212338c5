/*
 * Shows the automatic-mode screen: a GIF view at the top of the root layout and a mode panel
 * chosen by product type. onCreateView builds both. Each BLE connected event clears and rebuilds
 * the panel for the newly connected product and then calls the onReConnectDevice hook. The flavor
 * flags in SystemStaticValue decide which product-type enum is used. When nothing is connected,
 * the AUTO type is used. Leaving the screen sends a stop-all command to the device.
 */
package com.garnetec.base_library.auto;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifView;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.AutoActivityBinding;
import com.garnetec.base_library.views.NavigationToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoActivity extends BaseBackActivity {

    private static final String TAG = "AutoActivity";

    /**
     * Assigned in getBindRootView. onCreateView, addTopModeView and the event handler all read it,
     * so that method must run before them.
     */
    public AutoActivityBinding binding;

    @Override
    public View getBindRootView() {
        binding = AutoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Runs on the main thread because it rebuilds views. It acts only on the Connected event, and
     * only while bleManager still reports a connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        if (bleStateEventBean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            if (bleManager.isBleConnected()) {
                // Clears the old panel first so that the new mode views replace it instead of
                // stacking under it.
                binding.modeLayout.removeAllViews();
                // The BeYourLover and LiWuMao flavors share the BeYourLover product-type enum.
                // Every other flavor uses the SVAKOM enum.
                if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                    BeYourLoverProductType beYourLoverProductType;
                    if (bleManager.isBleConnected()) {
                        // Unlike onCreateView, this sets the battery flag both ways: it is hidden
                        // for TL278B and shown again for any other product.
                        beYourLoverProductType = bleManager.currConnectBean.getBeYourLoverProductType();
                        ((NavigationToolBar) findViewById(R.id.toolbar)).setShowBattery(!(beYourLoverProductType == BeYourLoverProductType.TL278B));
                    } else {
                        beYourLoverProductType = BeYourLoverProductType.AUTO;
                    }

                    AutoV2ModeViewTools.addModeViewToRootLayout(this, beYourLoverProductType, false, binding.modeLayout);
                } else {
                    SVAKOMProductType svakomProductType;
                    if (bleManager.isBleConnected()) {
                        svakomProductType = bleManager.currConnectBean.getSvakomProductType();
                        ((NavigationToolBar) findViewById(R.id.toolbar)).setShowBattery(!(svakomProductType == SVAKOMProductType.TL278B));
                    } else {
                        svakomProductType = SVAKOMProductType.AUTO;
                    }
                    AutoV2ModeViewTools.addModeViewToRootLayout(this, svakomProductType, false, binding.modeLayout);
                }
                // Called after the new panel is in place, so an override sees the rebuilt views.
                onReConnectDevice();
            }
        }
    }

    /**
     * Empty hook that subclasses can override to react after a reconnect has rebuilt the panel.
     */
    public void onReConnectDevice() {

    }

    public void addTopModeView() {
        AutoGifView autoGifView = new AutoGifView(this);
        // Index 0 makes the GIF the first child of rootLayout, so it sits above the mode panel.
        binding.rootLayout.addView(autoGifView, 0);
    }




    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // The GIF is added before the mode panel, so it comes first even though both are built
        // here.
        addTopModeView();
        if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            BeYourLoverProductType beYourLoverProductType;
            if (bleManager.isBleConnected()) {
                beYourLoverProductType = bleManager.currConnectBean.getBeYourLoverProductType();
                // This only hides the battery for TL278B and never sets it to true, so other
                // products keep the toolbar's default.
                if (beYourLoverProductType == BeYourLoverProductType.TL278B) {
                    ((NavigationToolBar) findViewById(R.id.toolbar)).setShowBattery(false);
                }
            } else {
                beYourLoverProductType = BeYourLoverProductType.AUTO;
            }
            Log.d(TAG, "addModeViewToRootLayout isLiWuMaoMode " + beYourLoverProductType);
            AutoV2ModeViewTools.addModeViewToRootLayout(this, beYourLoverProductType, false, binding.modeLayout);
        } else {
            SVAKOMProductType svakomProductType;
            if (bleManager.isBleConnected()) {
                svakomProductType = bleManager.currConnectBean.getSvakomProductType();
                if (svakomProductType == SVAKOMProductType.TL278B) {
                    ((NavigationToolBar) findViewById(R.id.toolbar)).setShowBattery(false);
                }
            } else {
                svakomProductType = SVAKOMProductType.AUTO;
            }
            Log.d(TAG, "addModeViewToRootLayout  " + svakomProductType);

            AutoV2ModeViewTools.addModeViewToRootLayout(this, svakomProductType, false, binding.modeLayout);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs every time the screen is destroyed, so the device is told to stop whatever mode
        // this screen started.
        bleManager.sendStopAllBytes();
    }

    @Override
    public String getViewTitleStr() {
        // The title string comes from the shared app library's resources, not this module's.
        return getString(com.garnetec.base_app_library.R.string.zdms);
    }
}
