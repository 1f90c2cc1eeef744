/*
 * Loads the goods available for a live room, lists them with picture, title and price, and adds a
 * goods to the room when its row is tapped. The list request runs in initData, and the adapter is
 * attached only when its reply arrives. After a successful add, addGoods posts a
 * live_room_add_goods_success event through DHCC_EventBusManager and closes the screen, so other
 * screens can react through the event bus.
 */
package com.drasavio.ui.live;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity.GoodsInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;

/**
 * <p>主播添加直播间商品：点击即添加</p>
 */
@Route(path = "/android/LiveGoodsSelectPage")
public class DHCC_LiveGoodsSelectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_live_goods_select;
    }

    @Override
    protected void initData() {
        // The recycler view is local; it stays without an adapter until the list request succeeds.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DHCC_RequestManager.liveShopGoodsList(new SimpleHttpCallback<DHCC_LiveGoodsTypeListEntity>(mContext) {
            @Override
            public void success(DHCC_LiveGoodsTypeListEntity entity) {
                super.success(entity);
                // The adapter is built once, over the list from this single response.
                recyclerView.setAdapter(new RecyclerViewBaseAdapter<GoodsInfoBean>(mContext, R.layout.item_live_room_goods, entity.getList()) {
                    @Override
                    public void convert(ViewHolder holder, GoodsInfoBean goods) {
                        ImageLoader.loadImage(context, holder.getView(R.id.live_goods_pic), goods.getImage(), R.drawable.ic_pic_default);
                        holder.setText(R.id.live_goods_title, goods.getSubject());
                        // The price is shown as received, after a yen sign, with no number
                        // formatting.
                        holder.setText(R.id.live_goods_price, "￥" + goods.getSalePrice());
                        // The explain and buy views of the shared row layout are hidden; this
                        // screen uses only the row tap.
                        holder.setVisibility(R.id.live_goods_explain, View.GONE);
                        holder.setVisibility(R.id.live_goods_buy, View.GONE);
                        // The tap passes the bound goods bean to addGoods.
                        holder.setOnClickListener(v -> addGoods(goods));
                    }
                });
            }
        });
    }

    private void addGoods(GoodsInfoBean goods) {
        // Both the id and the live goods type come from the tapped bean.
        DHCC_RequestManager.liveRoomAddGoods(goods.getId(), goods.getLive_goods_type(), new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                // The event carries only this string, so any receiver must compare against the
                // same text.
                DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("live_room_add_goods_success"));
                // The screen closes only on success; on failure it stays open with the list.
                finish();
            }
        });
    }
}
