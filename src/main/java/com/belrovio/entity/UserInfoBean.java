/*
 * User profile response with user_id, nickname and avatar. Gson uses the no-arg constructor, and
 * the three-argument one builds a profile in code.
 */
package com.belrovio.entity;

public class UserInfoBean extends BaseEntity {
    private String user_id;
    private String nickname;
    private String avatar;

    public UserInfoBean() {
    }

    public UserInfoBean(String user_id, String nickname, String avatar) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.avatar = avatar;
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
}
