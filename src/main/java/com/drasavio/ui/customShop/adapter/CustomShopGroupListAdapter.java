/*
 * Binds CSGroupSaleEntity.ListBean rows into product grid cells: convert casts the raw item and
 * bindGroupItem fills image, title, price, sold count, a struck-through original price and, when
 * tags exist, a nested horizontal tag list driven by CSGroupTagListAdapter.
 */
package com.drasavio.ui.customShop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSGroupSaleEntity;
import com.drasavio.entity.customShop.TagBean;

import java.util.List;

public class CustomShopGroupListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSGroupSaleEntity.ListBean bean= (CSGroupSaleEntity.ListBean) item;
        bindGroupItem(helper,bean);
    }

    public CustomShopGroupListAdapter(@Nullable List data) {
        super(R.layout.item_grid_cs_group, data);
    }

    protected void bindGroupItem(@NonNull BaseViewHolder helper, CSGroupSaleEntity.ListBean bean){
        ImageView iv_image=helper.getView(R.id.iv_goods_img);
        ImageLoader.loadImage(mContext,iv_image,bean.getImage(),R.drawable.ic_pic_default);

        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(bean.getGoods_name()));
        helper.setText(R.id.tv_final_price,StringUtils.nullToEmpty(bean.getPrice()));
        // String concatenation joins the count and the unit with no separator, e.g. 12 and "pcs"
        // give "12pcs".
        helper.setText(R.id.tv_sale_num,""+bean.getPurchased()+bean.getUnit());
        TextView tvOriginPrice=helper.getView(R.id.tv_origin_price);
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags and
        // makes repeated binds of a recycled view harmless.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.setText(""+bean.getOriginal_price());
        RecyclerView rvTag=helper.getView(R.id.rv_tag);
        List<TagBean> tagList=bean.getTag();
        // A null or empty tag list hides the nested list with GONE so it takes no space; otherwise
        // each bind installs a new layout manager and a new CSGroupTagListAdapter, replacing
        // whatever a recycled holder showed.
        if(tagList==null||tagList.size()==0){
            rvTag.setVisibility(View.GONE);
        }else {
            rvTag.setVisibility(View.VISIBLE);
            rvTag.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
            CSGroupTagListAdapter adapter=new CSGroupTagListAdapter(bean.getTag());
            rvTag.setAdapter(adapter);
        }

    }
}
