/*
 * Binds one shop row in a search-result list. The shop info supplies the name, score, distance and
 * two optional tags, and the shop's deal list supplies the picture and up to two deal blocks. The
 * row's click listener reads the keyword stored by setSearchKeyword when the row is tapped, not
 * when it is bound, so a keyword set later still reaches rows already on screen. A tap opens the
 * shop detail page with the shop id, that keyword and the first deal's picture.
 */
package com.drasavio.ui.groupBuy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.meituan.MeituanGoodsListEntity;
import com.drasavio.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

public class MeituanGoodsListAdapter extends RecyclerViewBaseAdapter<MeituanGoodsListEntity.ListBean> {

    /**
     * Null until setSearchKeyword is called, and passed on unchanged to the detail page.
     */
    private String searchKeyword;

    public MeituanGoodsListAdapter(Context context, List<MeituanGoodsListEntity.ListBean> list) {
        super(context, R.layout.item_meituan_goods, list);
    }

    public void setSearchKeyword(String keyword){
        searchKeyword = keyword;
    }

    @Override
    public void convert(ViewHolder holder, MeituanGoodsListEntity.ListBean bean) {
        final MeituanGoodsListEntity.ListBean.ShopInfoBean shopInfo = bean.getShop_info();

        holder.setText(R.id.tv_shop_name, StringUtils.nullToEmpty(shopInfo.getShop_name()));

        // shop_power is divided by ten to give a float rating: 45 becomes 4.5, which shows as the
        // text "4.5" and as 4.5 stars on the bar.
        float shopRate = shopInfo.getShop_power() / 10f;
        holder.setText(R.id.tv_shop_rate, shopRate + "");
        RatingBar ratingBar = holder.getView(R.id.shop_ratingBar);
        ratingBar.setRating(shopRate);

        holder.setText(R.id.tv_shop_distance, StringUtils.nullToEmpty(shopInfo.getDistance_to_show()));

        //分类
        holder.setText(R.id.tv_goods_tag1, StringUtils.nullToEmpty(shopInfo.getCate_name()));
        // Each tag is hidden when its source string is null or empty, so a missing category or
        // region leaves no blank tag behind.
        holder.setVisibility(R.id.tv_goods_tag1, TextUtils.isEmpty(shopInfo.getCate_name())? View.GONE : View.VISIBLE);
        //商圈
        holder.setText(R.id.tv_goods_tag2, StringUtils.nullToEmpty(shopInfo.getRegion_name()));
        holder.setVisibility(R.id.tv_goods_tag2, TextUtils.isEmpty(shopInfo.getRegion_name())? View.GONE : View.VISIBLE);

        List<MeituanGoodsListEntity.ListBean.DealBaseInfoBean> dealBaseInfoList = bean.getDeal_base_info();
        // A null deal list is treated as empty, so the size checks and get calls below need no
        // null guard.
        if (dealBaseInfoList == null) {
            dealBaseInfoList = new ArrayList<>();
        }
        // With no deals, a new empty deal bean is used so the picture load and the click listener
        // always have a bean to read. Otherwise the first deal supplies the picture.
        final MeituanGoodsListEntity.ListBean.DealBaseInfoBean dealInfo = dealBaseInfoList.isEmpty() ? new MeituanGoodsListEntity.ListBean.DealBaseInfoBean() : dealBaseInfoList.get(0);
        ImageLoader.loadRoundImage(context, holder.getView(R.id.iv_commodity_photo)
                , dealInfo.getDefault_pic(), 3, R.drawable.ic_pic_default);

        // dataSize caps the deal count at two: 0 deals give 0, 1 gives 1, and 3 or more give 2, so
        // only the first two deals are ever read.
        int dataSize = dealBaseInfoList.size() == 1? 1 : 0;
        dataSize = dealBaseInfoList.size()>=2? 2:dataSize;
        // Both blocks start hidden and are shown only when a matching deal fills them, so a row
        // never keeps a block from data bound earlier.
        holder.setVisibility(R.id.view_meituan_quan, View.GONE);
        holder.setVisibility(R.id.view_meituan_tuan, View.GONE);
        for(int i=0;i<dataSize;i++) {
            MeituanGoodsListEntity.ListBean.DealBaseInfoBean dealInfoChild = dealBaseInfoList.get(i);
            // deal_type 2 fills the first (quan) block and 1 fills the second (tuan) block, and
            // any other type fills nothing. If both deals have the same type, the second
            // overwrites the first in that block.
            if (dealInfoChild.getDeal_type() == 2) {
                //券
                holder.setText(R.id.tv_commodity_title, StringUtils.nullToEmpty(dealInfoChild.getDeal_title()));
                holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(dealInfoChild.getFinal_price()));
                holder.setText(R.id.view_commodity_sheng, "省￥" + StringUtils.nullToEmpty(dealInfoChild.getSheng_money()));
                holder.setText(R.id.tv_commodity_brokerage, "返￥" + StringUtils.nullToEmpty(dealInfoChild.getFan_money()));
                holder.setVisibility(R.id.view_meituan_quan, View.VISIBLE);
            } else if (dealInfoChild.getDeal_type() == 1) {
                //团
                holder.setText(R.id.tv_commodity_title2, StringUtils.nullToEmpty(dealInfoChild.getDeal_title()));
                holder.setText(R.id.tv_commodity_real_price2, StringUtils.nullToEmpty(dealInfoChild.getFinal_price()));
                holder.setText(R.id.view_commodity_sheng2, "省￥" + StringUtils.nullToEmpty(dealInfoChild.getSheng_money()));
                holder.setText(R.id.tv_commodity_brokerage2, "返￥" + StringUtils.nullToEmpty(dealInfoChild.getFan_money()));
                holder.setVisibility(R.id.view_meituan_tuan, View.VISIBLE);
            }
        }
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openMeituanShopDetail(context, shopInfo.getShop_id(), searchKeyword, dealInfo.getDefault_pic());
            }
        });
    }
}
