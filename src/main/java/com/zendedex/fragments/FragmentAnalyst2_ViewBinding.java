/*
 * Looks up the recycler view and the empty text view of FragmentAnalyst2 by id, assigns them to
 * its fields, and clears both on unbind.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentAnalyst2_ViewBinding implements Unbinder {
  private FragmentAnalyst2 target;

  public FragmentAnalyst2_ViewBinding(FragmentAnalyst2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentAnalyst2 target = this.target;
    // target is set to null on the first unbind, so a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
