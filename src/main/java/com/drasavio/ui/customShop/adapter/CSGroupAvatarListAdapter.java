/*
 * Binds CSGroupAvatarEntity items into avatar cells: convert casts each raw item and hands it to
 * bindAvatar, which loads the avatar URL through ImageLoader with ic_cs_why as fallback and shows
 * the tag label on the first cell only.
 */
package com.drasavio.ui.customShop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSGroupAvatarEntity;

import java.util.List;

public class CSGroupAvatarListAdapter  extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        CSGroupAvatarEntity bean = (CSGroupAvatarEntity) item;
        bindAvatar(helper,bean);
    }

    public CSGroupAvatarListAdapter(@Nullable List data) {
        super(R.layout.item_grid_cs_group_avatar, data);
    }

    protected void bindAvatar(@NonNull BaseViewHolder helper,final CSGroupAvatarEntity bean){
        TextView tvtag=helper.getView(R.id.tv_tag);
        ImageLoader.loadAvatar(mContext,helper.getView(R.id.iv_avatar), StringUtils.nullToEmpty(bean.getAvatar()),R.drawable.ic_cs_why);

        // INVISIBLE rather than GONE keeps the tag's space in every cell so avatars stay aligned,
        // and setting visibility on every bind resets a recycled holder that last showed position
        // 0.
        tvtag.setVisibility(helper.getAdapterPosition()==0?View.VISIBLE:View.INVISIBLE);
    }

}
