/*
 * Provides static environment checks for the app's language, the OS brand and whether the API
 * level is at least 31. Only isZh needs a context, and it dereferences the context without a null
 * check.
 */
package com.garnetec.base_library.connect.tools;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class SystemTools {
    //判断是否为汉语语言
    public static boolean isZh(Context context) {
        // The first locale in the configuration list is the user's primary one.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            // The check passes only when the country's display name, rendered in the default
            // display locale, equals this exact string.
            return "中国".equals(locale.getDisplayCountry());
        } else {
            return false;
        }
    }

    public static boolean isHarmonyOs() {
        // Any Throwable counts as false, including a missing class, a missing method or a null
        // brand.
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // The class object passed as the invoke target is ignored for a static method.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    //是否为安卓12
    public static boolean isAndroidS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
