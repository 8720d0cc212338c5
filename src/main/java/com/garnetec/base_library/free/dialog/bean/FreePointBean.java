/*
 * Holds one selectable point entry: a position index, an open flag, a title, and a command value
 * that only the four-argument constructor sets, since sendCmd has no setter.
 */
package com.garnetec.base_library.free.dialog.bean;

public class FreePointBean {
    private int index;
    private boolean isOpen;
    private String titleStr;
    private int sendCmd; // 正式发送出去的命令

    public int getSendCmd() {
        return sendCmd;
    }

    public FreePointBean(int index, boolean isOpen, String titleStr, int sendCmd) {
        this.index = index;
        this.isOpen = isOpen;
        this.titleStr = titleStr;
        this.sendCmd = sendCmd;
    }

    /**
     * Points built with this constructor keep sendCmd at its default 0, so getSendCmd returns 0
     * for them.
     */
    public FreePointBean(int index, boolean isOpen, String titleStr) {
        this.index = index;
        this.isOpen = isOpen;
        this.titleStr = titleStr;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
}
