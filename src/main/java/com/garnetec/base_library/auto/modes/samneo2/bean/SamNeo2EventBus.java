/*
 * Holds a single SamNeo2Event chosen at construction and exposes it read-only; the enum lists
 * close-extended, open-extended and mode-select kinds.
 */
package com.garnetec.base_library.auto.modes.samneo2.bean;

public class SamNeo2EventBus {

    private final SamNeo2Event event;
    public SamNeo2EventBus(SamNeo2Event event){
        this.event = event;
    }

    public SamNeo2Event getEvent() {
        return event;
    }

    public enum SamNeo2Event {
        CloseExtendedEvent,
        OpenExtendedEvent,
        ModeSelectEvent
    }
}
