/*
 * Shows a diagnosis screen that lists BLE devices from the shared bleManager map. A footer shows
 * status icons for Bluetooth, Bluetooth permissions and location, and a header appears only while
 * the list is empty. Scanning starts on resume and on pull-to-refresh when the required
 * permissions and switches are on, and it stops in onStop. BLE state events from EventBus, handled
 * on the main thread, refresh the list, the header and the Bluetooth icons. The inner adapter
 * copies the map's values into a list with the connected device first, and it rebuilds that list
 * on every notifyDataSetChanged.
 */
package com.garnetec.base_library.diagnosis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.DiagnosisActivityInfoBinding;
import com.garnetec.base_library.databinding.DiagnosisListFooterBinding;
import com.garnetec.base_library.databinding.DiagnosisListHeaderBinding;
import com.garnetec.base_library.databinding.DiagnosisListItemBinding;
import com.garnetec.base_library.debug.DebugManager;
import com.garnetec.base_library.views.ScanDeviceToysRoundImageView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding is assigned in getBindRootView and read by onCreateView, initToolbar and the event
 * handler, so getBindRootView must run before them.
 */
public class DiagnosisActivity extends BaseBleActivity {

    private DiagnosisActivityInfoBinding binding;
    private DiagnosisListHeaderBinding headerBinding;
    /**
     * Both header and footer bindings are inflated once in onCreateView and reused. The same
     * header root is added and removed as the list empties and fills.
     */
    private DiagnosisListFooterBinding footerBinding;


