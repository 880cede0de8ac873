/*
 * Connects ExpertHomePageActivity's mRefreshLayout field to the view with id recycler_list, found
 * in the activity's decor view unless another root is passed. unbind nulls that field after
 * clearing target, so a second unbind throws IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ExpertHomePageActivity_ViewBinding implements Unbinder {
  private ExpertHomePageActivity target;

  public ExpertHomePageActivity_ViewBinding(ExpertHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertHomePageActivity_ViewBinding(ExpertHomePageActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
  }

  @Override
  public void unbind() {
    ExpertHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
