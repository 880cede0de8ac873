/*
 * Looks up four views of a GQReplyActivity by id, stores them in its fields, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. unbind must run at most once: it nulls the stored
 * target first, so a second call throws.
 */
package com.zendedex.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQReplyActivity_ViewBinding implements Unbinder {
  private GQReplyActivity target;

  public GQReplyActivity_ViewBinding(GQReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQReplyActivity_ViewBinding(GQReplyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'layoutComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.layoutComment = null;
  }
}
