/*
 * Binds the recycler view and the empty-label text view of the ranking grid fragment into its
 * fields, and nulls them on unbind so the fragment drops its view references.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ProgrammeTabFragment_ViewBinding implements Unbinder {
  private ProgrammeTabFragment target;

  public ProgrammeTabFragment_ViewBinding(ProgrammeTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgrammeTabFragment target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
