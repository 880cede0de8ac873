/*
 * Looks up the three views MatchStatisticsActivity needs from its layout and stores them in its
 * fields, then nulls those fields again on unbind.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class MatchStatisticsActivity_ViewBinding implements Unbinder {
  private MatchStatisticsActivity target;

  public MatchStatisticsActivity_ViewBinding(MatchStatisticsActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MatchStatisticsActivity_ViewBinding(MatchStatisticsActivity target, View source) {
    this.target = target;

    // Fails with this field description if the id is missing or is not of the requested view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchStatisticsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
