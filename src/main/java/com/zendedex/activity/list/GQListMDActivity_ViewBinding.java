/*
 * Implements ButterKnife's Unbinder for GQListMDActivity. It looks up the tab strip and the pager
 * by id and stores them in the activity's fields, and unbind clears those fields once. When no
 * root view is given, it searches the window's decor view, so the layout must already be inflated.
 */
package com.zendedex.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQListMDActivity_ViewBinding implements Unbinder {
  private GQListMDActivity target;

  @UiThread
  public GQListMDActivity_ViewBinding(GQListMDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GQListMDActivity_ViewBinding(GQListMDActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GQListMDActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
