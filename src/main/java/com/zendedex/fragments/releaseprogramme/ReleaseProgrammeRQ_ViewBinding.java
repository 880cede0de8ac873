/*
 * Sets the fragment's three view fields from a root view by resource id, and sets them back to
 * null on unbind; a repeated unbind throws.
 */
package com.zendedex.fragments.releaseprogramme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ReleaseProgrammeRQ_ViewBinding implements Unbinder {
  private ReleaseProgrammeRQ target;

  public ReleaseProgrammeRQ_ViewBinding(ReleaseProgrammeRQ target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted field name
    // appears in the error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseProgrammeRQ target = this.target;
    // Because target is cleared just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
  }
}
