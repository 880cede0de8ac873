/*
 * Looks up the six views of FragmentScore1 by id in the constructor and assigns them to its
 * fields, failing with an error that names the field if a view is missing or of the wrong type.
 * unbind sets the same fields back to null and refuses to run twice.
 */
package com.zendedex.fragments.score;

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
    // The first unbind nulls target, so a second call reaches this check and throws.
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
