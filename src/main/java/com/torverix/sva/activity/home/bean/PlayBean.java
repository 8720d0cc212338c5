/*
 * A plain holder for one entry: the product and mode it belongs to, the drawable shown at its top,
 * and its name. Setters store values as given with no checks, and every field stays null until it
 * is set.
 */
package com.torverix.sva.activity.home.bean;

import android.graphics.drawable.Drawable;

public class PlayBean {

    /**
     * Product identifiers an entry can be tagged with; nothing in this class maps them to
     * behavior.
     */
    public enum ProductMode{
        AUTO,
        S70B,
        SUCK,
        AU11,
        ALEX_NEO,
        ZWSUCK,
        SYF05A,
        SP05A,
        TW05A,
        ALEX_NEO_2,
        HANNES_NEO,
        ZW156,
        Electric,
    }


    public enum TypeMode{
        FREE_MODE,//自由控制
        AUTO_MODE,//自动模式
        ELECTRIC_MODE,
        HEAT_MODE,//加热
        MUSIC_MODE,//音乐
        REMOTE_MODE,//远程
        HUXI_MODE,//呼吸灯
        SOUND_MODE,//音度
        CUSTOM_MODE,//自定义模式
    }

    /**
     * Null until setProduct is called; getProduct returns whatever was last stored.
     */
    private ProductMode product;
    /**
     * 顶部图片
     */
    private Drawable topDrawable;

    /**
     * 名称
     */
    private String nameStr;

    /**
     *模式
     */
    private TypeMode type;

    public void setProduct(ProductMode product) {
        this.product = product;
    }

    public ProductMode getProduct() {
        return product;
    }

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
}
