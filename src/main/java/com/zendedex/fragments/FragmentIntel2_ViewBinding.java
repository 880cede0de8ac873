/*
 * Binds two views of an inflated layout, a SwipeRecyclerView list and an empty-state TextView,
 * into a FragmentIntel2's fields, and clears them again. The constructor fills the fields from the
 * source view, and unbind nulls the same fields.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentIntel2_ViewBinding implements Unbinder {
  private FragmentIntel2 target;

  public FragmentIntel2_ViewBinding(FragmentIntel2 target, View source) {
    this.target = target;

    // Each lookup matches a view by id and casts it to the field's type; the quoted text names the
    // field in the error raised when the view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentIntel2 target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
