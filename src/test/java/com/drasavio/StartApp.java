/*
 * Single test run as a launcher. It reads the page system property, opens the chosen screen under
 * Robolectric, lets the main looper run for about three seconds, then prints the activity's class
 * name and its visible text. The property picks one of five paths: empty starts the launcher
 * activity, the group-buy route opens that page once located, any other value beginning with a
 * slash is opened as a route, two activity names are reached from the home page, and any other
 * name is a live-module activity built with extras read from the data files.
 */
package com.drasavio;

import android.app.Activity;
import android.content.Intent;

import com.belrovio.entity.UserInfoBean;
import com.belrovio.entity.live.DHCC_LiveListEntity;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.entity.live.DHCC_VideoListEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.manager.PageManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The start command (README): opens -Dpage under Robolectric, the app's host, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // An unset property defaults to empty, which starts the app as a device would.
        String page = System.getProperty("page", "");
        TestSupport.allowLocation();
        Activity activity;
        if (page.isEmpty()) {
            activity = TestSupport.located(TestSupport.launch());
        } else if (page.equals("/android/MeituanGroupBuyPage")) {
            activity = TestSupport.openGroupBuyHome();
        } else if (page.startsWith("/")) {
            activity = TestSupport.open(page);
        } else if (page.equals("MeituanCheckLocationActivity") || page.equals("MeituanShopDetailActivity")) {
            Activity home = TestSupport.open("/android/HomePage");
            // Shop 100001 is opened with empty second and third arguments; the other name opens
            // the location page instead.
            if (page.equals("MeituanShopDetailActivity")) PageManager.openMeituanShopDetail(home, "100001", "", "");
            else PageManager.startMeituanLocationPage(home);
            activity = TestSupport.launchNext();
        } else {
            // Any other value is taken as a simple class name in the live package, and
            // Class.forName throws if there is no such class.
            Intent intent = new Intent(TestSupport.app(), Class.forName("com.galderel.module.live.live." + page));
            // Room 30001 and anchor 50001 must exist in the data files, or data throws
            // AssertionError. The anchor's nickname and avatar are copied onto the room record
            // before it is parsed.
            JsonObject room = TestSupport.data("live_rooms", "room_nid", "30001"), anchor = TestSupport.data("anchors", "user_id", "50001");
            room.add("anchor_nickname", anchor.get("nickname"));
            room.add("anchor_avatar", anchor.get("avatar"));
            if (page.equals("SeeLiveActivity")) {
                intent.putExtra("live_room_id", room.get("room_nid").getAsString());
                intent.putExtra("live_room_info", new Gson().fromJson(room, DHCC_LiveListEntity.LiveInfoBean.class));
            } else if (page.equals("LiveRoomAnchorActivity")) {
                // The logged-in user becomes the room's anchor_user_id, with an empty third field,
                // and the room's account_id is set to the anchor's user_id.
                UserManager.getInstance().setUserInfo(new UserInfoBean(room.get("anchor_user_id").getAsString(), anchor.get("nickname").getAsString(), ""));
                room.add("account_id", anchor.get("user_id"));
                intent.putExtra("live_room_info", new Gson().fromJson(room, DHCC_LiveRoomInfoEntity.class));
            } else {
                // Every other name gets video 5285890800000001 in playback mode.
                intent.putExtra("live_video_info", new Gson().fromJson(TestSupport.data("videos", "file_id", "5285890800000001"), DHCC_VideoListEntity.VideoInfoBean.class));
                intent.putExtra("live_is_paly_back", true);
            }
            // setup takes the activity through create, start and resume, so its first requests are
            // already sent.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        // Thirty rounds of a 100 ms sleep and a looper drain give background answers about three
        // seconds to reach the screen. waitFor with an always-true condition only idles the main
        // looper once.
        for (int i = 0; i < 30; i++) {
            TestSupport.sleep(100);
            TestSupport.waitFor(() -> true);
        }
        System.out.println("==== " + activity.getClass().getName() + "\n" + TestSupport.text(activity.getWindow().getDecorView()));
    }
}
