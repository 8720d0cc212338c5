/*
 * Turns a requested mode set and item count into a new list of AutoV2ModeBean items. get asks
 * resOf for a Res holding that set's drawable ids, its optional gif file names and its first-item
 * flag. For ROTATE, get then blanks the gifs when a static flag in SystemStaticValue is set. build
 * pairs the shared name string table with the drawable and gif arrays by index, and
 * buildWithFirstSetting runs build and then retypes item 0. The static tables are only read, so
 * every call sees the same data, and each call returns its own list.
 */
package com.garnetec.base_library.auto.v2.tools;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.all_device_list.AutoV2ModeSet;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;

import java.util.ArrayList;

/**
 * Builds the auto-V2 mode list for a mode set.
 *
 * <p>Each mode set contributes a drawable res id table, a gif asset table and
 * a first-item flag, and {@link #get(AutoV2ModeSet, int)} builds the list from them.
 */
public class AutoV2ModeTools {
    /**
     * Name string ids shared by every mode set. Item i always takes MODE_NAMES[i], so these 12
     * entries cap any list at 12 items, whatever setItemNum asks for.
     */
    private static final int[] MODE_NAMES = {
            R.string.msy, R.string.mse, R.string.mss, R.string.amss, R.string.msw,
            R.string.msl, R.string.msq, R.string.msb, R.string.msj, R.string.aumss,
            R.string.mssy, R.string.msse
    };

    // ---- resources for the mode sets ------------------------------------

    private static final int[] VIB_DRAWABLES = {
            com.garnetec.base_library.R.drawable.auto_mode_1, com.garnetec.base_library.R.drawable.auto_mode_2, com.garnetec.base_library.R.drawable.auto_mode_3, com.garnetec.base_library.R.drawable.auto_mode_4, com.garnetec.base_library.R.drawable.auto_mode_5, com.garnetec.base_library.R.drawable.auto_mode_6,
            com.garnetec.base_library.R.drawable.auto_mode_7, com.garnetec.base_library.R.drawable.auto_mode_8, com.garnetec.base_library.R.drawable.auto_mode_9, com.garnetec.base_library.R.drawable.auto_mode_10, com.garnetec.base_library.R.drawable.auto_mode_11, com.garnetec.base_library.R.drawable.auto_mode_12
    };
    /**
     * These twelve drawables and twelve gif names back both VIBRATION sets. The plain and the
     * with-setting variant share the same pair of arrays and differ only in the first-item flag.
     */
    private static final String[] VIB_GIFS = {
            "auto_mode_one.gif", "auto_mode_two.gif", "auto_mode_three.gif", "auto_mode_four.gif", "auto_mode_five.gif", "auto_mode_six.gif",
            "auto_mode_seven.gif", "auto_mode_eight.gif", "auto_mode_nine.gif", "auto_mode_ten.gif", "auto_mode_eleven.gif", "auto_mode_eleven.gif"
    };

