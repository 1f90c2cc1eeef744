/*
 * Builds a plain-text ACTION_SEND intent and opens the system chooser from the given activity.
 */
package com.belrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LiveShareUtils {

    // shareType 1 = live room (roomId), 2 = playback, 3 = video (fileId)
    public static void share(Context context, int shareType, String roomId, String fileId, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only shareType 1 uses roomId; any other value, 2 included, sends the video text with
        // fileId.
        intent.putExtra(Intent.EXTRA_TEXT, shareType == 1 ? "快来看直播，房间号：" + roomId : "快来看视频：" + fileId);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
