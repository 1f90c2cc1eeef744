package com.drasavio;

import android.app.Activity;
import android.content.Intent;

import com.belrovio.entity.UserInfoBean;
import com.belrovio.entity.live.DHCC_LiveListEntity;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.entity.live.DHCC_VideoListEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.manager.PageManager;
import com.drasavio.ui.groupBuy.MeituanUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;

/** The start command (README): opens -Dpage under Robolectric, the app's host, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String page = System.getProperty("page", "/android/MeituanGroupBuyPage");
        TestSupport.allowLocation();
        Activity activity;
        if (page.startsWith("/")) {
            activity = TestSupport.open(page);
        } else if (page.equals("MeituanCheckLocationActivity") || page.equals("MeituanShopDetailActivity")) {
            Activity home = TestSupport.open("/android/HomePage");
            if (page.equals("MeituanShopDetailActivity")) PageManager.openMeituanShopDetail(home, "100001", "", "");
            else PageManager.startMeituanLocationPage(home);
            activity = TestSupport.launchNext();
        } else {
            Intent intent = new Intent(TestSupport.app(), Class.forName("com.galderel.module.live.live." + page));
            JsonObject room = data("live_rooms").getAsJsonArray().get(0).getAsJsonObject(), anchor = data("anchors").getAsJsonArray().get(0).getAsJsonObject();
            room.add("anchor_nickname", anchor.get("nickname"));
            room.add("anchor_avatar", anchor.get("avatar"));
            if (page.equals("SeeLiveActivity")) {
                intent.putExtra("live_room_id", room.get("room_nid").getAsString());
                intent.putExtra("live_room_info", new Gson().fromJson(room, DHCC_LiveListEntity.LiveInfoBean.class));
            } else if (page.equals("LiveRoomAnchorActivity")) {
                UserManager.getInstance().setUserInfo(new UserInfoBean(room.get("anchor_user_id").getAsString(), anchor.get("nickname").getAsString(), ""));
                data("im_account").getAsJsonObject().entrySet().forEach(e -> room.add(e.getKey(), e.getValue()));
                intent.putExtra("live_room_info", new Gson().fromJson(room, DHCC_LiveRoomInfoEntity.class));
            } else {
                intent.putExtra("live_video_info", new Gson().fromJson(data("videos").getAsJsonArray().get(0), DHCC_VideoListEntity.VideoInfoBean.class));
                intent.putExtra("live_is_paly_back", true);
            }
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        if (page.equals("/android/MeituanGroupBuyPage")) {
            TestSupport.waitFor(() -> MeituanUtils.getCachedCityEntity(TestSupport.app()) != null);
            TestSupport.fix();
        }
        for (int i = 0; i < 30; i++) {
            TestSupport.sleep(100);
            TestSupport.waitFor(() -> true);
        }
        System.out.println("==== " + activity.getClass().getName() + "\n" + TestSupport.text(activity.getWindow().getDecorView()));
    }

    private static JsonElement data(String name) throws Exception {
        try (FileReader reader = new FileReader("stubs/data/" + name + ".json")) {
            return JsonParser.parseReader(reader);
        }
    }
}
