/*
 * Robolectric tests of the custom-shop pages, each opened by its route path. They cover presale
 * search, the limit-sale countdown, the seckill row states, the group-sale grid, retrying a page
 * after a failed request, and the user's own groups. Shared helpers wait until a list reaches an
 * expected row count and lay it out so its rows exist. They also advance the main looper's clock
 * one second at a time for countdowns, and check that tapping a row starts the goods detail
 * activity with that row's goods_id.
 */
package com.drasavio.ui.customShop;

import static com.drasavio.TestSupport.app;
import static com.drasavio.TestSupport.open;
import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.text;
import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovio.entity.UserInfoBean;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.manager.UserManager;
import com.drasavio.R;
import com.drasavio.ui.customShop.activity.CustomShopPreLimitActivity;
import com.drasavio.ui.customShop.activity.DHCC_CustomShopGoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomShopTest {

    @Test
    public void presaleShowsOnSaleGoodsAndARowOpensIt() {
        RecyclerView list = list(open("/android/CustomShopPreSalePage"), 3);
        // The text check relies on a row's title, stock tip and price appearing one after another
        // in screen order.
        assertTrue(text(list), text(list).contains("阳澄湖大闸蟹礼盒(预售)\n已开抢：剩余 120 盒\n298"));
        opensDetail(row(list, 2), "90002");
    }

    @Test
    public void searchNarrowsThePresaleListAndNoMatchShowsNoData() {
        Activity page = open("/android/CustomShopPreSalePage");
        RecyclerView list = list(page, 3);
        ((EditText) page.findViewById(R.id.et_search)).setText("脐橙");
        page.findViewById(R.id.tv_search).performClick();
        // A matching search narrows the list to two rows. A search with no match still leaves one
        // row, which holds only the no-data text.
        waitFor(() -> rows(list) == 2);
        assertTrue(text(list), text(list).contains("赣南脐橙10斤装(预售)"));
        ((EditText) page.findViewById(R.id.et_search)).setText("榴莲");
        page.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(list) == 1 && text(list).equals("暂无数据\n"));
    }

    @Test
    public void startedLimitSaleCountsDownUntilThePageGoes() {
        ARouter.getInstance().build("/android/CustomShopLimitSalePage").navigation(app());
        // Built through an ActivityController instead of open, so the test can later drive the
        // page through pause, stop and destroy.
        ActivityController<CustomShopPreLimitActivity> page = Robolectric.buildActivity(
                CustomShopPreLimitActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        RecyclerView list = list(page.get(), 3);
        TextView tips = row(list, 1).findViewById(R.id.tv_tips);
        String shown = tips.getText().toString();
        assertTrue(shown, shown.startsWith("已开抢：剩余 "));
        // Advancing the clock by one second must change the countdown text.
        second();
        assertNotEquals(shown, tips.getText().toString());
        opensDetail(row(list, 2), "91002");
        // Once the page is destroyed, a further second must leave the text unchanged, which shows
        // the countdown stops with the page.
        page.pause().stop().destroy();
        shown = tips.getText().toString();
        second();
        assertEquals(shown, tips.getText().toString());
    }

    @Test
    public void seckillRowsShowTheirState() {
        RecyclerView list = list(open("/android/MyShopPage"), 5);
        // Rows 1 to 3 hold a selling item, a sold-out item and a not-yet-started item.
        View selling = row(list, 1), soldOut = row(list, 2), soon = row(list, 3);
        assertEquals("马上抢", text(selling.findViewById(R.id.tv_go)).trim());
        assertEquals("已抢65件", text(selling.findViewById(R.id.tv_sale_num)).trim());
        // The progress bar's layout weight equals the sold count, 65 here.
        assertEquals(65f, ((LinearLayout.LayoutParams) selling.findViewById(R.id.tv_per).getLayoutParams()).weight, 0);
        assertEquals("已抢完", text(soldOut.findViewById(R.id.tv_go)).trim());
        // A sold-out row shows the empty image and hides the progress bar; an upcoming row hides
        // the whole bar frame.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.iv_empty_img).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_per).getVisibility());
        assertEquals("即将开始", text(soon.findViewById(R.id.tv_go)).trim());
        assertEquals(View.GONE, soon.findViewById(R.id.fl_per).getVisibility());
        opensDetail(soon, "92003");
    }

    @Test
    public void groupSaleGridShowsGoodsWithTags() {
        RecyclerView list = list(open("/android/CustomShopGroupSalePage"), 10);
        // Two columns. The first card's text runs title, group tag, shipping tag, then price.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(text(list), text(list).startsWith("3人团 烟台红富士苹果5斤\n3人团\n包邮\n19.9"));
        // Row 2 has no tags, so its tag list is hidden.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.rv_tag).getVisibility());
        opensDetail(row(list, 3), "93004");
    }

    @Test
    public void failedPageIsAskedForAgain() throws Exception {
        RecyclerView list = list(open("/android/CustomShopGroupSalePage"), 10);
        // Points the request manager's static base URL at a path the server does not serve, so the
        // next page request fails with a toast. The finally block restores the URL even if the
        // wait times out.
        Field base = DHCC_RequestManager.class.getDeclaredField("baseUrl");
        base.setAccessible(true);
        String url = (String) base.get(null);
        base.set(null, url + "gone/");
        try {
            scrollToEnd(list);
            waitFor(() -> "接口不存在".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            base.set(null, url);
        }
        // Scrolling to the end again must ask for the same page again, which takes the list from
        // 10 rows to 12.
        scrollToEnd(list);
        waitFor(() -> rows(list) == 12);
    }

    @Test
    public void myGroupsShowEachStatusAndTheAvatars() {
        // Replaces the user with one whose avatar is known, and restores the previous user in
        // finally so that other tests are unaffected.
        UserInfoBean before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().setUserInfo(new UserInfoBean("60009", "团长", "https://img.drasavio.com/avatar/me.jpg"));
        try {
            RecyclerView list = list(open("/android/MyCSGroupPage"), 4);
            View open = row(list, 0);
            RecyclerView avatars = open.findViewById(R.id.rv_avatar);
            // The open group shows five avatars, with the current user's first, identified by its
            // URL in the image view's tag.
            assertEquals(5, rows(avatars));
            assertEquals("https://img.drasavio.com/avatar/me.jpg", avatars.getChildAt(0).findViewById(R.id.tv_img).getTag());
            TextView time = open.findViewById(R.id.td_time);
            String left = time.getText().toString();
            second();
            assertNotEquals(left, time.getText().toString());
            // Rows 1 to 3 each hide a different part: the avatar strip, the order info and the
            // other order line.
            assertEquals(View.GONE, row(list, 1).findViewById(R.id.view_avatar).getVisibility());
            assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_order_info).getVisibility());
            assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_order_other).getVisibility());
            opensDetail(row(list, 1), "93002");
        } finally {
            UserManager.getInstance().setUserInfo(before);
        }
    }

    /**
     * Fails through waitFor if the list never holds exactly the given number of rows within its
     * 400 rounds.
     */
    private static RecyclerView list(Activity page, int rows) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for rows
        // that have not been laid out yet.
        rows(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(RecyclerView list) {
        rows(list);
        // Shrinking the list to 100 px high before scrolling 10000 px moves it to its last row,
        // which is what the paging test relies on to request the next page.
        list.layout(0, 0, 1080, 100);
        list.scrollBy(0, 10000);
    }

    private static void second() {
        // idleFor advances the main looper's clock by one second and runs every task due by then,
        // such as a countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Clicks the row, then checks the intent the app started next: its target class and its
     * goods_id extra.
     */
    private static void opensDetail(View row, String goodsId) {
        row.performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(DHCC_CustomShopGoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(goodsId, intent.getStringExtra("goods_id"));
    }
}
