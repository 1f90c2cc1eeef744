/*
 * Holds the current user in a singleton. setUserInfo turns null into an empty bean, so getUserInfo
 * never returns null, and isLogin treats a null or empty user_id as logged out.
 */
package com.belrovio.manager;

import android.text.TextUtils;

import com.belrovio.entity.UserInfoBean;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private UserInfoBean userInfo = new UserInfoBean();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo == null ? new UserInfoBean() : userInfo;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userInfo.getUser_id());
    }
}
