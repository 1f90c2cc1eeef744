/*
 * Robolectric tests of the route table. Every route in the android group must open an activity of
 * its declared destination class. The launcher must reach the home page once it is located, with
 * the expected district, categories and shop listed. A path that has no route must start nothing.
 */
package com.drasavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {
    @Test
    public void everyPathOpensItsPage() {
        Map<String, RouteMeta> table = new HashMap<>();
        new ARouter$$Group$$android().loadInto(table);
        // Pins the route count, so adding or removing a route without updating this number fails
        // here first.
        assertEquals(68, table.size());
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            Activity page = TestSupport.open(route.getKey());
            // The route path is used as the failure message, so a mismatch names the broken route;
            // finish closes each page before the next one opens.
            assertEquals(route.getKey(), route.getValue().getDestination(), page.getClass());
            page.finish();
        }
    }

    @Test
    public void launcherShowsTheLocatedGroupBuyHome() {
        TestSupport.allowLocation();
        Activity home = TestSupport.located(TestSupport.launch());
        assertEquals(DHCC_HomeActivity.class, home.getClass());
        String screen = TestSupport.text(home.getWindow().getDecorView());
        assertTrue(screen, screen.contains("朝阳区") && screen.contains("美食\n休闲娱乐") && screen.contains("海底捞火锅(三里屯店)"));
    }

    @Test
    public void unknownPathOpensNothing() {
        // navigation returns null for a path with no route, and the app must not have queued any
        // intent to start an activity.
        assertNull(ARouter.getInstance().build("/android/NoSuchPage").navigation(TestSupport.app()));
        assertTrue(shadowOf(TestSupport.app()).getNextStartedActivity() == null);
    }
}
