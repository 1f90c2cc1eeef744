/*
 * Holds the seckill session list returned by the server, each entry carrying a show id plus start
 * and end timestamps.
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class SeckillTimeListEntity extends BaseEntity {
    private List<TimeBean> list;

    public List<TimeBean> getList() {
        return list;
    }

    public static class TimeBean {
        private String show_id;
        /**
         * Read as seconds: MeituanSeckillActivity multiplies it by 1000 to build a Date.
         */
        private long start_time_timestamp;
        private long end_time_timestamp;

        public String getShow_id() {
            return show_id;
        }

        public long getStart_time_timestamp() {
            return start_time_timestamp;
        }

        public long getEnd_time_timestamp() {
            return end_time_timestamp;
        }
    }
}
