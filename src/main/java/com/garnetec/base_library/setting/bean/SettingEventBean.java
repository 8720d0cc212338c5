/*
 * Wraps a single EventBean kind as an event payload; the enum has only Setting_Event_ReName, and
 * the setter can replace it.
 */
package com.garnetec.base_library.setting.bean;

public class SettingEventBean {
    public SettingEventBean(EventBean eventBean) {
        this.eventBean = eventBean;
    }
    public enum EventBean {
        Setting_Event_ReName
    }
    private EventBean eventBean;
    public void setEventBean(EventBean eventBean) {
        this.eventBean = eventBean;
    }
    public EventBean getEventBean() {
        return eventBean;
    }
}
