/*
 * Binds CSPreSaleEntity.ListBean rows into limited-sale cells: convert casts each raw item and
 * bindLimitSale sets the price, the original price with strike-through, and a rounded product
 * image (corner value 8, ic_pic_default fallback).
 */
package com.drasavio.ui.customShop.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSPreSaleEntity;

import java.util.List;

public class MainLimitSaleListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSPreSaleEntity.ListBean bean= (CSPreSaleEntity.ListBean) item;
        bindLimitSale(helper,bean);
    }

    public MainLimitSaleListAdapter(@Nullable List data) {
        super(R.layout.item_list_limit_sale, data);
    }

    protected void bindLimitSale(@NonNull BaseViewHolder helper, CSPreSaleEntity.ListBean bean){
        helper.setText(R.id.tv_money,StringUtils.nullToEmpty(bean.getPrice()));
        TextView tvOriginPrice=helper.getView(R.id.tv_origin_price);
        // Concatenation turns the original price into text whatever its type, and OR-ing the
        // strike-through flag keeps any other paint flags already set on the recycled view.
        tvOriginPrice.setText(""+bean.getOriginal_price());
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.loadRoundImage(mContext,helper.getView(R.id.iv_goods_img), StringUtils.nullToEmpty(bean.getImage()),8,R.drawable.ic_pic_default);
    }

}
