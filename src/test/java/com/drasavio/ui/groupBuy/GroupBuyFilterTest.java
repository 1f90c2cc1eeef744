/*
 * Drives the four filter tabs of the group-buy home page and checks how each one narrows or
 * reorders the shown tab's shop list. Each test opens a tab's popup through popup, then either
 * picks rows through pick or clicks the popup's own controls. It then waits until shops() yields
 * the expected names in order. The inherited setup has already waited for the first tab's four
 * goods, so every expected list is a subset or a reordering of those four.
 */
package com.drasavio.ui.groupBuy;

import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drasavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyFilterTest extends GroupBuyPage {

    @Test
    public void categoryPickNarrowsToTheSubCategory() {
        ListView categories = popup(R.id.view_filter_1).findViewById(R.id.pop_list);
        assertEquals("全部分类", categories.getItemAtPosition(0));
        // Position 0 is the catch-all entry asserted just above, so position 1 is the first real
        // category; after the pick, the tab label takes that category's name.
        pick(categories, 1);
        waitFor(() -> shops().equals("海底捞火锅(三里屯店)\n"));
        assertEquals("火锅", ((TextView) page.findViewById(R.id.tv_filter_1)).getText().toString());
    }

    @Test
    public void nearbyPicksARegionThenADistanceKeepingThePickedPositions() {
        View pop = popup(R.id.view_filter_2);
        pick(pop.findViewById(R.id.pop_list), 1);
        pick(pop.findViewById(R.id.pop_list2), 2);
        waitFor(() -> shops().equals("很久以前羊肉串(国贸店)\n"));
        // The popup is opened a second time to check that it reopens with the earlier district row
        // and second-list row still checked.
        pop = popup(R.id.view_filter_2);
        ListView districts = pop.findViewById(R.id.pop_list), regions = pop.findViewById(R.id.pop_list2);
        assertEquals(1, districts.getCheckedItemPosition());
        assertEquals(2, regions.getCheckedItemPosition());
        // Picking district 0 refills the second list, so that its row 3 is the 2000米 distance
        // entry; choosing it brings back a different single shop.
        pick(districts, 0);
        assertEquals("2000米", regions.getItemAtPosition(3));
        pick(regions, 3);
        waitFor(() -> shops().equals("海底捞火锅(三里屯店)\n"));
    }

    @Test
    public void biggestSavingSortReorders() {
        assertEquals("海底捞火锅(三里屯店)\n很久以前羊肉串(国贸店)\n庆丰包子铺(西单店)\n新元素餐厅(望京店)\n", shops());
        // Row 1 of the sort popup reorders all four shops without removing any.
        pick(popup(R.id.view_filter_3).findViewById(R.id.pop_list), 1);
        waitFor(() -> shops().equals("很久以前羊肉串(国贸店)\n海底捞火锅(三里屯店)\n新元素餐厅(望京店)\n庆丰包子铺(西单店)\n"));
    }

    @Test
    public void goodsFilterNarrowsByDealTypeAndPriceAndSwitchingTabClearsIt() {
        View pop = popup(R.id.view_filter_4);
        // Deal type 1 together with an upper price bound of 100 leaves one shop, and that row
        // hides its coupon badge view.
        pop.findViewById(R.id.pop_deal_type_1).performClick();
        ((TextView) pop.findViewById(R.id.pop_upper)).setText("100");
        pop.findViewById(R.id.pop_confirm).performClick();
        waitFor(() -> shops().equals("庆丰包子铺(西单店)\n"));
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.view_meituan_quan).getVisibility());
        ((ViewPager) page.findViewById(R.id.group_buy_viewPager)).setCurrentItem(1);
        waitFor(() -> rows(list()) == 3);
        popup(R.id.view_filter_4).findViewById(R.id.pop_confirm).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows(list()) == 3 && pageState().getVisibility() == View.GONE);
    }

    /** Clicks a filter tab and returns the content of the popup it opens (after the page's load delay). */
    private View popup(int tab) {
        // The popup shown before the click is kept so that the condition below can tell a newly
        // opened popup from one left over by an earlier tab.
        PopupWindow before = shadowOf(page.getApplication()).getLatestPopupWindow();
        page.findViewById(tab).performClick();
        waitFor(() -> {
            // Each evaluation advances the main looper by 400 ms, which lets the page's delayed
            // popup opening run while the condition is being waited on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            PopupWindow now = shadowOf(page.getApplication()).getLatestPopupWindow();
            return now != before && now.isShowing();
        });
        return shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void pick(ListView list, int position) {
        // performItemClick needs a row view, so one is built straight from the adapter for that
        // position; the position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
