/*
 * Three kinds of room list: created, joined, and all remote rooms.
 */
package com.torverix.remote_library.bean;

public enum LongDistanceListTypeEnum {
    //创建的房间
    Event_LongDistance_Create,
    //加入的房间
    Event_LongDistance_Join,
    //所有远程房间
    Event_LongDistance_All


}
