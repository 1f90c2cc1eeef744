/*
 * Renders the avatar strip built by MyCSGroupListAdapter: each CSGroupAvatarEntity's viewType
 * picks how the single tv_img ImageView is filled, with the URL passed through
 * StringUtils.nullToEmpty in every case.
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
import com.drasavio.entity.customShop.CSGroupAvatarEntity;

import java.util.List;

public class CSMyGroupAvatarAdapter  extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSGroupAvatarEntity bean = (CSGroupAvatarEntity) item;
        bindAvatar(helper,bean);
    }

    public CSMyGroupAvatarAdapter(@Nullable List data) {
        super(R.layout.item_grid_cs_my_group_avatar, data);
    }

    protected void bindAvatar(@NonNull BaseViewHolder helper, final CSGroupAvatarEntity bean){

        // Types 0 and 1 load the URL as an avatar and differ only in fallback drawable; type 2
        // loads it as a plain image with the group-more icon as fallback; any other type leaves
        // the ImageView untouched, so a recycled holder keeps its previous image.
        switch (bean.getViewType()){
            case 0:
                ImageView ivAvatar=helper.getView(R.id.tv_img);
                ImageLoader.loadAvatar(mContext,ivAvatar, StringUtils.nullToEmpty(bean.getAvatar()),R.drawable.dhcc_ic_default_avatar_white);
                break;
            case 1:
                ImageView ivUserAvatar=helper.getView(R.id.tv_img);
                ImageLoader.loadAvatar(mContext,ivUserAvatar, StringUtils.nullToEmpty(bean.getAvatar()),R.drawable.ic_cs_why);
                break;
            case 2:
                ImageView ivMore=helper.getView(R.id.tv_img);
                ImageLoader.loadImage(mContext,ivMore, StringUtils.nullToEmpty(bean.getAvatar()),R.drawable.ic_cs_group_more);
                break;

        }

    }

}
