/*
 * Mutable holder of an ID, a name and a cusListStr string, filled either through the
 * three-argument constructor or through setters after the empty one.
 */
package com.garnetec.base_library.custom.bean;

public class CustomBean {
    private Long ID;
    private String name;
    private String cusListStr;

    public CustomBean(Long ID, String name, String cusListStr) {
        this.ID = ID;
        this.name = name;
        this.cusListStr = cusListStr;
    }

    /**
     * Leaves all three fields null until they are set; ID is a boxed Long, so null is a possible
     * value.
     */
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
