/*
 * Binds a compact horizontal card from the first deal of a flash-sale shop. The card shows the
 * picture, title, current price, the market price struck through, and a discount computed from
 * those two price strings. Every card's click opens the same flash-sale page, whatever item it
 * shows. When the shop has no deals, nothing on the card is written and no listener is set.
 */
package com.drasavio.ui.groupBuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.meituan.SeckillTabListEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.ui.groupBuy.MeituanUtils;

import java.util.List;

public class MeituanSeckillHorizontalAdapter  extends RecyclerViewBaseAdapter<SeckillTabListEntity.ListBean> {
    public MeituanSeckillHorizontalAdapter(Context context,List<SeckillTabListEntity.ListBean> itemList) {
        super(context, R.layout.item_group_buy_horizontal, itemList);
    }

    @Override
    public void convert(ViewHolder holder, SeckillTabListEntity.ListBean itemBean) {
       // Reads the deal list through the shop's flash-sale info, and only its first deal is used.
       List<SeckillTabListEntity.ListBean.SeckillShopDealInfoVOBean.DealListBean > dealBaseInfoList = itemBean
               .getSeckill_shop_deal_info_v_o().getDeal_list();
        if(dealBaseInfoList != null && dealBaseInfoList.size()>0){
            SeckillTabListEntity.ListBean.SeckillShopDealInfoVOBean.DealListBean dealInfo = dealBaseInfoList.get(0);
            ImageLoader.loadRoundImage(context, holder.getView(R.id.iv_commodity_photo)
                    , dealInfo.getImg_url(), 3, R.drawable.ic_pic_default);
            holder.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(dealInfo.getTitle()));
            String realPrice = StringUtils.nullToEmpty(dealInfo.getFinal_price());
            String oriPrice = StringUtils.nullToEmpty(dealInfo.getMarket_price());
            holder.setText(R.id.tv_commodity_real_price, realPrice);
            TextView oriText = holder.getView(R.id.tv_commodity_original_price);
            oriText.setText("￥"+oriPrice);
            // ORs the strike-through bit into the current paint flags, keeping the other flags.
            oriText.getPaint().setFlags(oriText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

             //折扣
            holder.setText(R.id.iv_commodity_discount_value, MeituanUtils.getDiscount(realPrice, oriPrice));

            // The listener does not read the item, so every card leads to the same page.
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageManager.openMeituanSeckillPage(context);
                }
            });
        }
    }
}
