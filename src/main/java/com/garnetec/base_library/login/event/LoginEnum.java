/*
 * Kinds of login-related events carried by LoginEvent over the event bus; for example, the
 * nickname dialog posts UserEvent_SaveSuccess after a save.
 */
package com.garnetec.base_library.login.event;

public enum LoginEnum {
    /**
     * 登录成功
     */
    UserEvent_LoginSuccess,
    /**
     * 注册成功
     */
    UserEvent_RegisterSuccess,
    /**
     * 登出
     */
    UserEvent_LoginOut,
    /**
     * 刷新登录数据
     */
    UserEvent_RefreshData,
    /**
     * 选中头像的事件
     */
    UserEvent_SelectIcon,
    /**
     * 保存成功
     */
    UserEvent_SaveSuccess,
    /**
     * 登录失效
     */
    UserEvent_LoginLose,
    /**
     * ID切换不同
     */
    UserEvent_IDChange,

}
