/*
 * Binds four views from a FragmentListGuessMonth layout into that fragment's fields by id, and
 * nulls those fields again on unbind.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentListGuessMonth_ViewBinding implements Unbinder {
  private FragmentListGuessMonth target;

  /**
   * ButterKnife's required-view helpers throw if source has no view with the id, or if the view
   * has the wrong type. The quoted field name is used only in that error message.
   */
  public FragmentListGuessMonth_ViewBinding(FragmentListGuessMonth target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Can run once only: target is nulled here, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FragmentListGuessMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.llTitle = null;
  }
}
