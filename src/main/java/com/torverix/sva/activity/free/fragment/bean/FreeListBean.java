/*
 * Holds one list entry: an ID, a name, a date string, a float list stored as JSON text, a Base64
 * image string and a drawable resource id. The first five fields map to the FREE_LIST_BEAN table
 * columns, while imgRes is kept only in memory.
 */
package com.torverix.sva.activity.free.fragment.bean;

public class FreeListBean {
    /**
     * A Long so that null can mean the entry has not been inserted yet; the DAO then lets SQLite
     * assign the key.
     */
    private Long ID;
    private String name;
    private String dateStr;
    private String scaleStr;
    private String baseImgStr;
    /**
     * Not stored in the table, so beans read from the database keep the default of 0.
     */
    private int imgRes;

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

    public String getBaseImgStr() {
        return baseImgStr;
    }

    public void setBaseImgStr(String baseImgStr) {
        this.baseImgStr = baseImgStr;
    }

    public FreeListBean(Long ID, String name, String dateStr,
                        String scaleStr, String baseImgStr) {
        this.ID = ID;
        this.name = name;
        this.dateStr = dateStr;
        this.scaleStr = scaleStr;
        this.baseImgStr = baseImgStr;
    }

    /**
     * Leaves every object field null and imgRes at 0.
     */
    public FreeListBean() {
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getImgRes() {
        return imgRes;
    }
}
