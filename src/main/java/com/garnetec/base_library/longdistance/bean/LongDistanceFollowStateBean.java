/*
 * Holds two flags of the long-distance state: following control, which defaults to off, and
 * accepting control, which defaults to on. The no-argument constructor keeps these defaults, while
 * the two-argument one sets both flags together.
 */
package com.garnetec.base_library.longdistance.bean;

/**
 * 长距离的状态
 */
public class LongDistanceFollowStateBean {

    /**
     * 是否跟随操作
     */
    private boolean isFollowControl = false;
    /**
     * 是否接收操作
     */
    private boolean isAcceptControl = true;

    public LongDistanceFollowStateBean() {
    }

    public LongDistanceFollowStateBean(boolean isFollowControl, boolean isAcceptControl) {
        this.isFollowControl = isFollowControl;
        this.isAcceptControl = isAcceptControl;
    }

    public boolean isFollowControl() {
        return isFollowControl;
    }

    public void setFollowControl(boolean followControl) {
        isFollowControl = followControl;
    }

    public boolean isAcceptControl() {
        return isAcceptControl;
    }

    public void setAcceptControl(boolean acceptControl) {
        isAcceptControl = acceptControl;
    }

}
