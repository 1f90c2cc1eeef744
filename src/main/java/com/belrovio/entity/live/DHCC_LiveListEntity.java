/*
 * Live list response that adds nothing to code and msg. Its nested LiveInfoBean gives one room's
 * anchor id, nickname, avatar and room_online_count. LiveInfoBean is Serializable, so it fits in
 * an Intent or Bundle.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;

public class DHCC_LiveListEntity extends BaseEntity {

    public static class LiveInfoBean implements Serializable {
        private String anchor_user_id;
        private String anchor_nickname;
        private String anchor_avatar;
        private int room_online_count;

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public String getAnchor_nickname() {
            return anchor_nickname;
        }

        public String getAnchor_avatar() {
            return anchor_avatar;
        }

        public int getRoom_online_count() {
            return room_online_count;
        }
    }
}
