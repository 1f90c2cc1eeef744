/*
 * Wires a live-viewing activity to its layout. Each view is looked up by id under the given root
 * and written into the activity's fields, and thirteen clickable views get a debounced listener
 * that calls the activity's onViewClicked. Views carrying a listener are also remembered here, so
 * that unbind can detach their listeners after nulling every activity field. The bindings are
 * created once the layout exists and released by a single unbind.
 */
package com.galderel.module.live.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.JoinRommCustomView;
import com.galderel.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SeeLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private SeeLiveActivity target;

  /**
   * These thirteen fields hold the views that got a listener, so unbind can detach it. Nine of
   * them are bound for the click alone and have no activity field.
   */
  private View toolbarOpenBackView;

  private View liveMoreBtView;

  private View imMsgOpenMoreView;

  private View liveRoomExplainGoodsLayoutView;

  private View gotoAnchorPageView;

  private View anchorAttentionLayoutView;

  private View liveCommodityExplainCloseView;

  private View liveRoomShareView;

  private View liveRoomCloseView;

  private View liveRoomOpenCommodityView;

  private View btnMessageInputView;

  private View liveRoomCommodityLayoutView;

  private View gotoLookMoreLiveView;

  /**
   * Uses the decor view as root, which only contains these ids after the content view is set; a
   * lookup that finds nothing throws.
   */
  @UiThread
  public SeeLiveActivity_ViewBinding(SeeLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups stop with an exception at the first missing or mistyped view, so fields bound earlier
   * in this constructor stay set while later ones stay null.
   */
  @UiThread
  public SeeLiveActivity_ViewBinding(final SeeLiveActivity target, View source) {
    this.target = target;

    View view;
    // The first lookup; its text appears in the exception message if the id is not found under
    // source.
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.anchor_attention_layout, "field 'anchor_attention_layout' and method 'onViewClicked'");
    // Stored untyped and also clickable, so this one view is both an activity field and a listener
    // holder.
    target.anchor_attention_layout = view;
    anchorAttentionLayoutView = view;
    // The debounce switch is shared by all such listeners. One accepted click blocks every
    // debounced click until a runnable posted to the view turns them back on, so two quick taps on
    // different buttons reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the tapped view and must branch on its id, since all thirteen
        // listeners call it.
        target.onViewClicked(v);
      }
    });
    target.anchor_attention_layout_icon = Utils.findRequiredViewAsType(source, R.id.anchor_attention_layout_icon, "field 'anchor_attention_layout_icon'", ImageView.class);
    target.anchor_attention_layout_tv = Utils.findRequiredViewAsType(source, R.id.anchor_attention_layout_tv, "field 'anchor_attention_layout_tv'", TextView.class);
    target.anchor_head_photo = Utils.findRequiredViewAsType(source, R.id.anchor_head_photo, "field 'anchor_head_photo'", ImageView.class);
    target.layout_live_room_live_quit = Utils.findRequiredView(source, R.id.layout_live_room_live_quit, "field 'layout_live_room_live_quit'");
    target.anchor_head_name = Utils.findRequiredViewAsType(source, R.id.anchor_head_name, "field 'anchor_head_name'", TextView.class);
    target.anchor_spectator_number = Utils.findRequiredViewAsType(source, R.id.anchor_spectator_number, "field 'anchor_spectator_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_open_commodity, "field 'live_room_open_commodity' and method 'onViewClicked'");
    // castView checks the view already found against ImageView and throws with the field name if
    // it is some other type.
    target.live_room_open_commodity = Utils.castView(view, R.id.live_room_open_commodity, "field 'live_room_open_commodity'", ImageView.class);
    liveRoomOpenCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.live_room_loading = Utils.findRequiredView(source, R.id.live_room_loading, "field 'live_room_loading'");
    target.live_room_commodity_num = Utils.findRequiredViewAsType(source, R.id.live_room_commodity_num, "field 'live_room_commodity_num'", TextView.class);
    target.commodityLayout = Utils.findRequiredView(source, R.id.commodityLayout, "field 'commodityLayout'");
    target.commodityExplainLayout = Utils.findRequiredView(source, R.id.commodityExplainLayout, "field 'commodityExplainLayout'");
    target.live_room_explain_goods_pic = Utils.findRequiredViewAsType(source, R.id.live_room_explain_goods_pic, "field 'live_room_explain_goods_pic'", ImageView.class);
    target.live_room_explain_goods_price = Utils.findRequiredViewAsType(source, R.id.live_room_explain_goods_price, "field 'live_room_explain_goods_price'", TextView.class);
    target.room_goods_title_num = Utils.findRequiredViewAsType(source, R.id.room_goods_title_num, "field 'room_goods_title_num'", TextView.class);
    target.im_msg_recyclerView = Utils.findRequiredViewAsType(source, R.id.im_msg_recyclerView, "field 'im_msg_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_msg_open_more, "field 'im_msg_open_more' and method 'onViewClicked'");
    target.im_msg_open_more = Utils.castView(view, R.id.im_msg_open_more, "field 'im_msg_open_more'", TextView.class);
    imMsgOpenMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodityRecyclerView, "field 'commodityRecyclerView'", RecyclerView.class);
    target.im_os_notice = Utils.findRequiredViewAsType(source, R.id.im_os_notice, "field 'im_os_notice'", JoinRommCustomView.class);
    view = Utils.findRequiredView(source, R.id.live_more_bt, "field 'live_more_bt' and method 'onViewClicked'");
    target.live_more_bt = view;
    liveMoreBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each view is bound only for its click. The activity keeps no field for it, so
    // onViewClicked can tell it apart only by its id.
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
    toolbarOpenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_explain_goods_layout, "method 'onViewClicked'");
    liveRoomExplainGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_anchor_page, "method 'onViewClicked'");
    gotoAnchorPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_commodity_explain_close, "method 'onViewClicked'");
    liveCommodityExplainCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_share, "method 'onViewClicked'");
    liveRoomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_close, "method 'onViewClicked'");
    liveRoomCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_input, "method 'onViewClicked'");
    btnMessageInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_commodity_layout, "method 'onViewClicked'");
    liveRoomCommodityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_look_more_live, "method 'onViewClicked'");
    gotoLookMoreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated call fails at the check
    // below.
    SeeLiveActivity target = this.target;
    // Unbinding twice throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty-one activity fields set in the constructor; the activity must not read them
    // after this.
    target.mView = null;
    target.anchor_attention_layout = null;
    target.anchor_attention_layout_icon = null;
    target.anchor_attention_layout_tv = null;
    target.anchor_head_photo = null;
    target.layout_live_room_live_quit = null;
    target.anchor_head_name = null;
    target.anchor_spectator_number = null;
    target.live_room_open_commodity = null;
    target.live_room_loading = null;
    target.live_room_commodity_num = null;
    target.commodityLayout = null;
    target.commodityExplainLayout = null;
    target.live_room_explain_goods_pic = null;
    target.live_room_explain_goods_price = null;
    target.room_goods_title_num = null;
    target.im_msg_recyclerView = null;
    target.im_msg_open_more = null;
    target.commodityRecyclerView = null;
    target.im_os_notice = null;
    target.live_more_bt = null;

    // Detaching each listener drops the view's link to the activity the listener captured. The
    // fields are used without null checks, which holds because a finished constructor has set all
    // thirteen.
    toolbarOpenBackView.setOnClickListener(null);
    toolbarOpenBackView = null;
    liveMoreBtView.setOnClickListener(null);
    liveMoreBtView = null;
    imMsgOpenMoreView.setOnClickListener(null);
    imMsgOpenMoreView = null;
    liveRoomExplainGoodsLayoutView.setOnClickListener(null);
    liveRoomExplainGoodsLayoutView = null;
    gotoAnchorPageView.setOnClickListener(null);
    gotoAnchorPageView = null;
    anchorAttentionLayoutView.setOnClickListener(null);
    anchorAttentionLayoutView = null;
    liveCommodityExplainCloseView.setOnClickListener(null);
    liveCommodityExplainCloseView = null;
    liveRoomShareView.setOnClickListener(null);
    liveRoomShareView = null;
    liveRoomCloseView.setOnClickListener(null);
    liveRoomCloseView = null;
    liveRoomOpenCommodityView.setOnClickListener(null);
    liveRoomOpenCommodityView = null;
    btnMessageInputView.setOnClickListener(null);
    btnMessageInputView = null;
    liveRoomCommodityLayoutView.setOnClickListener(null);
    liveRoomCommodityLayoutView = null;
    gotoLookMoreLiveView.setOnClickListener(null);
    gotoLookMoreLiveView = null;
  }
}
