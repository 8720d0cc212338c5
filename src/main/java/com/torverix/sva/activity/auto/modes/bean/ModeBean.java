/*
 * Holds one selectable mode entry (a display name, a drawable resource id and an optional GIF file
 * name, plus light and cancel flags) and builds the fixed lists of such entries. Each static
 * builder looks up every name through the given Context and returns a new ArrayList in a fixed
 * order, so an entry's index is its position in that builder's table. Builders that take a count
 * add the first entries of their table up to that count, and the other builders always return five
 * or seven entries. The boolean constructor sets only the light-mode flag, while the other two
 * fill the name and image.
 */
package com.torverix.sva.activity.auto.modes.bean;

import android.content.Context;

import com.torverix.sva.R;

import java.util.ArrayList;

/**
 * <b>文件名：</b>ModeBean<br>
 */
public class ModeBean {
    /**
     * Drawable resource id of the mode's image; stays 0 for beans made by the boolean constructor.
     */
    private int modeSrc;
    private String modeName;
    /**
     * GIF file name such as "suction_1.gif"; null whenever a builder uses the two-argument
     * constructor.
     */
    private String gifImg;
    /**
     * Set only by the constructor and never changed afterwards, since there is no setter.
     */
    private boolean isLightMode;
    /**
     * Mutable on/off state, false until setOpenLight is called.
     */
    private boolean isOpenLight;
    /**
     * False by default and changed only through setCancelMode.
     */
    private boolean isCancelMode;

