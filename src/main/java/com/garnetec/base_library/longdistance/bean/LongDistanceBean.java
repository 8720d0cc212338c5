// Replacement for a missing file: the room bean, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 异地房间, as returned by room/list, room/create and room/enter. Type 1 is a 1:1 room, type 2 a
 * group room.
 */
public class LongDistanceBean {

    /**
     * Server id of the room, kept separately from the numbering field.
     */
    private String id;
    /**
     * 房间号, normally 9 digits
     */
    private String numbering;
    private String name;
    private int type;
    /**
     * Kept as the string the server sends; it is not parsed into a date.
     */
    private String created;
    private int numberPeople;
    private int ceilingOfPersonnel;
    /**
     * 是否允许加入
     */
    private boolean enterOrNot;
    /**
     * 房主昵称
     */
    private String creatorStr;

    public String getId() {
        return id;
    }

    public String getNumbering() {
        return numbering;
    }

    public String getName() {
        return name;
    }

    /**
     * One of only two setters. Every other field is filled only when the room is parsed from a
     * reply.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getCreated() {
        return created;
    }

    public int getNumberPeople() {
        return numberPeople;
    }

    public int getCeilingOfPersonnel() {
        return ceilingOfPersonnel;
    }

    /**
     * Named getEnterOrNot rather than isEnterOrNot. The primitive field reads false when the reply
     * omits it.
     */
    public boolean getEnterOrNot() {
        return enterOrNot;
    }

    public void setEnterOrNot(boolean enterOrNot) {
        this.enterOrNot = enterOrNot;
    }

    public String getCreatorStr() {
        return creatorStr;
    }
}
