/*
 * Binds four views from a FragmentListGuess layout into that class's fields by id, and sets those
 * fields back to null on unbind.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentListGuess_ViewBinding implements Unbinder {
  private FragmentListGuess target;

  /**
   * The required-view helpers throw when source lacks the id or the view is of another type. The
   * quoted field name only labels that error.
   */
  public FragmentListGuess_ViewBinding(FragmentListGuess target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Works once: target is nulled on the first call, so a repeated unbind throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    FragmentListGuess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.llTitle = null;
  }
}
