/*
 * Carries one of four refresh kinds from the mode grids to EventBus subscribers, plus a 1-based
 * mode index. The one-argument constructor, used for cancel events, leaves the index at 0.
 */
package com.torverix.sva.activity.custom.fragment.event;

public class TwoCustomEvent {
    private final CustomEventEnum eventEnum;
    private int modeIndex;

    public TwoCustomEvent(CustomEventEnum eventEnum) {
        this.eventEnum = eventEnum;
    }

    public TwoCustomEvent(CustomEventEnum eventEnum, int index) {
        this.eventEnum = eventEnum;
        this.modeIndex = index;
    }

    public CustomEventEnum getEventEnum() {
        return eventEnum;
    }

    public int getModeIndex() {
        return modeIndex;
    }

    public enum CustomEventEnum {
        Refresh_Vibrate,
        Refresh_Stretch,
        Refresh_Vibrate_Cancel,
        Refresh_Stretch_Cancel;
    }
}
