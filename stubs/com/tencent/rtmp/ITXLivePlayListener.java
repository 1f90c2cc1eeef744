// Stand-in for Tencent LiteAV (LiteAVSDK_Professional; native, cannot load on a JVM).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
