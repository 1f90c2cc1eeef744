/*
 * Binds CSGroupSaleEntity.ListBean rows: convert casts the raw item and bindSale fills a rounded
 * image (corner value 8), title, price and purchased count, then gives the nested rv_tag list a
 * new horizontal layout manager and a new CSGroupTagListAdapter for the item's tags on every bind.
 */
package com.drasavio.ui.customShop.adapter;


import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSGroupSaleEntity;

public class GroupSaleListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSGroupSaleEntity.ListBean bean= (CSGroupSaleEntity.ListBean) item;
        bindSale(helper,bean);
    }

    protected void bindSale(@NonNull BaseViewHolder helper, CSGroupSaleEntity.ListBean bean){
        ImageLoader.loadRoundImage(mContext,helper.getView(R.id.iv_img), StringUtils.nullToEmpty(bean.getImage()),8,R.drawable.ic_pic_default);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(bean.getGoods_name()));
        helper.setText(R.id.tv_money,StringUtils.nullToEmpty(bean.getPrice()));
        // Concatenation turns the number into text; passing a bare int to setText would treat it
        // as a string resource id.
        helper.setText(R.id.tv_num,""+bean.getPurchased());
        RecyclerView rvTag=helper.getView(R.id.rv_tag);
        rvTag.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        CSGroupTagListAdapter adapter=new CSGroupTagListAdapter(bean.getTag());
        rvTag.setAdapter(adapter);
    }

    protected GroupSaleListAdapter() {
        super(0);
    }

}
