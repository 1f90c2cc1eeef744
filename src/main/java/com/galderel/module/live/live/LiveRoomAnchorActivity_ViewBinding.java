/*
 * Connects a live-room anchor activity to its layout. The constructor finds each view by id under
 * a root view, stores it in the activity's fields, and gives the clickable ones a debounced
 * listener that forwards to the activity's single onViewClicked. The views that got a listener are
 * also kept in this object's own fields. That lets unbind clear every activity field, detach each
 * listener and drop its own references. Construction must come after the activity's layout is in
 * place, and unbind may run only once afterwards.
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
import com.belrovio.widget.TimeCountDownButton2;
import com.galderel.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRoomAnchorActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LiveRoomAnchorActivity target;

  /**
   * Each of these twelve fields holds a view that received a click listener, so unbind can remove
   * it after the activity's fields are cleared. Five of them (empty goto button, explain close,
   * room close, message input, commodity layout) have no activity field at all, so this is the
   * only reference to them here.
   */
  private View liveCameraToggleView;

  private View liveRecordPlaybackView;

  private View imMsgOpenMoreView;

  private View roomGoodsAddView;

  private View liveRoomCommodityEmptyGotoBtView;

  private View roomGoodsEditView;

  private View liveCommodityExplainCloseView;

  private View liveRoomShareView;

  private View liveRoomCloseView;

  private View liveRoomOpenCommodityView;

  private View btnMessageInputView;

  private View liveRoomCommodityLayoutView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first lookup finds nothing and throws.
   */
  @UiThread
  public LiveRoomAnchorActivity_ViewBinding(LiveRoomAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the listed ids works as source. The lookups run in order, so a
   * missing id throws partway through, and the fields bound before it stay set.
   */
  @UiThread
  public LiveRoomAnchorActivity_ViewBinding(final LiveRoomAnchorActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method and goes into the exception message if the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.live_camera_toggle, "field 'live_camera_toggle' and method 'onViewClicked'");
    // Stored as a plain View with no type check, unlike the cast fields below.
    target.live_camera_toggle = view;
    liveCameraToggleView = view;
    // Debounced listeners share one switch. After an accepted click, every other debounced click
    // is dropped until a runnable posted to the view turns the switch back on, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this class goes to the same method, which receives the clicked view and
        // has to tell the views apart by their ids.
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step; a view of another type throws an IllegalStateException naming
    // the field.
    target.anchor_head_photo = Utils.findRequiredViewAsType(source, R.id.anchor_head_photo, "field 'anchor_head_photo'", ImageView.class);
    target.anchor_head_name = Utils.findRequiredViewAsType(source, R.id.anchor_head_name, "field 'anchor_head_name'", TextView.class);
    target.anchor_attention_layout_tv = Utils.findRequiredViewAsType(source, R.id.anchor_attention_layout_tv, "field 'anchor_attention_layout_tv'", TextView.class);
    // Bound as a field only; no click listener is attached to this view here.
    target.anchor_attention_layout = Utils.findRequiredView(source, R.id.anchor_attention_layout, "field 'anchor_attention_layout'");
    target.anchor_spectator_number = Utils.findRequiredViewAsType(source, R.id.anchor_spectator_number, "field 'anchor_spectator_number'", TextView.class);
    target.live_more_bt = Utils.findRequiredView(source, R.id.live_more_bt, "field 'live_more_bt'");
    target.layout_live_record_playback = Utils.findRequiredView(source, R.id.layout_live_record_playback, "field 'layout_live_record_playback'");
    target.im_os_notice = Utils.findRequiredViewAsType(source, R.id.im_os_notice, "field 'im_os_notice'", JoinRommCustomView.class);
    // Looked up once and then cast, so the same instance serves as both the typed activity field
    // and the listener holder.
    view = Utils.findRequiredView(source, R.id.im_msg_open_more, "field 'im_msg_open_more' and method 'onViewClicked'");
    target.im_msg_open_more = Utils.castView(view, R.id.im_msg_open_more, "field 'im_msg_open_more'", TextView.class);
    imMsgOpenMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.im_msg_recyclerView = Utils.findRequiredViewAsType(source, R.id.im_msg_recyclerView, "field 'im_msg_recyclerView'", RecyclerView.class);
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.mPusherView, "field 'mPusherView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.live_record_playback, "field 'live_record_playback' and method 'onViewClicked'");
    target.live_record_playback = Utils.castView(view, R.id.live_record_playback, "field 'live_record_playback'", ImageView.class);
    liveRecordPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anchor_record_time = Utils.findRequiredViewAsType(source, R.id.anchor_record_time, "field 'anchor_record_time'", TimeCountDownButton2.class);
    target.mRecordBall = Utils.findRequiredView(source, R.id.mRecordBall, "field 'mRecordBall'");
    target.live_room_loading = Utils.findRequiredView(source, R.id.live_room_loading, "field 'live_room_loading'");
    target.live_room_commodity_empty_layout = Utils.findRequiredView(source, R.id.live_room_commodity_empty_layout, "field 'live_room_commodity_empty_layout'");
    target.live_room_commodity_num = Utils.findRequiredViewAsType(source, R.id.live_room_commodity_num, "field 'live_room_commodity_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_open_commodity, "field 'live_room_open_commodity' and method 'onViewClicked'");
    target.live_room_open_commodity = Utils.castView(view, R.id.live_room_open_commodity, "field 'live_room_open_commodity'", ImageView.class);
    liveRoomOpenCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_share, "field 'live_room_share' and method 'onViewClicked'");
    target.live_room_share = view;
    liveRoomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commodityLayout = Utils.findRequiredView(source, R.id.commodityLayout, "field 'commodityLayout'");
    view = Utils.findRequiredView(source, R.id.room_goods_add, "field 'room_goods_add' and method 'onViewClicked'");
    target.room_goods_add = Utils.castView(view, R.id.room_goods_add, "field 'room_goods_add'", TextView.class);
    roomGoodsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_goods_edit, "field 'room_goods_edit' and method 'onViewClicked'");
    target.room_goods_edit = Utils.castView(view, R.id.room_goods_edit, "field 'room_goods_edit'", TextView.class);
    roomGoodsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.room_goods_title_num = Utils.findRequiredViewAsType(source, R.id.room_goods_title_num, "field 'room_goods_title_num'", TextView.class);
    target.commodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodityRecyclerView, "field 'commodityRecyclerView'", RecyclerView.class);
    target.commodityExplainLayout = Utils.findRequiredView(source, R.id.commodityExplainLayout, "field 'commodityExplainLayout'");
    target.live_room_explain_goods_pic = Utils.findRequiredViewAsType(source, R.id.live_room_explain_goods_pic, "field 'live_room_explain_goods_pic'", ImageView.class);
    target.live_room_explain_goods_price = Utils.findRequiredViewAsType(source, R.id.live_room_explain_goods_price, "field 'live_room_explain_goods_price'", TextView.class);
    // Bound only for the click: the activity has no field for this view, so the reference kept
    // here is the only one this class holds.
    view = Utils.findRequiredView(source, R.id.live_room_commodity_empty_goto_bt, "method 'onViewClicked'");
    liveRoomCommodityEmptyGotoBtView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that this.target can be nulled before the fields are cleared,
    // which makes any later call fail at the check below.
    LiveRoomAnchorActivity target = this.target;
    // Calling unbind twice throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 28 activity fields set in the constructor, so the activity holds no views once
    // unbound. Activity code must not read these fields after unbind.
    target.live_camera_toggle = null;
    target.anchor_head_photo = null;
    target.anchor_head_name = null;
    target.anchor_attention_layout_tv = null;
    target.anchor_attention_layout = null;
    target.anchor_spectator_number = null;
    target.live_more_bt = null;
    target.layout_live_record_playback = null;
    target.im_os_notice = null;
    target.im_msg_open_more = null;
    target.im_msg_recyclerView = null;
    target.mPusherView = null;
    target.live_record_playback = null;
    target.anchor_record_time = null;
    target.mRecordBall = null;
    target.live_room_loading = null;
    target.live_room_commodity_empty_layout = null;
    target.live_room_commodity_num = null;
    target.live_room_open_commodity = null;
    target.live_room_share = null;
    target.commodityLayout = null;
    target.room_goods_add = null;
    target.room_goods_edit = null;
    target.room_goods_title_num = null;
    target.commodityRecyclerView = null;
    target.commodityExplainLayout = null;
    target.live_room_explain_goods_pic = null;
    target.live_room_explain_goods_price = null;

    // Each listener captured the activity, so removing it stops a view that outlives the binding
    // from reaching the activity. These fields are not null-checked, which relies on the
    // constructor having finished.
    liveCameraToggleView.setOnClickListener(null);
    liveCameraToggleView = null;
    liveRecordPlaybackView.setOnClickListener(null);
    liveRecordPlaybackView = null;
    imMsgOpenMoreView.setOnClickListener(null);
    imMsgOpenMoreView = null;
    roomGoodsAddView.setOnClickListener(null);
    roomGoodsAddView = null;
    liveRoomCommodityEmptyGotoBtView.setOnClickListener(null);
    liveRoomCommodityEmptyGotoBtView = null;
    roomGoodsEditView.setOnClickListener(null);
    roomGoodsEditView = null;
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
  }
}
