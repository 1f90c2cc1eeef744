/*
 * Response of live/startRecord; its taskId is what live/stopRecord takes.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

public class DHCC_LiveRecordEntity extends BaseEntity {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
