/*
 * Holds one chat message: its text and whether this side sent or received it.
 */
package com.torverix.sva.activity.remote.bean;

public class MsgBean {
    public MsgType msgType;
    public String content;
    public MsgBean(MsgType msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }

    public enum MsgType {
        CHAT_SEND,
        CHAT_RECEIVE,
    }

}
