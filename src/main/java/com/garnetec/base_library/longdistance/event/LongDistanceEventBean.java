/*
 * Wraps a LongDistanceEvent plus an optional payload and posts it on the default EventBus. The
 * only way to create one is a static sendEvent overload, because all constructors are private.
 * Each overload fills exactly one kind of payload: a timeout flag, a text content, a code with a
 * reason, or a LongDistanceBean. All other fields keep their Java defaults of false, null or 0.
 * Posting is immediate, so subscribers receive the bean through EventBus's own delivery and
 * threading rules.
 */
package com.garnetec.base_library.longdistance.event;

import com.garnetec.base_library.longdistance.bean.LongDistanceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 长距离的事件传递
 */
public class LongDistanceEventBean {

    /**
     * 是否超时
     */
    private boolean isTimeOut;
    /**
     * The only field set on every path, and final, so a bean's event type never changes after it
     * is posted.
     */
    private final LongDistanceEvent event;
    private LongDistanceBean longDistanceBean;
    private String content;

    private int code;
    private String reason;

    /**
     * Each overload builds and posts in one step, so a caller never holds an unposted bean.
     */
    public static void sendEvent(LongDistanceEvent event, boolean isTimeOut) {
        LongDistanceEventBean longDistanceEventBean = new LongDistanceEventBean(event, isTimeOut);
        EventBus.getDefault().post(longDistanceEventBean);
    }

    public static void sendEvent(LongDistanceEvent event) {
        LongDistanceEventBean longDistanceEventBean = new LongDistanceEventBean(event);
        EventBus.getDefault().post(longDistanceEventBean);
    }

    public static void sendEvent(LongDistanceEvent event, String content) {
        LongDistanceEventBean longDistanceEventBean = new LongDistanceEventBean(event, content);
        EventBus.getDefault().post(longDistanceEventBean);
    }

    public static void sendEvent(LongDistanceEvent event, int code, String reason) {
        LongDistanceEventBean longDistanceEventBean = new LongDistanceEventBean(event, code, reason);
        EventBus.getDefault().post(longDistanceEventBean);
    }

    public static void sendEvent(LongDistanceEvent event, LongDistanceBean longDistanceBean) {
        LongDistanceEventBean longDistanceEventBean = new LongDistanceEventBean(event, longDistanceBean);
        EventBus.getDefault().post(longDistanceEventBean);
    }

    private LongDistanceEventBean(LongDistanceEvent event) {
        this.event = event;
    }

    private LongDistanceEventBean(LongDistanceEvent event, boolean isTimeOut) {
        this.event = event;
        this.isTimeOut = isTimeOut;
    }

    private LongDistanceEventBean(LongDistanceEvent event, int code, String reason) {
        this.event = event;
        this.code = code;
        this.reason = reason;
    }

    private LongDistanceEventBean(LongDistanceEvent event, String content) {
        this.event = event;
        this.content = content;
    }

    private LongDistanceEventBean(LongDistanceEvent event, LongDistanceBean longDistanceBean) {
        this.event = event;
        this.longDistanceBean = longDistanceBean;
    }

    /**
     * These getters return null, 0 or false when the sendEvent overload used did not carry that
     * payload. Check getEvent before trusting a field.
     */
    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public LongDistanceEvent getEvent() {
        return event;
    }

    public LongDistanceBean getLongDistanceBean() {
        return longDistanceBean;
    }

    public boolean isTimeOut() {
        return isTimeOut;
    }
}
