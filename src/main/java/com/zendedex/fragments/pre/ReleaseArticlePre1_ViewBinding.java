/*
 * Connects the refresh layout, the list and the empty-text view of ReleaseArticlePre1 to the views
 * with matching ids in the given root, and sets them back to null in unbind. Missing or mistyped
 * views make the constructor throw. Calling unbind a second time throws IllegalStateException
 * because the target is already cleared.
 */
package com.zendedex.fragments.pre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ReleaseArticlePre1_ViewBinding implements Unbinder {
  private ReleaseArticlePre1 target;

  public ReleaseArticlePre1_ViewBinding(ReleaseArticlePre1 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseArticlePre1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
  }
}
