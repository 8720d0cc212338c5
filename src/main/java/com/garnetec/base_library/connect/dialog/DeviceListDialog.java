/*
 * Centered popup that lists BLE devices from BleManager.deviceListBeans, lets the user pull to
 * clear and rescan, and tap a device to connect or switch to it. addInnerContent inflates the
 * layout, onCreate wires the adapter and listeners, onShow registers for EventBus and onDismiss
 * unregisters and may stop the scan. BleStateEventBean events arrive on the main thread and
 * refresh the list, hide the loading hub or close the dialog. All connection state lives in the
 * shared BleManager; the dialog only sets target beans and asks for a disconnect.
 */
package com.garnetec.base_library.connect.dialog;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_library.databinding.ConnectDialogDeviceBinding;
import com.garnetec.base_library.views.CusXPopupCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListDialog extends CenterPopupView {


    /**
     * onCreate and onShow read this binding, so addInnerContent must have run before them.
     */
    private ConnectDialogDeviceBinding binding;
    private final BleManager bleManager = BleManager.getInstance();
    private DeviceListAdapter adapter;

    public DeviceListDialog(Context context) {
        super(context);
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The scan is stopped only while a device is connected; if nothing is connected, a running
        // scan keeps going after the dialog closes.
        if (bleManager.isBleConnected()&&bleManager.isScanningBLE) {
            bleManager.stopScanBluetooth();
        }
        // Paired with the check in onShow, so repeated show and dismiss cycles never register or
        // unregister twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // onShow only turns the loading view on; it is hidden again in onCreate or when a
        // RefreshList event finds devices.
        if (bleManager.deviceListBeans.isEmpty()) {
            binding.loadView.setVisibility(VISIBLE);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bs) {
        switch (bs.getMsgBus()) {
            case BleEvent_RefreshList: {
                adapter.notifyDataSetChanged();
                if (bleManager.deviceListBeans.isEmpty()) {
                    binding.loadView.setVisibility(VISIBLE);
                } else {
                    binding.loadView.setVisibility(INVISIBLE);
                }
                break;
            }
            case BleEvent_Connected: {
                LoadingHubManager.HiddenLoadingHub();
                adapter.notifyDataSetChanged();
                break;
            }
            case BleEvent_DisConnect: {
                // A non-null loadConnectBean is set when switching devices, so the loading hub
                // stays up until a Connected event hides it.
                if (bleManager.loadConnectBean ==null) {
                    LoadingHubManager.HiddenLoadingHub();
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case BleEvent_CloseBluetooth: {
                dismiss();
            }
            break;
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width, for example 972 px on a 1080 px screen.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflating with the container but without attaching gives root LayoutParams of the
        // container's type, which the cast and gravity change need before addView.
        binding = ConnectDialogDeviceBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bleManager.deviceListBeans.isEmpty()) {
            binding.loadView.setVisibility(VISIBLE);
        }else{
            binding.loadView.setVisibility(INVISIBLE);

        }
        // The adapter reads the same map that BleManager fills, so each notifyDataSetChanged shows
        // the latest scan results.
        adapter = new DeviceListAdapter(bleManager.deviceListBeans);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the map drops stale results; the connected bean is put back under its
            // address so it stays in the list during the rescan.
            bleManager.deviceListBeans.clear();
            if (bleManager.currConnectBean != null) {
                bleManager.deviceListBeans.put(bleManager.currConnectBean.getDevice().getAddress(), bleManager.currConnectBean);
            }
            adapter.notifyDataSetChanged();
            // The refresh indicator ends at once; devices found later arrive through RefreshList
            // events.
            binding.refreshLayout.finishRefresh();
            if (!bleManager.isScanningBLE()) {
                // The GPS check is skipped when SystemTools.isAndroidS() is true; otherwise, with
                // GPS off, the user gets the settings prompt and no scan starts.
                if (!SystemTools.isAndroidS()) {
                    if (!BluetoothTools.isGpsEnable(getContext())) {
                        showGPSDialog(getContext());
                        return;
                    }
                }
                if (!BluetoothTools.isBluetoothOn(getContext())) {
                    // If the enable request throws SecurityException, the Bluetooth settings
                    // screen is tried next and any failure there is ignored; either way no scan
                    // starts, so the user must pull again.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    try {
                        getContext().startActivity(intent);
                    } catch (SecurityException ex) {
                        try {
                            Intent settingBluetooth = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            getContext().startActivity(settingBluetooth);
                        } catch (Exception e) {
                        }
                    }
                    return;
                }
                bleManager.startLDeviceScan();
            }

        });
        binding.deviceList.setAdapter(adapter);
        binding.deviceList.setOnItemClickListener((parent, view, position, id) -> {
            DeviceBean deviceBean = (DeviceBean) adapter.getItem(position);
            // Devices of product version 2.0 whose code is not in the white list are refused: the
            // dialog closes and an ErrorVersion event is posted instead of connecting.
            if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0
                    && !ProductCodeMapper.isInWhiteList(deviceBean.getProductCode())) {
                dismiss();
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_ErrorVersion);
                return;
            }
            if (bleManager.isBleConnected()) {
                // Tapping the device that is already connected does nothing; a different device is
                // stored as loadConnectBean before the current one is disconnected.
                if (!bleManager.currConnectBean.getDevice().getAddress().contentEquals(deviceBean.getDevice().getAddress())) {
                    LoadingHubManager.ShowLoadingHub(getContext());
                    bleManager.setLoadConnectBean(deviceBean);
                    bleManager.disConnectCurrDevice();
                }
            } else {
                // With no connection, the tapped bean is handed to BleManager as the current bean
                // and the loading hub waits for the Connected event.
                LoadingHubManager.ShowLoadingHub(getContext());
                bleManager.setCurrConnectBean(deviceBean);
            }
        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }
    /**
     * Confirm popup whose confirm action opens the system location settings; cancel has no action,
     * and the popup is destroyed when dismissed.
     */
    public void showGPSDialog(Context context) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true).setPopupCallback(new CusXPopupCallback())
                .asConfirm("", context.getString(R.string.wzxx),
                        context.getString(R.string.qx), context.getString(R.string.qr),
                        () -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        }, null, false)
                .show();
    }
}
