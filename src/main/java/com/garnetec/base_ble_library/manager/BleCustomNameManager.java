/*
 * Keeps the shared static list BleManager.customNameBeans in step with the server's member-toys
 * list and applies it to scanned devices. Both the POST of the connected device and the GET
 * replace that list on a code-200 reply, then optionally call refreshDeviceListNames. That method
 * sets each DeviceBean's name from a matching entry, or back to the advertised name.
 */
package com.garnetec.base_ble_library.manager;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_ble_library.bean.CustomNameBean;
import com.garnetec.base_ble_library.bean.CustomStateBean;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 自定义名字管理类
 * 主要是从服务器中获取自定义名字列表，并对设备列表的名字进行刷新
 */

public class BleCustomNameManager {
    
    // 向服务器提交当前连接的设备
    public void submitCurrentConnectDevice(boolean isUpdateDeviceName, BleManager manager) {
        // Nothing is posted unless BleManager reports a connection.
        if(!manager.isBleConnected()) return;

        HashMap<String, String> descriptionNode = new HashMap<>();
        // A device with no advertised name is sent as the literal string NULL rather than left
        // out.
        if (manager.currConnectBean.getDevice().getName() == null) {
            descriptionNode.put("name", "NULL");
        } else {
            descriptionNode.put("name", manager.currConnectBean.getDevice().getName());
        }

        // The colon-free form matches how refreshDeviceListNames compares addresses with toyId, so
        // both places must change together.
        descriptionNode.put("toyId", manager.currConnectBean.getDevice().getAddress().replaceAll(":", ""));

        ArrayList<Map<String, String>> descriptionArray = new ArrayList<>();
        descriptionArray.add(descriptionNode);

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("toys", descriptionArray);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonUtils.toJson(requestBody), JSON);
        NetworkManager.getInstance().requestNetwork(body, "/client/api/v2/member-toys", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, String result) {
                CustomStateBean stateBean = GsonUtils.fromJson(result, CustomStateBean.class);
                // Only code 200 touches the list; any other code keeps the previous entries.
                if (stateBean.getCode() == 200) {
                    // Clearing and then calling addAll replaces the whole list, so entries the
                    // server no longer returns are dropped.
                    BleManager.customNameBeans.clear();
                    BleManager.customNameBeans.addAll(stateBean.getData());
                    if (isUpdateDeviceName) {
                        refreshDeviceListNames(manager);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed submit only logs; the shared list and the device names stay as they
                // were.
                Log.v("test", "获取设备列表失败");

            }
        });
    }


    // 从服务器获取自定义名字列表
    public void initCustomNameList(boolean isUpdateDeviceName, BleManager manager) {
        // This uses the same path as the submit, fetched with GET and no body, and its reply is
        // handled the same way.
        NetworkManager.getInstance().requestNetwork(null, "/client/api/v2/member-toys", NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, String result) {
                CustomStateBean stateBean = GsonUtils.fromJson(result, CustomStateBean.class);
                if (stateBean.getCode() == 200) {
                    BleManager.customNameBeans.clear();
                    BleManager.customNameBeans.addAll(stateBean.getData());
                    if (isUpdateDeviceName) {
                        refreshDeviceListNames(manager);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    // 刷新设备列表的名字
    public void refreshDeviceListNames(BleManager manager) {
        if (manager.deviceListBeans.isEmpty()) return;
        // 遍历 设备列表
        for (DeviceBean deviceBean : manager.deviceListBeans.values()) {
            boolean isCustomName = false;
            String currentMacAddress = deviceBean.getDevice().getAddress().replaceAll(":", "");
            // 遍历 自定义名字列表
            for(CustomNameBean nameBean : BleManager.customNameBeans) {
                // contentEquals is an exact, case-sensitive match, so toyId must use the same
                // letter case as getAddress.
                if(!currentMacAddress.contentEquals(nameBean.getToyId())) continue;

                // A matching entry with a null custom name is skipped and the search goes on; the
                // first non-null match wins.
                if(nameBean.getCustomName() != null) {
                    deviceBean.setDeviceName(nameBean.getCustomName());
                    isCustomName = true;
                    break;
                }
            }
            // 如果没有自定义名字，还原成设备广播的名字
            if (!isCustomName) {
                // getName can be null here, unlike the submit path, which substitutes NULL.
                deviceBean.setDeviceName(deviceBean.getDevice().getName());
            }
        }
    }

}
