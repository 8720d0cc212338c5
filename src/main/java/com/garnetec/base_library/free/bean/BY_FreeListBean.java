/*
 * Plain data holder for one list entry: a nullable Long identifier, a name, a date and a scale
 * kept as preformatted strings, an int count, and two toy-related strings. It has no logic. Every
 * getter returns its field as stored, and every setter overwrites it without checks.
 */
package com.garnetec.base_library.free.bean;

public class BY_FreeListBean {
    private Long ID;
    private String name;
    private String dateStr;
    private String scaleStr;
    private int number;
    private String toysName;
    private String toyCoding;

    /**
     * Copies all seven values as given, so any null reference passed in is kept as null.
     */
    public BY_FreeListBean(Long ID, String name, String dateStr, String scaleStr, int number, String toysName, String toyCoding) {
        this.ID = ID;
        this.name = name;
        this.dateStr = dateStr;
        this.scaleStr = scaleStr;
        this.number = number;
        this.toysName = toysName;
        this.toyCoding = toyCoding;
    }

    /**
     * Leaves every reference field null and number at 0 until the setters are called.
     */
    public BY_FreeListBean() {

    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getScaleStr() {
        return scaleStr;
    }

    public void setScaleStr(String scaleStr) {
        this.scaleStr = scaleStr;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getToysName() {
        return toysName;
    }

    public void setToysName(String toysName) {
        this.toysName = toysName;
    }

    public String getToyCoding() {
        return toyCoding;
    }

    public void setToyCoding(String toyCoding) {
        this.toyCoding = toyCoding;
    }
}
