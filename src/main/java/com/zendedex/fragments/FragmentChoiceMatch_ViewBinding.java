/*
 * Connects each of the fragment's six bound view fields to the view with its id inside a given
 * root, and sets them back to null on unbind.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentChoiceMatch_ViewBinding implements Unbinder {
  private FragmentChoiceMatch target;

  /**
   * findRequiredViewAsType throws when an id is absent or its view has another type, and the
   * quoted field name appears in that error.
   */
  public FragmentChoiceMatch_ViewBinding(FragmentChoiceMatch target, View source) {
    this.target = target;

    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    target.rbTimer = Utils.findRequiredViewAsType(source, R.id.rb_timer, "field 'rbTimer'", RadioButton.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentChoiceMatch target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFilter = null;
    target.rbTimer = null;
    target.tvFilter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
