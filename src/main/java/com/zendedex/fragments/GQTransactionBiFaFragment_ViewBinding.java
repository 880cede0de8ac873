/*
 * Binds the tab strip and pager views of a GQTransactionBiFaFragment to its fields and clears them
 * again on unbind. Each view is found by id and cast to the field's type, and a view missing from
 * the layout makes binding fail at once.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionBiFaFragment_ViewBinding implements Unbinder {
  private GQTransactionBiFaFragment target;

  public GQTransactionBiFaFragment_ViewBinding(GQTransactionBiFaFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQTransactionBiFaFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