    /**
     * Eleven drawables and eleven gifs back STRETCH and STRETCH_WITH_SETTING. build indexes both
     * with i up to min(setItemNum, 12) - 1, so setItemNum must stay at 11 or less here, or build
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SHEN_DRAWABLES = {
            com.garnetec.base_library.R.drawable.shen_1, com.garnetec.base_library.R.drawable.shen_2, com.garnetec.base_library.R.drawable.shen_3, com.garnetec.base_library.R.drawable.shen_4, com.garnetec.base_library.R.drawable.shen_5, com.garnetec.base_library.R.drawable.shen_6, com.garnetec.base_library.R.drawable.shen_7,
            com.garnetec.base_library.R.drawable.shen_8, com.garnetec.base_library.R.drawable.shen_9, com.garnetec.base_library.R.drawable.shen_10, com.garnetec.base_library.R.drawable.shen_11
    };
    private static final String[] SHEN_GIFS = {
            "stretch_1.gif", "stretch_2.gif", "stretch_3.gif", "stretch_4.gif", "stretch_5.gif", "stretch_6.gif", "stretch_7.gif",
            "stretch_8.gif", "stretch_9.gif", "stretch_10.gif", "stretch_11.gif"
    };

    /**
     * These ten drawables are shared by SUCK_HA252A, SUCK_HA252A_WITH_SETTING, SUCK_BYL and
     * SUCK_GIF, and each set pairs them with its own gif array. build reads both arrays at the
     * same index, so the shorter of the two bounds setItemNum.
     */
    private static final int[] SUCK_DRAWABLES = {
            com.garnetec.base_library.R.drawable.suck_1_img, com.garnetec.base_library.R.drawable.suck_2_img, com.garnetec.base_library.R.drawable.suck_3_img, com.garnetec.base_library.R.drawable.suck_4_img, com.garnetec.base_library.R.drawable.suck_5_img,
            com.garnetec.base_library.R.drawable.suck_6_img, com.garnetec.base_library.R.drawable.suck_7_img, com.garnetec.base_library.R.drawable.suck_8_img, com.garnetec.base_library.R.drawable.suck_9_img, com.garnetec.base_library.R.drawable.suck_10_img
    };
    /**
     * Ten gif names, one per SUCK_DRAWABLES entry, used by both SUCK_HA252A sets. LICKING_GIFS
     * reuses these same names.
     */
    private static final String[] HA252A_SUCK_GIFS = {
            "ha252a_suck_1.gif", "ha252a_suck_2.gif", "ha252a_suck_3.gif", "ha252a_suck_4.gif", "ha252a_suck_5.gif",
            "ha252a_suck_6.gif", "ha252a_suck_7.gif", "ha252a_suck_8.gif", "ha252a_suck_9.gif", "ha252a_suck_10.gif"
    };
    private static final String[] BYL_SUCK_GIFS = {
            "suck_1.gif", "suck_2.gif", "suck_3.gif", "suck_4.gif", "suck_5.gif",
            "suck_6.gif", "suck_7.gif", "suck_8.gif", "suck_9.gif", "suck_10.gif"
    };
    /**
     * Only five gif names are paired with the ten SUCK_DRAWABLES for SUCK_GIF. With setItemNum 6,
     * build reads gifs[5] and throws, so this set serves five items at most.
     */
    private static final String[] SUCK_GIF_GIFS = {
            "suck_mode_one.gif", "suck_mode_two.gif", "suck_mode_three.gif", "suck_mode_four.gif", "suck_mode_five.gif"
    };

    /**
     * Eleven drawable ids and eleven gif names, matched by index, for both FLAP_HA252A sets.
     */
    private static final int[] FLAP_H_DRAWABLES = {
            com.garnetec.base_library.R.drawable.h_flap_1, com.garnetec.base_library.R.drawable.h_flap_2, com.garnetec.base_library.R.drawable.h_flap_3, com.garnetec.base_library.R.drawable.h_flap_4, com.garnetec.base_library.R.drawable.h_flap_5,
            com.garnetec.base_library.R.drawable.h_flap_6, com.garnetec.base_library.R.drawable.h_flap_7, com.garnetec.base_library.R.drawable.h_flap_8, com.garnetec.base_library.R.drawable.h_flap_9, com.garnetec.base_library.R.drawable.h_flap_10, com.garnetec.base_library.R.drawable.h_flap_10
    };
    private static final String[] FLAP_H_GIFS = {
            "ha252a_flap_1.gif", "ha252a_flap_2.gif", "ha252a_flap_3.gif", "ha252a_flap_4.gif", "ha252a_flap_5.gif", "ha252a_flap_6.gif",
            "ha252a_flap_7.gif", "ha252a_flap_8.gif", "ha252a_flap_9.gif", "ha252a_flap_10.gif", "ha252a_flap_10.gif"
    };

    /**
     * Seven entries each for SWAY, so setItemNum must not exceed 7 for that set.
     */
    private static final int[] SWAY_DRAWABLES = {
            com.garnetec.base_library.R.drawable.sway_mode_1, com.garnetec.base_library.R.drawable.sway_mode_2, com.garnetec.base_library.R.drawable.sway_mode_3, com.garnetec.base_library.R.drawable.sway_mode_4, com.garnetec.base_library.R.drawable.sway_mode_5, com.garnetec.base_library.R.drawable.sway_mode_6, com.garnetec.base_library.R.drawable.sway_mode_7
    };
    private static final String[] SWAY_GIFS = {"sway_1.gif", "sway_2.gif", "sway_3.gif", "sway_4.gif", "sway_5.gif", "sway_6.gif", "sway_7.gif"};

