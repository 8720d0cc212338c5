/*
 * Names the string keys used to label long-distance messages, such as ping and pong, entering and
 * leaving, kicking, user lists, data sending, system and push messages, room and control data,
 * chat, JSON and feedback data, settings, removal, open and close commands, and permissions. Code
 * on both ends should compare against these constants, because several values do not match their
 * constant names.
 */
package com.garnetec.base_library.longdistance.manager;

/**
 * 长距离传递内容的key值
 */
public class LongDistanceKeyManager {

    public static final String PING_KEY = "PING";
    public static final String PONG_KEY = "PONG";
    public static final String ENTER_KEY = "ENTER";
    public static final String LEAVE_KEY = "LEAVE";
    public static final String KICK_KEY = "KICK";
    public static final String USERS_KEY = "USERS";
    /**
     * The value "SEND_DATA" differs from the constant name, so matching received keys against the
     * name "DATA" would fail.
     */
    public static final String DATA_KEY = "SEND_DATA";
    public static final String SYSTEM_KEY = "SYSTEM";
    /**
     * The value is "PUSH", not "TO_USER_PUSH". In the same way, ROOM_DATA below holds
     * "ROOM_DATAS", with a trailing S.
     */
    public static final String TO_USER_PUSH_KEY = "PUSH";

    /**
     * 房间数据,房间用户列表，按顺位
     */
    public static final String ROOM_DATA = "ROOM_DATAS";
    /**
     * 房间连接数据
     */
    public static final String CONTROL_DATA = "CONTROL_DATA";

    /**
     * 聊天消息
     */
    public static final String CHAT_DATA = "CHAT_DATA";

    /**
     * 我在哪个顺位的房间列表
     */
    public static final String HERITAGE = "HERITAGE";

    /**
     * 收到的json文件数据
     */
    public static final String JSON_DATA = "JSON_DATA";

    /**
     * 长距离反馈包数据
     */
    public static final String FEEDBACK_DATA = "FEEDBACK_DATA";

    /**
     * 更改房间设置
     */
    public static final String CONTROL_SETTING = "CONTROL_SETTING";

    /**
     * 移除房间
     */
    public static final String REMOVE_ROOM = "REMOVE_ROOM";

    /**
     * 自定义打开命令
     */
    public static final String CUSTOM_OPEN = "CUSTOM_OPEN";
    /**
     * 自定义关闭命令
     */
    public static final String CUSTOM_CLOSE = "CUSTOM_CLOSE";

    /**
     * 节奏打开
     */
    public static final String MUSIC_OPEN = "MUSIC_OPEN";
    /**
     * 节奏关闭
     */
    public static final String MUSIC_CLOSE = "MUSIC_CLOSE";

    /**
     * 触摸打开
     */
    public static final String TOUCH_OPEN = "TOUCH_OPEN";
    /**
     * 触摸关闭
     */
    public static final String TOUCH_CLOSE = "TOUCH_CLOSE";

    /**
     * 权限信息
     */
    public static final String PERMISSIONS_DATA = "PERMISSIONS_DATA";

}
