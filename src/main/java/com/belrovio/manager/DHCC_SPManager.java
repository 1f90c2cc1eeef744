/*
 * Keeps a singleton over one MODE_PRIVATE SharedPreferences file. init stores the handle in a
 * static field, and getLong and putLong need it to have run first, because sp is null until then.
 */
package com.belrovio.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class DHCC_SPManager {

    private static final DHCC_SPManager INSTANCE = new DHCC_SPManager();
    private static SharedPreferences sp;

    // called by BaseActivity.onCreate
    public static void init(Context context) {
        sp = context.getSharedPreferences("dhcc_sp", Context.MODE_PRIVATE);
    }

    public static DHCC_SPManager getInstance() {
        return INSTANCE;
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void putLong(String key, long value) {
        // apply writes in the background, so a getLong right after still sees the new value in
        // memory.
        sp.edit().putLong(key, value).apply();
    }
}
