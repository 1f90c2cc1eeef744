/*
 * A shop detail screen. initView wires the back button and shows the image named by the "picture"
 * extra. initData requests the shop by the "shop_id" extra. On success, it fills the shop name and
 * two lists from the first returned entry.
 */
package com.drasavio.ui.groupBuy.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.BaseActivity;
import com.belrovio.image.ImageLoader;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.entity.meituan.MeituanShopInfoEntity;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.groupBuy.adapter.MeituanShopMealAdapter;
import com.drasavio.ui.groupBuy.adapter.MeituanShopQuanAdapter;

/**
 * <p>美团商家详情：套餐与代金券</p>
 */
public class MeituanShopDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_meituan_shop_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        // With the ImageLoader shown, this sets ic_pic_default and keeps the url as the view's
        // tag.
        ImageLoader.loadImage(mContext, (ImageView) findViewById(R.id.iv_shop_pic), getIntent().getStringExtra("picture"), R.drawable.ic_pic_default);
    }

    @Override
    protected void initData() {
        RequestManager.meituanShopDetail(getIntent().getStringExtra("shop_id"), new SimpleHttpCallback<MeituanShopInfoEntity>(mContext) {
            @Override
            public void success(MeituanShopInfoEntity entity) {
                // Keeps the base callback's success handling, then fills this screen's views.
                super.success(entity);
                // An empty or missing list leaves the screen as laid out, with no shop name and no
                // lists.
                if (entity.getList() == null || entity.getList().isEmpty()) {
                    return;
                }
                // Only the first entry is used, and any further entries are ignored.
                MeituanShopInfoEntity.ShopDatailsBean shop = entity.getList().get(0);
                ((TextView) findViewById(R.id.tv_shop_name)).setText(shop.getShop_info().getShop_name());
                RecyclerView rvMeal = findViewById(R.id.rv_meal);
                // Each list gets its own vertical LinearLayoutManager and a new adapter on every
                // response. The two adapters are built from that entry's package info and coupon
                // info.
                rvMeal.setLayoutManager(new LinearLayoutManager(mContext));
                rvMeal.setAdapter(new MeituanShopMealAdapter(mContext, shop.getPackage_info()));
                RecyclerView rvQuan = findViewById(R.id.rv_quan);
                rvQuan.setLayoutManager(new LinearLayoutManager(mContext));
                rvQuan.setAdapter(new MeituanShopQuanAdapter(mContext, shop.getCoupon_info()));
            }
        });
    }
}
