// Stand-in for Tencent LiteAV (LiteAVSDK_Professional; native, cannot load on a JVM).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
