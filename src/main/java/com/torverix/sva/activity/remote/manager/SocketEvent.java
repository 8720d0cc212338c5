/*
 * Names every outcome that RemoteManager reports through SocketEventBus, and subscribers compare
 * getEvent against these constants.
 */
package com.torverix.sva.activity.remote.manager;

public enum SocketEvent {

    /**
     * 已经连接
     */
    SocketEvent_Connected,

    /**
     * 断开连接
     */
    SocketEvent_DisConnect,

    /**
     * 连接错误
     */
    SocketEvent_ConnectError,

    /**
     * 接收到
     */
    SocketEvent_ReceiveData,

    /**
     * Posted for server messages with code 1010 and carries the whole parsed message, in the same
     * way that SocketEvent_ReceiveData does for code 1003.
     */
    SocketEvent_ReceiveJSONData,

    /**
     * 创建房间成功
     */
    SocketEvent_CreateSuccess,

    /**
     * 加入房间成功
     */
    SocketEvent_JoinSuccess,

    /**
     * 接收到错误
     */
    SocketEvent_ReceiveError,

    /**
     * 恢复房间成功
     */
    SocketEvent_RecoverSuccess,

    /**
     * 房间人数加入
     */
    SocketEvent_RoomNumJoin,

    /**
     * 房间人数离开
     */
    SocketEvent_RoomNumLevel

    ;
}
