/*
 * Looks up the TabLayout and ViewPager that ScoreFilterGameFragment marks with @BindView in the
 * root view and assigns them, then clears both on unbind.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ScoreFilterGameFragment_ViewBinding implements Unbinder {
  private ScoreFilterGameFragment target;

  public ScoreFilterGameFragment_ViewBinding(ScoreFilterGameFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScoreFilterGameFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
