/*
 * Binds one set-meal row in a shop detail list from a package bean. The row shows the picture,
 * title, coupon amount, sheng and fan amounts, current price and the market price struck through.
 * Null strings are made empty before the currency prefixes are added, so a missing amount shows
 * only its prefix, such as "返￥". Tapping anywhere on the row opens the package's coupon page URL.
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
import com.drasavio.entity.meituan.MeituanShopInfoEntity;
import com.drasavio.manager.PageManager;

import java.util.List;

public class MeituanShopMealAdapter extends RecyclerViewBaseAdapter<MeituanShopInfoEntity.PackageInfoBean> {

    public MeituanShopMealAdapter(Context context, List<MeituanShopInfoEntity.PackageInfoBean> list) {
        super(context, R.layout.item_meituan_shop_meal, list);
    }

    @Override
    public void convert(ViewHolder holder, MeituanShopInfoEntity.PackageInfoBean bean) {
        ImageLoader.loadRoundImage(context, holder.getView(R.id.iv_commodity_photo)
                , bean.getDefault_pic(), 3, R.drawable.ic_pic_default);
        holder.setText(R.id.tv_commodity_title, StringUtils.nullToEmpty(bean.getDeal_title()));
        //优惠券
        holder.setText(R.id.view_commodity_coupon, "券￥" + StringUtils.nullToEmpty(bean.getDiscount_price()));
        // Unlike the coupon and fan labels, the sheng amount gets only the currency sign, with no
        // word before it.
        holder.setText(R.id.view_commodity_sheng, "￥" + StringUtils.nullToEmpty(bean.getSheng_money()));
        holder.setText(R.id.tv_commodity_brokerage, "返￥" + StringUtils.nullToEmpty(bean.getFan_money()));
        holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(bean.getFinal_price()));
        TextView oriText = holder.getView(R.id.tv_commodity_original_price);
        String marketPrice = StringUtils.nullToEmpty(bean.getMarket_price());
        oriText.setText("￥"+marketPrice);
        // ORs the strike-through bit into the current paint flags, keeping the other flags.
        oriText.getPaint().setFlags(oriText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView quanButton = holder.getView(R.id.tv_quan_bt);
        // Captured as final for the listener, which runs after convert has returned. openUrl gets
        // an empty string as its third argument.
        final String couponUrl = bean.getCoupon_page_url();
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openUrl(context, couponUrl, "");
            }
        });
    }
}
