/*
 * Butter Knife binding that fills the three view fields of GQNavigationActivity from the layout
 * and clears them again on unbind.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQNavigationActivity_ViewBinding implements Unbinder {
  private GQNavigationActivity target;

  public GQNavigationActivity_ViewBinding(GQNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is by id and type; a missing or wrongly typed view fails with the quoted field
   * name in the message.
   */
  public GQNavigationActivity_ViewBinding(GQNavigationActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GQNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
