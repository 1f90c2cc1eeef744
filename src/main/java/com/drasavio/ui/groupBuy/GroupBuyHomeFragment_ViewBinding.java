/*
 * Binds the group-buy home fragment's views from an inflated layout root. The constructor looks up
 * each required id, casts the typed ones, stores them in the fragment's fields and attaches
 * debounced click listeners that all forward to the fragment's single onViewClicked(View). The
 * eight clickable views are also kept in private fields so that unbind() can detach their
 * listeners later. Binding and unbinding run on the UI thread. unbind() may run only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.drasavio.ui.groupBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.TimeCountDownButton;
import com.drasavio.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class GroupBuyHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null at the start of unbind(), which makes a second
   * unbind() fail instead of clearing things twice.
   */
  private GroupBuyHomeFragment target;

  /**
   * This and the following View fields hold the clickable views only so unbind() can remove their
   * listeners, since some of them, such as the search button, have no field on the fragment.
   */
  private View barBackView;

  private View seckillGoodsTipsView;

  private View locationView;

  private View filter1View;

  private View filter2View;

  private View filter3View;

  private View filter4View;

  private View searchButtonView;

  @UiThread
  public GroupBuyHomeFragment_ViewBinding(final GroupBuyHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method only so that this failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.bar_back, "field 'bar_back' and method 'onViewClicked'");
    target.bar_back = view;
    barBackView = view;
    // The listener passes the clicked view itself, so one fragment handler serves all eight
    // clickable views. The debouncing base class drops a repeat click that arrives before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commodity_time_bt = Utils.findRequiredViewAsType(source, R.id.commodity_time_bt, "field 'commodity_time_bt'", TimeCountDownButton.class);
    target.recycler_view_seckill_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_seckill_goods, "field 'recycler_view_seckill_goods'", RecyclerView.class);
    // The view is looked up once as a plain View and then cast. The same instance therefore
    // becomes both the typed TextView field and the view holding the listener.
    view = Utils.findRequiredView(source, R.id.seckill_goods_tips, "field 'seckill_goods_tips' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView, for example after a layout edit
    // changes the widget type.
    target.seckill_goods_tips = Utils.castView(view, R.id.seckill_goods_tips, "field 'seckill_goods_tips'", TextView.class);
    seckillGoodsTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id differs from the field name, so renaming either side means updating this
    // lookup string and id together.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.meituan_search_et, "field 'search_et'", EditTextWithIcon.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.group_buy_tab_type, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_meituan_location, "field 'tv_meituan_location' and method 'onViewClicked'");
    target.tv_meituan_location = Utils.castView(view, R.id.tv_meituan_location, "field 'tv_meituan_location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Each of the four filter groups binds a clickable container plus a text and an icon child.
    // Only the container gets a click listener.
    view = Utils.findRequiredView(source, R.id.view_filter_1, "field 'view_filter_1' and method 'onViewClicked'");
    target.view_filter_1 = view;
    filter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_filter_1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_1, "field 'tv_filter_1'", TextView.class);
    target.icon_filter_1 = Utils.findRequiredViewAsType(source, R.id.icon_filter_1, "field 'icon_filter_1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_filter_2, "field 'view_filter_2' and method 'onViewClicked'");
    target.view_filter_2 = view;
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_filter_2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_2, "field 'tv_filter_2'", TextView.class);
    target.icon_filter_2 = Utils.findRequiredViewAsType(source, R.id.icon_filter_2, "field 'icon_filter_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_filter_3, "field 'view_filter_3' and method 'onViewClicked'");
    target.view_filter_3 = view;
    filter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_filter_3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_3, "field 'tv_filter_3'", TextView.class);
    target.icon_filter_3 = Utils.findRequiredViewAsType(source, R.id.icon_filter_3, "field 'icon_filter_3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_filter_4, "field 'view_filter_4' and method 'onViewClicked'");
    target.view_filter_4 = view;
    filter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_filter_4 = Utils.findRequiredViewAsType(source, R.id.tv_filter_4, "field 'tv_filter_4'", TextView.class);
    target.icon_filter_4 = Utils.findRequiredViewAsType(source, R.id.icon_filter_4, "field 'icon_filter_4'", ImageView.class);
    // The pager is bound from an id whose name differs from the field, the same as the search box.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.group_buy_viewPager, "field 'myViewPager'", ShipViewPager.class);
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    // The search button has no field on the fragment. This local reference and searchButtonView
    // are the only handles to it here.
    view = Utils.findRequiredView(source, R.id.meituan_search_bt, "method 'onViewClicked'");
    searchButtonView = view;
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
    GroupBuyHomeFragment target = this.target;
    // Fails fast on a second unbind() rather than hitting a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means it holds no views after unbinding. Code in the fragment
    // that runs later must null-check them.
    target.bar_back = null;
    target.commodity_time_bt = null;
    target.recycler_view_seckill_goods = null;
    target.seckill_goods_tips = null;
    target.search_et = null;
    target.tabLayout = null;
    target.tv_meituan_location = null;
    target.appBarLayout = null;
    target.view_filter_1 = null;
    target.tv_filter_1 = null;
    target.icon_filter_1 = null;
    target.view_filter_2 = null;
    target.tv_filter_2 = null;
    target.icon_filter_2 = null;
    target.view_filter_3 = null;
    target.tv_filter_3 = null;
    target.icon_filter_3 = null;
    target.view_filter_4 = null;
    target.tv_filter_4 = null;
    target.icon_filter_4 = null;
    target.myViewPager = null;
    target.statusbarBg = null;

    // Each listener captures target, so removing it from the view drops that reference. The field
    // is then nulled so the binding itself keeps no view.
    barBackView.setOnClickListener(null);
    barBackView = null;
    seckillGoodsTipsView.setOnClickListener(null);
    seckillGoodsTipsView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    filter1View.setOnClickListener(null);
    filter1View = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    filter3View.setOnClickListener(null);
    filter3View = null;
    filter4View.setOnClickListener(null);
    filter4View = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
