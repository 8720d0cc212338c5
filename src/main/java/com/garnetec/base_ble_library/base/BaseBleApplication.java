/*
 * Runs application startup for the BLE layer: after base setup it initialises the BleManager
 * singleton, picks one server URL set from the SystemStaticValue mode flags, and in three modes
 * sends an app-open report and loads the custom name list for a logged-in user.
 */
package com.garnetec.base_ble_library.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseApplication;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.SubmitInfoTools;
import com.garnetec.network.bean.IUser;

public class BaseBleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        BleManager bleManager = BleManager.getInstance();
        bleManager.init(this);


        // The flags are tried in this order and only the first true one picks a URL; if none is
        // true, no init call runs here.
        if (SystemStaticValue.isBeYourLoverMode) {
            NetworkManager.getInstance().initWithBeYourLoverUrl();
        } else if (SystemStaticValue.isLiWuMaoMode) {
            NetworkManager.getInstance().initWithLWMUrl();
        } else if (SystemStaticValue.isB2BSVAKOMMode) {
            NetworkManager.getInstance().initWithB2BUrl();
        } else if (SystemStaticValue.isSvakomPlusMode_2_0){
            NetworkManager.getInstance().initWith_SVAKOM_PLUS_Url();
        }
        // isSvakomMode joins this check though it picks no URL above.
        if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isSvakomMode || SystemStaticValue.isLiWuMaoMode) {
            SharedPreferences settings = getSharedPreferences("setting", Context.MODE_PRIVATE);

            //首次启动设置
            if (SystemTools.isZh()) {
                // When isZh() is true the report is sent only if the stored isFirst value is true,
                // which reads false when the key is absent; otherwise it is always sent.
                if (settings.getBoolean("isFirst", false)) {
                    SubmitInfoTools.submitAppOpenInfo();
                }
            } else {
                SubmitInfoTools.submitAppOpenInfo();
            }
            if (IUser.getInstance().isLogin()) {
                bleManager.initCustomNameList(false);
            }
        }
    }

}
