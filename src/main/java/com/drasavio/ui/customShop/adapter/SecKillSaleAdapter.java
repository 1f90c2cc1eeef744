/*
 * Binds each seckill entry to the item_list_seckill_sale row: convert casts the raw item to
 * SecKillEntity.ListBean and hands it to bindItem, which loads the goods image with 8 rounded
 * corners and a default placeholder, then fills the price (prefixed with ￥) and the title.
 */
package com.drasavio.ui.customShop.adapter;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.SecKillEntity;

import java.util.List;

public class SecKillSaleAdapter extends BaseQuickAdapter {

    public SecKillSaleAdapter(@Nullable List data) {
        super(R.layout.item_list_seckill_sale, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is raw, so any item that is not a ListBean fails here with a
        // ClassCastException.
        SecKillEntity.ListBean listBean = (SecKillEntity.ListBean) item;
        bindItem(helper, listBean);
    }

    protected void bindItem(@NonNull BaseViewHolder helper, SecKillEntity.ListBean item) {

        ImageLoader.loadRoundImage(mContext, helper.getView(R.id.iv_goods_img), StringUtils.nullToEmpty(item.getImage()), 8, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_money, "￥" + StringUtils.nullToEmpty(item.getPrice()));
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getGoods_name()));

    }

}
