// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID, sender, groupID;

    V2TIMMessage(String msgID, String sender, String groupID) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }
}
