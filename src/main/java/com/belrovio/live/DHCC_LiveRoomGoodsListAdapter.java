/*
 * convert decides which buttons each row shows from two flags: isAnchor, fixed at construction,
 * and editMode, changed only by setEditMode. selectedGoods keeps checkbox state across rebinds and
 * is handed to the change listener on every click. Explaining a goods item goes through a server
 * request first, and only its success reaches the ExplainGoodsListener. Buy taps and viewer row
 * taps open the goods detail page through CbPageManager.
 */
package com.belrovio.live;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity.GoodsInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;

import java.util.ArrayList;
import java.util.List;

// Goods of a live room: the anchor explains goods or, in edit mode, selects goods to delete; viewers buy.
public class DHCC_LiveRoomGoodsListAdapter extends RecyclerViewBaseAdapter<GoodsInfoBean> {

    private final boolean isAnchor;
    /**
     * anchorId is null until setAnchorId is called; it is passed as anchor_id to the detail page.
     */
    private String anchorId;
    private boolean editMode;
    /**
     * contains and remove match by GoodsInfoBean.equals, which that class does not override, so
     * matching is by instance. Reloading the list with new objects therefore leaves their boxes
     * unchecked.
     */
    private final List<GoodsInfoBean> selectedGoods = new ArrayList<>();
    private OnSelectedChangeListener selectedChangeListener;
    private ExplainGoodsListener explainGoodsListener;

    public interface ExplainGoodsListener {
        void onExplain(int position, String skuId);
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(List<GoodsInfoBean> selectedGoods);
    }

    public DHCC_LiveRoomGoodsListAdapter(Context context, boolean isAnchor, List<GoodsInfoBean> list) {
        super(context, R.layout.item_live_room_goods, list);
        this.isAnchor = isAnchor;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setExplainGoodsListener(ExplainGoodsListener listener) {
        explainGoodsListener = listener;
    }

    /**
     * Entering and leaving edit mode both drop the selection and rebind every row, so checkboxes
     * and buttons match the new mode. The listener given here is the one each checkbox click
     * reports to.
     */
    public void setEditMode(boolean edit, OnSelectedChangeListener listener) {
        editMode = edit;
        selectedChangeListener = listener;
        selectedGoods.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, GoodsInfoBean goods) {
        ImageLoader.loadImage(context, holder.getView(R.id.live_goods_pic), goods.getImage(), R.drawable.ic_pic_default);
        holder.setText(R.id.live_goods_title, goods.getSubject());
        holder.setText(R.id.live_goods_price, "￥" + goods.getSalePrice());
        // Anchor not editing: explain shown. Anchor editing: checkbox shown, explain hidden.
        // Viewer: buy shown, with the checkbox only in edit mode. Buy is hidden for anchors in
        // every mode.
        holder.setVisibility(R.id.live_goods_explain, isAnchor && !editMode ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.live_goods_select, editMode ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.live_goods_buy, isAnchor ? View.GONE : View.VISIBLE);
        CheckBox select = holder.getView(R.id.live_goods_select);
        // The checkbox state is restored from selectedGoods on every bind, so a recycled row does
        // not keep the previous item's check.
        select.setChecked(selectedGoods.contains(goods));
        // A click listener is used rather than a checked-change listener, so the setChecked above
        // never changes the selection. Each click passes the live list itself.
        select.setOnClickListener(v -> {
            if (select.isChecked()) {
                selectedGoods.add(goods);
            } else {
                selectedGoods.remove(goods);
            }
            selectedChangeListener.onSelectedChange(selectedGoods);
        });
        // The position is read when the button is tapped, so it reflects rows moved since binding.
        holder.getView(R.id.live_goods_explain).setOnClickListener(v -> explain(holder.getAdapterPosition(), goods));
        View.OnClickListener openDetail = v ->
                CbPageManager.openGoodsDetail(context, anchorId, goods.getId(), 2, goods.getLive_goods_type(), goods);
        holder.getView(R.id.live_goods_buy).setOnClickListener(openDetail);
        // Anchor rows get a null row listener, so tapping them does nothing. Viewers open the
        // detail page from the whole row as well as from the buy button.
        holder.setOnClickListener(isAnchor ? null : openDetail);
    }

    /**
     * The listener gets the position captured at tap time and the goods id, on the main thread,
     * only when the server answers with code 0. Errors are not handled here.
     */
    private void explain(int position, GoodsInfoBean goods) {
        DHCC_RequestManager.liveExplainGoods(goods.getId(), goods.getLive_goods_type(), new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                explainGoodsListener.onExplain(position, goods.getId());
            }
        });
    }
}
