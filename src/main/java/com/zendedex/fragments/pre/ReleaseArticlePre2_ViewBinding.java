/*
 * Connects the three bound view fields of ReleaseArticlePre2 to views in the inflated layout by
 * id, and clears them again on unbind. The constructor fails when an id is missing or has the
 * wrong type, and the quoted field name appears in the error.
 */
package com.zendedex.fragments.pre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ReleaseArticlePre2_ViewBinding implements Unbinder {
  private ReleaseArticlePre2 target;

  public ReleaseArticlePre2_ViewBinding(ReleaseArticlePre2 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseArticlePre2 target = this.target;
    // Once target has been nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
  }
}
