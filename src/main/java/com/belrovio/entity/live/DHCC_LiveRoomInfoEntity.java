/*
 * Room details returned by live/watch. live/imAccount is parsed into this same type, so any field
 * a reply lacks stays null or 0. It holds the room and group ids, the bulletin, the push and play
 * addresses, the record switch, and account_id with gen_sig.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;

public class DHCC_LiveRoomInfoEntity extends BaseEntity {
    private String room_nid;
    private String group_id;
    private String live_bulletin;
    private String push_url;
    /**
     * A nested object whose only address is rtmp; it is null when the reply has no play_urls.
     */
    private playUrlInfo play_urls;
    /**
     * An int switch with no value meanings defined in this class; it is 0 when absent.
     */
    private int live_record_switch;
    private String account_id;
    private String gen_sig;

    public String getRoom_nid() {
        return room_nid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getLive_bulletin() {
        return live_bulletin;
    }

    public String getPush_url() {
        return push_url;
    }

    public playUrlInfo getPlay_urls() {
        return play_urls;
    }

    public int getLive_record_switch() {
        return live_record_switch;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getGen_sig() {
        return gen_sig;
    }

    public static class playUrlInfo implements Serializable {
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }
    }
}