    /**
     * Seven drawables and seven gifs for ALEX_NEO, matched by index; setItemNum must not exceed 7.
     */
    private static final int[] ALEX_DRAWABLES = {
            com.garnetec.base_library.R.drawable.alex_one_img, com.garnetec.base_library.R.drawable.alex_two_img, com.garnetec.base_library.R.drawable.alex_three_img, com.garnetec.base_library.R.drawable.alex_four_img,
            com.garnetec.base_library.R.drawable.alex_five_img, com.garnetec.base_library.R.drawable.alex_six_img, com.garnetec.base_library.R.drawable.alex_seven_img
    };
    private static final String[] ALEX_GIFS = {"alex_gif_one.gif", "alex_gif_two.gif", "alex_gif_three.gif", "alex_gif_four.gif", "alex_gif_five.gif", "alex_gif_six.gif", "alex_gif_seven.gif"};

    /**
     * Eleven drawables for LICKING. The eleven gif names below reuse the suck gif file names, so
     * LICKING plays the same animations as the HA252A suck sets.
     */
    private static final int[] LICKING_DRAWABLES = {
            com.garnetec.base_library.R.drawable.licking_1_img, com.garnetec.base_library.R.drawable.licking_2_img, com.garnetec.base_library.R.drawable.licking_3_img, com.garnetec.base_library.R.drawable.licking_4_img, com.garnetec.base_library.R.drawable.licking_5_img,
            com.garnetec.base_library.R.drawable.licking_6_img, com.garnetec.base_library.R.drawable.licking_7_img, com.garnetec.base_library.R.drawable.licking_8_img, com.garnetec.base_library.R.drawable.licking_9_img, com.garnetec.base_library.R.drawable.licking_10_img, com.garnetec.base_library.R.drawable.licking_11_img
    };
    private static final String[] LICKING_GIFS = {
            "ha252a_suck_1.gif", "ha252a_suck_2.gif", "ha252a_suck_3.gif", "ha252a_suck_4.gif", "ha252a_suck_5.gif",
            "ha252a_suck_6.gif", "ha252a_suck_7.gif", "ha252a_suck_8.gif", "ha252a_suck_9.gif", "ha252a_suck_10.gif", "ha252a_suck_10.gif"
    };

    /**
     * Eleven drawables and eleven gif names for OCCLUSION, read together by index.
     */
    private static final int[] OCCLUSION_DRAWABLES = {
            com.garnetec.base_library.R.drawable.occlusion_1_img, com.garnetec.base_library.R.drawable.occlusion_2_img, com.garnetec.base_library.R.drawable.occlusion_3_img, com.garnetec.base_library.R.drawable.occlusion_4_img, com.garnetec.base_library.R.drawable.occlusion_5_img,
            com.garnetec.base_library.R.drawable.occlusion_6_img, com.garnetec.base_library.R.drawable.occlusion_7_img, com.garnetec.base_library.R.drawable.occlusion_8_img, com.garnetec.base_library.R.drawable.occlusion_9_img, com.garnetec.base_library.R.drawable.occlusion_10_img, com.garnetec.base_library.R.drawable.occlusion_11_img
    };
    private static final String[] OCCLUSION_GIFS = {
            "occlusion_1.gif", "occlusion_2.gif", "occlusion_3.gif", "occlusion_4.gif", "occlusion_5.gif", "occlusion_6.gif",
            "occlusion_7.gif", "occlusion_8.gif", "occlusion_9.gif", "occlusion_10.gif", "occlusion_10.gif"
    };

    /**
     * Five drawables for GUNLOCK. Its gif names are built inline in resOf from five of the names
     * in VIB_GIFS.
     */
    private static final int[] GUNLOCK_DRAWABLES = {
            com.garnetec.base_library.R.drawable.pao_mode_1, com.garnetec.base_library.R.drawable.pao_mode_2, com.garnetec.base_library.R.drawable.pao_mode_3, com.garnetec.base_library.R.drawable.pao_mode_4, com.garnetec.base_library.R.drawable.pao_mode_5
    };

    /**
     * Eight drawables for VIB_LOW with no gif table. resOf passes null gifs, so build creates
     * every item with the two-argument constructor.
     */
    private static final int[] LOW_VIB_DRAWABLES = {
            com.garnetec.base_library.R.drawable.low_mode_1, com.garnetec.base_library.R.drawable.low_mode_2, com.garnetec.base_library.R.drawable.low_mode_3, com.garnetec.base_library.R.drawable.low_mode_4,
            com.garnetec.base_library.R.drawable.low_mode_5, com.garnetec.base_library.R.drawable.low_mode_6, com.garnetec.base_library.R.drawable.low_mode_7, com.garnetec.base_library.R.drawable.low_mode_8
    };

