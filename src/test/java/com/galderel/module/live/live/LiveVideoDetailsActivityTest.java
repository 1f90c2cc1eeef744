/*
 * Tests the video details page: playback, the first goods shown, following, reporting and a video
 * the server does not know. open clears the logged-in user and converts a JsonObject into the
 * video entity with Gson. It then starts the activity with that entity and a playback flag of
 * false. Two tests take a video record from test data by file id; the last one builds a record
 * holding only an unknown file id.
 */
package com.galderel.module.live.live;

import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrovio.entity.live.DHCC_VideoListEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.TestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoDetailsActivityTest {

    private LiveVideoDetailsActivity open(JsonObject video) {
        // Runs before the activity starts, so the page opens with no current user in every test
        // here.
        UserManager.getInstance().setUserInfo(null);
        Intent intent = new Intent(TestSupport.app(), LiveVideoDetailsActivity.class).putExtra("live_is_paly_back", false)
                .putExtra("live_video_info", new Gson().fromJson(video, DHCC_VideoListEntity.VideoInfoBean.class));
        return Robolectric.buildActivity(LiveVideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoShowsItsFirstGoodsAndFollows() {
        LiveVideoDetailsActivity page = open(TestSupport.data("videos", "file_id", "5285890800000002"));
        // The page must both reach the playing state and report that it already follows the
        // anchor, which is why the button starts on the unfollow text.
        waitFor(() -> page.videoPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING && page.isFollowing);
        // The loaded play address contains the video's file id.
        assertEquals("https://vod.drasavio.com/5285890800000002/v.f30.mp4", page.videoPlayer.getUrl());
        assertEquals(View.VISIBLE, page.video_goods_layout.getVisibility());
        assertEquals("蓝牙运动耳机", page.video_goods_title.getText().toString());
        // The goods panel shows the first goods title and a goods count of 2.
        assertEquals("2", page.live_room_commodity_num.getText().toString());

        assertEquals("取消关注", page.anchor_attention_layout_tv.getText().toString());
        // Each click flips the follow state; the first click also toasts the unfollow
        // confirmation.
        page.anchor_attention_layout.performClick();
        waitFor(() -> page.anchor_attention_layout_tv.getText().toString().equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        page.anchor_attention_layout.performClick();
        waitFor(() -> page.anchor_attention_layout_tv.getText().toString().equals("取消关注"));
    }

    @Test
    public void aReportIsConfirmedOnceTheServerHasIt() {
        LiveVideoDetailsActivity page = open(TestSupport.data("videos", "file_id", "5285890800000001"));
        page.live_more_bt.performClick();
        // The popup's whole content view is clicked to send the report.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // No toast appears right after the click; the success toast only shows once the reply
        // arrives, which the wait below covers.
        assertNull(ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowToast.showedToast("举报成功"));
    }

    @Test
    public void aVideoTheServerDoesNotKnowShowsItsError() {
        JsonObject video = new JsonObject();
        video.addProperty("file_id", "5285890800000099");
        LiveVideoDetailsActivity page = open(video);
        waitFor(() -> ShadowToast.showedToast("视频不存在"));
        // When the server rejects the video, the player is never given a URL.
        assertNull(page.videoPlayer.getUrl());
    }
}
