/*
 * Starts the application: initialises ARouter, then reads the integer IM_SDK_APP_ID from the
 * manifest meta-data and passes it to ImManager.initSDK2.
 */
package com.drasavio;

import android.app.Application;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galderel.module.live.ImManager;

public class DHCC_App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        try {
            int sdkAppId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("IM_SDK_APP_ID");
            ImManager.initSDK2(this, sdkAppId, null);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, start-up ends with this RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