    /**
     * Eight drawables for VIB_BIG, likewise with no gif table and null gifs.
     */
    private static final int[] BIG_VIB_DRAWABLES = {
            com.garnetec.base_library.R.drawable.big_mode_1, com.garnetec.base_library.R.drawable.big_mode_2, com.garnetec.base_library.R.drawable.big_mode_3, com.garnetec.base_library.R.drawable.big_mode_4,
            com.garnetec.base_library.R.drawable.big_mode_5, com.garnetec.base_library.R.drawable.big_mode_6, com.garnetec.base_library.R.drawable.big_mode_7, com.garnetec.base_library.R.drawable.big_mode_8
    };

    /**
     * The first eight shen drawables, in a separate array so that STRETCH_VP753A is limited to
     * eight entries. That set is always built with the first-item flag.
     */
    private static final int[] VP753A_SHEN_DRAWABLES = {com.garnetec.base_library.R.drawable.shen_1, com.garnetec.base_library.R.drawable.shen_2, com.garnetec.base_library.R.drawable.shen_3, com.garnetec.base_library.R.drawable.shen_4, com.garnetec.base_library.R.drawable.shen_5, com.garnetec.base_library.R.drawable.shen_6, com.garnetec.base_library.R.drawable.shen_7, com.garnetec.base_library.R.drawable.shen_8};
    /**
     * The first eight stretch gif names, matching VP753A_SHEN_DRAWABLES one to one.
     */
    private static final String[] VP753A_SHEN_GIFS = {"stretch_1.gif", "stretch_2.gif", "stretch_3.gif", "stretch_4.gif", "stretch_5.gif", "stretch_6.gif", "stretch_7.gif", "stretch_8.gif"};

    /**
     * Eleven rotate drawables for ROTATE, so setItemNum must not exceed 11.
     */
    private static final int[] ROTATE_DRAWABLES = {
            com.garnetec.base_library.R.drawable.rotate_mode_1, com.garnetec.base_library.R.drawable.rotate_mode_2, com.garnetec.base_library.R.drawable.rotate_mode_3, com.garnetec.base_library.R.drawable.rotate_mode_4, com.garnetec.base_library.R.drawable.rotate_mode_5,
            com.garnetec.base_library.R.drawable.rotate_mode_6, com.garnetec.base_library.R.drawable.rotate_mode_7, com.garnetec.base_library.R.drawable.rotate_mode_8, com.garnetec.base_library.R.drawable.rotate_mode_9, com.garnetec.base_library.R.drawable.rotate_mode_10, com.garnetec.base_library.R.drawable.rotate_mode_11
    };
    /**
     * Eleven rotate gifs, used only when get does not replace them with null under the static
     * SystemStaticValue flag.
     */
    private static final String[] ROTATE_GIFS = {
            "rotate_mode_1.gif", "rotate_mode_2.gif", "rotate_mode_3.gif", "rotate_mode_4.gif", "rotate_mode_5.gif",
            "rotate_mode_6.gif", "rotate_mode_7.gif", "rotate_mode_8.gif", "rotate_mode_9.gif", "rotate_mode_10.gif", "rotate_mode_11.gif"
    };

    /**
     * @param mode       which mode set to build.
     * @param setItemNum number of items to include.
     */
    public static ArrayList<AutoV2ModeBean> get(AutoV2ModeSet mode, int setItemNum) {
        // resOf selects the tables for this set. A null mode throws NullPointerException at its
        // switch, and a constant it does not list throws IncompatibleClassChangeError.
        Res res = resOf(mode);
        // The rotate set drops its gifs in B2B SVAKOM mode.
        String[] gifs = (mode == AutoV2ModeSet.ROTATE && SystemStaticValue.isB2BSVAKOMMode) ? null : res.gifs;
        // Example: get(STRETCH_VP753A, 8) finds withFirstSetting true, so buildWithFirstSetting
        // returns eight items named by MODE_NAMES[0..7], with shen drawables and stretch gifs, and
        // item 0 retyped. In contrast, get(VIB_LOW, 8) takes build and returns eight items without
        // gifs.
        return res.withFirstSetting
                ? buildWithFirstSetting(setItemNum, MODE_NAMES, res.drawables, gifs)
                : build(setItemNum, MODE_NAMES, res.drawables, gifs);
    }

