/*
 * Checks the group-buy home page on top of GroupBuyPage's setup. It covers the header, the goods
 * list and its countdown, keyword search, server errors, city changes, tab switches and activity
 * recreation. Several tests change AppConstants.MeituanLocation.cityId to make the page load
 * another city or fail. They then post the location-change event or start a search so that the
 * page reloads. Conditions on the shown tab's list or page-state view decide when a reload has
 * finished.
 */
package com.drasavio.ui.groupBuy;

import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.text;
import static com.drasavio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyHomeTest extends GroupBuyPage {
    /**
     * The text is expected as separate newline-ended parts for hours, colon, minutes, colon and
     * seconds. It accepts 00:5x:ss or 01:00:ss, so "00\n:\n57\n:\n12\n" matches and
     * "00\n:\n48\n:\n12\n" does not.
     */
    private static final String NEAR_AN_HOUR = "(00\n:\n5\\d|01\n:\n00)\n:\n\\d\\d\n";

    @Test
    public void showsLocationSeckillCategoriesAndGoods() {
        // The countdown view is taken once so the same view is read both before and after the
        // clock jump.
        View countdown = page.findViewById(R.id.commodity_time_bt);
        waitFor(() -> text(page.findViewById(R.id.recycler_view_seckill_goods)).contains("3.7折\n秒杀双人套餐\n99\n￥268"));
        String screen = text(page.findViewById(R.id.app_bar_layout));
        assertTrue(screen, screen.contains("朝阳区") && screen.contains("1.5折\n秒杀欢唱3小时") && screen.contains("美食\n休闲娱乐"));
        assertTrue(text(list()).startsWith("海底捞火锅(三里屯店)\n1.6km\n4.8\n火锅\n三里屯\n券\n100元代金券\n89\n省￥11"));
        assertTrue(text(countdown), text(countdown).matches(NEAR_AN_HOUR));
        // After 62 minutes of looper time, a countdown that started near one hour has run out. The
        // wait below requires the text to be near an hour again, so the countdown must restart
        // rather than stay at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(62));
        waitFor(() -> text(countdown).matches(NEAR_AN_HOUR));
        list().getChildAt(0).performClick();
        // Clicking the first row starts the shop page, with the first shop's id as the shop_id
        // extra.
        assertEquals("100001", shadowOf(page).getNextStartedActivity().getStringExtra("shop_id"));
    }

    @Test
    public void keywordNarrowsTheListAndNoMatchShowsEmptyView() {
        search("海底捞");
        waitFor(() -> shops().equals("海底捞火锅(三里屯店)\n"));
        ((TextView) page.findViewById(R.id.meituan_search_et)).setText("没有这家店");
        ((TextView) page.findViewById(R.id.meituan_search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword with no match is submitted through the IME search action instead of the
        // button, and it must leave only the no-data text in the page-state view.
        waitFor(() -> text(pageState()).equals("暂无数据\n"));
    }

    @Test
    public void switchingTabClearsTheKeyword() {
        search("海底捞");
        waitFor(() -> rows(list()) == 1);
        ((ViewPager) page.findViewById(R.id.group_buy_viewPager)).setCurrentItem(1);
        waitFor(() -> rows(list()) == 3);
        // Switching tabs empties the keyword box, and the second tab then lists all three of its
        // goods before a new search narrows it.
        assertEquals("", ((TextView) page.findViewById(R.id.meituan_search_et)).getText().toString());
        search("KTV");
        waitFor(() -> shops().equals("麦乐迪KTV(三里屯店)\n"));
    }

    @Test
    public void serverErrorShowsErrorViewAndReloadRecovers() {
        // With cityId "404" the load fails, and the page-state view shows the server's message
        // followed by a reload button.
        AppConstants.MeituanLocation.cityId = "404";
        search("");
        waitFor(() -> text(pageState()).equals("城市不存在\n重新加载\n"));
        AppConstants.MeituanLocation.cityId = "1";
        ((ViewGroup) pageState().getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> pageState().getVisibility() == View.GONE && rows(list()) == 4);
    }

    @Test
    public void tabsSwitchAfterTheCityChangedTwice() {
        // The city is changed twice, to 10 and back to 1, each time through the location-change
        // event and a wait for the loading dialog to close. The tabs must still switch afterwards.
        for (String cityId : new String[]{"10", "1"}) {
            AppConstants.MeituanLocation.cityId = cityId;
            DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        ((ViewPager) page.findViewById(R.id.group_buy_viewPager)).setCurrentItem(1);
        waitFor(() -> rows(list()) == 3);
    }

    @Test
    public void aCityWithoutCategoriesClosesTheDialog() {
        // The loading dialog opened by the location-change event must still close for city 40.
        AppConstants.MeituanLocation.cityId = "40";
        DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchBeforeTheCategoriesLoadedKeepsThePage() {
        // page is replaced by a freshly routed instance on which the setup's wait has not run. The
        // search is therefore issued before that page has loaded its categories, and the test
        // passes if neither call throws.
        page = (FragmentActivity) TestSupport.open("/android/MeituanGroupBuyPage");
        search("海底捞");
        TestSupport.located(page);
    }

    @Test
    public void recreatingThePageKeepsOneHome() {
        // setup() followed by recreate() creates the activity twice, yet its fragment manager must
        // still hold exactly one fragment rather than one per creation.
        ActivityController<GroupBuyHomeActivity> home = Robolectric.buildActivity(GroupBuyHomeActivity.class).setup().recreate();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().size());
    }

    /**
     * The keyword is set and the search button clicked; an empty keyword still starts a reload,
     * which the server-error test relies on.
     */
    private void search(String keyword) {
        ((TextView) page.findViewById(R.id.meituan_search_et)).setText(keyword);
        page.findViewById(R.id.meituan_search_bt).performClick();
    }
}
