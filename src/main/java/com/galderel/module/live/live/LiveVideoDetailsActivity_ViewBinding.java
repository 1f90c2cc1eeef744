/*
 * Wires a LiveVideoDetailsActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners that all
 * forward to the activity's one onViewClicked method, which has to tell the views apart by its
 * View argument. The seven clickable views are also held in this object's own fields, so that
 * unbind can detach their listeners. Construction needs the layout already set, because a missing
 * or mistyped view throws. unbind may run only once: it clears the activity's view fields and
 * every listener.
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

import com.belrovio.VideoPlayer.SampleCoverVideo2;
import com.galderel.module.live.R;

public class LiveVideoDetailsActivity_ViewBinding implements Unbinder {
  private LiveVideoDetailsActivity target;

  /**
   * These fields keep the clickable views reachable from unbind, including the four that the
   * activity has no field for.
   */
  private View liveMoreBtView;

  private View liveRoomShareView;

  private View anchorAttentionLayoutView;

  private View gotoAnchorPageView;

  private View liveRoomCloseView;

  private View liveRoomCommodityLayoutView;

  private View videoGoodsLayoutView;

  @UiThread
  public LiveVideoDetailsActivity_ViewBinding(LiveVideoDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoDetailsActivity_ViewBinding(final LiveVideoDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view before it is stored.
    View view;
    target.live_video_title = Utils.findRequiredViewAsType(source, R.id.live_video_title, "field 'live_video_title'", TextView.class);
    target.anchor_head_photo = Utils.findRequiredViewAsType(source, R.id.anchor_head_photo, "field 'anchor_head_photo'", ImageView.class);
    target.anchor_head_name = Utils.findRequiredViewAsType(source, R.id.anchor_head_name, "field 'anchor_head_name'", TextView.class);
    target.anchor_spectator_number = Utils.findRequiredViewAsType(source, R.id.anchor_spectator_number, "field 'anchor_spectator_number'", TextView.class);
    // This view is both a field of the activity and clickable, so it is stored twice: once in the
    // target's field and once in anchorAttentionLayoutView, so that unbind can later remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.anchor_attention_layout, "field 'anchor_attention_layout' and method 'onViewClicked'");
    target.anchor_attention_layout = view;
    anchorAttentionLayoutView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and resets it
    // only on the next main-looper post. A second tap on any of these views before then is
    // dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anchor_attention_layout_tv = Utils.findRequiredViewAsType(source, R.id.anchor_attention_layout_tv, "field 'anchor_attention_layout_tv'", TextView.class);
    target.anchor_attention_layout_icon = Utils.findRequiredViewAsType(source, R.id.anchor_attention_layout_icon, "field 'anchor_attention_layout_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_goods_layout, "field 'video_goods_layout' and method 'onViewClicked'");
    target.video_goods_layout = view;
    videoGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.video_goods_pic = Utils.findRequiredViewAsType(source, R.id.video_goods_pic, "field 'video_goods_pic'", ImageView.class);
    target.video_goods_title = Utils.findRequiredViewAsType(source, R.id.video_goods_title, "field 'video_goods_title'", TextView.class);
    target.video_goods_price = Utils.findRequiredViewAsType(source, R.id.video_goods_price, "field 'video_goods_price'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", SampleCoverVideo2.class);
    target.commodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodityRecyclerView, "field 'commodityRecyclerView'", RecyclerView.class);
    // commodityLayout and video_open_commodity are bound as plain View, so their type is not
    // checked.
    target.commodityLayout = Utils.findRequiredView(source, R.id.commodityLayout, "field 'commodityLayout'");
    view = Utils.findRequiredView(source, R.id.live_more_bt, "field 'live_more_bt' and method 'onViewClicked'");
    target.live_more_bt = view;
    liveMoreBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.room_goods_title_num = Utils.findRequiredViewAsType(source, R.id.room_goods_title_num, "field 'room_goods_title_num'", TextView.class);
    target.live_room_commodity_num = Utils.findRequiredViewAsType(source, R.id.live_room_commodity_num, "field 'live_room_commodity_num'", TextView.class);
    target.video_open_commodity = Utils.findRequiredView(source, R.id.video_open_commodity, "field 'video_open_commodity'");
    // This view and the next three are only clickable: the activity has no field for them, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.live_room_share, "method 'onViewClicked'");
    liveRoomShareView = view;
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
    view = Utils.findRequiredView(source, R.id.live_room_close, "method 'onViewClicked'");
    liveRoomCloseView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoDetailsActivity target = this.target;
    // A second call throws rather than returning quietly, because the first call leaves target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so any activity code that reads them
    // after unbind sees null.
    target.live_video_title = null;
    target.anchor_head_photo = null;
    target.anchor_head_name = null;
    target.anchor_spectator_number = null;
    target.anchor_attention_layout = null;
    target.anchor_attention_layout_tv = null;
    target.anchor_attention_layout_icon = null;
    target.video_goods_layout = null;
    target.video_goods_pic = null;
    target.video_goods_title = null;
    target.video_goods_price = null;
    target.videoPlayer = null;
    target.commodityRecyclerView = null;
    target.commodityLayout = null;
    target.live_more_bt = null;
    target.room_goods_title_num = null;
    target.live_room_commodity_num = null;
    target.video_open_commodity = null;

    // Removing each listener drops its anonymous class's reference to the activity, and nulling
    // the field releases the view from this binding.
    liveMoreBtView.setOnClickListener(null);
    liveMoreBtView = null;
    liveRoomShareView.setOnClickListener(null);
    liveRoomShareView = null;
    anchorAttentionLayoutView.setOnClickListener(null);
    anchorAttentionLayoutView = null;
    gotoAnchorPageView.setOnClickListener(null);
    gotoAnchorPageView = null;
    liveRoomCloseView.setOnClickListener(null);
    liveRoomCloseView = null;
    liveRoomCommodityLayoutView.setOnClickListener(null);
    liveRoomCommodityLayoutView = null;
    videoGoodsLayoutView.setOnClickListener(null);
    videoGoodsLayoutView = null;
  }
}
