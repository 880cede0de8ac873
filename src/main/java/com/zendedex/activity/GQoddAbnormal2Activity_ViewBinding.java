/*
 * Connects GQoddAbnormal2Activity's refresh layout, list and empty-text fields to its layout
 * views, and clears them on unbind. Each lookup is required and typed, so a missing id or a wrong
 * class fails while binding. The one-argument form searches the window's decor view.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQoddAbnormal2Activity_ViewBinding implements Unbinder {
  private GQoddAbnormal2Activity target;

  public GQoddAbnormal2Activity_ViewBinding(GQoddAbnormal2Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GQoddAbnormal2Activity_ViewBinding(GQoddAbnormal2Activity target, View source) {
    this.target = target;

    target.change_swioelayout = Utils.findRequiredViewAsType(source, R.id.id_activity_change_recycler_swipe, "field 'change_swioelayout'", SwipeRefreshLoadLayout.class);
    target.change_recycler = Utils.findRequiredViewAsType(source, R.id.id_activity_change_recycler_list, "field 'change_recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GQoddAbnormal2Activity target = this.target;
    // Setting target to null below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_swioelayout = null;
    target.change_recycler = null;
    target.emptyView = null;
  }
}
