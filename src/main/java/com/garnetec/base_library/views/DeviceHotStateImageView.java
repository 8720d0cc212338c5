/*
 * Heat toggle button that is visible only when the connected device supports heating, and
 * INVISIBLE otherwise, so it still keeps its layout space. Support is decided by product version.
 * Version 1.0 devices use a flag on the connection bean. Version 2.0 devices use ProductCodeMapper
 * lookups of the product code and, for V2 connections, of the sub-product code. The view listens
 * on the default EventBus while attached and checks again on attach and on each connect event.
 * Disconnect or Bluetooth-off hides it, and a sub-connection change checks the sub-product again.
 * Clicking flips the shared SystemStaticValue.isOpenHot and sends either a heat command or a stop
 * command, so every instance reads the same on/off state.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩具发热状态
 */
public class DeviceHotStateImageView extends AppCompatImageView {

    /**
     * Shared BLE manager; its currConnectBean describes the device currently checked.
     */
    private final BleManager bleManager = BleManager.getInstance();

    public DeviceHotStateImageView(Context context) {
        super(context);
    }

    public DeviceHotStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceHotStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean messageBean) {
        // Losing the link hides the button at once, without any lookup.
        if (messageBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect || messageBean.getMsgBus() == BleStateEnum.BleEvent_CloseBluetooth) {
            setVisibility(View.INVISIBLE);
        } else if (messageBean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            // A new connection is checked in full, the same way as on attach.
            checkShowState();
        } else if (messageBean.getMsgBus() == BleStateEnum.BleEvent_SubConnectChange) {
            // While disconnected, a sub-connection change is ignored and the visibility stays as
            // it was.
            if (bleManager.isBleConnected()) {
                // For V2 connections the sub-product decides. A sub-product code of 0, or one
                // without heat support, hides the view.
                if (bleManager.currConnectBean.isV2_Connect()) {
                    ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getSubProduct());
                    if (productInfo != null && productInfo.isSupperHeat() && bleManager.currConnectBean.getSubProduct() != 0) {
                        showHotImageBtn();
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Without a V2 connection, the main product code decides. A code the mapper
                    // does not know returns null and hides the button.
                    ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
                    if (productInfo != null) {
                        if (productInfo.isSupperHeat()) {
                            showHotImageBtn();
                        } else {
                            setVisibility(View.INVISIBLE);
                        }
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops updates to a view that has been removed.
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering before the initial check means a connect event posted while attaching is
        // still received.
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onAttachedToWindow();
        // Sets the first visibility from the connection as it is now, since earlier events were
        // not seen.
        checkShowState();
    }

    private void checkShowState() {
        if (bleManager.isBleConnected()) {
            // Version 1.0 devices use the hasHeat flag stored on the bean, not a mapper lookup.
            if (bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
                if (bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                    showHotImageBtn();
                } else {
                    setVisibility(View.INVISIBLE);
                }
            } else if (bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
                if (productInfo != null) {
                    if (productInfo.isSupperHeat()) {
                        showHotImageBtn();
                    } else if (productInfo.isSubProduct()) {
                        // A sub-product code of 0 hides the button without a lookup.
                        if (bleManager.currConnectBean.isV2_Connect() && bleManager.currConnectBean.getSubProduct() != 0) {
                            ProductInfo subProductInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getSubProduct());
                            if (subProductInfo != null && subProductInfo.isSupperHeat()) {
                                showHotImageBtn();
                            } else {
                                setVisibility(View.INVISIBLE);
                            }
                        } else {
                            setVisibility(View.INVISIBLE);
                        }
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                } else {
                    setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // For a connected device whose version is neither 1.0 nor 2.0, no branch above
            // matches, so the visibility is left unchanged.
            setVisibility(View.INVISIBLE);
        }
    }

    private void showHotImageBtn() {
        setVisibility(View.VISIBLE);
        // The selected state mirrors the static flag, so a newly shown button matches a heat
        // setting that is already on.
        if (SystemStaticValue.isOpenHot) {
            setSelected(true);
        } else {
            setSelected(false);
        }

        // Replaces any earlier click listener, so calling this again does not stack handlers.
        setOnClickListener(view -> {
            if (SystemStaticValue.isOpenHot) {
                SystemStaticValue.isOpenHot = false;
                setSelected(false);
                // Turning heat off updates the shared flag, then the selected state, then sends
                // the stop command.
                bleManager.sendStopHeatData();
            } else {
                SystemStaticValue.isOpenHot = true;
                setSelected(true);
                // Turning heat on sends the fixed value 55 through sendHeatData.
                bleManager.sendHeatData(55);
            }
        });
    }
}
