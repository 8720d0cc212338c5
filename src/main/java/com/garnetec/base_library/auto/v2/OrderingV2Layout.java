/*
 * Builds a vertical stack of mode views for the connected product, plus a sub-mode view when a
 * second (sub) device is linked, and keeps that stack in step with BLE events and a remote room.
 * Through OrderingViewTools, the constructors add the main view, preferring the live connection's
 * product type over the argument, and then add any sub view. While attached to a window the layout
 * listens on EventBus. A BLE connect rebuilds it for a new product, and sub-connect frames add or
 * remove the sub view and stop output on unlink. Room messages either publish this side's state or
 * rebuild the stack from the peer's. currConnectProduct, isSubConnect and cacheByte are the state
 * these handlers share.
 */
package com.garnetec.base_library.auto.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ComboOldVersionMapper;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderingV2Layout extends LinearLayout {
    private final static String TAG = "OrderingV2Layout";
    /**
     * Product code the current views were built for. It stays 0 when built without a BLE
     * connection and is compared with incoming remote state and with each new connection.
     */
    private long currConnectProduct;
    private final boolean isCustomMode;
    public final BleManager bleManager = BleManager.getInstance();
    /**
     * True while a sub device is known to be linked; it flips only on a change, so repeated frames
     * with the same meaning add or remove the sub view once.
     */
    private boolean isSubConnect;
    /**
     * Last distinct sub-connect frame, stored with bytes 2 and 4 zeroed; equal frames are dropped,
     * and a frame of another length always counts as new because Arrays.equals compares lengths.
     */
    private byte[] cacheByte = new byte[9];

    public OrderingV2Layout(Context context, BeYourLoverProductType beYourLoverProductType, boolean isCustomMode) {
        super(context);
        setOrientation(VERTICAL);
        this.isCustomMode = isCustomMode;
        initBeYourLoverMode(beYourLoverProductType);
        // Records the link as already present so that a later frame reporting it does not add a
        // second sub view.
        if (bleManager.isBleConnected() && bleManager.currConnectBean.isV2_Connect()){
            isSubConnect = true;
        }
    }

    public OrderingV2Layout(Context context, SVAKOMProductType svakomProductType, boolean isCustomMode) {
        super(context);
        setOrientation(VERTICAL);
        this.isCustomMode = isCustomMode;
        initSVAKOMMode(svakomProductType);
        if (bleManager.isBleConnected() && bleManager.currConnectBean.isV2_Connect()){
            isSubConnect = true;
        }
    }

    private void initBeYourLoverMode(BeYourLoverProductType beYourLoverProductType) {
        BeYourLoverProductType type = beYourLoverProductType;
        if (bleManager.isBleConnected()) {
            // A live connection overrides the argument, so the argument only matters when
            // disconnected.
            type = bleManager.currConnectBean.getBeYourLoverProductType();
            currConnectProduct = bleManager.currConnectBean.getProductCode();
        }
        Log.d(TAG, "initBeYourLoverMode  " + type);

        // false marks this as the main view; the sub view below passes true.
        OrderingViewTools.addModeViewToRootLayout(type, false, isCustomMode, this);

        if (bleManager.isBleConnected()) {
            if (bleManager.currConnectBean.isV2_Connect()) {
                // A sub product code of 0 falls back to addSubView(), which derives the partner
                // from currConnectProduct.
                if (bleManager.currConnectBean.getSubProduct() != 0) {
                    addSubView(bleManager.currConnectBean.getSubProduct());
                } else {
                    addSubView();
                }
            }
        }
    }

    /**
     * Same steps as initBeYourLoverMode, for SVAKOM types and without the log line.
     */
    private void initSVAKOMMode(SVAKOMProductType svakomProductType) {
        SVAKOMProductType type = svakomProductType;
        if (bleManager.isBleConnected()) {
            type = bleManager.currConnectBean.getSvakomProductType();
            currConnectProduct = bleManager.currConnectBean.getProductCode();
        }
        OrderingViewTools.addModeViewToRootLayout(type, false, isCustomMode, this);

        if (bleManager.isBleConnected()) {
            if (bleManager.currConnectBean.isV2_Connect()) {
                if (bleManager.currConnectBean.getSubProduct() != 0) {
                    addSubView(bleManager.currConnectBean.getSubProduct());
                } else {
                    addSubView();
                }
            }
        }
    }

    /**
     * Handles room traffic in two roles. On a BLE-connected side in remote mode, a join event
     * sends this side's state as an OrderingChangeEvent one second later, checking the connection
     * only when the delayed task runs. On a side without BLE, an incoming OrderingChangeEvent does
     * one of two things. For the same product it adds or removes the sub view; otherwise it clears
     * the layout and rebuilds it for the peer's product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus bus) throws JSONException {
        if (bus.getEvent() == SocketEvent.SocketEvent_RoomNumJoin && SystemStaticValue.isRemoteMode) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (bleManager.isBleConnected()) {
                    RemoteManager instance = RemoteManager.getInstance();
                    RemoteStateBean remoteStateBean = new RemoteStateBean();
                    remoteStateBean.setConnectProduct(bleManager.currConnectBean.getProductCode());
                    remoteStateBean.setSubConnectState(bleManager.currConnectBean.isV2_Connect());
                    remoteStateBean.setSubProduct(bleManager.currConnectBean.getSubProduct());

                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("eventName", "OrderingChangeEvent");
                    map2.put("data", GsonUtils.toJson(remoteStateBean));
                    instance.sendJsonDataToRoom(GsonUtils.toJson(map2));
                }
            }, 1000);
        }else  if (bus.getEvent() == SocketEvent.SocketEvent_ReceiveJSONData && !bleManager.isBleConnected()){
            // The content is JSON text whose data entry is itself a JSON string, as senders put
            // GsonUtils.toJson(remoteStateBean) in as a value, so it is decoded a second time
            // below.
            String content = bus.getJsonObject().getString("content");
            Map<String, Object> map = GsonUtils.fromJson(content, Map.class);
            if (map.containsKey("eventName")){
                String eventName = (String) map.get("eventName");
                if (eventName != null && eventName.contentEquals("OrderingChangeEvent") && map.containsKey("data")) {
                    RemoteStateBean remoteStateBean = GsonUtils.fromJson((String) map.get("data"), RemoteStateBean.class);
                    if (remoteStateBean.getConnectProduct() == currConnectProduct) {
                        if (remoteStateBean.isSubConnectState()) {
                            // Skips adding when a sub view already exists, because the same state
                            // can arrive more than once, e.g. after each room join and each
                            // attach.
                            if (!hasSubModeView()) {
                                if (remoteStateBean.getSubProduct() != 0) {
                                    addSubView(remoteStateBean.getSubProduct());
                                } else {
                                    addSubView();
                                }
                            }
                        } else {
                            // Children are collected first and removed afterwards, because
                            // removing while indexing with getChildAt would shift the later
                            // children and skip one.
                            List<View> removeViews = new ArrayList<>();
                            for (int i = 0; i < getChildCount(); i++) {
                                View child = getChildAt(i);
                                if (child instanceof BaseModeView) {
                                    BaseModeView baseModeView = ((BaseModeView) child);
                                    if (baseModeView.isOrderingSubMode()) {
                                        removeViews.add(child);
                                    }
                                }
                            }

                            for (View removeView : removeViews) {
                                removeView(removeView);
                            }

                            requestLayout();
                        }
                    } else {
                        // A different product rebuilds the whole stack; if ProductCodeMapper has
                        // no entry the layout stays empty, though currConnectProduct already holds
                        // the new code.
                        removeAllViews();
                        currConnectProduct = remoteStateBean.getConnectProduct();
                        ProductInfo productInfo = ProductCodeMapper.getProductInfo((int) currConnectProduct);
                        if (productInfo != null) {
                            // A SVAKOM type takes precedence when both types are set.
                            if (productInfo.getSvakomType() != null) {
                                OrderingViewTools.addModeViewToRootLayout(productInfo.getSvakomType(), false, isCustomMode, this);
                            } else if (productInfo.getBeYourLoverType() != null) {
                                OrderingViewTools.addModeViewToRootLayout(productInfo.getBeYourLoverType(), false, isCustomMode, this);
                            }
                            if (remoteStateBean.isSubConnectState()) {
                                if (remoteStateBean.getSubProduct() != 0) {
                                    addSubView(remoteStateBean.getSubProduct());
                                } else {
                                    addSubView();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * BLE events: a connect rebuilds only when the product code changed. A sub-connect frame is
     * de-duplicated against cacheByte and published to the room in remote mode. It is then
     * validated and used to detect the sub device linking or unlinking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bean) {
        Log.d(TAG, "busMessageEventBus" + bean.getMsgBus());
        if (bean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            if (currConnectProduct != bleManager.currConnectBean.getProductCode()) {
                removeAllViews();
                // The app's mode flags, not the product itself, decide which type family is read
                // from the connection.
                if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                    initBeYourLoverMode(bleManager.currConnectBean.getBeYourLoverProductType());
                } else {
                    initSVAKOMMode(bleManager.currConnectBean.getSvakomProductType());
                }
            }
            // Cleared after every connect, whether or not the views were rebuilt.
            isSubConnect = false;
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN);
        } else if (bean.getMsgBus() == BleStateEnum.BleEvent_SubConnectChange) {
            byte[] receiveByte = bean.getReceiveByte();
            if (receiveByte != null) {
                // bytes 2 and 4 are ignored when comparing with the cached state
                receiveByte[2] = 0;
                receiveByte[4] = 0;
                // Only a frame that differs from the last one goes further; the clone keeps the
                // cache separate from the array held by the event.
                if (!Arrays.equals(receiveByte, cacheByte)) {
                    cacheByte = receiveByte.clone();
                    // Published before the frame is validated, and built from currConnectBean
                    // rather than from the frame bytes.
                    if (SystemStaticValue.isRemoteMode) {
                        RemoteStateBean remoteStateBean = new RemoteStateBean();
                        remoteStateBean.setConnectProduct(bleManager.currConnectBean.getProductCode());
                        remoteStateBean.setSubConnectState(bleManager.currConnectBean.isV2_Connect());
                        remoteStateBean.setSubProduct(bleManager.currConnectBean.getSubProduct());

                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("eventName", "OrderingChangeEvent");
                        map2.put("data", GsonUtils.toJson(remoteStateBean));

                        RemoteManager.getInstance().sendJsonDataToRoom(GsonUtils.toJson(map2));
                    }
                    // Requires at least 7 bytes with the two leading bytes matching; byte 5 then
                    // decides the branch, with 0 handled as the sub device unlinking.
                    if (receiveByte.length >= 7 && ((receiveByte[0] & 0xff) == 0x55 && (receiveByte[1] & 0xff) == 0x02)) {
                        if (receiveByte[5] == 0) {
                            // Acts only on the change from linked to unlinked.
                            if (isSubConnect) {
                                isSubConnect = false;
                                Log.d(TAG, "子机断开连接，主机会全部停止，模式的选择就要清空。");

                                // Only QL169C_F gets a direct BLE stop from here.
                                if (bleManager.isBleConnected() && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.QL169C_F) {
                                    bleManager.sendStopAllBytes();
                                }

                                // In B2B SVAKOM mode the stop-all event is always sent; in LiWuMao
                                // or BeYourLover mode it is sent unless the product is one of the
                                // seven listed types.
                                if (SystemStaticValue.isB2BSVAKOMMode) {
                                    SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
                                } else if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                                    BeYourLoverProductType beYourLoverProductType = bleManager.currConnectBean.getBeYourLoverProductType();
                                    if (beYourLoverProductType != BeYourLoverProductType.TL278J
                                            && beYourLoverProductType != BeYourLoverProductType.TL278B_V
                                            && beYourLoverProductType != BeYourLoverProductType.TL278B_S
                                            && beYourLoverProductType != BeYourLoverProductType.VX688A_S
                                            && beYourLoverProductType != BeYourLoverProductType.VX688A_V
                                            && beYourLoverProductType != BeYourLoverProductType.VX760A_V
                                            && beYourLoverProductType != BeYourLoverProductType.VX760A_S) {
                                        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
                                    }
                                }

                                // Room peers get a separate EVENT_REMOTE_STOP_ALL message.
                                if (SystemStaticValue.isRemoteMode) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("eventName", "EVENT_REMOTE_STOP_ALL");
                                    JSONObject jsonObject = new JSONObject(map);
                                    RemoteManager.getInstance().sendJsonDataToRoom(jsonObject.toString());
                                }

                                List<View> removeViews = new ArrayList<>();
                                for (int i = 0; i < getChildCount(); i++) {
                                    View child = getChildAt(i);
                                    if (child instanceof BaseModeView) {
                                        BaseModeView baseModeView = ((BaseModeView) child);
                                        if (baseModeView.isOrderingSubMode()) {
                                            removeViews.add(child);
                                        }
                                    }
                                }

                                for (View removeView : removeViews) {
                                    removeView(removeView);
                                }

                                requestLayout();
                            }
                        } else {
                            // Acts only on the change from unlinked to linked, mirroring the
                            // unlink branch.
                            if (!isSubConnect) {
                                isSubConnect = true;
                                if (bleManager.currConnectBean.getSubProduct() != 0) {
                                    Log.d(TAG, "addSubView  " + bleManager.currConnectBean.getSubProduct());
                                    addSubView(bleManager.currConnectBean.getSubProduct());
                                } else {
                                    Log.d(TAG, "addSubView old");
                                    addSubView();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the sub view's type from an explicit sub product code.
     */
    private void addSubView(int subProduct) {
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(subProduct);
        addSubViewByProductInfo(productInfo);
    }

    private void addSubView() {
        // Used when no sub product code is known: the partner code is derived from
        // currConnectProduct, narrowed to int.
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(ComboOldVersionMapper.getPairedProductCode((int) currConnectProduct));
        addSubViewByProductInfo(productInfo);
    }

    /**
     * Adds nothing when productInfo is null; SVAKOM takes precedence, and true is passed where the
     * main view passes false.
     */
    private void addSubViewByProductInfo(ProductInfo productInfo) {
        if (productInfo != null) {
            if (productInfo.getSvakomType() != null) {
                OrderingViewTools.addModeViewToRootLayout(productInfo.getSvakomType(), true, isCustomMode, this);
            } else if (productInfo.getBeYourLoverType() != null) {
                OrderingViewTools.addModeViewToRootLayout(productInfo.getBeYourLoverType(), true, isCustomMode, this);
            }
        }
    }

    /**
     * Linear scan that returns true at the first child reporting isOrderingSubMode.
     */
    private boolean hasSubModeView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseModeView && ((BaseModeView) child).isOrderingSubMode()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.d(TAG, "onAttachedToWindow EventBus register");
        } else {
            Log.d(TAG, "onAttachedToWindow EventBus isRegistered");
        }

        // In remote mode, a BLE-connected side publishes its state as soon as the view is
        // attached, which the receiving side's handler uses to build matching views.
        if (bleManager.isBleConnected()) {
            if (SystemStaticValue.isRemoteMode) {
                RemoteStateBean remoteStateBean = new RemoteStateBean();
                remoteStateBean.setConnectProduct(bleManager.currConnectBean.getProductCode());
                remoteStateBean.setSubConnectState(bleManager.currConnectBean.isV2_Connect());
                remoteStateBean.setSubProduct(bleManager.currConnectBean.getSubProduct());

                Map<String, Object> map2 = new HashMap<>();
                map2.put("eventName", "OrderingChangeEvent");
                map2.put("data", GsonUtils.toJson(remoteStateBean));

                RemoteManager.getInstance().sendJsonDataToRoom(GsonUtils.toJson(map2));
            }
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so that a detached layout no longer changes its views or sends room
        // messages.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDetachedFromWindow();
    }
}
