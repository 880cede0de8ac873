/*
 * Links the activity's tab strip and pager fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root. A
 * missing id or a view of the wrong type makes the lookup throw.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class MatchStatueActivity_ViewBinding implements Unbinder {
  private MatchStatueActivity target;

  public MatchStatueActivity_ViewBinding(MatchStatueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchStatueActivity_ViewBinding(MatchStatueActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MatchStatueActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
