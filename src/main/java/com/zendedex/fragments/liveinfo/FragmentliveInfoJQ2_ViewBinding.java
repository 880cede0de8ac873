/*
 * Binds the SwipeRefreshLayout with id swipe_fresh in the given view into the fragment's
 * mRefreshLayout, and unbind() nulls that field again.
 */
package com.zendedex.fragments.liveinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentliveInfoJQ2_ViewBinding implements Unbinder {
  private FragmentliveInfoJQ2 target;

  public FragmentliveInfoJQ2_ViewBinding(FragmentliveInfoJQ2 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_fresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentliveInfoJQ2 target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
