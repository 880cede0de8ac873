/*
 * Fills the three @BindView fields of Tab1ColdActivity by looking each one up by id under the
 * given root view, with each lookup required to find a view of the stated type. unbind nulls those
 * fields and drops the target, so unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.zendedex.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class Tab1ColdActivity_ViewBinding implements Unbinder {
  private Tab1ColdActivity target;

  public Tab1ColdActivity_ViewBinding(Tab1ColdActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    Tab1ColdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
