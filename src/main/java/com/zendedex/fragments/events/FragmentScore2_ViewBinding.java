/*
 * Connects FragmentScore2 to its layout: the constructor looks up six views by id in the given
 * root and stores each in the fragment's matching field, and unbind sets them back to null.
 * Construction must come before unbind, and each binding can be unbound only once.
 */
package com.zendedex.fragments.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.view.FastScroller;

public class FragmentScore2_ViewBinding implements Unbinder {
  private FragmentScore2 target;

  @UiThread
  public FragmentScore2_ViewBinding(FragmentScore2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must hold all six views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'scroller'", FastScroller.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentScore2 target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.tvCurrentDate = null;
    target.scroller = null;
    target.layoutTop = null;
  }
}
