/*
 * Builds the five built-in curves of the free mode list. One loop fills five 80-point level lists,
 * rounding each point to two decimals as it is computed. Each list is then stored as a JSON string
 * in a FreeListBean with its localized name and drawable. The returned order is wave, pulse,
 * climb, heartbeat, tide.
 */
package com.garnetec.base_library.free.fragment.tools;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_library.R;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;

import java.util.ArrayList;

/**
 * The built-in touch curves of the free mode list. Each curve is a list of levels from 0 to 1,
 * played one point every 120 ms (about 10 s per curve), like a recorded curve.
 */
public class CreateSharpDataTools {
    private static final int POINT_COUNT = 80;

    public static ArrayList<FreeListBean> getSharpDataList(Context context) {
        ArrayList<FreeListBean> list = new ArrayList<>();
        ArrayList<Float> wave = new ArrayList<>();
        ArrayList<Float> pulse = new ArrayList<>();
        ArrayList<Float> climb = new ArrayList<>();
        ArrayList<Float> heartbeat = new ArrayList<>();
        ArrayList<Float> tide = new ArrayList<>();
        // One heartbeat cycle of ten points, a double beat then a rest; i % beat.length repeats it
        // eight times over 80 points.
        float[] beat = {0.2f, 1f, 0.4f, 0.9f, 0.2f, 0.2f, 0.2f, 0.2f, 0.2f, 0.2f};
        for (int i = 0; i < POINT_COUNT; i++) {
            // one wave every 20 points (2.4 s)
            wave.add(round(0.5f + 0.5f * (float) Math.sin(2 * Math.PI * i / 20)));
            // Square wave: five points at 1 then five at 0.1. For example, i = 3 gives 1 and i = 7
            // gives 0.1, so the low level never reaches 0.
            pulse.add(i % 10 < 5 ? 1f : 0.1f);
            // Ramp from 0.1 to 1 over 40 points that then restarts: i = 0 gives 0.1, i = 39 gives
            // 1.0, and i = 40 drops back to 0.1.
            climb.add(round(0.1f + 0.9f * (i % 40) / 39f));
            heartbeat.add(beat[i % beat.length]);
            // a slow wave that grows from calm to full
            float amplitude = 0.5f * (i + 1) / POINT_COUNT;
            tide.add(round(0.5f + amplitude * (float) Math.sin(2 * Math.PI * i / 40)));
        }
        list.add(createBean(context.getString(R.string.free_sharp_wave), R.drawable.free_sharp_wave, wave));
        list.add(createBean(context.getString(R.string.free_sharp_pulse), R.drawable.free_sharp_pulse, pulse));
        list.add(createBean(context.getString(R.string.free_sharp_climb), R.drawable.free_sharp_climb, climb));
        list.add(createBean(context.getString(R.string.free_sharp_heartbeat), R.drawable.free_sharp_heartbeat, heartbeat));
        list.add(createBean(context.getString(R.string.free_sharp_tide), R.drawable.free_sharp_tide, tide));
        return list;
    }

    private static FreeListBean createBean(String name, int imgRes, ArrayList<Float> points) {
        FreeListBean bean = new FreeListBean();
        bean.setName(name);
        bean.setImgRes(imgRes);
        // The points become a JSON array string; for example, the wave starts [0.5,0.65,...].
        bean.setScaleStr(GsonUtils.toJson(points));
        return bean;
    }

    private static float round(float value) {
        // Rounds to two decimals: 0.6545 times 100 is 65.45, which rounds to 65, and 65 / 100f
        // returns 0.65.
        return Math.round(value * 100) / 100f;
    }
}
