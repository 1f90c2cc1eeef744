/*
 * Static helpers that open pages in two ways: by ARouter path with string extras, or by an
 * explicit Intent to an activity class. Callers pass only a Context, and the target page must read
 * the same extra keys that are set here.
 */
package com.drasavio.manager;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drasavio.ui.groupBuy.activity.MeituanCheckLocationActivity;
import com.drasavio.ui.groupBuy.activity.MeituanShopDetailActivity;

public class PageManager {

    public static void openMeituanSeckillPage(Context context) {
        ARouter.getInstance().build("/android/MeituanSeckillPage").navigation(context);
    }

    public static void startMeituanLocationPage(Context context) {
        context.startActivity(new Intent(context, MeituanCheckLocationActivity.class));
    }

    /**
     * The id travels as goods_id to the detail route.
     */
    public static void openGoodsDetail(Context context, String goodsId, String extra, int type) {
        ARouter.getInstance().build("/android/CustomShopGoodsDetailsPage").withString("goods_id", goodsId).navigation(context);
    }

    /**
     * Extras go under the keys shop_id, keyword and picture, so the receiving activity has to read
     * those exact keys.
     */
    public static void openMeituanShopDetail(Context context, String shopId, String keyword, String picUrl) {
        Intent intent = new Intent(context, MeituanShopDetailActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("keyword", keyword);
        intent.putExtra("picture", picUrl);
        context.startActivity(intent);
    }

    /**
     * DHCC_ApiLinkH5Activity reads these two extras under the same keys to set its title and load
     * the page.
     */
    public static void openUrl(Context context, String url, String title) {
        ARouter.getInstance().build("/android/H5Page").withString("url", url).withString("title", title).navigation(context);
    }
}
