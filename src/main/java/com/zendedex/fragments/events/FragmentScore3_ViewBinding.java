/*
 * Fills the six bound view fields of FragmentScore3 from a view tree and clears them again on
 * unbind.
 */
package com.zendedex.fragments.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.view.FastScroller;

public class FragmentScore3_ViewBinding implements Unbinder {
  private FragmentScore3 target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, and names the field
   * in its message.
   */
  public FragmentScore3_ViewBinding(FragmentScore3 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'scroller'", FastScroller.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current, "field 'tvCurrentDate'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentScore3 target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.scroller = null;
    target.emptyView = null;
    target.tvCurrentDate = null;
    target.layoutTop = null;
  }
}
