// Replacement for a missing file: the room/list reply, rebuilt from its callers.
package com.torverix.remote_library.bean;

import com.garnetec.base_library.longdistance.bean.LongDistanceBean;

import java.util.ArrayList;

/**
 * 房间列表, {"code":200,"message":"","data":{"create":[Room],"enter":[Room]}}
 */
public class LongDistanceListBean {

    private int code;
    private String message;
    /**
     * data is null when the reply has none, and each of its two lists can be null instead of
     * empty, so check both before iterating.
     */
    private LongDistanceListDataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LongDistanceListDataBean getData() {
        return data;
    }

    /**
     * Rooms are split by the user's relation to them, and both lists use the same LongDistanceBean
     * type, so one room shape serves both tabs of data.
     */
    public static class LongDistanceListDataBean {
        /**
         * 我创建的房间
         */
        private ArrayList<LongDistanceBean> create;
        /**
         * 我加入的房间
         */
        private ArrayList<LongDistanceBean> enter;

        public ArrayList<LongDistanceBean> getCreate() {
            return create;
        }

        public ArrayList<LongDistanceBean> getEnter() {
            return enter;
        }
    }
}
