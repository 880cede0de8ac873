/*
 * Binds ProgrammeImmediateFragment's RecyclerView and empty-text TextView by id into the
 * fragment's fields and clears them in unbind. A missing view, or one of the wrong type, makes the
 * constructor throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ProgrammeImmediateFragment_ViewBinding implements Unbinder {
  private ProgrammeImmediateFragment target;

  public ProgrammeImmediateFragment_ViewBinding(ProgrammeImmediateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgrammeImmediateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
