/*
 * Finds the fragment's RecyclerView and empty-state TextView by id in the inflated view and fails
 * if either is missing or of the wrong type. unbind clears both again.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ProgrammeJustFragment_ViewBinding implements Unbinder {
  private ProgrammeJustFragment target;

  public ProgrammeJustFragment_ViewBinding(ProgrammeJustFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  /**
   * Works only once; a second call throws because target is already null. Nulling both fields
   * releases the fragment's hold on the views.
   */
  @Override
  public void unbind() {
    ProgrammeJustFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
