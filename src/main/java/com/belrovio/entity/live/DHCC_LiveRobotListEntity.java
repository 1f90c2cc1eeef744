/*
 * Robot list response from live/robots. current_total is an int kept apart from list, so it need
 * not match list.size(). Each LiveRobotInfo carries a name, an int type and a long exec_time, and
 * has getters only.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class DHCC_LiveRobotListEntity extends BaseEntity {
    private int current_total;
    private List<LiveRobotInfo> list;

    public int getCurrent_total() {
        return current_total;
    }

    public List<LiveRobotInfo> getList() {
        return list;
    }

    public static class LiveRobotInfo {
        private String name;
        private int type;
        private long exec_time;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public long getExec_time() {
            return exec_time;
        }
    }
}
