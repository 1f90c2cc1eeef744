/*
 * Runs an action only for a logged-in user. needLogin calls onLogin at once; otherwise it opens
 * the login route through ARouter and never calls the listener.
 */
package com.belrovio.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovio.manager.UserManager;

public class LoginCheckUtil {

    public static void needLogin(LoginStateListener listener) {
        if (UserManager.getInstance().isLogin()) {
            listener.onLogin();
        } else {
            ARouter.getInstance().build("/android/LoginPage").navigation();
        }
    }

    public interface LoginStateListener {
        void onLogin();
    }
}
