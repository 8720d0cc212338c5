/*
 * Lists the kinds of long-distance notices, covering room creation and joining, connection failure
 * or loss, incoming room, chat, feedback, JSON and control data, exits, kicks, removals, and
 * permission and setting changes. Each value is wrapped in a LongDistanceEventBean and posted on
 * EventBus, and subscribers switch on it. The value alone says nothing about which payload in the
 * bean is filled; that depends on which sendEvent overload the sender used.
 */
package com.garnetec.base_library.longdistance.event;

/**
 * 长距离的相关的事件:
 */
public enum LongDistanceEvent {
    /**
     * 创建一个房间成功
     */
    LongDistance_Create_Success,
    /**
     * 加入一个房间，请求成功
     */
    LongDistance_Join_Success,
    /**
     * 长距离房间相关的model打开成功
     */
    LongDistance_Open_Success,
    /**
     * 长距离状态失败
     */
    LongDistance_State_Failure,
    /**
     * 当前的长距离断连了
     */
    LongDistance_Disconnect,
    /**
     * 当前房间内自己加入了
     */
    LongDistance_Room_Join,
    /**
     * 房间内的档位改变了
     */
    LongDistance_Room_Level,
    /**
     * 房间内的房间反馈包更新了
     */
    LongDistance_Room_Feedback,
    /**
     * 房间内的房间数据更新了
     */
    LongDistance_Room_RoomData,
    /**
     * 房间内的聊天数据更新了
     */
    LongDistance_Room_ChatData,
    /**
     * 用户当前退出房间成功了，无论自己退出或者被人踢了的
     */
    LongDistance_Room_ExitSuccess,
    /**
     * 更换头像和名称成功了
     */
    LongDistance_Room_RenameSuccess,
    /**
     * 删除房间成功了
     */
    LongDistance_Room_DeleteSuccess,
    /**
     * 房间内接收到了json数据变化了
     */
    LongDistance_Room_JsonData,
    /**
     * 房间的连接数据改变了
     */
    LongDistance_Room_Control,
    /**
     * 房间的设置被改变了
     */
    LongDistance_Room_SettingChange,
    /**
     * 房间的移出改变了
     */
    LongDistance_Room_HasRemove,
    /**
     * 被踢了
     */
    LongDistance_Room_HasKick,
    /**
     * 房间开关权限的打开
     */
    LongDistance_Room_OpenPermission,
    /**
     * 房间开关权限的关闭
     */
    LongDistance_Room_ClosePermission,
    LongDistance_Permission_TimeChange,
    /**
     * 房间接收开关改变了
     */
    LongDistance_Room_AcceptChange,
}
