/*
 * Binds the location-checking activity's views: five typed fields plus three debounced click
 * listeners, all forwarding to the activity's onViewClicked(View). The goto_location and
 * view_choose_city views have no field on the activity and are reachable only through this
 * binding's private fields. unbind() clears the fields and listeners and may be called only once.
 */
package com.drasavio.ui.groupBuy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class MeituanCheckLocationActivity_ViewBinding implements Unbinder {
  private MeituanCheckLocationActivity target;

  /**
   * These three fields keep the clickable views so unbind() can remove their listeners.
   */
  private View tvLocationView;

  private View gotoLocationView;

  private View viewChooseCityView;

  @UiThread
  public MeituanCheckLocationActivity_ViewBinding(MeituanCheckLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The view is looked up once, then cast, so the typed tv_location field and the listener share
    // one instance. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_search_address = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'et_search_address'", EditTextWithIcon.class);
    target.poi_address_recyclerView = Utils.findRequiredViewAsType(source, R.id.poi_address_recyclerView, "field 'poi_address_recyclerView'", RecyclerView.class);
    // This view is needed only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.goto_location, "method 'onViewClicked'");
    gotoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_choose_city, "method 'onViewClicked'");
    viewChooseCityView = view;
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
    MeituanCheckLocationActivity target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_city = null;
    target.tv_location = null;
    target.et_search_address = null;
    target.poi_address_recyclerView = null;

    // Removing each listener drops the activity reference that the listener captured.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    gotoLocationView.setOnClickListener(null);
    gotoLocationView = null;
    viewChooseCityView.setOnClickListener(null);
    viewChooseCityView = null;
  }
}
