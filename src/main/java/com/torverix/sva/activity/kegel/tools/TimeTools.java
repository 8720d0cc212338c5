/*
 * Formats times for the kegel screen: a millisecond count as minutes and seconds, and the current
 * moment as a date-time string.
 */
package com.torverix.sva.activity.kegel.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTools {
    /**
     * Drops the milliseconds and splits the seconds into zero-padded minutes and seconds, for
     * example 165000 gives 165 s, so 2 min 45 s, "02:45". Minutes are not capped, so 6000000 gives
     * "100:00". A negative input leaves both parts at 0 and gives "00:00".
     */
    public static String getCountTimeByLong(long time) {
        int totalTime = (int) (time / 1000);//秒
        int second = 0;
        int minute = 0;
        if (60 <= totalTime) {
            minute = totalTime / 60;//分钟
            totalTime -= minute * 60;//剩余秒数
        }
        if (0 <= totalTime) {
            second = totalTime;
        }

        StringBuilder sb = new StringBuilder();

        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    public static String getDataTimeStr() {
        // Uses the device's default time zone and locale, for example "2024-01-31 14:05:09" style
        // output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
