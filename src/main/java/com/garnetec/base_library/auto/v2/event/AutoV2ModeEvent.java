/*
 * Wraps an AutoV2ModeEventEnum value in an immutable event and posts it on the default EventBus;
 * because the constructor is private, sendModeEvent is the only way to create one.
 */
package com.garnetec.base_library.auto.v2.event;

import org.greenrobot.eventbus.EventBus;

public class AutoV2ModeEvent {

    private final AutoV2ModeEventEnum event;

    private AutoV2ModeEvent(AutoV2ModeEventEnum event) {
        this.event = event;
    }

    public AutoV2ModeEventEnum getEvent() {
        return event;
    }

    public static void sendModeEvent(AutoV2ModeEventEnum event) {
        EventBus.getDefault().post(new AutoV2ModeEvent(event));
    }
}
