// Replacement for a missing file: the room/details reply, rebuilt from its callers.
package com.torverix.remote_library.bean;

import java.util.ArrayList;

/**
 * 房间成员, {"code":200,"message":"","data":{"name","numberPeople","ceilingOfPersonnel",
 * "persions":[{"id","memberId","name","avatar","houseOwner","online"}]}}
 */
public class LongDistanceUserStateBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data.
     */
    private LongDistanceUserPeopleBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LongDistanceUserPeopleBean getData() {
        return data;
    }

    /**
     * numberPeople and ceilingOfPersonnel come from the reply as they are: nothing here keeps the
     * count at or under the ceiling or equal to the size of persions, so a list of 3 can arrive
     * with a count of 4.
     */
    public static class LongDistanceUserPeopleBean {
        private String name;
        private int numberPeople;
        private int ceilingOfPersonnel;
        /**
         * The field name keeps the reply key exactly as it is spelled in the sample above, so do
         * not correct its spelling.
         */
        private ArrayList<LongDistanceUserInfoBean> persions;

        public String getName() {
            return name;
        }

        public int getNumberPeople() {
            return numberPeople;
        }

        public int getCeilingOfPersonnel() {
            return ceilingOfPersonnel;
        }

        public ArrayList<LongDistanceUserInfoBean> getPersions() {
            return persions;
        }
    }

    /**
     * Each member row carries two ids that differ for the same user: id names the membership
     * record and memberId the user, and swapping them points an action at the wrong thing.
     */
    public static class LongDistanceUserInfoBean {
        /**
         * 成员记录 id, used to kick
         */
        private String id;
        /**
         * 用户 id, the key of ROOM_DATAS
         */
        private String memberId;
        private String name;
        private String avatar;
        /**
         * Both flags default to false when missing, so a row without them reads as an offline
         * member who is not the owner.
         */
        private boolean houseOwner;
        private boolean online;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isHouseOwner() {
            return houseOwner;
        }

        public boolean isOnline() {
            return online;
        }
    }
}
