/*
 * Names the connection, room and data events that are carried by SocketEventBus.
 */
package com.garnetec.base_library.remote.manager;

public enum SocketEvent {
    SocketEvent_Connected,//连接成功
    SocketEvent_DisConnect,//连接关闭
    SocketEvent_ConnectError,//连接错误
    SocketEvent_ReceiveData,//接收到数据
    SocketEvent_ReceiveJSONData,//接收到JSON数据
    SocketEvent_CreateSuccess,//创建房间成功
    SocketEvent_JoinSuccess,//加入房间成功

    SocketEvent_ReceiveError,//房间失败

    SocketEvent_RecoverSuccess,//恢复成功
    SocketEvent_RoomNumJoin,//房间人员变化消息通知
    SocketEvent_RoomNumLevel,//房间人员变化消息通知
    SocketEvent_ConnectListRefresh,//刷新连接列表

    SocketEvent_SendStopAll//停止全部发送
}
