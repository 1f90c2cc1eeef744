/*
 * Binds CSPreSaleEntity.ListBean rows into compact pre-sale cells: convert casts each raw list
 * item, so every element must be that type, and bindPreSale writes the price and loads a rounded
 * product image with corner value 8 and ic_pic_default as fallback, both values passed through
 * StringUtils.nullToEmpty.
 */
package com.drasavio.ui.customShop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSPreSaleEntity;

import java.util.List;

public class PreSaleListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSPreSaleEntity.ListBean bean= (CSPreSaleEntity.ListBean) item;
        bindPreSale(helper,bean);
    }

    public PreSaleListAdapter(@Nullable List data) {
        super(R.layout.item_list_presale, data);
    }

    protected void bindPreSale(@NonNull BaseViewHolder helper, CSPreSaleEntity.ListBean bean){
        helper.setText(R.id.tv_money, StringUtils.nullToEmpty(bean.getPrice()));
        ImageView ivImage=helper.getView(R.id.iv_goods_img);
        ImageLoader.loadRoundImage(mContext,ivImage,StringUtils.nullToEmpty(bean.getImage()),8,R.drawable.ic_pic_default);
    }
}
