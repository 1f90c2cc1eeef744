/*
 * Sends a report through DHCC_RequestManager.liveReport and shows a toast on success. Failures
 * fall through to SimpleHttpCallback.error, which shows the server message.
 */
package com.belrovio.util;

import android.content.Context;

import com.belrovio.entity.BaseEntity;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;

public class LiveReportUtils {

    // id is the room id (isLiveRoom) or the video id
    public static void report(Context context, boolean isLiveRoom, String id, String anchorId) {
        // The anonymous callback keeps context, so both the success toast and the error toast use
        // it.
        DHCC_RequestManager.liveReport(isLiveRoom, id, anchorId, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.show(context, "举报成功");
            }
        });
    }
}
