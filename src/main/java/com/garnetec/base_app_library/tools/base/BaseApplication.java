/*
 * Application base class that fills SystemStaticValue at startup. onCreate stores the instance,
 * creates and destroys a WebView, and sets the XPopup colour. It then runs four steps in order:
 * mode flags from the package name, language lists that depend on those flags, saved settings, and
 * Firebase, whose check also reads the flags. Reordering the steps would leave the later ones
 * reading default flags.
 */
package com.garnetec.base_app_library.tools.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * 描述：application基类
 */
public class BaseApplication extends Application {

    // 包名常量
    private static final String PACKAGE_BEYOURLOVER = "com.hongkong.beyoulove";
    private static final String PACKAGE_SVAKOM_PLUS = "com.torverix.sva";
    private static final String PACKAGE_B2B = "com.garnetec.sva";
    private static final String PACKAGE_LIWUMAO = "com.byl.lwm";
    
    // 常用参数key常量
    private static final String PREF_KEEP_SCREEN_ON = "isKEEP_SCREEN_ON";
    private static final String PREF_OPEN_MESSAGE_MODE = "isOpen_Message_Mode";
    private static final String PREF_FIREBASE_INIT_LWM = "lwm_firebase_init";
    private static final String PREF_FIREBASE_INIT_B2B = "b2b_firebase_init";
    
    @Override
    protected void attachBaseContext(Context base) {
        // Unlike BaseActivity, this pins only fontScale and leaves fontWeightAdjustment as it is.
        Configuration configuration = base.getResources().getConfiguration();
        configuration.fontScale = 1.0f; // 强制字体缩放为 1.0
        Context newContext = base.createConfigurationContext(configuration);
        super.attachBaseContext(newContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SystemStaticValue.baseApplication = this;

        // 初始化WebView
        new WebView(this).destroy();
        // 初始化XPopup
        XPopup.setPrimaryColor(Color.BLACK);
        
        // 初始化应用配置
        initAppMode();
        initLanguageConfig();
        initUserSettings();
        initFirebase();
    }

    /**
     * 根据包名初始化应用模式标识
     */
    private void initAppMode() {
        // At most one branch matches, and an unknown package leaves every mode flag false. The
        // module_name string resource then picks the 2_0 variant. For the second package exactly
        // one of isSvakomPlusMode and isSvakomPlusMode_2_0 becomes true, while the first package
        // only adds isBeYourLoverMode_2_0.
        String packageName = getPackageName();
        
        if (packageName.equals(PACKAGE_BEYOURLOVER)) {
            SystemStaticValue.isBeYourLoverMode = true;
            if (getString(R.string.module_name).equals("BASE_APP_BEYOURLOVER_2_0")) {
                SystemStaticValue.isBeYourLoverMode_2_0 = true;
            }
        } 
        else if (packageName.equals(PACKAGE_SVAKOM_PLUS)) {
            SystemStaticValue.isSvakomMode = true;
            if (getString(R.string.module_name).equals("BASE_APP_SVAKOM_PLUS_2_0")) {
                SystemStaticValue.isSvakomPlusMode_2_0 = true;
            } else {
                SystemStaticValue.isSvakomPlusMode = true;
            }
        } 
        else if (packageName.equals(PACKAGE_LIWUMAO)) {
            SystemStaticValue.isLiWuMaoMode = true;
        } 
        else if (packageName.equals(PACKAGE_B2B)) {
            SystemStaticValue.isSvakomMode = true;
            SystemStaticValue.isB2BSVAKOMMode = true;
        }
    }
    
    /**
     * 初始化语言配置
     */
    private void initLanguageConfig() {
        // 根据不同模式设置不同的语言配置
        if (SystemStaticValue.isBeYourLoverMode) {
            // BeYourLover模式的语言配置
            SystemStaticValue.locales = new ArrayList<>(
                    Arrays.asList(Locale.ENGLISH, Locale.CHINA, Locale.TAIWAN, Locale.GERMANY,
                            new Locale("es", "ES"), Locale.FRANCE, Locale.ITALY, Locale.JAPAN,
                            Locale.KOREA, new Locale("ru", "RU"), new Locale("pl", "PL")));
            
            // Both lists are replaced together to stay parallel. This variant holds eleven
            // entries: it adds traditional Chinese at index 2 and drops the default list's last
            // two languages.
            SystemStaticValue.localStrs = new String[]{"English", "简体中文", "繁體中文", "Deutsch",
                    "Español", "Français", "Italiano", 
                    "日本語", "한국어", "Русский", "Polski"};
        }
    }
    
    /**
     * 从SharedPreferences加载用户设置
     */
    private void initUserSettings() {
        // Both settings fall back to true when nothing is stored, matching the field defaults in
        // SystemStaticValue.
        SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
        
        // 加载屏幕常亮设置
        SystemStaticValue.isKEEP_SCREEN_ON = preferences.getBoolean(PREF_KEEP_SCREEN_ON, true);
        
        // 加载消息推送设置
        SystemStaticValue.isOpen_Message_Mode = preferences.getBoolean(PREF_OPEN_MESSAGE_MODE, true);
    }
    
    /**
     * 初始化Firebase服务
     */
    private void initFirebase() {
        // 从SharedPreferences读取Firebase初始化状态
        SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
        // Firebase stays off unless a stored flag is true. The LWM key serves isLiWuMaoMode and
        // isBeYourLoverMode, the B2B key serves isB2BSVAKOMMode, and any other mode skips it here.
        boolean shouldInitFirebase = false;
        
        if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            shouldInitFirebase = sharedPreferences.getBoolean(PREF_FIREBASE_INIT_LWM, false);
        } else if (SystemStaticValue.isB2BSVAKOMMode) {
            shouldInitFirebase = sharedPreferences.getBoolean(PREF_FIREBASE_INIT_B2B, false);
        }
        
        if (shouldInitFirebase) {
            initializeFirebase(this);
        }
    }

    /**
     * 初始化Firebase服务
     * @param context 应用上下文
     */
    public static void initializeFirebase(Context context) {
        // 初始化Firebase应用并启用崩溃收集
        FirebaseApp.initializeApp(context);
        // Static and taking any Context, so Firebase can also be started outside onCreate.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
