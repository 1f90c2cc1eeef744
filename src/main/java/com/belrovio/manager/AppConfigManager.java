package com.belrovio.manager;

import com.belrovio.entity.CSActSettingEntity;

// app activity settings: none are served here, so every setting is empty (pages show their placeholders)
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public CSActSettingEntity getActSetting(String appPackage) {
        return new CSActSettingEntity();
    }
}
