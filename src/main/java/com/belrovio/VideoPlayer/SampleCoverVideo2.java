/*
 * A standard GSYVideoPlayer subclass that adds no behavior; it only forwards the code and XML
 * constructors.
 */
package com.belrovio.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleCoverVideo2 extends StandardGSYVideoPlayer {

    public SampleCoverVideo2(Context context) {
        super(context);
    }

    public SampleCoverVideo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
