/*
 * Binds the fragment's recycler and empty-label views from its inflated layout into the fragment's
 * fields, and nulls those fields again on unbind so the fragment keeps no view references once its
 * view is gone.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ProgrammeShenglvFragment_ViewBinding implements Unbinder {
  private ProgrammeShenglvFragment target;

  public ProgrammeShenglvFragment_ViewBinding(ProgrammeShenglvFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgrammeShenglvFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
