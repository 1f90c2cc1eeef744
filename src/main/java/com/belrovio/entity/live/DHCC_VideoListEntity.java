/*
 * Video list response that adds nothing to code and msg. Its nested VideoInfoBean gives one
 * video's videoId and file_id, its name, the author's user_id, nickname and avatar, and
 * play_count. The bean is Serializable, so it can be put in an Intent or Bundle.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;

public class DHCC_VideoListEntity extends BaseEntity {

    public static class VideoInfoBean implements Serializable {
        private String videoId;
        private String file_id;
        private String name;
        private String user_id;
        private String nickname;
        private String avatar;
        private int play_count;

        public String getVideoId() {
            return videoId;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPlay_count() {
            return play_count;
        }
    }
}
