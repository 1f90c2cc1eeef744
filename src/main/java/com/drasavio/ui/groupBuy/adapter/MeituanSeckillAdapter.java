/*
 * Binds one flash-sale row. It shows the shop name, average score, area and distance. When the
 * shop has deals, it also shows the first deal's picture, prices, coupon amount, discount, sheng
 * and fan amounts, and one button chosen by the deal's status, with the original price struck
 * through. The click listener is cleared first and set again only for rows that have a deal. It
 * opens the deal's coupon page for status 1 or 2 and shows a short toast for any other status.
 */
package com.drasavio.ui.groupBuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.meituan.SeckillTabListEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.ui.groupBuy.MeituanUtils;

import java.util.List;

public class MeituanSeckillAdapter extends RecyclerViewBaseAdapter<SeckillTabListEntity.ListBean> {

    public MeituanSeckillAdapter(Context context, List<SeckillTabListEntity.ListBean> list) {
        super(context, R.layout.item_meituan_seckill_tab, list);
    }

    @Override
    public void convert(ViewHolder holder, SeckillTabListEntity.ListBean bean) {
        SeckillTabListEntity.ListBean.SeckillShopDealInfoVOBean seckillInfo = bean.getSeckill_shop_deal_info_v_o();

        holder.setText(R.id.tv_shop_name, StringUtils.nullToEmpty(seckillInfo.getShop_name()));
        // avg_score goes to the bar without scaling: a score of 4.5 shows as 4.5 stars and the
        // text "4.5".
        float shopRate = seckillInfo.getAvg_score();
        holder.setText(R.id.tv_shop_rate, shopRate + "");
        RatingBar ratingBar = holder.getView(R.id.shop_ratingBar);
        ratingBar.setRating(shopRate);
        //商圈
        holder.setText(R.id.tv_shop_address, StringUtils.nullToEmpty(seckillInfo.getBarea_name()));
        //距离
        holder.setText(R.id.tv_shop_distance, StringUtils.nullToEmpty(seckillInfo.getDistance())+"m");

        List<SeckillTabListEntity.ListBean.SeckillShopDealInfoVOBean.DealListBean> dealList = seckillInfo.getDeal_list();
        // The deal block is hidden when the list is null or empty, and in that case none of its
        // fields are rewritten.
        holder.setVisibility(R.id.view_commodity_deal, dealList != null && dealList.size()>0 ? View.VISIBLE : View.GONE);
        // Cleared before the check below, so if this holder was bound earlier to a row with deals
        // it does not keep that listener when this row has none.
        holder.setOnClickListener(null);
        if(dealList != null && dealList.size()>0){
            SeckillTabListEntity.ListBean.SeckillShopDealInfoVOBean.DealListBean dealListBean = dealList.get(0);
            // Captured as final for the listener, which runs after convert has returned.
            final String couponUrl = dealListBean.getCoupon_page_url();
            ImageLoader.loadRoundImage(context, holder.getView(R.id.iv_commodity_photo)
                    , dealListBean.getImg_url(), 3, R.drawable.ic_pic_default);
            holder.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(dealListBean.getTitle()));
            String realPrice = StringUtils.nullToEmpty(dealListBean.getFinal_price());
            String oriPrice = StringUtils.nullToEmpty(dealListBean.getMarket_price());
            holder.setText(R.id.tv_commodity_real_price, realPrice);
            TextView oriText = holder.getView(R.id.tv_commodity_original_price);
            oriText.setText("￥"+oriPrice);
            // ORs the strike-through bit into the paint's current flags, so any flags already set
            // stay on.
            oriText.getPaint().setFlags(oriText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //优惠券
            holder.setText(R.id.view_commodity_coupon, "券￥" + StringUtils.nullToEmpty(bean.getApi_coupon_info_v_o().getDiscount_price()));
            //折扣
            holder.setText(R.id.iv_commodity_discount_value, MeituanUtils.getDiscount(realPrice, oriPrice));

            holder.setText(R.id.view_commodity_sheng, "省￥" + StringUtils.nullToEmpty(dealListBean.getSheng_money()));
            holder.setText(R.id.tv_commodity_brokerage, "返￥" + StringUtils.nullToEmpty(dealListBean.getFan_money()));

            final TextView toQiangButton = holder.getView(R.id.tv_commodity_bt_qiang);
            final TextView toQiangGuangButton = holder.getView(R.id.tv_commodity_bt_qiangguang);
            final TextView toRemindButton = holder.getView(R.id.tv_commodity_bt_remind_me);

            // All three buttons are hidden first and at most one is then shown. A status other
            // than 0, 1, 2 or 5 leaves all three hidden.
            toQiangButton.setVisibility(View.GONE);
            toQiangGuangButton.setVisibility(View.GONE);
            toRemindButton.setVisibility(View.GONE);
            final int seckillStatus = dealListBean.getSeckill_status();//1:正抢;
            // 2:抢光; 5: 即将开始; 0: 未开抢;
            switch (seckillStatus){
                // Status 0 (not started) and status 5 (about to start) both show the remind
                // button. Status 1 shows the grab button and status 2 the sold-out button, as the
                // comment above lists.
                case 0:
                    toRemindButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    toQiangButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    toQiangGuangButton.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    toRemindButton.setVisibility(View.VISIBLE);
                    break;
            }
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 and 2 both open the coupon URL, so a sold-out deal still opens its
                    // page. Every other status, including unknown ones, gets the toast instead.
                    if(seckillStatus == 1 || seckillStatus == 2){
                        PageManager.openUrl(context, couponUrl,"");
                    }else {
                        ToastUtils.show(context, "未到抢购时间哦~");
                    }
                }
            });
        }
    }
}
