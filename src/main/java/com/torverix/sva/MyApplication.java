/*
 * Sets up the LeanCloud SDK at application start, with logging turned off and the app id and key
 * returned by two native methods.
 */
package com.torverix.sva;

import android.app.Application;

import cn.leancloud.LCLogger;
import cn.leancloud.LeanCloud;
import cn.leancloud.im.LCIMOptions;

public class MyApplication extends Application {
    static {
        System.loadLibrary("");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LeanCloud.setLogLevel(LCLogger.Level.OFF);
        LeanCloud.initialize(this, appIdFromJNI(), appKeyFromJNI(),"http://api.example");
        LCIMOptions.getGlobalOptions().setDisableAutoLogin4Push(false);
    }
    /**
     * Native; resolved from the library loaded in the static block.
     */
    public native String appIdFromJNI();
    public native String appKeyFromJNI();
}
