/*
 * Copies views from an inflated fragment layout into a MeituanTabFragment's fields and sends
 * back-to-top clicks to its onViewClicked; unbind clears them and may run only once.
 */
package com.drasavio.ui.groupBuy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;

public class MeituanTabFragment_ViewBinding implements Unbinder {
  private MeituanTabFragment target;

  /**
   * Kept apart from the target field so unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View viewGoBackTop;

  @UiThread
  public MeituanTabFragment_ViewBinding(final MeituanTabFragment target, View source) {
    this.target = target;

    View view;
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    // A missing id throws at bind time, and the quoted text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    viewGoBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanTabFragment target = this.target;
    // Because target was nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLoading = null;
    target.go_back_top = null;
    target.recycler_commodity = null;
    target.refreshLayout = null;

    // The anonymous listener holds the fragment, so detaching it stops the view from keeping the
    // fragment reachable.
    viewGoBackTop.setOnClickListener(null);
    viewGoBackTop = null;
  }
}
