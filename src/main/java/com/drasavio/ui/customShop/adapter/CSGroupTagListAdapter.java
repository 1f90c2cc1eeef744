/*
 * Shows tag chips: convert casts each raw list item to TagBean and bindTag writes its name, passed
 * through StringUtils.nullToEmpty, into the tv_tag view of item_list_cs_group_tag.
 */
package com.drasavio.ui.customShop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.TagBean;

import java.util.List;

public class CSGroupTagListAdapter  extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is raw, so any list element that is not a TagBean fails here with a
        // ClassCastException.
        TagBean bean = (TagBean) item;
        bindTag(helper,bean);
    }

    public CSGroupTagListAdapter(@Nullable List data) {
        super(R.layout.item_list_cs_group_tag, data);
    }

    protected void bindTag(@NonNull BaseViewHolder helper, final TagBean bean){
        helper.setText(R.id.tv_tag, StringUtils.nullToEmpty(bean.getName()));
    }

}
