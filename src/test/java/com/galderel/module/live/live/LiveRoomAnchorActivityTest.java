/*
 * Tests the anchor's live room: pushing, the welcome and group messages, the audience count, the
 * goods panel and a rejected push address. Setup resets the IM server and initialises the IM SDK
 * before each test. open sets the anchor as the current user and loads the room record from test
 * data with its owner set to the anchor. It starts the activity with that record and keeps the
 * controller so teardown can destroy it and clear the user. Viewer messages are sent by logging in
 * and joining the room's group as another user.
 */
package com.galderel.module.live.live;

import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.text;
import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.base.DHCC_BaseImManager.MsgEventType;
import com.belrovio.entity.UserInfoBean;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.TestSupport;
import com.galderel.module.live.ImManager;
import com.galderel.module.live.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomAnchorActivityTest {
    /**
     * Assigned only by open and destroyed in tearDown, so every test has to call open.
     */
    private ActivityController<LiveRoomAnchorActivity> controller;

    @Before
    public void setUp() {
        V2TIMManager.resetServer();
        ImManager.initSDK2(TestSupport.app(), 1400000001, null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        UserManager.getInstance().setUserInfo(null);
    }

    private LiveRoomAnchorActivity open(String roomNid, String anchorId) {
        // The current user is set before the room is built, so the logged-in user and the room's
        // owner are the same id.
        UserManager.getInstance().setUserInfo(new UserInfoBean(anchorId, "小美", ""));
        JsonObject room = TestSupport.data("live_rooms", "room_nid", roomNid);
        // Overrides whatever owner the test-data record holds with anchorId.
        room.addProperty("account_id", anchorId);
        Intent intent = new Intent(TestSupport.app(), LiveRoomAnchorActivity.class).putExtra("live_is_restore", false)
                .putExtra("live_room_info", new Gson().fromJson(room, DHCC_LiveRoomInfoEntity.class));
        controller = Robolectric.buildActivity(LiveRoomAnchorActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void pushesWelcomesAndShowsWhatTheGroupSends() {
        LiveRoomAnchorActivity page = open("30001", "50001");
        assertTrue(page.livePusher.isPushing());
        // After start, the list holds one message, the system welcome, and the audience counter
        // reaches 12.
        waitFor(() -> rows(page.im_msg_recyclerView) == 1 && page.robotAudienceCount == 12);
        assertTrue(text(page.im_msg_recyclerView).startsWith("系统: 欢迎来到直播间！"));

        // A second user logs in and joins the room's group so the messages sent next reach the
        // anchor's page.
        V2TIMManager.getInstance().login("im_60001", "", null);
        V2TIMManager.getInstance().joinGroup("@TGS#aLIVE30001", "", null);
        // The current user is switched to the viewer so the messages carry the name 路人.
        UserManager.getInstance().setUserInfo(new UserInfoBean("60001", "路人", ""));
        ImManager.sendUserMessage("@TGS#aLIVE30001", "主播好", MsgEventType.TEXT);
        ImManager.sendUserMessage("@TGS#aLIVE30001", "", MsgEventType.ENTER_ROOM);
        // Once the count text shows 14人, the list holds two rows. The enter event adds no chat row
        // and appears in the notice line instead.
        waitFor(() -> page.anchor_spectator_number.getText().toString().equals("14人"));
        assertEquals(2, rows(page.im_msg_recyclerView));
        assertTrue(text(page.im_msg_recyclerView).endsWith("路人: 主播好\n"));
        assertEquals("路人 进入直播间", page.im_os_notice.getText().toString());

        // Three more seconds of looper time bring another entry notice and raise the count from 14
        // to 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("快乐的小鱼 进入直播间", page.im_os_notice.getText().toString());
        assertEquals("15人", page.anchor_spectator_number.getText().toString());
    }

    @Test
    public void aPickedGoodsShowsInTheGoodsPanel() {
        LiveRoomAnchorActivity page = open("30003", "50003");
        // The empty-panel button opens the goods picker. Picking its first row must finish the
        // picker and leave one panel row with a title, a price and an explain button.
        page.findViewById(R.id.live_room_commodity_empty_goto_bt).performClick();
        Activity select = TestSupport.launchNext();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) > 0);
        list.getChildAt(0).performClick();
        waitFor(() -> select.isFinishing() && rows(page.commodityRecyclerView) == 1);
        assertEquals("网红零食大礼包\n￥39.9\n讲解\n", text(page.commodityRecyclerView));
    }

    @Test
    public void aPushAddressThatIsNotRtmpShowsTheDialog() {
        LiveRoomAnchorActivity page = open("30002", "50002");
        // Room 30002's push address fails the check, so pushing never starts and an alert carries
        // the check-failed message.
        assertFalse(page.livePusher.isPushing());
        assertEquals("直播地址校验失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
