/*
 * greenDAO entity whose six columns are mapped by CustomV2MyCreateBeanDao. The all-fields
 * constructor is the one the DAO uses when reading a row; the empty one lets callers fill a new
 * row through setters. sendDataList is transient and lives only in memory: it is never saved, and
 * it is null on every entity loaded from the table until addCustomBeanToList or setSendDataList
 * fills it.
 */
package com.garnetec.base_library.custom.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;

/**
 * One saved creation of the V2 custom mode (greenDAO entity, table CUSTOM_V2_MY_CREATE_BEAN):
 * content is the JSON list of its steps, data the save date, num the play count.
 */
@Entity
public class CustomV2MyCreateBean {
    /**
     * ID is a nullable Long, so a new entity with a null ID gets a row id from the table on
     * insert, and the DAO then writes that id back here.
     */
    @Id(autoincrement = true)
    private Long ID;
    private String name;
    private String content;
    private String data;
    private String formDevice;
    /**
     * Primitive int to match the NOT NULL column; an unset count is stored as 0.
     */
    private int num;

    @Transient
    private ArrayList<CusModeBean> sendDataList;

    public CustomV2MyCreateBean(Long ID, String name, String content, String data, String formDevice, int num) {
        this.ID = ID;
        this.name = name;
        this.content = content;
        this.data = data;
        this.formDevice = formDevice;
        this.num = num;
    }

    public CustomV2MyCreateBean() {
    }

    public void addCustomBeanToList(CusModeBean bean) {
        // Created lazily, so the list stays null until the first add.
        if (sendDataList == null) {
            sendDataList = new ArrayList<>();
        }
        sendDataList.add(bean);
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
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getData() {
        return this.data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getFormDevice() {
        return this.formDevice;
    }
    public void setFormDevice(String formDevice) {
        this.formDevice = formDevice;
    }
    public int getNum() {
        return this.num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public ArrayList<CusModeBean> getSendDataList() {
        return this.sendDataList;
    }
    public void setSendDataList(ArrayList<CusModeBean> sendDataList) {
        this.sendDataList = sendDataList;
    }
}
