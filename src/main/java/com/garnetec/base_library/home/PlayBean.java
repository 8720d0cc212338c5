/*
 * Describes one selectable play mode as a display name, a top drawable and a TypeMode value.
 * Static factories build a fresh, preset bean for each mode. Each factory fills the three fields
 * through the setters, so the result is an ordinary mutable bean.
 */
package com.garnetec.base_library.home;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_library.R;
import com.garnetec.base_app_library.SystemStaticValue;

public class PlayBean {
    /**
     * Twelve mode constants; the factories below set nine of them, and Pressure_MODE keeps its
     * mixed-case spelling, so references must use it exactly.
     */
    public enum TypeMode{
        FREE_MODE,AUTO_MODE,ELECTRIC_MODE,HEAT_MODE,MUSIC_MODE,REMOTE_MODE,HUXI_MODE,SOUND_MODE,CUSTOM_MODE,KEGEL_MODE,LONG_DISTANCE_MODE,Pressure_MODE
    }
    /**
     * Set by the factories from a drawable resource; for beans built with the no-argument
     * constructor it stays null until setTopDrawable is called.
     */
    private Drawable topDrawable;
    private String nameStr;
    /**
     * Null on a bean built directly until setType is called; every factory sets it, so beans from
     * the factories always carry a mode.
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
     * Each factory makes a new instance and reads string and drawable resources through
     * SystemStaticValue.baseApplication, so the application must already be created.
     */
    public static PlayBean getAutoBean(){
        // A new bean per call means callers can change one result through the setters without
        // affecting later calls or other beans.
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.zdms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_mode_img));
        playBean.setType(TypeMode.AUTO_MODE);
        return playBean;
    }

    /**
     * The remote, free, pressure, music, sound, custom and heat factories follow the same steps,
     * each pairing its own string resource and drawable with its mode.
     */
    public static PlayBean getRemoteBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ycms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_remote_img));
        playBean.setType(TypeMode.REMOTE_MODE);
        return playBean;
    }

    public static PlayBean getFreeBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ckms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_free_img));
        playBean.setType(TypeMode.FREE_MODE);
        return playBean;
    }

    public static PlayBean getPressureBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.ygms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_pressure_img));
        playBean.setType(TypeMode.Pressure_MODE);
        return playBean;
    }

    public static PlayBean getMusicBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.yyms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_music_img));
        playBean.setType(TypeMode.MUSIC_MODE);
        return playBean;
    }

    public static PlayBean getKegelBean(){
        PlayBean playBean = new PlayBean();
        // Unlike the other factories, the name is a fixed literal, not a string resource, so it is
        // the same text whatever locale the device uses.
        playBean.setNameStr("凯格尔训练");
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_kegel_img));
        playBean.setType(TypeMode.KEGEL_MODE);
        return playBean;
    }

    public static PlayBean getSoundBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.syms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_sound_img));
        playBean.setType(TypeMode.SOUND_MODE);
        return playBean;
    }

    public static PlayBean getCustomBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.zcms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_custom_img));
        playBean.setType(TypeMode.CUSTOM_MODE);
        return playBean;
    }


    /**
     * Heat mode: HEAT_MODE with the jrms string and play_heat_img drawable.
     */
    public static PlayBean getHeatBean(){
        PlayBean playBean = new PlayBean();
        playBean.setNameStr(StringUtils.getString(R.string.jrms));
        playBean.setTopDrawable(AppCompatResources.getDrawable(SystemStaticValue.baseApplication,R.drawable.play_heat_img));
        playBean.setType(TypeMode.HEAT_MODE);
        return playBean;
    }



}
