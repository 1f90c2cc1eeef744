// Stand-in for Tencent LiteAV (LiteAVSDK_Professional; native, cannot load on a JVM): no camera or encoder; it accepts
// rtmp:// push addresses only and reports 1002 (push begins) to its listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    private ITXLivePushListener listener;
    private boolean pushing;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -5;
        }
        pushing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pushing && listener != null) {
                listener.onPushEvent(PUSH_EVT_PUSH_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
    }
}