    /**
     * Leaves modeName and gifImg null and modeSrc 0, so getModeName and getGifImg return null on
     * such a bean.
     */
    public ModeBean(boolean isLightMode) {
        this.isLightMode = isLightMode;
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
     * Leaves gifImg null and both flags false.
     */
    public ModeBean(String modeName, int modeSrc) {
        this.modeSrc = modeSrc;
        this.modeName = modeName;
    }

    public ModeBean(String modeName, int modeSrc, String gifImg) {
        this.modeSrc = modeSrc;
        this.modeName = modeName;
        this.gifImg = gifImg;
    }

    public String getGifImg() {
        return gifImg;
    }

    public int getModeSrc() {
        return modeSrc;
    }

    public String getModeName() {
        return modeName;
    }

    /**
     * Returns seven entries, each name resolved with context.getString and paired with h_flap_1
     * through h_flap_7 in order. A new list is built on every call, so changing it does not affect
     * later calls.
     */
    public static ArrayList<ModeBean> getFlapModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.h_flap_1));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.h_flap_2));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.h_flap_3));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.h_flap_4));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.h_flap_5));

        // The sixth and seventh entries add the msl and msq names, which the five-entry builders
        // leave out.
        modeBeans.add(new ModeBean(context.getString(R.string.msl), R.drawable.h_flap_6));
        modeBeans.add(new ModeBean(context.getString(R.string.msq), R.drawable.h_flap_7));

        return modeBeans;
    }

    /**
     * Same five names in the same order as the other fixed builders, paired with trysta_1 to
     * trysta_5 and no GIF.
     */
    public static ArrayList<ModeBean> getTrystaNeoModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.trysta_1));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.trysta_2));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.trysta_3));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.trysta_4));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.trysta_5));
        return modeBeans;
    }

    /**
     * Five fixed entries with mora_1 to mora_5 and no GIF, in the same name order as the other
     * tables.
     */
    public static ArrayList<ModeBean> getMoraNeoModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.mora_1));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.mora_2));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.mora_3));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.mora_4));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.mora_5));
        return modeBeans;
    }

    /**
     * Adds the first num of eight entries, so the size is num clamped to 0..8. For example, num 3
     * gives the msy, mse and mss entries with shen_1 to shen_3, num 0 or a negative num gives an
     * empty list, and num 12 gives all eight. The checks are independent ifs in ascending order,
     * so list order always follows the thresholds.
     */
    public static ArrayList<ModeBean> getShenModeBeans(Context context, int num) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (num >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.shen_1));
        }
        if (num >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.shen_2));
        }
        if (num >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.shen_3));
        }
        if (num >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.shen_4));
        }
        if (num >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.shen_5));
        }
        if (num >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), R.drawable.shen_6));
        }
        if (num >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), R.drawable.shen_7));
        }
        if (num >= 8) {
            modeBeans.add(new ModeBean(context.getString(R.string.msb), R.drawable.shen_8));
        }
        return modeBeans;
    }

    /**
     * Five fixed entries, each paired with a GIF from other tables: the first shows
     * auto_mode_ten.gif, which getVibrationModeBeans gives to its tenth entry, and the fourth
     * shows auto_mode_two.gif.
     */
    public static ArrayList<ModeBean> getSuckVibrationBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.suck_zhen_one, "auto_mode_ten.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.suck_zhen_two, "auto_mode_nine.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.suck_zhen_three, "suck_one_gif.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.suck_zhen_four, "auto_mode_two.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.suck_zhen_five, "suck_two_gif.gif"));
        return modeBeans;
    }

    /**
     * Five fixed entries whose image and GIF both follow the position: suction_one_img with
     * suction_1.gif first, through suction_five_img with suction_5.gif fifth.
     */
    public static ArrayList<ModeBean> getSyf05ModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.suction_one_img, "suction_1.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.suction_two_img, "suction_2.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.suction_three_img, "suction_3.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.suction_four_img, "suction_4.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.suction_five_img, "suction_5.gif"));
        return modeBeans;
    }

    /**
     * Same clamping as the other counted builders but capped at five, so num 2 gives two entries
     * and num 9 gives five. It uses the same suck_1_img to suck_5_img images as getSuckModeBeans
     * and adds a GIF name to each.
     */
    public static ArrayList<ModeBean> getSuckGifModeBeans(Context context, int num) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (num >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.suck_1_img, "suck_mode_one.gif"));
        }
        if (num >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.suck_2_img, "suck_mode_two.gif"));
        }
        if (num >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.suck_3_img, "suck_mode_three.gif"));
        }
        if (num >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.suck_4_img, "suck_mode_four.gif"));
        }
        if (num >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.suck_5_img, "suck_mode_five.gif"));
        }
        return modeBeans;
    }

    /**
     * Up to ten entries without GIFs. num 10 or more gives all ten, the tenth named by aumss and
     * drawn with suck_10_img. A num between 6 and 9 stops partway through the msl, msq, msb and
     * msj entries.
     */
    public static ArrayList<ModeBean> getSuckModeBeans(Context context, int num) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (num >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.suck_1_img));
        }
        if (num >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.suck_2_img));
        }
        if (num >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.suck_3_img));
        }
        if (num >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.suck_4_img));
        }
        if (num >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.suck_5_img));
        }
        if (num >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), R.drawable.suck_6_img));
        }
        if (num >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), R.drawable.suck_7_img));
        }
        if (num >= 8) {
            modeBeans.add(new ModeBean(context.getString(R.string.msb), R.drawable.suck_8_img));
        }
        if (num >= 9) {
            modeBeans.add(new ModeBean(context.getString(R.string.msj), R.drawable.suck_9_img));
        }
        if (num >= 10) {
            modeBeans.add(new ModeBean(context.getString(R.string.aumss), R.drawable.suck_10_img));
        }
        return modeBeans;
    }

    /**
     * Five fixed entries that start at the third alex pair. The first entry shows alex_three_img
     * with alex_gif_three.gif and the fifth shows alex_seven_img with alex_gif_seven.gif.
     */
    public static ArrayList<ModeBean> getS70BModeBeans(Context context) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.alex_three_img, "alex_gif_three.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.alex_four_img, "alex_gif_four.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.alex_five_img, "alex_gif_five.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.alex_six_img, "alex_gif_six.gif"));
        modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.alex_seven_img, "alex_gif_seven.gif"));
        return modeBeans;
    }

    /**
     * Up to seven entries, where entry k uses the k-th alex image and GIF (k = 1 gives
     * alex_one_img with alex_gif_one.gif). The same files therefore sit at different positions
     * than in getS70BModeBeans: for example, alex_three_img is third here and first there.
     */
    public static ArrayList<ModeBean> getAlexNeoModeBeans(Context context, int num) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (num >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.alex_one_img, "alex_gif_one.gif"));
        }
        if (num >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.alex_two_img, "alex_gif_two.gif"));
        }
        if (num >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.alex_three_img, "alex_gif_three.gif"));
        }
        if (num >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.alex_four_img, "alex_gif_four.gif"));
        }
        if (num >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.alex_five_img, "alex_gif_five.gif"));
        }
        if (num >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), R.drawable.alex_six_img, "alex_gif_six.gif"));
        }
        if (num >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), R.drawable.alex_seven_img, "alex_gif_seven.gif"));
        }
        return modeBeans;
    }

    /**
     * Largest counted table, capped at eleven entries. The parameter is named size but is used the
     * same way as num in the other counted builders: size 4 gives the msy, mse, mss and amss
     * entries with auto_mode_1 to auto_mode_4 and their GIFs.
     */
    public static ArrayList<ModeBean> getVibrationModeBeans(Context context, int size) {
        ArrayList<ModeBean> modeBeans = new ArrayList<>();
        if (size >= 1) {
            modeBeans.add(new ModeBean(context.getString(R.string.msy), R.drawable.auto_mode_1, "auto_mode_one.gif"));
        }
        if (size >= 2) {
            modeBeans.add(new ModeBean(context.getString(R.string.mse), R.drawable.auto_mode_2, "auto_mode_two.gif"));
        }
        if (size >= 3) {
            modeBeans.add(new ModeBean(context.getString(R.string.mss), R.drawable.auto_mode_3, "auto_mode_three.gif"));
        }
        if (size >= 4) {
            modeBeans.add(new ModeBean(context.getString(R.string.amss), R.drawable.auto_mode_4, "auto_mode_four.gif"));
        }
        if (size >= 5) {
            modeBeans.add(new ModeBean(context.getString(R.string.msw), R.drawable.auto_mode_5, "auto_mode_five.gif"));
        }
        if (size >= 6) {
            modeBeans.add(new ModeBean(context.getString(R.string.msl), R.drawable.auto_mode_6, "auto_mode_six.gif"));
        }
        if (size >= 7) {
            modeBeans.add(new ModeBean(context.getString(R.string.msq), R.drawable.auto_mode_7, "auto_mode_seven.gif"));
        }
        if (size >= 8) {
            modeBeans.add(new ModeBean(context.getString(R.string.msb), R.drawable.auto_mode_8, "auto_mode_eight.gif"));
        }
        if (size >= 9) {
            modeBeans.add(new ModeBean(context.getString(R.string.msj), R.drawable.auto_mode_9, "auto_mode_nine.gif"));
        }
        if (size >= 10) {
            modeBeans.add(new ModeBean(context.getString(R.string.aumss), R.drawable.auto_mode_10, "auto_mode_ten.gif"));
        }
        // Only size 11 or more reaches this entry, named by mssy and shown with auto_mode_11 and
        // auto_mode_eleven.gif.
        if (size >= 11) {
            modeBeans.add(new ModeBean(context.getString(R.string.mssy), R.drawable.auto_mode_11, "auto_mode_eleven.gif"));
        }
        return modeBeans;
    }

}
