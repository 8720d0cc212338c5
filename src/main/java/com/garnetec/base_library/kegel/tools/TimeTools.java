/*
 * Formats a millisecond count as zero-padded minutes and seconds. The other methods format the
 * current moment as date or date-time text, using the default locale and time zone.
 */
package com.garnetec.base_library.kegel.tools;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTools {

    /**
     * 获取时间显示格式
     */
    public static String getCountTimeByLong(long time) {
        //待转换成String类型的时间变量
        int totalTime = (int) (time / 1000);
        int minute = 0;
        int second = 0;
        //分钟
        if (60 <= totalTime) {
            // Minutes are not capped at 59. For example, 3725000 ms becomes 3725 s, which gives
            // minute 62 with 5 left over, printed as "62:05". An hour and a half or more gives
            // three minute digits.
            minute = totalTime / 60;
            totalTime -= minute * 60;
        }
        //秒
        if (0 <= totalTime) {
            // A negative input fails both checks, so both parts stay zero and the result is
            // "00:00".
            second = totalTime;
        }
        StringBuilder string = new StringBuilder();
        // Single-digit parts get a leading zero, so 125000 ms (2 minutes, 5 seconds) prints
        // "02:05".
        if (minute < 10) {
            string.append("0").append(minute).append(":");
        } else {
            string.append(minute).append(":");
        }

        if (second < 10) {
            string.append("0").append(second);
        } else {
            string.append(second);
        }
        return string.toString();
    }

    public static String getDataTimeStr() {
        // A new formatter is built on every call, so the three date methods share no formatter
        // state.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getDataStr() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
    public static String getBY_DataStr() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

}
