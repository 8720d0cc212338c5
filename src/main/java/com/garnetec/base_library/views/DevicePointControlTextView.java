/*
 * A text view that is visible only when the connected product supports touch-point control, and
 * that opens a bottom-sheet popup when tapped. While attached, connection events from the default
 * EventBus re-evaluate its visibility. On attach it also checks the current connection through the
 * BleManager singleton, since events sent before it registered never reach it.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.free.dialog.FreePointHF470SheetDialog;
import com.garnetec.base_library.free.dialog.FreePointSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePointControlTextView extends AppCompatTextView {
    private final BleManager bleManager = BleManager.getInstance();

    public DevicePointControlTextView(Context context) {
        super(context);
    }

    public DevicePointControlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DevicePointControlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        // Connect and sub-device rename both recompute visibility from the current product code.
        // Disconnect hides the view with INVISIBLE, so it keeps its layout space.
        switch (bleStateEventBean.getMsgBus()) {
            case BleEvent_Connected:
            case BleEvent_RefreshSubDeviceName:
                refreshShowState();
                break;
            case BleEvent_DisConnect:
                setVisibility(INVISIBLE);
                break;
        }
    }

    private void refreshShowState() {
        // A product code with no mapping gives null and is treated like a product without
        // touch-point support.
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
        if (productInfo != null && productInfo.isSupportTouchPointControl()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (bleManager.isBleConnected()) {
            refreshShowState();
        }
        // The listener is set again on every attach and replaces the previous one. It chooses the
        // popup at tap time, so a connection change between attach and tap is taken into account.
        setOnClickListener(v -> {
            BottomPopupView bottomPopupView = null;
            // The HF470 sheet is used only while connected to that product type; when
            // disconnected, or for any other type, the generic sheet is shown. Each tap builds a
            // new popup instance.
            if (bleManager.isBleConnected() && bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.HF470) {
                bottomPopupView = new FreePointHF470SheetDialog(getContext());
            } else {
                bottomPopupView = new FreePointSheetDialog(getContext());
            }
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .hasNavigationBar(false)
                    .asCustom(bottomPopupView)
                    .show();
        });
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
