// Stand-in for GSYVideoPlayer (not served here): no decoding; keeps the url, the cover view and the play state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private View thumbImageView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        // no player events are raised by this stand-in
    }

    public void startPlayLogic() {
        // The state goes straight to playing in this stub. The library's player passes through its
        // preparing state and reaches playing only after the stream has been prepared.
        state = CURRENT_STATE_PLAYING;
        GSYVideoManager.instance().setCurrentPlayer(this);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            state = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return state;
    }
}
