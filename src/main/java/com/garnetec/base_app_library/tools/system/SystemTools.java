/*
 * Answers questions about the device and app locale, the OS brand and the Android version. The
 * language checks read the application object and the parallel locales and localStrs lists held in
 * SystemStaticValue.
 */
package com.garnetec.base_app_library.tools.system;

import android.os.Build;

import com.blankj.utilcode.util.LanguageUtils;
import com.garnetec.base_app_library.SystemStaticValue;

import java.util.Locale;

public class SystemTools {

    /**
     * 是不是中文系统 中国\中文
     *
     * @return 是不是中文系统
     */
    public static boolean isZh() {
        Locale locale = SystemStaticValue.baseApplication.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        // endsWith accepts any language code ending in zh. The country test then compares the
        // country name, rendered in the default display locale, with the literal.
        if (language.endsWith("zh")) {
            return "中国".equals(locale.getDisplayCountry());
        } else {
            return false;
        }
    }

    /**
     * 判断当前app界面是不是 中国\中文
     *
     * @return 当前app界面是不是 中国\中文
     */
    public static boolean isAppZh() {
        // A language applied inside the app takes priority over the system language.
        Locale lang = LanguageUtils.isAppliedLanguage() ? LanguageUtils.getAppliedLanguage() : LanguageUtils.getSystemLanguage();
        String str = "";
        for (int i = 0; i < SystemStaticValue.locales.size(); i++) {
            Locale locale = SystemStaticValue.locales.get(i);
            if (isSameLanguageCountry(locale, lang)) {
                // locales and localStrs are read by the same index, so localStrs needs at least as
                // many entries. With no match, str stays empty and the result is false.
                str = SystemStaticValue.localStrs[i];
                break;
            }
        }
        return str.contentEquals("简体中文");
    }

    public static boolean isSameLanguageCountry(Locale locale1, Locale locale2) {
        return locale1 != null && locale2 != null && locale1.getLanguage().equals(locale2.getLanguage())
                && locale1.getCountry().equals(locale2.getCountry());
    }

    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by reflection so this also runs where it does not exist. Any
            // failure, such as a missing class or method or a null brand, yields false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAndroidS() {
        // VERSION_CODES.S is API 31, Android 12.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

}
