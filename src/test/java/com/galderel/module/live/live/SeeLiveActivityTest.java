/*
 * Tests the viewer's side of a live room: playback, room details, anchor messages, closing,
 * following, and a play address that cannot be reached. Setup resets the IM server and initialises
 * the SDK with a callback that sets imReady. open builds the room info from a JSON string holding
 * the anchor id and starts the activity with it and the room id. The main test sends messages as
 * the anchor after the page is open. It then checks that the page stops taking messages once it is
 * finishing.
 */
package com.galderel.module.live.live;

import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.text;
import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrovio.base.DHCC_BaseImManager.MsgEventType;
import com.belrovio.entity.UserInfoBean;
import com.belrovio.entity.live.DHCC_LiveListEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.TestSupport;
import com.galderel.module.live.ImManager;
import com.galderel.module.live.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeeLiveActivityTest {
    private static final String GROUP = "@TGS#aLIVE30001";
    /**
     * Set only by the SDK init callback; the first test includes it in its wait alongside the
     * page's other loads.
     */
    private boolean imReady;

    @Before
    public void setUp() {
        V2TIMManager.resetServer();
        ImManager.initSDK2(TestSupport.app(), 1400000001, () -> imReady = true);
    }

    private SeeLiveActivity open(String roomId, String anchorId) {
        // The JSON holds only the anchor id, nickname and an online count of 1, and Gson turns it
        // into the entity passed as an extra.
        String info = "{\"anchor_user_id\": \"" + anchorId + "\", \"anchor_nickname\": \"小美\", \"room_online_count\": 1}";
        Intent intent = new Intent(TestSupport.app(), SeeLiveActivity.class).putExtra("live_room_id", roomId)
                .putExtra("live_room_info", new Gson().fromJson(info, DHCC_LiveListEntity.LiveInfoBean.class));
        return Robolectric.buildActivity(SeeLiveActivity.class, intent).setup().get();
    }

    @Test
    public void playsShowsTheRoomHearsTheAnchorAndFollows() {
        // The anchor logs in and joins GROUP before the viewer page is opened.
        V2TIMManager.getInstance().login("50001", "", null);
        V2TIMManager.getInstance().joinGroup(GROUP, "", null);
        SeeLiveActivity page = open("30001", "50001");
        // A single condition covers SDK readiness, playback, the welcome message, three goods, the
        // 14人 count and a shown follow button.
        waitFor(() -> imReady && page.livePlayer.isPlaying() && rows(page.im_msg_recyclerView) == 1 && rows(page.commodityRecyclerView) == 3
                && page.anchor_spectator_number.getText().toString().equals("14人") && page.anchor_attention_layout.isShown());
        assertEquals(View.GONE, page.live_room_loading.getVisibility());
        assertEquals("系统: 欢迎来到小美的直播间，今晚8点福利秒杀！\n", text(page.im_msg_recyclerView));
        assertEquals("3", page.live_room_commodity_num.getText().toString());
        assertEquals(View.VISIBLE, page.commodityExplainLayout.getVisibility());

        // Both messages are sent as the anchor, 50001. LIVE_CLOSE is expected to bring up the
        // live-ended layout, while the text message is still added to the list.
        V2TIMManager.getInstance().login("50001", "", null);
        UserManager.getInstance().setUserInfo(new UserInfoBean("50001", "小美", ""));
        ImManager.sendUserMessage(GROUP, "欢迎大家", MsgEventType.TEXT);
        ImManager.sendUserMessage(GROUP, "", MsgEventType.LIVE_CLOSE);
        // The user is cleared after sending, so the follow clicks below run with no current user
        // set.
        UserManager.getInstance().setUserInfo(null);
        waitFor(() -> page.layout_live_room_live_quit.getVisibility() == View.VISIBLE);
        assertTrue(text(page.im_msg_recyclerView).endsWith("小美: 欢迎大家\n"));

        // Following toggles: the first click shows the followed toast and the unfollow text, and
        // the second click brings back the follow text.
        assertEquals("关注", page.anchor_attention_layout_tv.getText().toString());
        page.anchor_attention_layout.performClick();
        waitFor(() -> page.anchor_attention_layout_tv.getText().toString().equals("取消关注"));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        page.anchor_attention_layout.performClick();
        waitFor(() -> page.anchor_attention_layout_tv.getText().toString().equals("关注"));

        page.findViewById(R.id.goto_look_more_live).performClick();
        // Leaving through the more-live button finishes the page. A message sent afterwards must
        // not reach its list, even after the main looper has run all pending tasks.
        assertTrue(page.isFinishing());
        ImManager.sendUserMessage(GROUP, "还在吗", MsgEventType.TEXT);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(page.im_msg_recyclerView).contains("还在吗"));
    }

    @Test
    public void anUnreachablePlayAddressShowsTheDialog() {
        // Room 30002's play address cannot be reached. The condition checks the latest alert's
        // message and keeps waiting while no alert exists yet.
        open("30002", "50002");
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "无法连接到直播间！".equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }
}
