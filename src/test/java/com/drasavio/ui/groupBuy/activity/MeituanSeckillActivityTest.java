/*
 * Opens the seckill page through its route and checks its per-session tabs, their rows, and what
 * tapping a row does in each session. Route navigation yields a started intent, which is used to
 * build the activity. Before setup runs, a fragment lifecycle callback records the adapter behind
 * each tab's list at the moment that tab's view is created. The test then waits until both tabs
 * hold a loaded seckill adapter. Finally it compares rows, opens a running deal in the web page
 * and taps an upcoming one.
 */
package com.drasavio.ui.groupBuy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.TestSupport;
import com.drasavio.ui.groupBuy.adapter.MeituanSeckillAdapter;
import com.drasavio.ui.webview.DHCC_ApiLinkH5Activity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeituanSeckillActivityTest {
    /**
     * Holds the simple name of the class enclosing each list's adapter class when a tab's view is
     * created, in creation order.
     */
    private final List<String> listsAtViewCreation = new ArrayList<>();
    private MeituanSeckillActivity page;

    @Before
    public void openByRoute() {
        // The city id is set first because it is a static field that other tests change.
        AppConstants.MeituanLocation.cityId = "1";
        // Navigation is only read back as the next started intent from the application shadow, so
        // the activity is built from that intent by hand.
        ARouter.getInstance().build("/android/MeituanSeckillPage").navigation(TestSupport.app());
        Intent intent = shadowOf(TestSupport.app()).getNextStartedActivity();
        ActivityController<MeituanSeckillActivity> controller = Robolectric.buildActivity(MeituanSeckillActivity.class, intent);
        page = controller.get();
        // Registered after building and before setup, so the callback sees each tab's first view
        // creation; false limits it to this manager's own fragments, not nested ones.
        page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // The adapter class's enclosing class gives the outer class name. Both tabs report
                // RecyclerViewSkeletonScreen, so each list starts with a skeleton adapter before
                // the data arrives.
                listsAtViewCreation.add(((RecyclerView) v.findViewById(R.id.recycler_commodity)).getAdapter().getClass().getEnclosingClass().getSimpleName());
            }
        }, false);
        controller.setup();
    }

    @Test
    public void tabPerSessionDealsWithDiscountsAndTapsByStatus() {
        SlidingTabLayout tabs = page.findViewById(R.id.tab_layout);
        // loaded checks that a tab exists before reading its list, so the condition cannot throw
        // while fragments are still being added.
        TestSupport.waitFor(() -> tabs.getTabCount() == 2 && loaded(0) && loaded(1));
        assertEquals("[RecyclerViewSkeletonScreen, RecyclerViewSkeletonScreen]", listsAtViewCreation.toString());
        RecyclerView running = list(0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < TestSupport.rows(running); i++) {
            View row = running.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.tv_shop_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.iv_commodity_discount_value)).getText()).append(';');
        }
        // The fourth row has an empty discount text, so only a space comes before its semicolon.
        assertEquals("海底捞火锅(三里屯店) 3.7折;很久以前羊肉串(国贸店) 5.0折;麦乐迪KTV(三里屯店) 1.5折;庆丰包子铺(西单店) ;", rows.toString());

        running.getChildAt(0).performClick();
        DHCC_ApiLinkH5Activity h5 = (DHCC_ApiLinkH5Activity) TestSupport.launchNext();
        // The first running deal opens the web page activity at that deal's seckill address.
        assertEquals("https://i.meituan.com/seckill/800101.html", shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());

        tabs.setCurrentTab(1);
        RecyclerView upcoming = list(1);
        TestSupport.rows(upcoming);
        upcoming.getChildAt(0).performClick();
        // A row in the upcoming session shows a not-yet-started toast instead of opening a page.
        assertEquals("未到抢购时间哦~", ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView list(int tab) {
        // The tabs are the activity's top-level fragments in tab order, and tab indexes into them.
        return page.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycler_commodity);
    }

    private boolean loaded(int tab) {
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        // The size check comes first so that list(tab) is never called for a fragment that does
        // not exist yet.
        return tabs.size() > tab && list(tab).getAdapter() instanceof MeituanSeckillAdapter && list(tab).getAdapter().getItemCount() > 0;
    }
}
