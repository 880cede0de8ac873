/*
 * Butter Knife view binding for GQAnimationLiveActivity: the constructor finds the sliding tab bar
 * and the pager in the source view (by default the window's decor view) and assigns them to the
 * activity's fields. unbind clears both fields and refuses to run a second time.
 */
package com.zendedex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendedex.R;

public class GQAnimationLiveActivity_ViewBinding implements Unbinder {
  private GQAnimationLiveActivity target;

  public GQAnimationLiveActivity_ViewBinding(GQAnimationLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQAnimationLiveActivity_ViewBinding(GQAnimationLiveActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQAnimationLiveActivity target = this.target;
    // Once target has been cleared, any further unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
