// Replacement for a missing file: a game in the games list, rebuilt from its callers.
package com.torverix.h5_game.bean;

import java.io.Serializable;

/**
 * 游戏, passed to H5GameContentActivity as the "gameBean" extra. adult 1 asks for the age first;
 * type 0 needs a toy, 2 is refused.
 */
public class GameListBean implements Serializable {

    /**
     * Every field is a String or an int, so default serialization covers the whole object when it
     * travels as an Intent extra; a field of a type that is not Serializable would make that fail
     * at runtime.
     */
    private String id;
    /**
     * adult and type read 0 when their keys are missing, and 0 is one of type's coded values, so
     * an absent type cannot be told apart from type 0.
     */
    private int adult;
    private int type;
    private String banner;
    private String icon;
    /**
     * Name and introduction each come in two language variants, and any of them can be null on its
     * own, so a caller that picks one by locale needs its own fallback.
     */
    private String nameZh;
    private String nameEn;
    private String introduceZh;
    private String introduceEn;
    /**
     * 打开次数
     */
    private int count;
    private String gamePath;

    public String getId() {
        return id;
    }

    public int getAdult() {
        return adult;
    }

    public int getType() {
        return type;
    }

    public String getBanner() {
        return banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getIntroduceZh() {
        return introduceZh;
    }

    public String getIntroduceEn() {
        return introduceEn;
    }

    public int getCount() {
        return count;
    }

    public String getGamePath() {
        return gamePath;
    }
}
