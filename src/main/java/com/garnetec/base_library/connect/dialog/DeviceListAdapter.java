/*
 * Shows the scanned devices held in a shared ConcurrentHashMap as rows of a list, and marks the
 * row whose bean is the one currently connected. The adapter keeps a list snapshot of the map's
 * values, taken when it is built and taken again in notifyDataSetChanged, so getCount, getItem and
 * getView all index the same list while the map keeps changing. After changing the map, callers
 * must call notifyDataSetChanged before new or removed devices show up.
 */
package com.garnetec.base_library.connect.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.ItemDeviceListBinding;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceListAdapter extends BaseAdapter {

    private final BleManager bleManager = BleManager.getInstance();
    /**
     * The map belongs to the caller and is shared, not copied, so entries added or removed
     * elsewhere are picked up on the next snapshot.
     */
    private final ConcurrentHashMap<String, DeviceBean> deviceBeans;
    /**
     * Row order follows the map's iteration order, so it need not match the order in which devices
     * were found.
     */
    private ArrayList<DeviceBean> deviceList;

    public DeviceListAdapter(ConcurrentHashMap<String, DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
        deviceList = new ArrayList<>(deviceBeans.values());
    }

    @Override
    public void notifyDataSetChanged() {
        // The snapshot must be rebuilt before super runs, because the list view asks getCount and
        // getView again as soon as it is notified.
        deviceList = new ArrayList<>(deviceBeans.values());

        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Object getItem(int i) {
        return deviceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever a refresh reorders the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ItemDeviceListBinding deviceListBinding;
        if (view == null) {
            deviceListBinding = ItemDeviceListBinding.inflate(LayoutInflater.from(parent.getContext()));
            view = deviceListBinding.getRoot();
            // The binding is stored in the tag so a recycled row can reuse its views without
            // inflating again.
            view.setTag(deviceListBinding);
        } else {
            deviceListBinding = (ItemDeviceListBinding) view.getTag();
        }
        DeviceBean deviceBean = deviceList.get(i);
        deviceListBinding.bleName.setText(deviceBean.getDeviceName());
        // This is a reference comparison, so a different bean with the same address is not marked
        // as connected; INVISIBLE keeps the icon's space so the row does not shift.
        if (bleManager.isBleConnected() && bleManager.currConnectBean == deviceBean) {
            deviceListBinding.connectImg.setVisibility(View.VISIBLE);
            deviceListBinding.bleName.setTextColor(Color.parseColor("#E94061"));
        } else {
            deviceListBinding.connectImg.setVisibility(View.INVISIBLE);
            deviceListBinding.bleName.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

}
