/*
 * Holds one selectable device mode for display and builds the ordered mode lists each device
 * family shows. A mode is a name string, a drawable resource id and an optional gif asset name,
 * plus on/off flags and a byte payload. Each static factory returns a fresh ArrayList in a fixed
 * order and resolves names through the given Context at call time. Several factories take a count
 * that caps how many leading entries are added. The three AutoV2 factories instead route through
 * one private helper that copies beans from AutoV2ModeTools, and no factory sets the flags or
 * bytes, which callers set afterwards through the setters.
 */
package com.garnetec.base_library.auto.modes.bean;

import android.content.Context;

import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.all_device_list.AutoV2ModeSet;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.tools.AutoV2ModeTools;

import java.util.ArrayList;

/**
 * Plain mutable holder with no equals or hashCode override, so two beans with identical fields
 * still compare unequal, for example in list lookups.
 */
public class ModeBean {
    /**
     * Assigned only by the String-taking constructors; stays null for the no-arg, boolean and
     * (int, String) constructors.
     */
    private String modeName;
    private int modeSrc;
    /**
     * Gif asset file name, or null when the bean came from a constructor without one, so callers
     * must handle a null from getGifImg.
     */
    private String gifImg;
    /**
     * All boolean flags start false; every one except isLightMode changes only through its setter.
     */
    private boolean isCancelMode;
    private boolean isNormalMode;
    private boolean isLightMode;
    private boolean isOpenLight;
    private boolean isHotMode;
    private boolean isOpenHot;
    private boolean isBrightnessLight;
    private boolean isColorLight;
    /**
     * Null until setBytes is called.
     */
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        // Stores the caller's array itself rather than a copy, so later writes to that array are
        // seen through getBytes.
        this.bytes = bytes;
    }

    public boolean isColorLight() {
        return isColorLight;
    }

    public void setColorLight(boolean colorLight) {
        isColorLight = colorLight;
    }

    public void setBrightnessLight(boolean brightnessLight) {
        isBrightnessLight = brightnessLight;
    }

    public boolean isBrightnessLight() {
        return isBrightnessLight;
    }

    /**
     * Leaves every field at its default: null name and gif, drawable id 0, flags false, bytes
     * null.
     */
    public ModeBean() {
    }

    public void setHotMode(boolean hotMode) {
        isHotMode = hotMode;
    }

    public boolean isHotMode() {
        return isHotMode;
    }

    public boolean isOpenHot() {
        return isOpenHot;
    }

    public void setOpenHot(boolean openHot) {
        isOpenHot = openHot;
    }

    public void setNormalMode(boolean normalMode) {
        isNormalMode = normalMode;
    }

    public boolean isNormalMode() {
        return isNormalMode;
    }

    public boolean isLightMode() {
        return isLightMode;
    }

    public boolean isOpenLight() {
        return isOpenLight;
    }

    public void setOpenLight(boolean openLight) {
        isOpenLight = openLight;
    }

    public void setCancelMode(boolean cancelMode) {
        isCancelMode = cancelMode;
    }

    public boolean isCancelMode() {
        return isCancelMode;
    }

    /**
     * The only place isLightMode is assigned, since it has no setter, so it stays fixed for the
     * object's life.
     */
    public ModeBean(boolean isLightMode) {
        this.isLightMode = isLightMode;
    }

    /**
     * Used by the Trysta Neo and Mora Neo factories, whose entries therefore carry no gif.
     */
    public ModeBean(String modeName, int modeSrc) {
        this.modeName = modeName;
        this.modeSrc = modeSrc;
    }

    public ModeBean(String modeName, int modeSrc, String gifImg) {
        this.modeName = modeName;
        this.modeSrc = modeSrc;
        this.gifImg = gifImg;
    }

    /**
     * Leaves modeName null, so getModeName returns null for beans made this way.
     */
    public ModeBean(int modeSrc, String gifImg) {
        this.modeSrc = modeSrc;
        this.gifImg = gifImg;
    }

    public String getGifImg() {
        return gifImg;
    }

    /**
     * Name, drawable and gif have no setters, so they are fixed once the bean is constructed.
     */
    public int getModeSrc() {
        return modeSrc;
    }

    public String getModeName() {
        return modeName;
    }

    /**
     * Always returns the same five entries, in order, with drawables trysta_1 to trysta_5. Each
     * call builds a new list, so a caller may change it without affecting other callers.
     */
    public static ArrayList<ModeBean> getTrystaNeoModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        // The imported R is the base_app_library one and is used for strings; the drawables
        // therefore name com.garnetec.base_library.R in full.
        modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.trysta_1));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.trysta_2));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.trysta_3));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.trysta_4));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.trysta_5));
        return modeBeans;
    }

    /**
     * Same five string resources in the same order as the Trysta Neo list, with mora_1 to mora_5
     * drawables instead.
     */
    public static ArrayList<ModeBean> getMoraNeoModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.mora_1));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.mora_2));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.mora_3));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.mora_4));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.mora_5));
        return modeBeans;
    }

    // The list holds the first "flag" modes.
    public static ArrayList<ModeBean> getShenModeBeans(Context context, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        // The checks are independent ifs, not else branches, so every entry up to flag is added in
        // order. Flag 3 adds the first three with stretch_1 to stretch_3, flag 0 or below gives an
        // empty list, and any flag of 8 or more gives all eight.
        if (flag >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.shen_1, "stretch_1.gif"));
        }
        if (flag >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.shen_2, "stretch_2.gif"));
        }
        if (flag >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.shen_3, "stretch_3.gif"));
        }
        if (flag >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.shen_4, "stretch_4.gif"));
        }
        if (flag >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.shen_5, "stretch_5.gif"));
        }
        if (flag >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), com.garnetec.base_library.R.drawable.shen_6, "stretch_6.gif"));
        }
        if (flag >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), com.garnetec.base_library.R.drawable.shen_7, "stretch_7.gif"));
        }
        if (flag >= 8) {
            modeBeans.add(new ModeBean(context.getString(R.string.msb), com.garnetec.base_library.R.drawable.shen_8, "stretch_8.gif"));
        }
        return modeBeans;
    }

    /**
     * Fixed five entries whose gifs reuse names from other lists: auto_mode_ten.gif and
     * auto_mode_nine.gif match entries 10 and 9 of the vibration list, and auto_mode_two.gif
     * matches its entry 2.
     */
    public static ArrayList<ModeBean> getSuckVibrationBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.suck_zhen_one, "auto_mode_ten.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.suck_zhen_two, "auto_mode_nine.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.suck_zhen_three, "suck_one_gif.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.suck_zhen_four, "auto_mode_two.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.suck_zhen_five, "suck_two_gif.gif"));
        return modeBeans;
    }

    /**
     * Capped at five: flag 2 gives the first two entries, and flag 9 still gives only five.
     */
    public static ArrayList<ModeBean> getTL278SuckGifModeBeans(Context context, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (flag >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.suck_1_img, "suck_1.gif"));
        }
        if (flag >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.suck_2_img, "suck_2.gif"));
        }
        if (flag >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.suck_3_img, "suck_3.gif"));
        }
        if (flag >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.suck_4_img, "suck_4.gif"));
        }
        if (flag >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.suck_5_img, "suck_5.gif"));
        }
        return modeBeans;
    }

    /**
     * Uses the same strings and suck_1_img to suck_5_img drawables as the TL278 list; only the gif
     * names differ.
     */
    public static ArrayList<ModeBean> getSuckGifModeBeans(Context context, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (flag >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.suck_1_img, "suck_mode_one.gif"));
        }
        if (flag >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.suck_2_img, "suck_mode_two.gif"));
        }
        if (flag >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.suck_3_img, "suck_mode_three.gif"));
        }
        if (flag >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.suck_4_img, "suck_mode_four.gif"));
        }
        if (flag >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.suck_5_img, "suck_mode_five.gif"));
        }
        return modeBeans;
    }

    /**
     * Pairs the first five string resources with the alex_three to alex_seven images and gifs. In
     * the Alex Neo list those images sit at positions 3 to 7 with other strings, so the same
     * picture carries a different name here.
     */
    public static ArrayList<ModeBean> getS70BModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.alex_three_img, "alex_gif_three.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.alex_four_img, "alex_gif_four.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.alex_five_img, "alex_gif_five.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.alex_six_img, "alex_gif_six.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.alex_seven_img, "alex_gif_seven.gif"));
        return modeBeans;
    }


    /**
     * Capped at seven entries: flag 5 gives alex one to five, and flag 7 or more gives all seven.
     */
    public static ArrayList<ModeBean> getAlexNeoModeBeans(Context context, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (flag >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.alex_one_img, "alex_gif_one.gif"));
        }
        if (flag >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.alex_two_img, "alex_gif_two.gif"));
        }
        if (flag >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.alex_three_img, "alex_gif_three.gif"));
        }
        if (flag >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.alex_four_img, "alex_gif_four.gif"));
        }
        if (flag >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.alex_five_img, "alex_gif_five.gif"));
        }
        if (flag >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), com.garnetec.base_library.R.drawable.alex_six_img, "alex_gif_six.gif"));
        }
        if (flag >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), com.garnetec.base_library.R.drawable.alex_seven_img, "alex_gif_seven.gif"));
        }
        return modeBeans;
    }

    /**
     * Longest list, capped at eleven, and its first nine strings follow the order used by the
     * other lists. Positions 10 and 11 use the aumss and mssy strings, so flag 10 ends with
     * auto_mode_10 and auto_mode_ten.gif.
     */
    public static ArrayList<ModeBean> getVibrationModeBeans(Context context, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (flag >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), com.garnetec.base_library.R.drawable.auto_mode_1, "auto_mode_one.gif"));
        }
        if (flag >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), com.garnetec.base_library.R.drawable.auto_mode_2, "auto_mode_two.gif"));
        }
        if (flag >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), com.garnetec.base_library.R.drawable.auto_mode_3, "auto_mode_three.gif"));
        }
        if (flag >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), com.garnetec.base_library.R.drawable.auto_mode_4, "auto_mode_four.gif"));
        }
        if (flag >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), com.garnetec.base_library.R.drawable.auto_mode_5, "auto_mode_five.gif"));
        }
        if (flag >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), com.garnetec.base_library.R.drawable.auto_mode_6, "auto_mode_six.gif"));
        }
        if (flag >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), com.garnetec.base_library.R.drawable.auto_mode_7, "auto_mode_seven.gif"));
        }
        if (flag >= 8) {
            modeBeans.add(new ModeBean(context.getString(R.string.msb), com.garnetec.base_library.R.drawable.auto_mode_8, "auto_mode_eight.gif"));
        }
        if (flag >= 9) {
            modeBeans.add(new ModeBean(context.getString(R.string.msj), com.garnetec.base_library.R.drawable.auto_mode_9, "auto_mode_nine.gif"));
        }
        if (flag >= 10) {
            modeBeans.add(new ModeBean(context.getString(R.string.aumss), com.garnetec.base_library.R.drawable.auto_mode_10, "auto_mode_ten.gif"));
        }
        if (flag >= 11) {
            modeBeans.add(new ModeBean(context.getString(R.string.mssy), com.garnetec.base_library.R.drawable.auto_mode_11, "auto_mode_eleven.gif"));
        }
        return modeBeans;
    }

    public static ArrayList<ModeBean> getSyf05ModeBeans(Context context) {
        // Passes a fixed count of 5 to the shared helper rather than a caller value.
        return getAutoV2ModeBeans(AutoV2ModeSet.SUCK_SYF05, 5);
    }

    public static ArrayList<ModeBean> getHA252AFlapModeBeans(Context context) {
        // Passes a fixed count of 7.
        return getAutoV2ModeBeans(AutoV2ModeSet.FLAP_HA252A, 7);
    }

    public static ArrayList<ModeBean> getHA252ASuckModeBeans(Context context, int flag) {
        // The caller's flag goes to AutoV2ModeTools.get unchanged, so how it limits the list is
        // decided there rather than by if-chains like those above.
        return getAutoV2ModeBeans(AutoV2ModeSet.SUCK_HA252A, flag);
    }

    // The three lists above take their names, drawables and gifs from the AutoV2ModeTools mode sets.
    private static ArrayList<ModeBean> getAutoV2ModeBeans(AutoV2ModeSet modeSet, int flag) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        // Entries keep the order in which AutoV2ModeTools.get yields them. Each one is copied
        // field by field into a new ModeBean, so its flags and bytes start at their defaults.
        for (AutoV2ModeBean bean : AutoV2ModeTools.get(modeSet, flag)) {
            modeBeans.add(new ModeBean(bean.getModeName(), bean.getModeSrc(), bean.getGifImg()));
        }
        return modeBeans;
    }
}
