/*
 * Describes one selectable play mode as a display name, a top icon and a TypeMode, with one static
 * factory per mode that fills in all three. Most names come from string resources, but the Kegel
 * and game entries use fixed Chinese literals. Icons are loaded through
 * SystemStaticValue.baseApplication, so that field must be set before any factory runs.
 * PlayListAdapter reads these three fields to draw each row and uses the type to decide on the
 * badge.
 */
package com.garnetec.base_library.home.bean;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;

public class PlayBean {
    private String nameStr;
    /**
     * This can be null when AppCompatResources cannot resolve the drawable. The adapter passes it
     * straight to setCompoundDrawablesWithIntrinsicBounds, where null simply shows no top icon.
     */
    private Drawable topDrawable;
    /**
     * This stays null on a bean made with new PlayBean() and no setType call. The adapter's
     * equality check then fails and the badge stays hidden.
     */
    private TypeMode type;

    public Drawable getTopDrawable() {
        return topDrawable;
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public TypeMode getType() {
        return type;
    }

    public void setType(TypeMode type) {
        this.type = type;
    }


    /**
     * Each factory builds a new bean on every call and equals is not overridden. Two calls for the
     * same mode are therefore not equal, so comparisons should use getType().
     */
    public static PlayBean getAutoBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.zdms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_mode_img));
        playBean.setType(TypeMode.AUTO_MODE);
        return playBean;
    }

    public static PlayBean getRemoteBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ycms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_remote_img));
        playBean.setType(TypeMode.REMOTE_MODE);
        return playBean;
    }

    public static PlayBean getFreeBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ckms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_free_img));
        playBean.setType(TypeMode.FREE_MODE);
        return playBean;
    }

    public static PlayBean getPressureBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ygms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_pressure_img));
        playBean.setType(TypeMode.Pressure_MODE);
        return playBean;
    }

    public static PlayBean getMusicBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.yyms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_music_img));
        playBean.setType(TypeMode.MUSIC_MODE);
        return playBean;
    }

    public static PlayBean getKegelBean() {
        PlayBean playBean = new PlayBean();
        // Unlike the resource-based names, this literal is not localized and shows the same text
        // in every language.
        playBean.setNameStr("凯格尔训练");
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_kegel_img));
        playBean.setType(TypeMode.KEGEL_MODE);
        return playBean;
    }

    public static PlayBean getH5GameBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr("游戏模式");
        // This reuses the Kegel icon, so the game row shows the same picture as the Kegel row.
        // Only the name and the type tell the two apart.
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_kegel_img));
        playBean.setType(TypeMode.H5_GAME_MODE);
        return playBean;
    }

    public static PlayBean getSoundBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.syms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_sound_img));
        playBean.setType(TypeMode.SOUND_MODE);
        return playBean;
    }


    public static PlayBean getCustomBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.zcms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_custom_img));
        playBean.setType(TypeMode.CUSTOM_MODE);
        return playBean;
    }


    public static PlayBean getHeatBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.jrms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_heat_img));
        playBean.setType(TypeMode.HEAT_MODE);
        return playBean;
    }

    public static PlayBean getRotateBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.xzms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_rotate_img));
        playBean.setType(TypeMode.ROTATE_MODE);
        return playBean;
    }

    /**
     * The group entry maps to LONG_DISTANCE_MODE with the long-distance icon. That is the one type
     * for which PlayListAdapter shows the badge.
     */
    public static PlayBean getGroupBean() {
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.fjms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication, com.garnetec.base_library.R.drawable.play_long_distance_img));
        playBean.setType(TypeMode.LONG_DISTANCE_MODE);
        return playBean;
    }


    /**
     * 模式
     */
    public enum TypeMode {
        /**
         * Constant order fixes each ordinal(), so inserting or moving constants changes the
         * ordinal of those after them.
         */
        FREE_MODE,
        AUTO_MODE,
        /**
         * ELECTRIC_MODE and HUXI_MODE have no factory in this class, so they appear only when set
         * through setType.
         */
        ELECTRIC_MODE,
        HEAT_MODE,
        MUSIC_MODE,
        REMOTE_MODE,
        HUXI_MODE,
        SOUND_MODE,
        //自定义模式
        CUSTOM_MODE,
        //凯格尔模式
        KEGEL_MODE,
        //远距离模式
        LONG_DISTANCE_MODE,
        //压力模式
        Pressure_MODE,
        //H5 游戏模式
        H5_GAME_MODE,
        //旋转模式
        ROTATE_MODE
    }


}
