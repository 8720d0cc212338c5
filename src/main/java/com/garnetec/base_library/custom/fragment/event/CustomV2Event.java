/*
 * Carries a grid action on the event bus, together with an optional mode category and optional
 * frame bytes. Each constructor fills more fields; those it does not take stay null, so receivers
 * must check getModeEvent and getBytes before using them.
 */
package com.garnetec.base_library.custom.fragment.event;

public class CustomV2Event {
    private final CustomV2EventEnum eventEnum;
    /**
     * Null when the one-argument constructor was used.
     */
    private CustomV2ModeEvent modeEvent;
    private byte[] bytes; //如果是ok，需要发送的数据内容

    public CustomV2Event(CustomV2EventEnum eventEnum) {
        this.eventEnum = eventEnum;
    }

    public CustomV2Event(CustomV2EventEnum eventEnum, CustomV2ModeEvent modeEvent) {
        this.eventEnum = eventEnum;
        this.modeEvent = modeEvent;
    }

    public CustomV2Event(CustomV2EventEnum eventEnum, CustomV2ModeEvent modeEvent, byte[] bytes) {
        this.eventEnum = eventEnum;
        this.modeEvent = modeEvent;
        this.bytes = bytes;
    }

    public CustomV2EventEnum getEventEnum() {
        return eventEnum;
    }

    public CustomV2ModeEvent getModeEvent() {
        return modeEvent;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public enum CustomV2EventEnum {
        Refresh_Mode,
        Refresh_Cancel,
        Refresh_OK,
        Refresh_BeYourLover_Cancel
    }

    /**
     * Optional second tag beside the action, set only through the two- and three-argument
     * constructors.
     */
    public enum CustomV2ModeEvent {
        VIBRATE_MODE_BIG,
        VIBRATE_MODE_LOW,
        VIBRATE_MODE_MIDDLE,
        VIBRATE_MODE,
        STRETCH_MODE,
        FLAP_MODE,
        SUCK_MODE,
        GUNLOCK_MODE,
        SWAY_MODE,
        ROTATE_MODE,
        LICKING_MODE,
        OCCLUSION_MODE
    }


}
