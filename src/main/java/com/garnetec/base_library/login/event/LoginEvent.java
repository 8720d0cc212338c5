/*
 * An immutable message posted on the EventBus so that subscribers can branch on its LoginEnum
 * kind.
 */
package com.garnetec.base_library.login.event;

public class LoginEvent {
    /**
     * 事件类型
     */
    private final LoginEnum loginEnum;

    public LoginEvent(LoginEnum loginEnum) {
        this.loginEnum = loginEnum;
    }

    public LoginEnum getLoginEnum() {
        return loginEnum;
    }
}
