package com.belrovio.manager;

import android.content.Context;
import android.util.Log;

// page statistics: there is no statistics service here, page visits are logged
public class DHCC_StatisticsManager {

    public static void onResume(Context context, String pageName) {
        Log.d("DHCC_Statistics", "resume " + pageName);
    }

    public static void onPause(Context context, String pageName) {
        Log.d("DHCC_Statistics", "pause " + pageName);
    }
}
