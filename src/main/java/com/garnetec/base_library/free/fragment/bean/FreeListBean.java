/*
 * Data record for one drawing row: an ID, a name, date text, a JSON float list in scaleStr, and a
 * Base64 image string. CustomFragment persists and reads these through FreeListBeanDao and sorts
 * them by ID. SharpFragment shows built-in items drawn from imgRes instead of the Base64 image.
 */
package com.garnetec.base_library.free.fragment.bean;

public class FreeListBean {
    private Long ID;
    private String name;
    private String dateStr;
    private String scaleStr;
    private String baseImgStr;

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

    public FreeListBean(Long ID, String name, String dateStr, String scaleStr,
            String baseImgStr) {
        this.ID = ID;
        this.name = name;
        this.dateStr = dateStr;
        this.scaleStr = scaleStr;
        this.baseImgStr = baseImgStr;
    }

    public FreeListBean() {
    }

    /**
     * imgRes is set by neither constructor, so it stays 0 unless setImgRes is called.
     */
    private int imgRes;

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getImgRes() {
        return imgRes;
    }
}
