// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;

    V2TIMMessage(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgID() {
        return msgID;
    }
}
