/*
 * Holds process-wide mutable static state that other code reads: the application reference, mode
 * flags and the language lists. BaseApplication.onCreate sets the reference and flags, may replace
 * both lists, and overwrites the two true-by-default flags from saved settings.
 */
package com.garnetec.base_app_library;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * 描述：系统静态变量类
 */
public class SystemStaticValue {
    public static Application baseApplication;
    public static boolean isOpenDebugMode;
    public static boolean isKEEP_SCREEN_ON = true;
    public static boolean isOpen_Message_Mode = true;
    public static boolean isBeYourLoverMode;
    public static boolean isBeYourLoverMode_2_0;
    public static boolean isLiWuMaoMode;
    public static boolean isOpenHot;
    public static boolean isIgnoreRemoteData;
    public static boolean isLoginRemoteMode;
    public static boolean isB2BSVAKOMMode;
    public static boolean isSvakomMode;
    public static boolean isSvakomPlusMode;
    public static boolean isSvakomPlusMode_2_0;
    public static boolean isRemoteMode;

    /**
     * locales and localStrs are parallel, so localStrs[i] labels locales.get(i). Both hold twelve
     * entries, and any edit to one must be mirrored in the other.
     */
    public static ArrayList<Locale> locales = new ArrayList<>(
            Arrays.asList(Locale.ENGLISH, Locale.CHINA, Locale.GERMANY,
                    new Locale("es", "ES"), Locale.FRANCE, Locale.ITALY, Locale.JAPAN,
                    Locale.KOREA, new Locale("ru", "RU"), new Locale("pl", "PL"),
                    new Locale("cs", "CZ"), new Locale("uk", "UA")));

    public static String[] localStrs = {"English", "简体中文", "Deutsch",
            "Español", "Français", "Italiano", "日本語",
            "한국어", "Русский", "Polski", "Čeština", "Українська"};

}
