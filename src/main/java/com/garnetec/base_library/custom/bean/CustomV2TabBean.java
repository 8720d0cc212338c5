/*
 * Holds the state of one tab: a title, an optional strength value with its bounds, a list of
 * ModeBean entries, the selected index and a CustomV2ModeEnum tag. Setters store values as given;
 * none clamp a value or check it against the others.
 */
package com.garnetec.base_library.custom.bean;

import android.content.Context;

import com.garnetec.base_app_library.R;
import com.garnetec.base_library.auto.modes.bean.ModeBean;

import java.util.ArrayList;

public class CustomV2TabBean {
    /**
     * Five mode tags; modeEnum stays null until setModeEnum is called.
     */
    public enum CustomV2ModeEnum {
        CustomV2_VibrateMode,
        CustomV2_SuckMode,
        CustomV2_StretchMode,
        CustomV2_FlapMode,
        CustomV2_GunLock,
    }

    private String titleStr;
    private boolean hasStrong;
    /**
     * Defaults give a strength of 5 within 1 to 10. setStrong does not enforce minStrong or
     * maxStrong, so keeping strong in range is up to the caller.
     */
    private int strong = 5;
    private int maxStrong = 10;
    private int minStrong = 1;


    private ArrayList<ModeBean> autoBeans;
    private int selectIndex;
    private CustomV2ModeEnum modeEnum;
    private String seekHintStr;

    public void setModeEnum(CustomV2ModeEnum modeEnum) {
        this.modeEnum = modeEnum;
    }

    public CustomV2ModeEnum getModeEnum() {
        return modeEnum;
    }

    public void setSeekHintStr(String seekHintStr) {
        this.seekHintStr = seekHintStr;
    }

    public String getSeekHintStr() {
        return seekHintStr;
    }

    public void setMaxStrong(int maxStrong) {
        this.maxStrong = maxStrong;
    }

    public void setMinStrong(int minStrong) {
        this.minStrong = minStrong;
    }

    public int getMaxStrong() {
        return maxStrong;
    }

    public int getMinStrong() {
        return minStrong;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isHasStrong() {
        return hasStrong;
    }

    public void setHasStrong(boolean hasStrong) {
        this.hasStrong = hasStrong;
    }

    public ArrayList<ModeBean> getAutoBeans() {
        return autoBeans;
    }

    /**
     * The passed list itself is changed and kept, not copied, so the caller's list gains the extra
     * entry, and calling this twice with the same list adds two. With three modes passed in, the
     * added entry ends up at index 3. A null list fails with a NullPointerException at the add.
     */
    public void setAutoBeans(Context context, ArrayList<ModeBean> autoBeans) {
        // Appends a "reset" entry that cancels the current mode
        ModeBean bean = new ModeBean(context.getString(R.string.cx), com.garnetec.base_library.R.drawable.custom_reset_img);
        bean.setCancelMode(true);
        autoBeans.add(bean);
        this.autoBeans = autoBeans;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }

    public int getStrong() {
        return strong;
    }

    public void setStrong(int strong) {
        this.strong = strong;
    }
}