    /** Builds {@code min(count, nameRes.length)} items pairing name/drawable/gif by index. */
    private static ArrayList<AutoV2ModeBean> build(int count, int[] nameRes, int[] drawables, String[] gifs) {
        // A fresh list on each call, so callers may change it without affecting later calls.
        ArrayList<AutoV2ModeBean> list = new ArrayList<>();
        // Math.min bounds the count by the name table only. drawables and gifs are indexed with
        // the same i, so each must hold at least n entries. A zero or negative count gives n <= 0
        // and an empty list.
        int n = Math.min(count, nameRes.length);
        for (int i = 0; i < n; i++) {
            // The name is resolved from its string resource each time build runs; it is not cached
            // in this class.
            String name = StringUtils.getString(nameRes[i]);
            // A null gifs array selects the two-argument constructor for every item, so a list
            // either has gifs on all its items or on none.
            list.add(gifs == null
                    ? new AutoV2ModeBean(name, drawables[i])
                    : new AutoV2ModeBean(name, drawables[i], gifs[i]));
        }
        // The items follow table order: index 0 is the first name, drawable and gif.
        return list;
    }

    /** Same as {@link #build} but the first item uses the strong-setting mode type. */
    private static ArrayList<AutoV2ModeBean> buildWithFirstSetting(int count, int[] nameRes, int[] drawables, String[] gifs) {
        // Reuses build unchanged, so the same length rules apply; only the mode type of item 0
        // differs.
        ArrayList<AutoV2ModeBean> list = build(count, nameRes, drawables, gifs);
        // The isEmpty check stops a zero or negative count from calling get(0) on an empty list,
        // which would throw IndexOutOfBoundsException.
        if (!list.isEmpty()) {
            // Only item 0 is retyped; every other item keeps whatever type its constructor gave
            // it.
            list.get(0).setModeType(AutoV2ModeType.AUTO_V_2_MODE_STRONG_SETTING);
        }
        return list;
    }

