/*
 * Lists the two kinds of event that AutoV2ModeEvent carries over EventBus.
 */
package com.garnetec.base_library.auto.v2.event;

public enum AutoV2ModeEventEnum {

    OpenExtendedEvent, ModeSelectEvent
}
