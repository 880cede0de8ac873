/*
 * Binds the six view fields of FragmentScore2 by id from the given root view and clears them again
 * in unbind. Each lookup is required, so a missing id or a view of the wrong type fails in the
 * constructor. unbind may run only once; a second call throws IllegalStateException.
 */
package com.zendedex.fragments.score;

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

  public FragmentScore2_ViewBinding(FragmentScore2 target, View source) {
    // The target is kept so that unbind clears the fields of this same fragment.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'scroller'", FastScroller.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentScore2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.tvCurrentDate = null;
    target.scroller = null;
    target.layoutTop = null;
  }
}
