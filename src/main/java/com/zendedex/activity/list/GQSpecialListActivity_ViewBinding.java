/*
 * Butter Knife binder for GQSpecialListActivity. It finds the refresh layout, the recycler and the
 * empty text by id in a source view, assigns them to the activity's fields, and sets those fields
 * back to null on unbind.
 */
package com.zendedex.activity.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQSpecialListActivity_ViewBinding implements Unbinder {
  private GQSpecialListActivity target;

  public GQSpecialListActivity_ViewBinding(GQSpecialListActivity target) {
    // With no explicit source, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GQSpecialListActivity_ViewBinding(GQSpecialListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type, naming the
    // field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GQSpecialListActivity target = this.target;
    // Unbinding twice throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
