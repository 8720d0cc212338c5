/*
 * Reports an app launch by posting the device model and manufacturer, SDK version name and a
 * device identifier as JSON. It adds the member id when a user is logged in.
 */
package com.garnetec.network;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.network.bean.IUser;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitInfoTools {
    public static void submitAppOpenInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceModel", DeviceUtils.getModel() + ":" + DeviceUtils.getManufacturer());
        map.put("systemVersion", DeviceUtils.getSDKVersionName());
        map.put("identification", DeviceUtils.getUniqueDeviceId());

        IUser user = IUser.getInstance();

        // memberId is only included for a logged-in user.
        if (user.isLogin()) {
            map.put("memberId", user.getUserInfo().getId());
        }

        // The map is serialised with Gson, so for a logged-out user the memberId key is simply
        // absent from the JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map), JSON);
        // A null listener means the result is not handled.
        NetworkManager.getInstance().requestNetwork(requestBody, NetworkManager.App_Open_Info_URL, NetworkTypeEnum.NetworkType_Post, null);
    }
}
