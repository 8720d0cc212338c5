/*
 * Event the mode grids post on the EventBus: Refresh_Cancel without bytes after a cancel tap, and
 * Refresh_Mode with the sent frame after a mode tap.
 */
package com.garnetec.base_library.custom.fragment.event;

public class TwoCustomEvent {
    private CustomEventEnum eventEnum;
    private byte[] bytes; //如果是ok OR refresh ，需要发送的数据内容

    /**
     * Private, so code outside the class cannot create an event with a null action.
     */
    private TwoCustomEvent() {
    }

    public TwoCustomEvent(CustomEventEnum eventEnum) {
        this.eventEnum = eventEnum;
    }

    public TwoCustomEvent(CustomEventEnum eventEnum, byte[] bytes) {
        this.eventEnum = eventEnum;
        this.bytes = bytes;
    }

    /**
     * Shortcut for a mode refresh that carries its frame.
     */
    public TwoCustomEvent(byte[] bytes) {
        this.eventEnum = CustomEventEnum.Refresh_Mode;
        this.bytes = bytes;
    }

    public CustomEventEnum getEventEnum() {
        return eventEnum;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public enum CustomEventEnum {
        Refresh_Mode,
        Refresh_Cancel,
        Refresh_OK,
    }

}