    /** The resource tables (and flags) backing one mode set. */
    private static Res resOf(AutoV2ModeSet mode) {
        // Each case builds a new Res, but the static arrays inside it are passed by reference and
        // only read afterwards.
        switch (mode) {
            case VIBRATION:               return new Res(VIB_DRAWABLES, VIB_GIFS, false);
            // Same tables as VIBRATION; only the true flag differs, which routes get to
            // buildWithFirstSetting.
            case VIBRATION_WITH_SETTING:  return new Res(VIB_DRAWABLES, VIB_GIFS, true);
            case STRETCH:                 return new Res(SHEN_DRAWABLES, SHEN_GIFS, false);
            case STRETCH_WITH_SETTING:    return new Res(SHEN_DRAWABLES, SHEN_GIFS, true);
            // STRETCH_VP753A has only this flagged form in the switch, so its first item is always
            // retyped.
            case STRETCH_VP753A:          return new Res(VP753A_SHEN_DRAWABLES, VP753A_SHEN_GIFS, true);
            case SUCK_HA252A:             return new Res(SUCK_DRAWABLES, HA252A_SUCK_GIFS, false);
            case SUCK_HA252A_WITH_SETTING:return new Res(SUCK_DRAWABLES, HA252A_SUCK_GIFS, true);
            case SUCK_BYL:                return new Res(SUCK_DRAWABLES, BYL_SUCK_GIFS, false);
            // Ten drawables with five gifs, so this set serves at most five items.
            case SUCK_GIF:                return new Res(SUCK_DRAWABLES, SUCK_GIF_GIFS, false);
            case FLAP_HA252A:             return new Res(FLAP_H_DRAWABLES, FLAP_H_GIFS, false);
            case FLAP_HA252A_WITH_SETTING:return new Res(FLAP_H_DRAWABLES, FLAP_H_GIFS, true);
            case FLAP_CA594B: {
                // FLAP_CA594B, SUCK_SYF05, MORA_NEO, ELECTRIC, TRYSTA_NEO and SUCK_VIBRATION build
                // their arrays inside the case, so fresh five-entry arrays are allocated on every
                // call and setItemNum must not exceed 5.
                int[] d = {
                        com.garnetec.base_library.R.drawable.c_flap_1, com.garnetec.base_library.R.drawable.c_flap_2, com.garnetec.base_library.R.drawable.c_flap_3, com.garnetec.base_library.R.drawable.c_flap_4, com.garnetec.base_library.R.drawable.c_flap_5
                };
                String[] g = {"ca94b_flap_1.gif", "ca94b_flap_2.gif", "ca94b_flap_3.gif", "ca94b_flap_4.gif", "ca94b_flap_5.gif"};
                return new Res(d, g, false);
            }
            case SWAY:                    return new Res(SWAY_DRAWABLES, SWAY_GIFS, false);
            case ROTATE:                  return new Res(ROTATE_DRAWABLES, ROTATE_GIFS, false);
            case ALEX_NEO:                return new Res(ALEX_DRAWABLES, ALEX_GIFS, false);
            case LICKING:                 return new Res(LICKING_DRAWABLES, LICKING_GIFS, false);
            case OCCLUSION:               return new Res(OCCLUSION_DRAWABLES, OCCLUSION_GIFS, false);
            case GUNLOCK: {
                // These are the first five VIB_GIFS names, allocated anew on each call, paired
                // with GUNLOCK's own drawables.
                String[] g = {"auto_mode_one.gif", "auto_mode_two.gif", "auto_mode_three.gif", "auto_mode_four.gif", "auto_mode_five.gif"};
                return new Res(GUNLOCK_DRAWABLES, g, false);
            }
            // Null gifs make build use the two-argument bean constructor for every item.
            case VIB_LOW:                 return new Res(LOW_VIB_DRAWABLES, null, false);
            case VIB_BIG:                 return new Res(BIG_VIB_DRAWABLES, null, false);
            case SUCK_SYF05: {
                int[] d = {
                        com.garnetec.base_library.R.drawable.suction_one_img, com.garnetec.base_library.R.drawable.suction_two_img, com.garnetec.base_library.R.drawable.suction_three_img, com.garnetec.base_library.R.drawable.suction_four_img, com.garnetec.base_library.R.drawable.suction_five_img
                };
                String[] g = {"suction_1.gif", "suction_2.gif", "suction_3.gif", "suction_4.gif", "suction_5.gif"};
                return new Res(d, g, false);
            }
            case MORA_NEO: {
                int[] d = {
                        com.garnetec.base_library.R.drawable.mora_1, com.garnetec.base_library.R.drawable.mora_2, com.garnetec.base_library.R.drawable.mora_3, com.garnetec.base_library.R.drawable.mora_4, com.garnetec.base_library.R.drawable.mora_5
                };
                // MORA_NEO, ELECTRIC and TRYSTA_NEO carry drawables only, like VIB_LOW and
                // VIB_BIG.
                return new Res(d, null, false);
            }
            case ELECTRIC: {
                int[] d = {
                        com.garnetec.base_library.R.drawable.electric_1, com.garnetec.base_library.R.drawable.electric_2, com.garnetec.base_library.R.drawable.electric_3, com.garnetec.base_library.R.drawable.electric_4, com.garnetec.base_library.R.drawable.electric_5
                };
                return new Res(d, null, false);
            }
            case TRYSTA_NEO: {
                int[] d = {
                        com.garnetec.base_library.R.drawable.trysta_1, com.garnetec.base_library.R.drawable.trysta_2, com.garnetec.base_library.R.drawable.trysta_3, com.garnetec.base_library.R.drawable.trysta_4, com.garnetec.base_library.R.drawable.trysta_5
                };
                return new Res(d, null, false);
            }
            case SUCK_VIBRATION: {
                int[] d = {
                        com.garnetec.base_library.R.drawable.suck_zhen_one, com.garnetec.base_library.R.drawable.suck_zhen_two, com.garnetec.base_library.R.drawable.suck_zhen_three, com.garnetec.base_library.R.drawable.suck_zhen_four, com.garnetec.base_library.R.drawable.suck_zhen_five
                };
                // This order mixes gif names from VIB_GIFS with suck-only names, one per drawable.
                // Changing the order changes which animation each item shows.
                String[] g = {"auto_mode_ten.gif", "auto_mode_nine.gif", "suck_one_gif.gif", "auto_mode_two.gif", "suck_two_gif.gif"};
                return new Res(d, g, false);
            }
            default:
                // Reached by any AutoV2ModeSet constant without a case above. Adding a constant to
                // that enum without adding a case here makes get throw this error.
                throw new IncompatibleClassChangeError();
        }
    }

    /** The drawable res, gif list and first-item flag for one mode set. */
    private static class Res {
        /**
         * Stored by reference, not copied; build reads it by index.
         */
        final int[] drawables;
        /**
         * Null makes build create beans without a gif. get can also replace a non-null array with
         * null for ROTATE.
         */
        final String[] gifs; // may be null
        /**
         * When true, get goes through buildWithFirstSetting, so item 0 gets the strong-setting
         * mode type.
         */
        final boolean withFirstSetting;

        Res(int[] drawables, String[] gifs, boolean withFirstSetting) {
            this.drawables = drawables;
            this.gifs = gifs;
            this.withFirstSetting = withFirstSetting;
        }
    }
}
