package com.belrovio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class VideoPlayUtils {

    // A landscape video gets a player of the screen width and the video's aspect ratio; others keep the layout's size.
    public static void setVideoSize(Context context, int height, int width) {
        if (width <= height) {
            return;
        }
        View player = ((Activity) context).findViewById(context.getResources().getIdentifier("videoPlayer", "id", context.getPackageName()));
        player.getLayoutParams().height = ScreenUtils.getScreenWidth(context) * height / width;
        player.requestLayout();
    }
}
