/*
 * Looks up the tab strip and the pager by id in the given root view and stores them in
 * FragmentRecord2's fields. unbind sets them back to null and works only once, because a second
 * call throws IllegalStateException.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentRecord2_ViewBinding implements Unbinder {
  private FragmentRecord2 target;

  public FragmentRecord2_ViewBinding(FragmentRecord2 target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRecord2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
