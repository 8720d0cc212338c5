// Replacement for a missing file: the games reply, rebuilt from its callers.
package com.torverix.h5_game.bean;

import java.util.ArrayList;

/**
 * 游戏列表, {"code":200,"message":"","data":[Game]}
 */
public class GameListDataBean {

    private int code;
    private String message;
    /**
     * data is null, not an empty list, when the reply has no data key, so check it along with code
     * before iterating.
     */
    private ArrayList<GameListBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GameListBean> getData() {
        return data;
    }
}
