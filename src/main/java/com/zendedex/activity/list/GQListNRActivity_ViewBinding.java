/*
 * Butter Knife binder that looks up the tab strip and the pager by id in a source view and stores
 * them in GQListNRActivity's fields, then clears those fields again on unbind.
 */
package com.zendedex.activity.list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQListNRActivity_ViewBinding implements Unbinder {
  private GQListNRActivity target;

  public GQListNRActivity_ViewBinding(GQListNRActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GQListNRActivity_ViewBinding(GQListNRActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQListNRActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
