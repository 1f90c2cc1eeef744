// Stand-in for Tencent LiteAV (LiteAVSDK_Professional; native, cannot load on a JVM): no decoder; startPlay reports
// 2004 (playback begins) for an rtmp:// address, else -2301 (cannot connect), to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;
    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * playType is ignored here, whereas the real player uses it to choose the protocol for the
     * url, for example RTMP or FLV.
     */
    public int startPlay(final String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        final boolean reachable = playUrl.startsWith("rtmp://");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url == null) {
                return;
            }
            playing = reachable;
            if (listener != null) {
                listener.onPlayEvent(reachable ? PLAY_EVT_PLAY_BEGIN : PLAY_ERR_NET_DISCONNECT, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