    @Override
    public View getBindRootView() {
        binding = DiagnosisActivityInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private DiagnosisListAdapter adapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The debug hook exists only in debuggable builds; the title text then acts as the tap
        // target for the countdown in DebugManager.
        if (AppUtils.isAppDebug()) {
            //初始化调试模式
            DebugManager.getInstance().init(this);
            findViewById(R.id.navi_title_txt).setOnClickListener(v -> {
                DebugManager.getInstance().debugModeClick();
            });
        }

        //初始化适配器
        adapter = new DiagnosisListAdapter(bleManager.deviceListBeans);
        // The adapter keeps the live bleManager.deviceListBeans map, not a copy, so clearing or
        // filling the map changes what the next rebuild shows.
        binding.deviceList.setAdapter(adapter);

        //加载FooterView
        footerBinding = DiagnosisListFooterBinding.inflate(getLayoutInflater());

        //加载HeaderView
        headerBinding = DiagnosisListHeaderBinding.inflate(getLayoutInflater());

        //添加footer
        binding.deviceList.addFooterView(footerBinding.getRoot());
        // The header acts as the empty-state view and is added only if the map has no devices when
        // the screen is created.
        if (bleManager.deviceListBeans.isEmpty()) {
            binding.deviceList.addHeaderView(headerBinding.getRoot());
        }

        binding.feedBtn.setOnClickListener(v -> {
            Intent diagnosisSubmitIntent = new Intent(DiagnosisActivity.this, DiagnosisSubmitActivity.class);
            startActivity(diagnosisSubmitIntent);
        });

        // Pull-to-refresh drops every scanned device and then rescans, keeping only the connected
        // device.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //清空全部设备 重新扫描
            bleManager.deviceListBeans.clear();
            //如果有连接的设备 重新把连接设备加入
            if (bleManager.currConnectBean != null) {
                // Puts the connected device back under its address key so it stays listed while
                // the new scan runs.
                bleManager.deviceListBeans.put(bleManager.currConnectBean.getDevice().getAddress(), bleManager.currConnectBean);
            }
            //判断是否添加HeaderView是否删除
            if (bleManager.deviceListBeans.isEmpty()) {
                //判断是否添加HeaderView
                if (binding.deviceList.getHeaderViewsCount() == 0) {
                    binding.deviceList.addHeaderView(headerBinding.getRoot());
                }

            } else {
                // Only this one header is ever added, so a count of 0 or 1 tells whether it is
                // present; the checks stop it being added twice or a missing view being removed.
                if (binding.deviceList.getHeaderViewsCount() == 1) {
                    binding.deviceList.removeHeaderView(headerBinding.getRoot());
                }
            }
            adapter.notifyDataSetChanged();
            // The refresh spinner is stopped at once, without waiting for any scan results.
            binding.refreshLayout.finishRefresh();
            starScanBle();
        });


    }

    /**
     * The lint warning is suppressed because the permissions are checked explicitly before each
     * scan in starScanBle.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onResume() {
        super.onResume();

        //判断蓝牙是否打开
        if (BluetoothTools.isBluetoothOn(this)) {
            // onResume only switches icons to their open state. The Bluetooth icons return to
            // closed only on a BleEvent_CloseBluetooth event, and the permission icons are never
            // reverted here.
            footerBinding.bleSwitch.setImageResource(R.drawable.diagnosis_switch_open);
            footerBinding.bleTitleSwitch.setImageResource(R.drawable.diagnosis_ble);
        }
        //判断是否授予蓝牙权限
        if (SystemTools.isAndroidS()) {
            // On the S branch, both the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions
            // must be granted for the icon to show as open.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                footerBinding.permissionOpen.setImageResource(R.drawable.diagnosis_open);
            }
        } else {
            // Before S there is no runtime Bluetooth permission to check, so the icon is shown as
            // open unconditionally.
            footerBinding.permissionOpen.setImageResource(R.drawable.diagnosis_open);
        }

        // Location permission is checked on every version, because it is needed for scanning
        // before S.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            footerBinding.localOpen.setImageResource(R.drawable.diagnosis_open);
        }

        starScanBle();
    }

    /**
     * Scan preconditions by branch. On S, both Bluetooth permissions and Bluetooth on; HarmonyOS
     * also needs GPS enabled. Before S, fine location, Bluetooth on and GPS enabled. For example,
     * an S device that is not HarmonyOS with GPS off still scans, while a pre-S device with GPS
     * off does not. Every path skips the call if a scan is already running.
     */
    public void starScanBle() {
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && BluetoothTools.isBluetoothOn(this)) {
                if (SystemTools.isHarmonyOs()) {
                    if (BluetoothTools.isGpsEnable(this) && !bleManager.isScanningBLE) {
                        bleManager.startLDeviceScan();
                    }
                } else {
                    if (!bleManager.isScanningBLE) {
                        bleManager.startLDeviceScan();
                    }
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && BluetoothTools.isBluetoothOn(this) && BluetoothTools.isGpsEnable(this) && !bleManager.isScanningBLE) {
                bleManager.startLDeviceScan();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the scan when the screen is no longer visible; onResume starts it again through
        // starScanBle.
        if (bleManager.isScanningBLE) {
            bleManager.stopScanBluetooth();
        }
    }


    /**
     * Must be delivered on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean eventBean) {
        // A disconnect can leave the map empty, so the rebuild is followed by the same header
        // add/remove check used on refresh.
        if (eventBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            adapter.notifyDataSetChanged();
            if (bleManager.deviceListBeans.isEmpty()) {
                //判断是否添加HeaderView
                if (binding.deviceList.getHeaderViewsCount() == 0) {
                    binding.deviceList.addHeaderView(headerBinding.getRoot());
                }

            } else {
                if (binding.deviceList.getHeaderViewsCount() == 1) {
                    binding.deviceList.removeHeaderView(headerBinding.getRoot());
                }
            }
        } else if (eventBean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            // The rebuild moves the newly connected device to the top and switches its row to the
            // connected icon and battery text.
            adapter.notifyDataSetChanged();
        } else if (eventBean.getMsgBus() == BleStateEnum.BleEvent_RefreshList) {
            // Scan updates can both add and remove devices, so the empty-state header is checked
            // again here.
            adapter.notifyDataSetChanged();
            if (bleManager.deviceListBeans.isEmpty()) {
                //判断是否添加HeaderView
                if (binding.deviceList.getHeaderViewsCount() == 0) {
                    binding.deviceList.addHeaderView(headerBinding.getRoot());
                }

            } else {
                if (binding.deviceList.getHeaderViewsCount() == 1) {
                    binding.deviceList.removeHeaderView(headerBinding.getRoot());
                }
            }
        } else if (eventBean.getMsgBus() == BleStateEnum.BleEvent_CloseBluetooth) {
            // Bluetooth on and off events only change the footer icons; scanning is not started or
            // stopped here.
            footerBinding.bleSwitch.setImageResource(R.drawable.diagnosis_switch_close);
            footerBinding.bleTitleSwitch.setImageResource(R.drawable.diagnosis_ble_close);
        } else if (eventBean.getMsgBus() == BleStateEnum.BleEvent_OpenBluetooth) {
            footerBinding.bleSwitch.setImageResource(R.drawable.diagnosis_switch_open);
            footerBinding.bleTitleSwitch.setImageResource(R.drawable.diagnosis_ble);
        } else if (eventBean.getMsgBus() == BleStateEnum.BleEvent_BatteryChange) {
            // Battery text is read from bleManager.getBattery in getView, so a rebuild is enough
            // to redraw the percentage.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initToolbar() {
        // Hides the navigation bar, pads the toolbar below the status bar, and picks a dark or
        // light status-bar font from the is_dark boolean resource.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(R.id.toolbar).statusBarDarkFont(getResources().getBoolean(R.bool.is_dark)).navigationBarColor(R.color.transparent).init();
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The title string comes from the base_app_library module's resources, not this module's
        // R.
        binding.naviTitleTxt.setText(getString(com.garnetec.base_app_library.R.string.wjzd));
    }

    private class DiagnosisListAdapter extends BaseAdapter {
        /**
         * productBeans is the live shared map; deviceList is the ordered snapshot that getCount,
         * getItem and getView read.
         */
        private final ConcurrentHashMap<String, DeviceBean> productBeans;
        private ArrayList<DeviceBean> deviceList;

        public DiagnosisListAdapter(ConcurrentHashMap<String, DeviceBean> deviceBeans) {
            this.productBeans = deviceBeans;
            deviceList = new ArrayList<>();
            // The connected device is put at index 0 and the rest follow the map's iteration
            // order, which ConcurrentHashMap does not define. If iteration yields A, B, C and B is
            // connected, the list becomes [B, A, C].
            for (DeviceBean item : deviceBeans.values()) {
                //判断当前连接的设备
                if (bleManager.isBleConnected() && bleManager.currConnectBean == item) {
                    deviceList.add(0, item);
                } else {
                    deviceList.add(item);
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void notifyDataSetChanged() {
            // A fresh list is built on each call, so the displayed snapshot matches the map before
            // super tells the ListView to redraw.
            deviceList = new ArrayList<>();
            for (DeviceBean item : productBeans.values()) {
                //判断当前连接的设备
                if (bleManager.isBleConnected() && bleManager.currConnectBean == item) {
                    deviceList.add(0, item);
                } else {
                    deviceList.add(item);
                }
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids change when the connected device moves to the
            // front.
            return position;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered; the ViewHolder is
            // stored in the tag so recycled rows skip the binding lookup.
            if (convertView == null) {
                viewHolder = new ViewHolder(DiagnosisListItemBinding.inflate(LayoutInflater.from(DiagnosisActivity.this)));
                convertView = viewHolder.itemBinding.getRoot();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DeviceBean deviceBean = deviceList.get(position);
            // A null or empty name is shown as "N/A".
            if (deviceBean.getDeviceName() != null && !deviceBean.getDeviceName().isEmpty()) {
                viewHolder.itemBinding.bleName.setText(deviceBean.getDeviceName());
            } else {
                viewHolder.itemBinding.bleName.setText("N/A");
            }
            // Only the four listed version values get a label; for any other value this method
            // sets no version text.
            if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_3) {
                viewHolder.itemBinding.versionTxt.setText("V0.3");
            } else if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6) {
                viewHolder.itemBinding.versionTxt.setText("V0.6");
            } else if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
                viewHolder.itemBinding.versionTxt.setText("V1.0");
            } else if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                viewHolder.itemBinding.versionTxt.setText("V2.0");
            }

            if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                // The toy image is looked up by the tag "lwm_toy_img" and is used only in those
                // two modes; a null result means the row has no such view.
                ScanDeviceToysRoundImageView deviceToysRoundImageView = convertView.findViewWithTag("lwm_toy_img");
                if (deviceToysRoundImageView != null) {
                    deviceToysRoundImageView.setDeviceBean(deviceBean);
                }
            }


            //判断是否是连接上了
            if (bleManager.isBleConnected() && bleManager.currConnectBean == deviceBean) {
                // The connected row shows the open icon and its battery, for example 80 shown as
                // "80%". Other rows hide the battery with INVISIBLE, so its space in the layout is
                // kept.
                viewHolder.itemBinding.connectStatus.setImageResource(R.drawable.diagnosis_open);
                viewHolder.itemBinding.batteryTxt.setVisibility(View.VISIBLE);
                viewHolder.itemBinding.batteryTxt.setText(bleManager.getBattery() + "%");
            } else {
                viewHolder.itemBinding.connectStatus.setImageResource(R.drawable.diagnosis_close);
                viewHolder.itemBinding.batteryTxt.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Static, because it only holds the row binding and needs nothing from the activity.
     */
    private static class ViewHolder {
        DiagnosisListItemBinding itemBinding;

        public ViewHolder(DiagnosisListItemBinding binding) {
            this.itemBinding = binding;
        }
    }
}
