/*
 * Binds a ProgrammeAllFragment's list and empty-text views from its layout and releases them
 * again. The constructor looks up both views by id and stores them in the fragment's fields.
 * unbind clears those fields and works only once per binding.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ProgrammeAllFragment_ViewBinding implements Unbinder {
  private ProgrammeAllFragment target;

  public ProgrammeAllFragment_ViewBinding(ProgrammeAllFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgrammeAllFragment target = this.target;
    // A second call finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
