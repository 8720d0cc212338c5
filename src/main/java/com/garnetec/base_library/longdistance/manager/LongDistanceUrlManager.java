/*
 * Holds the WebSocket base addresses and the REST paths for listing, viewing, editing, creating,
 * joining, kicking, removing and exiting rooms.
 */
package com.garnetec.base_library.longdistance.manager;

public class LongDistanceUrlManager {
    /**
     * 远程BASE_URL
     */
    public static String BaseRemoteURL = System.getProperty("sva.ws", "wss://admin.remote-a.example") + "/stream?";
    /**
     * BeYourLover 模式远程BASE_URL
     */
    public static String BeYourLover_BaseRemoteURL = System.getProperty("sva.ws", "wss://admin.remote-b.example") + "/stream?";

    /**
     * 获取房间列表
     */
    public static final String Get_Remote_Room_List = "/client/api/v2/room/list";

    /**
     * 获取房间信息
     */
    public static final String Get_Remote_Room_Detail = "/client/api/v2/room/details";

    /**
     * 修改房间信息
     */
    public static final String Put_Remote_Room_Info = "/client/api/v2/room/info";

    /**
     * 创建房间
     */
    public static final String Post_Remote_Room_Create = "/client/api/v2/room/create";

    /**
     * 加入房间
     */
    public static final String Post_Remote_Room_Join = "/client/api/v2//room/enter";

    /**
     * 踢出房间
     */
    public static final String Delete_Remote_Room_Kick = "/client/api/v2/room/kick";

    /**
     * 删除房间
     */
    public static final String Delete_Remote_Room_Delete = "/client/api/v2/room/remove";

    /**
     * 离开房间
     */
    public static final String Delete_Remote_Room_Level = "/client/api/v2/room/exit";
}
