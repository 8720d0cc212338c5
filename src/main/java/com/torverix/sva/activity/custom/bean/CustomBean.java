/*
 * Entity for one saved custom pattern: a database key, a display name and the pattern's steps kept
 * as one JSON string.
 */
package com.torverix.sva.activity.custom.bean;

public class CustomBean {
    /**
     * Null until the first insert; the DAO then writes the new row id into it.
     */
    private Long ID;
    private String name;
    private String cusListStr;

    public CustomBean(Long ID, String name, String cusListStr) {
        this.ID = ID;
        this.name = name;
        this.cusListStr = cusListStr;
    }

    public CustomBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCusListStr() {
        return this.cusListStr;
    }

    public void setCusListStr(String cusListStr) {
        this.cusListStr = cusListStr;
    }

}
