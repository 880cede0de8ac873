/*
 * Wires a ScoreFilterHandicapFragment's tab strip and view pager to the views with ids
 * sliding_tabs and viewpager inside the given root, and later clears them again. The constructor
 * needs an already inflated root, and unbind may run only once per binding.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ScoreFilterHandicapFragment_ViewBinding implements Unbinder {
  private ScoreFilterHandicapFragment target;

  public ScoreFilterHandicapFragment_ViewBinding(ScoreFilterHandicapFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScoreFilterHandicapFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
