// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM).
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_ADD_ANY = 2;
    private final int memberCount;

    V2TIMGroupInfo(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getGroupType() {
        return "AVChatRoom";
    }

    public int getGroupAddOpt() {
        return V2TIM_GROUP_ADD_ANY;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
