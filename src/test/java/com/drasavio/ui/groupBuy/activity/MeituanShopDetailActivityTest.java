/*
 * Checks the shop detail page two ways. Reached by tapping the first goods row on the group-buy
 * home page, its name, picture tag, package row and coupon row must match that shop. Opened
 * directly through PageManager with an unknown shop id, it must show the server's error as a
 * toast. row reads a single row's title, real price and original price as one space-joined string.
 */
package com.drasavio.ui.groupBuy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.TestSupport;
import com.drasavio.manager.PageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeituanShopDetailActivityTest {

    @Test
    public void goodsRowOpensItsShopWithPackagesAndCoupons() {
        Activity home = TestSupport.openGroupBuyHome();
        ((RecyclerView) home.findViewById(R.id.recycler_commodity)).getChildAt(0).performClick();
        View page = TestSupport.launchNext().findViewById(android.R.id.content);
        // The coupon list may be missing or have no adapter until loading ends; rows returns 0 in
        // that case, so the condition keeps failing until then instead of throwing.
        TestSupport.waitFor(() -> rows(page.findViewById(R.id.rv_quan)) > 0);
        assertEquals("海底捞火锅(三里屯店) https://p0.meituan.net/deal/6000101.jpg",
                text(page, R.id.tv_shop_name) + " " + page.findViewById(R.id.iv_shop_pic).getTag());
        assertEquals("海底捞双人套餐 198 ￥268", row(page.findViewById(R.id.rv_meal)));
        assertEquals("100元代金券 89 ￥100", row(page.findViewById(R.id.rv_quan)));
    }

    @Test
    public void unknownShopShowsTheServersError() {
        // A bare host activity opens the detail page with shop id 999999 and empty extra
        // arguments.
        PageManager.openMeituanShopDetail(Robolectric.buildActivity(Activity.class).setup().get(), "999999", "", "");
        TestSupport.launchNext();
        TestSupport.waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int rows(RecyclerView list) {
        // Returns 0 for a missing list or one without an adapter, which lets the condition run
        // before the page has filled them.
        return list == null || list.getAdapter() == null ? 0 : TestSupport.rows(list);
    }

    private static String row(RecyclerView list) {
        // Each list must hold exactly one row before its first child is read.
        assertEquals(1, TestSupport.rows(list));
        View row = list.getChildAt(0);
        return text(row, R.id.tv_commodity_title) + " " + text(row, R.id.tv_commodity_real_price) + " " + text(row, R.id.tv_commodity_original_price);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
