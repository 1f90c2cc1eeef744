// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
