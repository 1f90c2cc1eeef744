/*
 * Binds the user's group-buy rows: bindGroup shows the shop name, the first entry of goods_list
 * and a status area chosen by group_status. Because holders are recycled, shared view state is
 * reset first and each status branch changes only what it needs. Only the default branch starts
 * the TimeCountDownButton3 countdown and builds the avatar strip, which begins with the
 * constructor's userAvatar and is drawn by CSMyGroupAvatarAdapter. Taps on the two order views go
 * to the adapter's child click listener.
 */
package com.drasavio.ui.customShop.adapter;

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
import com.belrovio.util.ColorUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.TimeCountDownButton3;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSGroupAvatarEntity;
import com.drasavio.entity.customShop.MyGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class MyCSGroupListAdapter extends BaseQuickAdapter {

    /**
     * Avatar URL of the current user, placed first in each avatar strip this adapter builds.
     */
    String userAvatar;


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        MyGroupEntity.ListBean bean= (MyGroupEntity.ListBean) item;
        bindGroup(helper,bean);
    }

    public MyCSGroupListAdapter(@Nullable List<MyGroupEntity.ListBean> data, String userAvatar) {
        super(R.layout.item_list_cs_group, data);
        this.userAvatar=userAvatar;
    }

    protected void bindGroup(@NonNull BaseViewHolder helper, MyGroupEntity.ListBean bean){
        helper.setText(R.id.tv_store, StringUtils.nullToEmpty(bean.getShop_name()));
        TimeCountDownButton3 tdTime=helper.getView(R.id.td_time);
        TextView tvGroupStatus=helper.getView(R.id.tv_group_des);
        TextView tvOrderInfo=helper.getView(R.id.tv_order_info);
        TextView tvOtherOrder=helper.getView(R.id.tv_order_other);
        View viewAvatar =helper.getView(R.id.view_avatar);
        RecyclerView rvAvatar=helper.getView(R.id.rv_avatar);

        List<MyGroupEntity.ListBean.GoodsListBean> goodsList = bean.getGoods_list();
        // With a null or empty goods list the product views are not rebound, so a recycled row
        // keeps the earlier item's product.
        if(goodsList!=null&&goodsList.size()>0){
            MyGroupEntity.ListBean.GoodsListBean goodsBean=goodsList.get(0);
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(goodsBean.getGoods_name()));
            helper.setText(R.id.tv_final_price,StringUtils.nullToEmpty(goodsBean.getPrice()));
            helper.setText(R.id.tv_origin_price,""+ StringUtils.nullToEmpty(goodsBean.getOriginal_price()));
            ImageView ivImage=helper.getView(R.id.iv_goods_img);
            ImageLoader.loadRoundImage(mContext,ivImage, StringUtils.nullToEmpty(goodsBean.getGoods_picture()),8,R.drawable.ic_pic_default);
            helper.setText(R.id.tv_sale_num,""+goodsBean.getNum());

        }

        int tuanStatus=bean.getGroup_status();

        // Defaults restored on every bind, so a branch's changes for an earlier item do not leak
        // into this row.
        tvGroupStatus.setTextColor(ColorUtils.parseColor("#FFFE3345"));
        tvOrderInfo.setVisibility(View.VISIBLE);
        tvOtherOrder.setVisibility(View.VISIBLE);
        viewAvatar.setVisibility(View.GONE);
        tdTime.stop();
        // Case 2 is matched directly although written after default; default covers every status
        // other than -1, 0 and 2.
        switch (tuanStatus){
            case -1:
                tvGroupStatus.setText("");
                tvGroupStatus.setTextColor(ColorUtils.parseColor(""));
                tvOrderInfo.setVisibility(View.GONE);
                tvOtherOrder.setText("");
                break;
            case 0:

                tvGroupStatus.setText("");
                tvOtherOrder.setVisibility(View.GONE);
                break;
            default:
                tvGroupStatus.setText(""+(bean.getNeed_join_num()-bean.getHas_join_num())+"");
                tvOtherOrder.setText("");
                viewAvatar.setVisibility(View.VISIBLE);
                tdTime.start(bean.getTime_out(), new TimeCountDownButton3.OnTimeFinishListener() {
                    @Override
                    public void onTimeFinish() {
                        tdTime.stop();
                    }
                });
                rvAvatar.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
                List<CSGroupAvatarEntity> avatarList=new ArrayList<>();
                avatarList.add(new CSGroupAvatarEntity(userAvatar));
                int needJoinNum=bean.getNeed_join_num();
                int leftUserNum=needJoinNum-bean.getHas_join_num();
                // Five slots: the user plus four. Four or more missing fills all four with
                // entities built from 1; otherwise 4 minus missing come from user_list, e.g. need
                // 5, joined 3 shows 2 users, falling back to four when user_list is null or short.
                if(leftUserNum>=4){
                    for(int i=0;i<4;i++){
                        avatarList.add(new CSGroupAvatarEntity(1));
                    }
                }else {
                    int showAvatarNum=5-leftUserNum-1;
                    List<CSGroupAvatarEntity> userList=bean.getUser_list();
                    if(userList==null||userList.size()<showAvatarNum){
                        for(int i=0;i<4;i++){
                            avatarList.add(new CSGroupAvatarEntity(1));
                        }

                    }else {
                        for(int i=0;i<showAvatarNum;i++){
                            avatarList.add(userList.get(i));
                        }
                    }


                }
                // Groups needing more than five members get one extra entity built from 2 at the
                // end.
                if(needJoinNum>5){
                    avatarList.add(new CSGroupAvatarEntity(2));
                }
                rvAvatar.setAdapter(new CSMyGroupAvatarAdapter(avatarList));
                break;
            case 2:

                tvGroupStatus.setText("");
                tvOtherOrder.setText("");
                break;
        }
        // Registers both order views for the child click callback on every bind, whichever branch
        // ran.
        helper.addOnClickListener(R.id.tv_order_info,R.id.tv_order_other);
    }

}
