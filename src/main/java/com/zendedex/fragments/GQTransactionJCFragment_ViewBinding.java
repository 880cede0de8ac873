/*
 * Binds the tab strip and pager views of a GQTransactionJCFragment to its fields and clears them
 * on unbind. Each view is found by id and cast to the field's type, so a missing or mistyped view
 * fails binding at once.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionJCFragment_ViewBinding implements Unbinder {
  private GQTransactionJCFragment target;

  public GQTransactionJCFragment_ViewBinding(GQTransactionJCFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQTransactionJCFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
