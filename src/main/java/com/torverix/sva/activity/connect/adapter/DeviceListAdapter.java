/*
 * Backs a list view of Bluetooth devices from a shared map of ProductBean. getCount, getItem and
 * getView read from a snapshot list of the map's values. The snapshot is rebuilt on every
 * notifyDataSetChanged, so map changes appear only after that call. Once registerEventBus has run,
 * the bus handler makes that call on the main thread for connect, disconnect and refresh events.
 * The loading indicator must be set before such an event arrives, because the handler uses it
 * directly.
 */
package com.torverix.sva.activity.connect.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.connect.ble.BleStateEventsBus;
import com.torverix.sva.activity.connect.ble.ProductBean;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListAdapter extends BaseAdapter {

    /**
     * Holds a copy of the map's values. Its order follows ConcurrentHashMap iteration, which is
     * not insertion order and can change between rebuilds.
     */
    private ArrayList<ProductBean> deviceList;
    private ConcurrentHashMap<String, ProductBean> productBeans;
    private BleManager bleManager;
    private AVLoadingIndicatorView dialogIndicatorView;

    public void setDialogIndicatorView(AVLoadingIndicatorView dialogIndicatorView) {
        this.dialogIndicatorView = dialogIndicatorView;
    }

    public DeviceListAdapter(ConcurrentHashMap<String, ProductBean> productBeans, BleManager bleManager) {
        this.productBeans = productBeans;
        this.deviceList = new ArrayList<>(productBeans.values());
        this.bleManager = bleManager;
    }
    @Override
    public void notifyDataSetChanged() {
        // Rebuilding before calling super keeps getCount and getView in step with the map at the
        // moment the list redraws.
        this.deviceList = new ArrayList<>(productBeans.values());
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
        // The position doubles as the id, so ids are not stable across rebuilds.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows reuse the holder kept in their tag instead of repeating findViewById.
        if (view == null) {
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_list, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTxt = view.findViewById(R.id.ble_name);
            viewHolder.conImg = view.findViewById(R.id.connect_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ProductBean productBean = deviceList.get(i);
        viewHolder.nameTxt.setText(productBean.deviceNameStr);
        // A non-null GATT marks a connected device, which shows the icon and an accent-coloured
        // name. Otherwise the icon is hidden but keeps its space, and the name is dark grey.
        if (productBean.mBluetoothGatt != null) {
            viewHolder.conImg.setVisibility(View.VISIBLE);
            viewHolder.nameTxt.setTextColor(Color.parseColor("#E94061"));
        } else {
            viewHolder.conImg.setVisibility(View.INVISIBLE);
            viewHolder.nameTxt.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Battery and scan events are ignored. For the other three, the list is rebuilt and the
     * indicator is shown only while the map is empty: 0 devices gives VISIBLE, 2 gives INVISIBLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventsBus messageEvent) {
        int msgBus = messageEvent.getMsgBus();
        if (msgBus == BleStateEventsBus.connectedMessage || msgBus == BleStateEventsBus.disConnectMessage || msgBus == BleStateEventsBus.onRefreshMessage) {
            notifyDataSetChanged();
            if (productBeans.size() == 0) {
                dialogIndicatorView.setVisibility(View.VISIBLE);
            } else {
                dialogIndicatorView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Caches a row's two child views so a recycled row skips the lookup.
     */
    private class ViewHolder {
        private TextView nameTxt;
        private ImageView conImg;
    }
}
