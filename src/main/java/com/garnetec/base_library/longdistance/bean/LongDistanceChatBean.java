// Replacement for a missing file: the CHAT_DATA payload, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 聊天消息, {"content","type","userID","userAvatar","userName"}
 */
public class LongDistanceChatBean {

    /**
     * Only content has a getter. The sender fields are write-only and exist to be serialized into
     * the outgoing message.
     */
    private String content;
    /**
     * A primitive int, so it is sent as 0 when setType is not called.
     */
    private int type;
    private String userID;
    private String userAvatar;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
