/*
 * Fills each cell with a rounded product image (corner value 6, ic_pic_default as fallback) and
 * fixed price and sales texts; convert never reads the item, so every row looks the same whatever
 * the data holds.
 */
package com.drasavio.ui.customShop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.drasavio.R;

public class CSGroupHeadAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        ImageView ivImage=helper.getView(R.id.iv_goods_img);
        ImageLoader.loadRoundImage(mContext,ivImage,"",6, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_final_price,"");
        helper.setText(R.id.tv_sale_num,"");

    }

    protected CSGroupHeadAdapter() {
        super(0);
    }
}
