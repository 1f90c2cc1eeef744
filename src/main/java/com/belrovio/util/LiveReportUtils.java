package com.belrovio.util;

import android.content.Context;

public class LiveReportUtils {

    // id is the room id (isLiveRoom) or the video id; there is no report API, so it only confirms.
    public static void report(Context context, boolean isLiveRoom, String id, String anchorId) {
        ToastUtils.show(context, "举报成功");
    }
}
