/*
 * Binds FragmentAnalyst1's three annotated view fields to views found by id in the source view and
 * clears them again on unbind. findRequiredViewAsType looks each view up and casts it to the
 * field's type, naming the field in its message when a required view is absent. unbind works only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentAnalyst1_ViewBinding implements Unbinder {
  private FragmentAnalyst1 target;

  public FragmentAnalyst1_ViewBinding(FragmentAnalyst1 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_type, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentAnalyst1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
    target.tvTitle = null;
  }
}
