// Stand-in for GSYVideoPlayer (not served here): the player's event callback (no events are raised by the stand-in).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
