/*
 * Connects FragmentScore4's six bound view fields to views under a given root, and clears them
 * again. The constructor looks each view up by id in source and casts it to the field's type,
 * failing if the view is missing. unbind nulls the same fields and drops the target, so a second
 * call throws IllegalStateException and the fragment must not use these fields afterwards.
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

public class FragmentScore4_ViewBinding implements Unbinder {
  private FragmentScore4 target;

  public FragmentScore4_ViewBinding(FragmentScore4 target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used in the error when the view is missing
    // or of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'scroller'", FastScroller.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'layoutTop'", RelativeLayout.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current_date, "field 'tvCurrentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentScore4 target = this.target;
    // target is cleared before the fields, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.scroller = null;
    target.emptyView = null;
    target.layoutTop = null;
    target.tvCurrentDate = null;
  }
}
