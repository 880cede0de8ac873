/*
 * Looks up GQChoiceMatchActivity's tab strip and pager in the given root view and assigns them to
 * its fields; the one-argument form searches the window's decor view. No click handlers are bound,
 * so unbind only nulls the two fields.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQChoiceMatchActivity_ViewBinding implements Unbinder {
  private GQChoiceMatchActivity target;

  public GQChoiceMatchActivity_ViewBinding(GQChoiceMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQChoiceMatchActivity_ViewBinding(GQChoiceMatchActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQChoiceMatchActivity target = this.target;
    // Binding can be cleared only once; a second call throws because target is nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
