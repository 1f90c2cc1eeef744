/*
 * Binds flash-sale goods rows: convert casts each item to SecKillEntity.ListBean, and bindSecKill
 * fills the image, title, final price and struck-through original price. It then builds a
 * horizontal tag list and styles the progress bar and button from the activity state and the
 * remaining stock. Null text fields are shown as empty strings through StringUtils.nullToEmpty.
 */
package com.drasavio.ui.customShop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.FloatUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientTextView2;
import com.drasavio.R;
import com.drasavio.entity.customShop.SecKillEntity;

import java.util.List;

public class SeckillListAdapter extends BaseQuickAdapter {

    public SeckillListAdapter(@Nullable List data) {
        super(R.layout.item_list_sec_kill, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        SecKillEntity.ListBean listBean = (SecKillEntity.ListBean) item;
        bindSecKill(helper, listBean);
    }

    protected void bindSecKill(@NonNull BaseViewHolder helper, SecKillEntity.ListBean item) {

        ImageLoader.loadRoundImage(mContext, helper.getView(R.id.iv_goods_img), StringUtils.nullToEmpty(item.getImage()), 8, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_final_price, StringUtils.nullToEmpty(item.getPrice()));
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        tvOriginPrice.setText("￥" + StringUtils.nullToEmpty(item.getOriginal_price()));
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and only adds the line
        // through the original price.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // 标签
        RecyclerView rvTag = helper.getView(R.id.rv_tag);
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new layout manager and CSGroupTagListAdapter are created on every bind, so a recycled
        // row shows the tags of its current item.
        rvTag.setAdapter(new CSGroupTagListAdapter(item.getTag()));

        // 活动状态
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvPer = helper.getView(R.id.tv_per);
        TextView tvSaleNum = helper.getView(R.id.tv_sale_num);
        RoundGradientTextView2 tvGo = helper.getView(R.id.tv_go);
        View flPer = helper.getView(R.id.fl_per);
        View ivEmptyImg = helper.getView(R.id.iv_empty_img);
        RoundGradientLinearLayout2 viewPerBg = helper.getView(R.id.view_per_bg);


        int surplus_stock = item.getSurplus_stock();//剩余库存
        int stock = item.getStock();//活动库存
        String percentage = item.getPercentage();//百分比
        // 0 means not started; 1 and 2 are handled alike below.
        int start = item.getStart();//活动状态 0：未开始


        // Cases 1 and 2 share one branch. Case 0 hides the progress frame and shows a green "about
        // to start" button, without touching the state, percentage or sold-count views.
        switch (start) {
            case 0:
                flPer.setVisibility(View.GONE);
                tvGo.setTextColor(ColorUtils.parseColor("#ffffff"));
                tvGo.setGradientColors("#FF42D057", "#FF1DBE73");
                tvGo.setText("即将开始");
                break;
            case 2:
            case 1:
                flPer.setVisibility(View.VISIBLE);
                // A surplus of exactly 0 means sold out: the button and bar turn grey, the
                // percentage and count views hide, and the empty image shows.
                if (surplus_stock == 0) {
                    //已抢完
                    tvGo.setTextColor(ColorUtils.parseColor("#FF666666"));
                    tvGo.setGradientColor("#FFD8D8D8");
                    tvGo.setText("已抢完");
                    tvState.setText("已抢完");
                    tvState.setTextColor(ColorUtils.parseColor("#FF666666"));
                    tvPer.setVisibility(View.GONE);
                    tvSaleNum.setVisibility(View.GONE);
                    ivEmptyImg.setVisibility(View.VISIBLE);
                    viewPerBg.setGradientColor("#FFD8D8D8");
                } else {
                    tvGo.setTextColor(ColorUtils.parseColor("#ffffff"));
                    tvGo.setGradientColors("#FFFF9C16", "#FFFB4400");
                    tvGo.setText("马上抢");

                    tvState.setText("正在疯抢");
                    tvState.setTextColor(ColorUtils.parseColor("#FFFFFFFF"));
                    tvPer.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPer.getLayoutParams();
                    // The percentage string is parsed into tvPer's LinearLayout weight, so a
                    // larger value claims more of the row's space; for example, "0.4" yields
                    // weight 0.4.
                    layoutParams.weight = FloatUtils.parseFloat(percentage);
                    tvPer.setLayoutParams(layoutParams);
                    tvSaleNum.setVisibility(View.VISIBLE);
                    // The sold count is activity stock minus remaining stock; for example, stock
                    // 100 with 30 left shows 已抢70件.
                    tvSaleNum.setText("已抢" + (stock - surplus_stock) + "件");
                    ivEmptyImg.setVisibility(View.GONE);
                    viewPerBg.setGradientColor("#FFFDD0BC");
                }
                break;
        }


    }


}
