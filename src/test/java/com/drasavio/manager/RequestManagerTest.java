/*
 * Checks that the shop-detail request reaches success with a parsed entity when the shop is known,
 * and reaches error with the server's code and message when it is unknown. Each callback writes a
 * one-line summary into answers, and awaitAnswer polls that list while draining the main looper,
 * where the callbacks are delivered.
 */
package com.drasavio.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.drasavio.entity.meituan.MeituanShopInfoEntity;
import com.drasavio.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the callbacks' summaries. The list starts empty for each test, because JUnit creates a
     * new instance of the class for every test method.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void startServer() {
        // Runs before each test so the request has a server to answer it.
        ApiServer.start(context);
    }

    @Test
    public void knownShopReachesSuccessWithParsedEntity() throws Exception {
        RequestManager.meituanShopDetail("100001", callback());
        // The summary combines the first list entry's shop name with the first package's deal
        // title.
        assertEquals("success 海底捞火锅(三里屯店) 海底捞双人套餐", awaitAnswer());
    }

    @Test
    public void unknownShopReachesErrorWithServerCodeAndMessage() throws Exception {
        RequestManager.meituanShopDetail("999999", callback());
        assertEquals("error 1001 商家不存在", awaitAnswer());
    }

    private SimpleHttpCallback<MeituanShopInfoEntity> callback() {
        return new SimpleHttpCallback<MeituanShopInfoEntity>(context) {
            @Override
            public void success(MeituanShopInfoEntity entity) {
                MeituanShopInfoEntity.ShopDatailsBean shop = entity.getList().get(0);
                answers.add("success " + shop.getShop_info().getShop_name() + " " + shop.getPackage_info().get(0).getDeal_title());
            }

            @Override
            public void error(int code, String msg) {
                answers.add("error " + code + " " + msg);
            }
        };
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all, idling the main looper each
     * round so that callbacks posted to it run.
     */
    private String awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null on a timeout, so assertEquals fails and shows the expected text; only the
        // first answer counts.
        return answers.isEmpty() ? null : answers.get(0);
    }
}
