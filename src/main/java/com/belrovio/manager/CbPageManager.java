/*
 * Opens app pages by ARouter path, passing each argument as a named extra. The target pages must
 * register these paths and read these keys. openAnchorHomePage navigates without a caller context.
 */
package com.belrovio.manager;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;

public class CbPageManager {

    public static void openAddLiveGoods(Context context, int type) {
        // The type int goes to the goods selection page unchanged.
        ARouter.getInstance().build("/android/LiveGoodsSelectPage").withInt("type", type).navigation(context);
    }

    public static void openAnchorHomePage(String anchorId, String anchorName) {
        ARouter.getInstance().build("/android/LivePersonHomePage")
                .withString("anchor_id", anchorId).withString("anchor_name", anchorName).navigation();
    }

    public static void openGoodsDetail(Context context, String anchorId, String goodsId, int sourceType, int liveGoodsType,
                                       DHCC_LiveGoodsTypeListEntity.GoodsInfoBean goods) {
        // Anchor id, goods id, source type and live goods type travel as extras; the goods object
        // is not added to the route.
        ARouter.getInstance().build("/android/LiveGoodsDetailsPage")
                .withString("anchor_id", anchorId).withString("goods_id", goodsId)
                .withInt("source_type", sourceType).withInt("live_goods_type", liveGoodsType).navigation(context);
    }
}
