/*
 * Finds the required SwipeRefreshLayout with id swipe_fresh in the source view and stores it in
 * FragmentliveInfoJQ1.mRefreshLayout, failing at construction if it is missing or of another type.
 * unbind clears the field and throws if called a second time.
 */
package com.zendedex.fragments.liveinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentliveInfoJQ1_ViewBinding implements Unbinder {
  private FragmentliveInfoJQ1 target;

  public FragmentliveInfoJQ1_ViewBinding(FragmentliveInfoJQ1 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_fresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentliveInfoJQ1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
