/*
 * Holds one chat message: its text content and whether it was sent or received, as MsgType.
 */
package com.garnetec.base_library.remote.bean;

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
