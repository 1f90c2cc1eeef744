/*
 * Binds address search results into a list, one row per bean, with the address name shown as HTML
 * so the search keyword appears in blue, plus the address line below it. A row whose name is empty
 * shows the no-result view instead and ignores taps. Other rows pass their bean to the listener
 * registered through setItemClickListener.
 */
package com.drasavio.ui.groupBuy.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.meituan.PoiAddressInfoBean;

import java.util.List;

public class PoiAddressListAdapter extends RecyclerViewBaseAdapter<PoiAddressInfoBean> {

    /**
     * Stays null until setItemClickListener is called.
     */
    OnItemClickListener itemClickListener;
    public interface OnItemClickListener{
        void onItemClick(PoiAddressInfoBean addressInfoBean);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PoiAddressListAdapter(Context context, List<PoiAddressInfoBean> list) {
        super(context, R.layout.item_search_address_list, list);
    }

    @Override
    public void convert(ViewHolder holder, final PoiAddressInfoBean addressInfo) {
        // This is true for both a null and an empty name. It is final so the click handler below
        // can read it.
        final boolean isEmpty = TextUtils.isEmpty(addressInfo.getName());
        holder.setVisibility(R.id.view_address_info, isEmpty? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.address_no_result, isEmpty? View.VISIBLE : View.GONE);

        TextView addressNameView = holder.getView(R.id.address_name);
        holder.setText(R.id.address_location, StringUtils.nullToEmpty(addressInfo.getAddress()));
        final String addressName = StringUtils.nullToEmpty(addressInfo.getName());
        // Every case-sensitive occurrence is wrapped: with name "Park Park" and keyword "Park",
        // both words turn blue.
        String keyword = StringUtils.nullToEmpty(addressInfo.getSearchKey());
        // highlight the search keyword inside the address name
        addressNameView.setText(Html.fromHtml(addressName.replace(keyword, "<font color='#0062fd'>"+keyword+"</font>")) );

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are silently dropped.
                if (!isEmpty && itemClickListener != null){
                    itemClickListener.onItemClick(addressInfo);
                }
            }
        });
    }
}
