/*
 * Finds the six views of FragmentScore1 by id in the inflated layout and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.zendedex.fragments.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.view.FastScroller;

public class FragmentScore1_ViewBinding implements Unbinder {
  private FragmentScore1 target;

  public FragmentScore1_ViewBinding(FragmentScore1 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'scroller'", FastScroller.class);
    target.ivEntry = Utils.findRequiredViewAsType(source, R.id.iv_entry, "field 'ivEntry'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentScore1 target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.scroller = null;
    target.ivEntry = null;
    target.ivClose = null;
  }
}
