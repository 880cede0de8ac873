/*
 * Connects FragmentListGuessAll's four @BindView fields to views found by id in the inflated
 * layout, and sets them back to null on unbind. ButterKnife.bind in the fragment's initView
 * creates this binder.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentListGuessAll_ViewBinding implements Unbinder {
  private FragmentListGuessAll target;

  public FragmentListGuessAll_ViewBinding(FragmentListGuessAll target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // findRequiredView returns a plain View and throws when the id is missing, like the typed
    // lookups above.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
  }

  @Override
  public void unbind() {
    FragmentListGuessAll target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.llTitle = null;
  }
}
